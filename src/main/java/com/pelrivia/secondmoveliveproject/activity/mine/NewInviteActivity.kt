/*
 * Shows the user's invite screen: the invite code, today's and total income, optional reward
 * percentages, and a paged list of invited users filtered by gender and an optional search id.
 * Tab, search, refresh and load-more actions all call InviteVM.inviteInfo. The single observer on
 * inviteInfoResult then either replaces the screen data or appends to the list, based on the
 * shared page counter. The last reload result, kept in bean, gates the rule, share, bind and
 * export dialogs. initListener must run before initVM, because the observer and the first
 * refreshData use the adapter it creates.
 */
package com.pelrivia.secondmoveliveproject.activity.mine

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.adapter.invite.InviteAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.InviteBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityNewInviteBinding
import com.pelrivia.secondmoveliveproject.dialog.invite.DialogInviteBindEmail
import com.pelrivia.secondmoveliveproject.dialog.invite.DialogInviteBindUser
import com.pelrivia.secondmoveliveproject.dialog.invite.DialogInviteExportRecord
import com.pelrivia.secondmoveliveproject.dialog.invite.DialogInviteRule
import com.pelrivia.secondmoveliveproject.dialog.invite.DialogInviteShare
import com.pelrivia.secondmoveliveproject.presenter.InviteVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.utils.DoubleUtils

class NewInviteActivity:BaseActivityNew() {

   private lateinit var binding:ActivityNewInviteBinding
   private lateinit var vm:InviteVM

    /**
     * 1 or 2, set by the two tabs; sent with every request and passed to the adapter as
     * setMan(gender == 1).
     */
    private var gender=1
    /**
     * 1 means the next reply replaces the header data and list; any larger value means it is
     * appended.
     */
    private var page=1
    /**
     * Kept so that load-more pages use the same filter as the reload before them.
     */
    private var searchId=""

    /**
     * Data from the last successful page-1 reply; null until then, so the dialog actions below
     * toast instead of opening.
     */
    private var bean:InviteBean?=null
    private lateinit var adapter:InviteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding=ActivityNewInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // Must be set before updateInviteCodeText, which reads the field.
        code=UserBeanHelper.getUserBean(this).data.code
        updateInviteCodeText()

        initListener()
        initVM()
    }

    // 更新邀请码显示，邀请码部分白色加粗
    private fun updateInviteCodeText() {
        val firstText = "复制邀请码："
        // This trimmed local shadows the field, but the copy action puts the untrimmed field on
        // the clipboard.
        val code = this.code.trim()
        val fullText = "$firstText$code"
        val spannable = SpannableString(fullText)
        if (code.isNotEmpty()) {
            // The span covers only the code. For example, with a code of "AB12", the prefix is 6
            // characters, so the span runs from 6 to 10. An empty code gets no spans.
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), firstText.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), firstText.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvQrcode.text = spannable
    }


    /**
     * Empty until onCreate reads it from the stored user bean.
     */
    var code=""
    private fun initListener() {
        binding.rvUser.isNestedScrollingEnabled=true
        // Created here because the observer registered in initVM fills adapter.list.
        adapter=InviteAdapter()
        binding.rvUser.adapter=adapter
        binding.rvUser.layoutManager=LinearLayoutManager(this)


        //返回
        binding.ivBack.setOnClickListener {
            finish()
        }

        //复制邀请码
        binding.tvQrcode.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // Nothing is copied while no code has been loaded.
            if (code.isEmpty()){
                return@setOnClickListener
            }
            val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setText(code)
            ToastshowUtils.showToastSafe("邀请码已复制")
        }

        //男
        binding.rlLeft.setOnClickListener {
            gender=1
            binding.rlRight.background=null
            binding.rlLeft.setBackgroundResource(R.drawable.shape_invite_topleft_tab)
            binding.vLeft.visibility=View.VISIBLE
            binding.vRight.visibility=View.GONE
            // Switching tabs goes back to page 1 and, through the default id, drops any search
            // filter.
            refreshData()
        }

        //女
        binding.rlRight.setOnClickListener {
            gender=2
            binding.rlLeft.background=null
            binding.rlRight.setBackgroundResource(R.drawable.shape_invite_topright_tab)
            binding.vRight.visibility=View.VISIBLE
            binding.vLeft.visibility=View.GONE
            refreshData()
        }

        //规则
        binding.ivRule.setOnClickListener {
            // The null check comes before the double-click guard, so a tap before data arrives
            // always shows the toast.
            if (bean == null){
                ToastshowUtils.showToastSafe("获取规则失败")
                return@setOnClickListener
            }

            if (DoubleUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            val dialog = DialogInviteRule(this)
            dialog.setData(bean!!.ruleTxt.toString())
            dialog.dialog.show()
        }

        //邀请按钮
        binding.ivBtn.setOnClickListener {

            if (bean==null){
                ToastshowUtils.showToastSafe("获取信息失败")
                return@setOnClickListener
            }

            if (DoubleUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            DialogInviteShare(this, bean!!).dialog.show()
        }

        //绑定
        binding.rlBinding.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }else if (bean?.bindAuth == 1) {
                val bindingUser = DialogInviteBindUser(this@NewInviteActivity)
                bindingUser.setIBindingListener(object :DialogInviteBindUser.IBindingListener{
                    override fun bindingSuccess() {
                        refreshData()
                    }

                })
                bindingUser.dialog.show()
            } else {
                ToastshowUtils.showToastSafe("暂无权限")
            }
        }

        //导出
        binding.tvRecord.setOnClickListener {

            if (bean==null){
                ToastshowUtils.showToastSafe("获取信息失败")
                return@setOnClickListener
            }

            if (DoubleUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // Without an email on file, the bind-email dialog opens first; its success reloads
            // bean, so a later tap reaches the export dialog.
            if (bean?.email.isNullOrEmpty()){
                val dialog = DialogInviteBindEmail(this@NewInviteActivity)
                dialog.setIBindingListener(object :
                    DialogInviteBindEmail.IBindingListener {
                    override fun bindingSuccess() {
                        refreshData()
                    }

                })
                dialog.dialog.show()
            }else{
                val dialog = DialogInviteExportRecord(this@NewInviteActivity)
                dialog.dialog.show()
            }
        }


        //下拉刷新
        binding.srView.setOnRefreshListener {
            refreshData()
        }

        //上拉加载
        binding.srView.setOnLoadMoreListener {
            // The page number is advanced before the request, so the observer treats the reply as
            // an append. Load-more sends the search id of the last reload.
            page++
            vm.inviteInfo(gender,searchId, page)
        }

        //搜索
        binding.tvSearch.setOnClickListener {
            // A blank search box sends an empty id, which is the same as an unfiltered reload.
            refreshData(binding.etSearch.text.toString().trim())
        }
    }


    private fun initVM() {
        vm=InviteVM()
        vm.inviteInfoResult.observe(this){
            // Both are finished whatever started the request, which stops either spinner.
            binding.srView.finishRefresh()
            binding.srView.finishLoadMore()

            if (it.code==0){

                // For example, a tab switch sets page to 1, so this branch resets the header, the
                // bind and export visibility, and the whole list.
                if (page==1){
                    // Re-enabled here because an empty appended page disables it below.
                    binding.srView.setEnableLoadMore(true)

                    bean=it.data
                    binding.tvNowCoinCount.text=it.data.todayIncome.toString()
                    binding.tvCoinCount.text=it.data.totalIncome.toString()
                    if (it.data.isLookDivided==1){
                        binding.tvAwardMan.text="邀请奖励:${it.data.divideChong}%"
                        binding.tvAwardWoman.text="邀请奖励:${it.data.girlsDividedOne}%"
                        binding.tvAwardMan.visibility=View.VISIBLE
                        binding.tvAwardWoman.visibility=View.VISIBLE
                    }else{
                        binding.tvAwardMan.visibility=View.GONE
                        binding.tvAwardWoman.visibility=View.GONE
                    }


                    //绑定
                    if( it.data.bindAuth == 1){
                        binding.rlBinding.visibility=View.VISIBLE
                    } else {
                        binding.rlBinding.visibility=View.GONE
                    }

                    //导出
                    if (it.data.fromsAuth == 1){
                        binding.tvRecord.visibility=View.VISIBLE
                    } else {
                        binding.tvRecord.visibility=View.GONE
                    }


                    adapter.list.clear()
                    adapter.list.addAll(it.data.list)
                }else{
                    // An empty page means there is nothing more to load, so further load-more
                    // pulls stop until the next reload.
                    if (it.data.list.isEmpty()){
                        binding.srView.setEnableLoadMore(false)
                    }
                    adapter.list.addAll(it.data.list)
                }

                adapter.setMan(gender==1)
                // The whole list is redrawn after every reply, including appends.
                adapter.notifyDataSetChanged()
            }else{
                // Undoes the load-more increment. If page 3 fails, page goes back to 2, so the
                // next pull asks for 3 again.
                if (page>1) page--
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        // Runs the first load only after the observer is attached, so its reply is not missed.
        refreshData()
    }


    /**
     * Every reload starts at page 1 and stores the id, so later load-more calls reuse this filter.
     */
    private fun refreshData(id:String="") {
        searchId=id
        page=1
        vm.inviteInfo(gender,id, page)
    }

}
