/*
 * Shows one travel-guide entry and sells the viewer access to its owner's WeChat ID. initData
 * reads the intent extras, and CityTalentVM's detail result refreshes travelData and the views
 * through showData. Tapping the WeChat row calls checkWChatStatus. Code 1002 opens a payment
 * choice, and code 0 shows the ID with a copy button. Alipay reports back through mHandler. WeChat
 * reports back through the EventBus WxPayEvent, or through onResume after H5 payment. Each route
 * leads back to checkWChatStatus, and isZFB and h5Pay carry the chosen method across these
 * callbacks.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.utils.ToastUtils
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.adapter.circle.TravelImageAdapter
import com.pelrivia.secondmoveliveproject.adapter.circle.TravelTagAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.H5WXPayBean
import com.pelrivia.secondmoveliveproject.bean.WXPayBean
import com.pelrivia.secondmoveliveproject.bean.WxPayEvent
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.bean.circle.CityTalentBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityTravelDetailBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal
import com.pelrivia.secondmoveliveproject.dialog.DialogStringItemType
import com.pelrivia.secondmoveliveproject.presenter.CityTalentVM
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.PayResult
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.WXPayUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TravelDetailActivity : BaseActivityNew() {
    /**
     * Set to true only when the browser-based H5 WeChat payment is launched, so that onResume
     * re-checks the unlock status once the user returns.
     */
    private var h5Pay = false
    private lateinit var binding: ActivityTravelDetailBinding
    private lateinit var vm: CityTalentVM
    private var wxPayUtils: WXPayUtils? = null
    /**
     * Set by the payment dialog before unlockWXPay is requested. It is read when the unlock result
     * arrives to choose between the Alipay and WeChat branches.
     */
    private var isZFB = true

    companion object {
        const val DATA_TRAVEL = "data_Travel"
        const val DATA_CIRCLE = "data_circle"
        const val TRAVEL_ID = "travel_id"
    }

    private lateinit var adapter: TravelTagAdapter
    private lateinit var adapterImage: TravelImageAdapter

    /**
     * First filled from the intent extra, then replaced by every successful detail response. While
     * it is null, checkWChatStatus does nothing and showData draws nothing.
     */
    private var travelData: CityTalentBean? = null
    private var circleData: CircleBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTravelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // topmargin statue
        setTopPadding(binding.llRoot)
        // Needed for the WxPayEvent subscriber below, and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // initVM and initView must run before initData, because initData calls vm and showData,
        // and showData uses the lateinit adapters.
        initVM()
        initView()
        initListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so only the first resume after an H5 payment queries the
        // status.
        if (h5Pay) {
            h5Pay = false
            checkWChatStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initVM() {
        wxPayUtils = WXPayUtils(this)
        vm = CityTalentVM()
        vm.cityTalentDetailResult.observe(this) {
            // Responses with a non-zero code are ignored, which keeps whatever travelData was
            // already shown.
            if (it.code == 0) {
                travelData = it.data
                showData()
            }
        }
        vm.talentWChatStatusResult.observe(this) {
            if (it.code == 1002) {
                unlockWChatPayDialog()
            } else if (it.code == 0) {
                val dialog = DialogNormal(this)
                dialog.binding.tvContent.text = String.format("微信：%s", it.data.wechatNum)
                dialog.binding.tvConfirm.text = "复制"
                dialog.binding.tvCancel.text = "确定"
                dialog.dialog.show()
                // The click parameter is named _ so that it still refers to the status response
                // holding wechatNum.
                dialog.binding.tvConfirm.setOnClickListener { _ ->
                    val cmbrd: ClipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmbrd.text = it.data.wechatNum
                    ToastUtils.showToast(this, "已复制")
                    dialog.dialog.dismiss()

                }
            }
        }
        vm.talentUnlockWChatPayResult.observe(this) {
            if (it.code == 0) {
                //1.支付宝 2.微信
                try {
                    if (isZFB) {
                        //ALIPAY
                        val orderInfo = it.data.toString()
                        // payV2 blocks until the user finishes paying, so it runs on a new thread.
                        // Its result is posted as message 10001 to mHandler.
                        val payRunnable = Runnable {
                            val alipay = PayTask(this)
                            val result = alipay.payV2(orderInfo, true)
                            val msg = Message()
                            msg.what = 10001
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }
                        val payThread = Thread(payRunnable)
                        payThread.start()
                    } else {
                        val state = UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.wxPayState
                        // A wxPayState of 2 selects the browser H5 flow, and any other value uses
                        // the app-to-app WeChat SDK call.
                        if (state == 2) {
                            h5Pay = true
                            //h5支付
                            val json = Gson().toJson(it.data)
                            val type = object : TypeToken<H5WXPayBean>() {}.type
                            val h5WXPayBean = Gson().fromJson<H5WXPayBean>(json, type)
                            // Opens mwebUrl outside the app. The outcome is learned only through
                            // h5Pay when this screen resumes.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(h5WXPayBean.mwebUrl)))
                        } else {
                            //非签约微信支付
                            val json = Gson().toJson(it.data)
                            val wxPayBean = Gson().fromJson(json, WXPayBean.DataBean::class.java)
                            wxPayUtils?.toWXPayNotSign(
                                this,
                                wxPayBean.partnerid + "",
                                wxPayBean.prepayid + "",
                                wxPayBean.packageX + "",
                                wxPayBean.noncestr + "",
                                wxPayBean.timestamp + "",
                                wxPayBean.sign + ""
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Parsing or launch failures are only printed, and the user sees no message.
                    e.printStackTrace()
                }
            } else ToastshowUtils.showToastSafe(it.msg)
        }
    }

    /**
     * Created while the activity is constructed, so it handles messages on the main thread. This
     * lets the Alipay result touch the UI.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    // msg.obj is the map that payV2 returned on the payment thread.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    payResult.result
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        checkWChatStatus()
                    } else {
                        Log.e("===支付失败===", "==$payResult")
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun initView() {
        adapter = TravelTagAdapter()
        binding.rvTag.adapter = adapter
        // Tags scroll in one horizontal row, while images fill a two-column grid.
        binding.rvTag.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        adapterImage = TravelImageAdapter()
        binding.rvImg.adapter = adapterImage
        binding.rvImg.layoutManager = GridLayoutManager(
            this, 2
        )

    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Hands the current entry and any circle id to the release screen for editing, then closes
        // this screen. The button is made visible only for the owner in showData.
        binding.tvEdit.setOnClickListener {
            val intent = Intent(this, CircleReleaseTravelActivity::class.java)
                .putExtra(CircleReleaseTravelActivity.DATA_TRAVEL, travelData as Serializable?)
            circleData?.let {
                intent.putExtra("data_circle_id", it.id)
            }
            startActivity(intent)
            finish()
        }
        binding.llWx.setOnClickListener {
            checkWChatStatus()
        }
    }

    private fun initData() {
        // The three extras are read independently. DATA_TRAVEL shows the passed bean at once and
        // also requests fresh detail.
        intent.getSerializableExtra(DATA_CIRCLE)?.let {
            circleData = it as CircleBean
        }
        intent.getSerializableExtra(DATA_TRAVEL)?.let {
            travelData = it as CityTalentBean
            vm.getCityTalentDetail(userinfo.id, it.id)
            showData()
        }
        // getIntExtra returns a plain Int, so this block runs in every case, with -1 when no id
        // was passed.
        intent.getIntExtra(TRAVEL_ID, -1)?.let {
            vm.getCityTalentDetail(userinfo.id, it)
        }
    }

    private fun showData() {
        travelData?.let {
            // The owner check compares the entry's string userId with the viewer's id as text. The
            // edit button is shown here but never hidden again.
            if (it.userId == userinfo.id.toString()) binding.tvEdit.visibility = View.VISIBLE
            binding.tvNickname.text = it.nick
            binding.tvAge.text = it.age
            binding.tvLoc.text = it.city
            binding.tvGuide.text = it.guideType
            binding.tvTime.text = it.idleTime
            binding.tvCar.text = it.vehicle
            binding.tvSpeciality.text = it.hobby
            binding.tvFee.text = it.guidePrice
            binding.tvContent.text = it.content
            GlideUtils.loadReduceAvatar(it.headImage, binding.ivAvatar)
            binding.ivGender.setImageResource(if (it.sex == 1) R.drawable.ic_article_man else R.drawable.ic_article_woman)
            //标签
            adapter.list.clear()
            it.biaoqianname?.let {
                // A comma-separated value such as "a,,b" yields the tags "a" and "b", since blank
                // pieces are dropped.
                for (tag in it.split(",")) {
                    if (tag.isNotBlank()) {
                        adapter.list.add(tag)
                    }
                }
            }
            adapter.notifyDataSetChanged()
            //图片
            adapterImage.list.clear()
            // Image URLs are split the same way, and each non-blank one becomes a grid cell.
            for (tag in it.image.split(",")) {
                if (tag.isNotBlank()) {
                    adapterImage.list.add(tag)
                }
            }
            adapterImage.notifyDataSetChanged()
        }
    }

    private fun checkWChatStatus() {
        // Does nothing until travelData is loaded. otherId is the owner of the entry, and userId is the
        // viewer.
        val map = HashMap<String, Any>()
        map["otherId"] = travelData?.userId ?: return
        map["userId"] = userinfo.id
        vm.getTalentWChatStatus(map)
    }

    private fun unlockWChatPayDialog() {
        val type = DialogStringItemType(this)
        // The text of the chosen item decides both isZFB and the pay type sent to the server,
        // which is 1 for Alipay and 2 for WeChat.
        type.setData(arrayListOf("支付宝", "微信"))
        type.binding.tvTitle.text = "支付方式"
        type.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(bean: String) {
                // Assigned before the request, so the unlock-result observer takes the matching
                // payment branch.
                isZFB = bean == "支付宝"
                // The dialog is reached only from a status result, and that status is requested
                // only after checkWChatStatus found travelData non-null.
                vm.unlockWXPay(
                    "${travelData!!.userId}", "${userinfo.id}", if (bean == "支付宝") 1 else 2
                )
            }
        })
    }

    /**
     * The WeChat SDK payment outcome arrives here on the main thread. Only a successful result
     * re-checks the status, and failures are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        if (event.isResult) {
            checkWChatStatus()
        }
    }
}
