/*
 * Shows the shared intimacy space between the logged-in user and one other user, whose id comes
 * from the "im_target_id" extra: a paged list of zone dynamics, both avatars, companionship
 * progress, a clock-in reward button and a contact row that may unlock. onCreate reads the extras,
 * then calls initValue, initVM, initListener and initData in that order, because the observers and
 * listeners use the adapter and view models created before them. Two OtherInfoVM results fill
 * otherInfo and otherLazyBean. refreshLazyInfo then derives the unlock state that the contact
 * click handler reads. pageNum is shared by the refresh and load-more listeners and the list
 * observer.
 */
package com.pelrivia.secondmoveliveproject.activity.zone

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.by.im.DialogZoneSign
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.ToastUtils
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.adapter.ZoneDynamicAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.UserInfoBean
import com.pelrivia.secondmoveliveproject.bean.ZoneDynamicBean
import com.pelrivia.secondmoveliveproject.databinding.ActivitySmZoneBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal
import com.pelrivia.secondmoveliveproject.dialog.DialogNormalNew
import com.pelrivia.secondmoveliveproject.presenter.DynamicVM
import com.pelrivia.secondmoveliveproject.presenter.OtherInfoVM
import com.pelrivia.secondmoveliveproject.utils.DateUtil
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.StatusBarUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.HashMap

class ZbSMZoneActivity : BaseActivityNew() {

    private lateinit var binding: ActivitySmZoneBinding
    private lateinit var dynamicVM: DynamicVM
    private lateinit var vm: OtherInfoVM

    /**
     * Stays empty if the extra is missing, and is sent as is with every request.
     */
    private var targetId: String = ""
    /**
     * Seeded from the "other_info" extra so the avatar can be drawn before any network reply;
     * replaced by each successful base-info result.
     */
    private var otherInfo: UserInfoBean.DataBean? = null
    private var otherLazyBean: UserInfoBean.DataBean? = null
    /**
     * Holds the intimacy threshold the other user set (intimacyLook), not the current intimacy; it
     * is only shown in the locked toast.
     */
    private var currentIntimacy = 0
    /**
     * True once the other user's intimacyLook is at or below the companion bean's intimacy; the
     * first gate before the contact dialog opens.
     */
    private var isOpenMobile = false


    /**
     * Copied from the companion bean; the contact dialog opens only when integralCurrent is at
     * least integralLook.
     */
    private var integralCurrent = 0
    private var integralLook = 0

    /**
     * 1-based page index; load-more raises it before the request and a failed response lowers it
     * again.
     */
    private var pageNum = 1
    private lateinit var adapter: ZoneDynamicAdapter
    private var mList = ArrayList<ZoneDynamicBean>()
    private var mobileNum: String? = null
    private var wechatNum: String? = null
    private var tid_index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra("im_target_id")?.let {
            targetId = it
        }
        intent.getSerializableExtra("other_info")?.let {
            otherInfo = it as UserInfoBean.DataBean
        }
        // On M and above, content is drawn under a transparent status bar with dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            StatusBarUtils.setStatusBarColor(this, R.color.transparentColor)
        }
        initValue()
        initVM()
        initListener()
        initData()
    }

    private fun initValue() {
        adapter = ZoneDynamicAdapter(this)
        // The list observer changes mList in place and then calls notifyDataSetChanged.
        adapter.refreshData(mList)
        binding.rvDynamic.adapter = adapter
        binding.rvDynamic.layoutManager = LinearLayoutManager(this)
    }

    private fun initVM() {

        dynamicVM = DynamicVM()
        vm = OtherInfoVM()
        //获取亲密空间 列表
        dynamicVM.smDynamicListResult.observe(this) {
            // Both finish calls run on every response, so the header or footer stops spinning on
            // failure as well as on success.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // On a failed later page, pageNum is decremented so the next load-more asks for the
            // same page again. For example, a failed page 3 sets it back to 2, and the next
            // load-more requests 3 again.
            if (it.status == 200) {
                // A refresh that returns nothing clears the old items, so the screen empties
                // instead of keeping stale data.
                if (pageNum == 1 && (it.data == null || it.data.size == 0)) {
                    mList.clear()
                    adapter.notifyDataSetChanged()
                }
                // Page 1 replaces the list; later pages append. For example, 10 items on page 2
                // are added after the existing ones.
                if (it.data != null && it.data.size > 0) {
                    if (pageNum == 1) {
                        mList?.clear()
                        mList?.addAll(it.data)
                    } else mList?.addAll(it.data)
                    adapter.notifyDataSetChanged()
                }
            } else if (pageNum > 1) pageNum--
        }

        //签到
        dynamicVM.getClockInAwardResult.observe(this) {
            // On success the toast is shown and both user infos are fetched again, so the
            // companion value and progress reflect the claimed reward.
            if (it.status == 200) {
                ToastshowUtils.showToastSafe(it.msg)
                vm.getUserBaseInfo(targetId)
                vm.getUserLazyInfo(targetId)
            } else ToastshowUtils.showToastSafe(it.msg)
        }
        //获取用户信息result
        vm.userBaseInfoResult1.observe(this) {
            // Success here is code == 0, while the list result uses status == 200. refreshLazyInfo
            // is not re-run, so the contact row keeps whatever otherInfo was present when the
            // companion result last arrived.
            if (it.code == 0) {
                otherInfo = it.data as UserInfoBean.DataBean
                refreshBaseInfo()
            }
        }
        //获取用户信息result
        vm.userLazyInfoResult1.observe(this) {
            if (it.code == 0) {
                otherLazyBean = it.data as UserInfoBean.DataBean
                refreshLazyInfo()
            }
        }
    }

    private fun initListener() {
        binding.tvSignRule.setOnClickListener {
            val normalNew = DialogNormalNew(this)
            normalNew.hintConfirm()
            // The rule text comes from the stored logged-in user's relationRule.
            normalNew.setData("打卡规则", UserBeanHelper.getUserBean(this).data.relationRule)
            normalNew.binding.tvCancel.text = "我明白了"
            normalNew.dialog.show()
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            /**
             * 加载更多
             *
             * @param refreshLayout
             */
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before fetching; the list observer rolls it back if the request fails.
                pageNum++
                getDada()
            }

            /**
             * 刷新
             *
             * @param refreshLayout
             */
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                getDada()
            }
        })

        binding.llSign.setOnClickListener {
            val  signDialog = DialogZoneSign(this, targetId)
            signDialog.dialog.show()
        }


        // Any click callback from the adapter closes this screen.
        adapter.iClickListener = ZoneDynamicAdapter.IClickListener {
            finish()
        }




        binding.tvGet.setOnClickListener {
            // Repeated taps within the debounce window are ignored. If otherLazyBean is null or
            // the stage list is empty, nothing is sent.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            otherLazyBean?.let {

                it.clockInsByIntegral?.let { clockInsByIntegral ->
                    if (clockInsByIntegral.isNotEmpty()) {
                        // Only the last stage entry is used. Type 1 claims by day and any other
                        // type claims by integral. For example, a last entry of type 1 with day 7
                        // sends zoneClockInAward(targetId, ownId, 7).
                        val i = clockInsByIntegral.last().type
                        if (i == 1) {
                            val day = clockInsByIntegral.last().day
                            dynamicVM.zoneClockInAward(
                                targetId,
                                UserBeanHelper.getUserBean(this).data.id,
                                day
                            )
                        } else {
                            val integral = clockInsByIntegral.last().integral
                            dynamicVM.zoneClockInAwardIntegral(
                                targetId,
                                UserBeanHelper.getUserBean(this).data.id,
                                integral
                            )
                        }


                    }
                }

            }


        }
        binding.llZoneLine.setOnClickListener {
            // The intimacy gate is checked first, then the companion-value gate. For example, with
            // a threshold of 50 and the first gate unmet, the toast reads "需要亲密度达到50可解锁".
            if (!isOpenMobile) {
                val format = String.format("需要亲密度达到%s可解锁", currentIntimacy)
                ToastshowUtils.showToastSafe(format)
            } else {
                if (integralCurrent < integralLook) {
                    val format = String.format("需要陪伴值达到%s可解锁", integralLook)
                    ToastshowUtils.showToastSafe(format)
                } else {
                    val normal = DialogNormal(this)
                    // The phone number is chosen when the other user allows mobile viewing and the
                    // cached number is non-empty; otherwise the WeChat number is shown.
                    val contact = if (otherInfo?.userSetting?.isLookMobile == 1 && !TextUtils.isEmpty(mobileNum)) mobileNum else wechatNum
                    normal.binding.tvContent.text = "联系方式：${contact}"
                    normal.binding.tvConfirm.text = "复制"
                    normal.binding.tvCancel.text = "确定"
                    normal.dialog.show()
                    normal.binding.tvConfirm.setOnClickListener {
                        // The copy button puts the shown contact on the clipboard through the text
                        // property and then closes the dialog.
                        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.text =
                            contact
                        ToastUtils.showToast(
                            this, "已复制"
                        )
                        normal.dialog.dismiss()
                    }
                }
            }
        }
    }

    private fun initData() {
        // Draws the right avatar from the extra-provided otherInfo before any reply; the left
        // avatar is the logged-in user's.
        refreshBaseInfo()
        val userBean = UserBeanHelper.getUserBean(this)
        userBean?.let {
            GlideUtils.loadReduceAvatar(it.data.pic, binding.ivAvatarLeft)
        }

        // Loads the first page and requests both user infos; their observers fill in the rest.
        getDada()
        vm.getUserBaseInfo(targetId)
        vm.getUserLazyInfo(targetId)


    }


    private fun refreshLazyInfo() {
        otherLazyBean?.let {
            // Counts companionship days inclusively with truncating division. For example, a start
            // 36 hours ago gives i = 1 and shows 2 days, and a future start gives a negative i,
            // which is clamped to 1.
            if (!TextUtils.isEmpty(it.peibanCreateTime)) {
                val date =
                    DateUtil.formatDateStr(it.peibanCreateTime, "yyyy-MM-dd HH:mm:ss")
                val i = (System.currentTimeMillis() - date.time) / (3600 * 24 * 1000)
                val day = if (i + 1 < 1) 1L else i + 1
                binding.tvIntegral.text = "陪伴时间${day}天"
            }

            it.clockInsByIntegral?.let { it1 ->
                if (it1.isNotEmpty()) {
                    // The last stage's integral sets the bar's maximum, and the first entry is
                    // shown as the next reward. For example, with a next integral of 100 and a
                    // current value of 60, it shows 40 remaining; at or above the target it shows
                    // 0.
                    binding.progressBar.max = it.clockInsByIntegral.last().integral
                    val next = it.clockInsByIntegral[0]
                    val differ = next.integral - it.integral
                    binding.tvPrize.text = next.content
                    binding.tvContent.text =
                        "双方陪伴打卡为签到成功还差${if (differ > 0) differ else 0}点陪伴值即可获得当前阶段陪伴打卡礼物"
                    GlideUtils.loadNormal(next.icon, binding.ivIcon)
                }
            }
            // Progress is clamped to the bar's maximum. With an empty stage list, the maximum
            // keeps its earlier value.
            binding.progressBar.progress =
                if (it.integral > binding.progressBar.max) binding.progressBar.max else it.integral
            binding.tvChaperoneValue.text = "陪伴值: ${it.integral}"
            binding.tvClockIn.text = "连续打卡天数：${it.clockInDay}天"
            integralCurrent = it.integral
            integralLook = it.integralLook

            // The contact row is shown only for users with sex == 2 who enabled mobile with a
            // non-empty number, or WeChat with a non-empty id. Both branches set the same
            // threshold state; otherwise the row is hidden and isOpenMobile keeps its earlier
            // value.
            otherInfo?.let { otherInfo ->
                if ((otherInfo.sex == 2) && ((otherInfo.userSetting.isLookMobile == 1 && !TextUtils.isEmpty(
                        otherInfo.mobileNum
                    )))
                ) {
                    currentIntimacy = otherInfo.userSetting.intimacyLook
                    isOpenMobile = otherInfo.userSetting.intimacyLook <= it.intimacy
                    showMobile(true)
                } else if ((otherInfo.sex == 2) && ((otherInfo.userSetting.isLookWechat == 1 && !TextUtils.isEmpty(
                        otherInfo.wechatNum
                    )))
                ) {
                    currentIntimacy = otherInfo.userSetting.intimacyLook
                    isOpenMobile = otherInfo.userSetting.intimacyLook <= it.intimacy
                    showMobile(true)
                } else {
                    showMobile(false)
                }
            }

        }
    }

    /**
     * Caches mobileNum and wechatNum for the contact dialog; does nothing while otherInfo is null.
     */
    private fun refreshBaseInfo() {
        otherInfo?.let {
            GlideUtils.loadReduceAvatar(it.pic, binding.ivAvatarRight)
            mobileNum = it.mobileNum
            wechatNum = it.wechatNum
        }
    }

    /**
     * Toggles both the row's visibility and its icon, so the two always match.
     */
    private fun showMobile(show: Boolean) {
        if (show) {
            binding.llZoneLine.visibility = View.VISIBLE
            binding.ivZoneLine.setImageResource(R.drawable.ic_zone_line_contact)
        } else {
            binding.llZoneLine.visibility = View.GONE
            binding.ivZoneLine.setImageResource(R.drawable.ic_zone_line)
        }
    }


    /**
     * Requests the page held in pageNum for this target, on behalf of the stored logged-in user.
     */
    private fun getDada() {
        val userBean = UserBeanHelper.getUserBean(this)
        val maps = HashMap<Any, Any>()
        dynamicVM.getSMDynamicList(
            pageNum,
            targetId, userBean.data.id
        )
    }


    /**
     * Builds the text "双方陪伴打卡" with day in rj_color, followed by the total and the remaining days.
     * For example, day "3", totalDay "7" and remain 4 give a colored "3" then
     * "/7天,还差4天即可获得当前阶段陪伴打卡礼物".
     */
    private fun getDesSpan(day: String, totalDay: String, remain: Int): SpannableStringBuilder {
        var builder = SpannableStringBuilder("双方陪伴打卡")
        val string1 = SpannableString(day)
        string1.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.rj_color)), 0,
            day.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(string1)
        builder.append("/$totalDay" + "天,还差" + remain + "天即可获得当前阶段陪伴打卡礼物")
        return builder
    }


}
