/*
 * Shows one circle's detail screen: a header, a tab strip of post labels, a paged list, and an
 * optional strip of online users. The list switches between posts, chat talents and city talents
 * depending on the selected tab. The circle arrives as a serialized CircleBean extra, as an id
 * string, or both. Every new copy of it, whether from the server or from an EventBus event, is
 * stored in data and then passed through loadData, which redraws the header, refills the tabs and,
 * on its first run only, triggers getListData. Click handlers record shared fields (page,
 * actionPosition, dynamicBean, dynamicPostion, payClass, isZFB) before each request, and the
 * observers set up in initVM read those fields when the response arrives. A successful payment is
 * reported through the Alipay handler message, the WxPayEvent subscription, or onResume after a
 * browser-based WeChat payment, and each path refreshes either the circle or the unlocked post.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.utils.ToastUtils
import com.pelrivia.secondmoveliveproject.adapter.circle.ChatTalentAdapter
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleDetailTabAdapter
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleDynamicAdapter
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleOnlineUserAdapter
import com.pelrivia.secondmoveliveproject.adapter.circle.CityTalentAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.H5WXPayBean
import com.pelrivia.secondmoveliveproject.bean.IMGifsListDataBean
import com.pelrivia.secondmoveliveproject.bean.UserInfoBean
import com.pelrivia.secondmoveliveproject.bean.WXPayBean
import com.pelrivia.secondmoveliveproject.bean.WxPayEvent
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicChangeEvent
import com.pelrivia.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.pelrivia.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.pelrivia.secondmoveliveproject.databinding.ActivityCircleDetailBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogChatMatch
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal
import com.pelrivia.secondmoveliveproject.dialog.DialogNotice
import com.pelrivia.secondmoveliveproject.dialog.DialogStringItemType
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleSignIn
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleTopicType
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleUnlockWX
import com.pelrivia.secondmoveliveproject.presenter.ChatVM
import com.pelrivia.secondmoveliveproject.presenter.Circle2VM
import com.pelrivia.secondmoveliveproject.presenter.CircleVM
import com.pelrivia.secondmoveliveproject.presenter.CityTalentVM
import com.pelrivia.secondmoveliveproject.presenter.OtherInfoVM
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.PayResult
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.WXPayUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.galsabex.common.QyCommon
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 圈子详情页面
 */
class CircleDetailActivity : BaseActivityNew() {
    /**
     * The current circle. It stays null until the intent extra or the first detail response
     * arrives. Many members dereference it with !!, so they assume one of those has already
     * happened.
     */
    private var data: CircleBean? = null
    private lateinit var binding: ActivityCircleDetailBinding
    private lateinit var tabAdapter: CircleDetailTabAdapter
    private lateinit var cityTalentAdapter: CityTalentAdapter
    private lateinit var cityTalentVM: CityTalentVM
    /**
     * Stays true until loadData first starts a list fetch. While it is true, onResume skips its
     * detail refresh, so the resume that follows onCreate does not duplicate the request that
     * initData makes.
     */
    private var isFirst = true
    /**
     * Page number shared by whichever list the current tab shows. Refresh, tab change, delete and
     * top/essence actions reset it to 1, and load-more increments it. Each list observer replaces
     * its data when page is 1 and appends otherwise.
     */
    private var page = 1
    /**
     * A response with exactly this many rows keeps load-more enabled. A shorter one, for example 7
     * rows against 10, turns it off.
     */
    private var pageSize = 10
    private lateinit var vm: CircleVM
    private var wxPayUtils: WXPayUtils? = null
    private lateinit var adapter: CircleDynamicAdapter
    private var dialogSignIn: DialogCircleSignIn? = null
    private var onlineUserAdapter: CircleOnlineUserAdapter? = null
    private var onlinePage = 1
    private val onlinePageSize = 10
    /**
     * Index of the post whose like button was last tapped. The like and unlike observers apply
     * their result at this index, so it must be set before the request is sent.
     */
    private var actionPosition = -1
    private lateinit var otherVM: OtherInfoVM
    private var otherInfoBean: UserInfoBean.DataBean? = null
    private lateinit var chatVM: ChatVM
    private var giftBean: IMGifsListDataBean.DataBean.GiftListBean? = null
    /**
     * Set by the last payment dialog: true when Alipay was chosen. All three pay-order observers
     * branch on it to launch either Alipay or WeChat.
     */
    private var isZFB = true
    private lateinit var circle2VM: Circle2VM
    /**
     * Locked post whose image or video was tapped, saved together with dynamicPostion so
     * refreshDynamicPayState can mark it bought after payment.
     */
    private var dynamicBean: CircleDynamicBean? = null
    private var dynamicPostion = -1
    /**
     * Set when a WeChat payment is opened as a browser URL. No in-app callback arrives in that
     * case, so onResume clears the flag once and refreshes on return.
     */
    private var h5Pay = false
    /**
     * Chooses what a successful payment refreshes: 1 and 3 re-fetch the circle detail, and any
     * other value marks the remembered post as bought. Each pay dialog sets it before its request.
     */
    private var payClass = 0       // 1:圈子,2:帖子,3:城市达人

    private lateinit var chatTalentAdapter: ChatTalentAdapter

    /**
     * The call order matters: observers must exist before any request is sent, and initView must
     * create tabAdapter before initData can call loadData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // Subscribes the @Subscribe methods below; onDestroy unsubscribes them.
        EventBus.getDefault().register(this)
        initVM()
        initListener()
        initView()
        // Runs last because it may call loadData synchronously, which uses tabAdapter and adapter.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent) {
        //是否支付成功
        if (e.isResult()) {
            // Circle unlocks and city-talent unlocks change circle-level fields, so the whole
            // detail is re-fetched and its observer runs loadData again.
            if (1 == payClass || 3 == payClass) {
                data?.let {
                    vm.getCircleDetail(UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(), it.id.toString())
                }
            } else {
                // Any other payClass means a single post was unlocked, so only that post is
                // updated locally.
                refreshDynamicPayState()
            }
        }
    }

    /**
     * 退出圈子事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        finish()
    }

    /**
     * 圈子资料更改事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        // Replaces the circle and redraws the header and tabs. loadData reloads the post list only
        // if no list has been fetched yet.
        data = event.bean
        loadData()
    }

    /**
     * 帖子更改事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleDynamicChangeEvent) {
        // Fast path: the event's position is used only if it is in range and still holds the same
        // post id. Otherwise the list is scanned by id, the first match is replaced, and nothing
        // changes when no post matches.
        if (event.position in adapter.list.indices && adapter.list[event.position].id == event.bean.id) {
            adapter.list[event.position] = event.bean
            adapter.notifyItemChanged(event.position)
        } else {
            for (i in adapter.list.indices) {
                if (adapter.list[i].id == event.bean.id) {
                    adapter.list[i] = event.bean
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        }


    }

    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Routes success the same way as WxPayEvent, so both payment channels end
                        // in the same refresh.
                        if (1 == payClass || 3 == payClass) {
                            data?.let {
                                vm.getCircleDetail(UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(), it.id.toString())
                            }
                        } else {
                            refreshDynamicPayState()
                        }
                    } else {
                        Log.e("===支付失败===", "==$payResult")
                        ToastUtil.toastLongMessage("支付失败")
                    }

                }
            }
        }
    }

    /**
     * Creates the view models and attaches every result observer with the activity as owner. The
     * observers rely on fields that the click handlers set just before each request.
     */
    private fun initVM() {
        wxPayUtils = WXPayUtils(this)
        chatVM = ChatVM()
        cityTalentVM = CityTalentVM()
        circle2VM = Circle2VM()
        vm = CircleVM()
        otherVM = OtherInfoVM()
        vm.circleDetailResult.observe(this) {
            if (0 == it.code) {
                data = it.data
                loadData()
                // The notice pops up only when isUpNotice is 1 and at least one of title or
                // content is non-blank. When both are blank the observer returns early. loadData
                // has already run by this point, so the header is up to date.
                if (1 == it.data.isUpNotice) {
                    if (it.data.noticeContent.isNullOrBlank() && it.data.noticeTitle.isNullOrBlank()) {
                        return@observe
                    }
                    showNotice()
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // Every response swaps rvCircle to cityTalentAdapter, so the list on screen follows
        // whichever list request answered.
        cityTalentVM.cityTalentListResult.observe(this) {
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.rvCircle.adapter = cityTalentAdapter
            if (0 == it.code) {
                if (1 == page) {
                    cityTalentAdapter.list = it.data
                } else {
                    cityTalentAdapter.list.addAll(it.data)
                }
                cityTalentAdapter.notifyDataSetChanged()
                // Load-more stays enabled only after a full page. An error turns it off until the
                // next refresh.
                binding.refreshLayout.setEnableLoadMore(it.data.size == pageSize)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // Besides filling the posts, this unhides the list and hides llShade, which undoes a mask
        // that changeShade may have applied.
        vm.circleDynamicListResult.observe(this) {
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.rvCircle.adapter = adapter
            binding.refreshLayout.visibility = View.VISIBLE
            binding.llShade.visibility = View.GONE
            if (0 == it.code) {
                if (1 == page) {
                    adapter.list = it.data
                } else {
                    adapter.list.addAll(it.data)
                }
                adapter.notifyDataSetChanged()
                binding.refreshLayout.setEnableLoadMore(it.data.size == pageSize)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        cityTalentVM.chatTalentListResult.observe(this) {
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.rvCircle.adapter = chatTalentAdapter
            if (0 == it.code) {
                if (1 == page) {
                    // The first page goes through setList instead of assigning list; later pages
                    // append to the adapter's existing list.
                    chatTalentAdapter.setList(it.data)
                } else {
                    chatTalentAdapter.list.addAll(it.data)
                }
                chatTalentAdapter.notifyDataSetChanged()
                binding.refreshLayout.setEnableLoadMore(it.data.size == pageSize)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // The server's data is parsed as an Int and becomes the post's action state, and laudCount
        // goes up by one. The update lands at actionPosition, recorded by clickLike.
        vm.circleDynamicLikeResult.observe(this) {
            if (0 == it.code) {
                adapter.list[actionPosition].action = it.data.toString().toInt()
                adapter.list[actionPosition].laudCount++
                adapter.notifyItemChanged(actionPosition)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // Cancelling resets action to 0 and lowers laudCount by one, again at actionPosition.
        vm.circleDynamicLikeCancelResult.observe(this) {
            if (0 == it.code) {
                adapter.list[actionPosition].action = 0
                adapter.list[actionPosition].laudCount--
                adapter.notifyItemChanged(actionPosition)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // After a delete the list is re-fetched from page 1 instead of removing the row locally.
        vm.circleDeleteDynamicResult.observe(this) {
            if (0 == it.code) {
                page = 1
                getListData()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // All four circleDynamicTop modes (top, untop, essence, unessence) report here and reload
        // from page 1.
        vm.circleDynamicTopResult.observe(this) {
            if (0 == it.code) {
                page = 1
                getListData()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // WeChat unlock status: isBuyWechat 1 shows the owner's number with a copy button. Any
        // other value offers the unlock at wechatNumMoney and moves on to paySelectDialog.
        vm.circleUnlockWXResult.observe(this) {
            if (0 == it.code) {
                if (1 == it.data.isBuyWechat) {
                    // 显示联系方式
                    val dialog = DialogNormal(this)
                    dialog.binding.tvContent.text = String.format("联系方式：%s", data!!.wechatNum)
                    dialog.binding.tvConfirm.text = "复制"
                    dialog.binding.tvCancel.text = "确定"
                    dialog.dialog.show()
                    dialog.binding.tvConfirm.setOnClickListener {
                        // 复制
                        val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        cm.setText(data!!.wechatNum)
                        ToastUtils.showToast(this, "已复制")
                        dialog.dialog.dismiss()
                    }
                } else {
                    val unlockWX = DialogCircleUnlockWX(this)
                    unlockWX.binding.tvContent.text = "查看微信需要" + data!!.wechatNumMoney + "元，立刻解锁"
                    unlockWX.dialog.show()
                    unlockWX.binding.tvConfirm.setOnClickListener {
                        paySelectDialog()
                        unlockWX.dialog.dismiss()
                    }
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // Pay order for the WeChat-number unlock. When wxPayState is 2, the order's mwebUrl opens
        // in a browser and h5Pay hands the follow-up to onResume. Otherwise the order is converted
        // to WXPayBean.DataBean and sent to the WeChat SDK, whose outcome arrives as WxPayEvent.
        vm.circleUnlockWXPayResult.observe(this) {
            if (0 == it.code) {  //请求成功
                try {
                    val gson = Gson()
                    when {
                        !isZFB -> { //点击微信支付
                            val weChatResult: WXPayBean.DataBean
                            // 1-老微信 2-新微信
                            if (2 == UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.wxPayState) {
                                h5Pay = true
                                // A Gson round trip: data is serialized to JSON and parsed back
                                // into the target bean, whatever runtime type data has.
                                val bean = Gson().fromJson<H5WXPayBean>(Gson().toJson(it.data), object : TypeToken<H5WXPayBean>() {}.type)
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.mwebUrl)))
                            } else {
                                weChatResult = gson.fromJson(Gson().toJson(it.data), WXPayBean.DataBean::class.java)
                                // Each field is turned into a String with + "" before being handed
                                // to the WeChat helper.
                                wxPayUtils?.toWXPayNotSign(
                                    this,
                                    weChatResult.partnerid + "",
                                    weChatResult.prepayid + "",
                                    weChatResult.packageX + "",
                                    weChatResult.noncestr + "",
                                    weChatResult.timestamp + "",
                                    weChatResult.sign + ""
                                )
                            }
                        }
                        isZFB -> { //点击支付宝支付
                            // payV2 blocks while the Alipay flow runs, so it runs on a new thread.
                            // The result map is posted to mHandler with what 10001 and handled on
                            // the handler's thread.
                            val payRunnable = object : Runnable {
                                override fun run() {
                                    val alipay = PayTask(this@CircleDetailActivity)
                                    // The whole order payload is passed to Alipay through its
                                    // toString form.
                                    val result = alipay.payV2(it.data.toString(), true)
                                    val msg = Message()
                                    msg.what = 10001
                                    msg.obj = result
                                    mHandler.sendMessage(msg)
                                }
                            }
                            val task = Thread(payRunnable)
                            task.start()
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // Pay order for a locked post. It follows the same flow as the WeChat-unlock payment;
        // paySelectDynamicDialog has set payClass to 2, so success ends in refreshDynamicPayState.
        vm.circleDynamicPayResult.observe(this) {
            if (0 == it.code) {  //请求成功
                try {
                    val gson = Gson()
                    when {
                        !isZFB -> { //点击微信支付
                            val weChatResult: WXPayBean.DataBean
                            // 1-老微信 2-新微信
                            if (2 == UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.wxPayState) {
                                h5Pay = true
                                val bean = Gson().fromJson<H5WXPayBean>(Gson().toJson(it.data), object : TypeToken<H5WXPayBean>() {}.type)
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.mwebUrl)))
                            } else {
                                weChatResult = gson.fromJson(Gson().toJson(it.data), WXPayBean.DataBean::class.java)
                                wxPayUtils?.toWXPayNotSign(
                                    this,
                                    weChatResult.partnerid + "",
                                    weChatResult.prepayid + "",
                                    weChatResult.packageX + "",
                                    weChatResult.noncestr + "",
                                    weChatResult.timestamp + "",
                                    weChatResult.sign + ""
                                )
                            }
                        }
                        isZFB -> { //点击支付宝支付
                            val payRunnable = object : Runnable {
                                override fun run() {
                                    val alipay = PayTask(this@CircleDetailActivity)
                                    val result = alipay.payV2(it.data.toString(), true)
                                    val msg = Message()
                                    msg.what = 10001
                                    msg.obj = result
                                    mHandler.sendMessage(msg)
                                }
                            }
                            val task = Thread(payRunnable)
                            task.start()
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // This view model reports with status rather than code. Only success stores the owner's
        // profile and continues in actionZone.
        otherVM.otherInfoResult.observe(this) {
            if (0 == it.status) {
                otherInfoBean = it.data
                actionZone()
            }
        }
        // A null relation gift is ignored, so no gift dialog appears.
        chatVM.relationResult.observe(this) {
            if (0 == it.status) {
                if (null != it.data) {
                    giftBean = it.data
                    giveGiftMatch()
                }
            }
        }
        chatVM.giveGiftResult.observe(this) {
            if (0 == it.status) {
                // After a successful gift, the owner's profile is fetched again so actionZone can
                // show the contact.
                otherVM.getOtherInfo(data!!.userId.toString())
            } else {
                // Status 1002 opens the diamond recharge dialog. Its paySuccess does nothing, so
                // the user has to tap again after recharging.
                if (1002 == it.status) {
                    val chargeDiamond = DialogChargeDiamond(this)
                    chargeDiamond.setIPayListener(object : DialogChargeDiamond.IPayListener{
                        override fun paySuccess() {
                        }
                    })
                    chargeDiamond.d.show()
                    return@observe
                }
                if (!it.msg.isNullOrEmpty()) {
                    ToastshowUtils.showToastSafe(it.msg)
                }
            }
        }

        // 圈子签到
        circle2VM.signInInfoResult.observe(this) {
            if (0 == it.code) {
                // The sign-in dialog appears at most once per activity: dialogSignIn is never
                // cleared, so later detail reloads that request sign-in info again do not show it
                // a second time.
                if (1 == it.data.isSign && null == dialogSignIn) {
                    dialogSignIn = DialogCircleSignIn(this, it.data)
                    dialogSignIn!!.dialog.show()
                }
            }
        }
        // 在线用户
        circle2VM.onlineUserResult.observe(this) {
            if (0 == it.code) {
                if (1 == onlinePage) {
                    // With onlinePage at 1 the online-user list is replaced instead of appended.
                    onlineUserAdapter?.list = it.data
                } else {
                    onlineUserAdapter?.list!!.addAll(it.data)
                }
                onlineUserAdapter?.notifyDataSetChanged()
            }
        }
        // 城市达人支付
        cityTalentVM.talentListUnlockPayResult.observe(this) { data ->
            if (0 == data.code) {  //请求成功
                try {
                    val gson = Gson()
                    when {
                        !isZFB -> { //点击微信支付
                            val weChatResult: WXPayBean.DataBean
                            // 1-老微信 2-新微信
                            if (2 == UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.wxPayState) {
                                h5Pay = true
                                val bean = Gson().fromJson<H5WXPayBean>(Gson().toJson(data.data), object : TypeToken<H5WXPayBean>() {}.type)
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.mwebUrl)))
                            } else {
                                weChatResult = gson.fromJson(Gson().toJson(data.data), WXPayBean.DataBean::class.java)
                                wxPayUtils?.toWXPayNotSign(
                                    this,
                                    weChatResult.partnerid + "",
                                    weChatResult.prepayid + "",
                                    weChatResult.packageX + "",
                                    weChatResult.noncestr + "",
                                    weChatResult.timestamp + "",
                                    weChatResult.sign + ""
                                )
                            }
                        }
                        isZFB -> { //点击支付宝支付
                            val payRunnable = object : Runnable {
                                override fun run() {
                                    val alipay = PayTask(this@CircleDetailActivity)
                                    val result = alipay.payV2(data.data.toString(), true)
                                    val msg = Message()
                                    msg.what = 10001
                                    msg.obj = result
                                    mHandler.sendMessage(msg)
                                }
                            }
                            val task = Thread(payRunnable)
                            task.start()
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            } else {
                ToastshowUtils.showToastSafe(data.msg)
            }
        }
    }

    /**
     * Sets up click handlers and creates the three list adapters. This must happen before
     * initData, because loadData and the observers use the adapters.
     */
    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivSet.setOnClickListener {
            // Settings, footprint, guard and tab screens receive the whole CircleBean as the
            // serializable "data" extra, the same key initData reads.
            startActivity(Intent(this, CircleDetailSettingActivity::class.java)
                .putExtra("data", data))
        }
        binding.ivFootprint.setOnClickListener {
            startActivity(Intent(this, LookAtMeActivity::class.java)
                .putExtra("data", data))
        }
        binding.ivSend.setOnClickListener {
            dialogRelease()
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // load-more increments page before fetching, so the observer appends the new rows.
            page++
            getListData()
        }
        cityTalentAdapter = CityTalentAdapter(this)
        binding.rvCircle.layoutManager = LinearLayoutManager(this)
        chatTalentAdapter = ChatTalentAdapter(this)
        binding.rvCircle.layoutManager = LinearLayoutManager(this)
        adapter = CircleDynamicAdapter(this)
        // The posts adapter is shown first; the list observers swap rvCircle to the adapter that
        // matches their response.
        binding.rvCircle.adapter = adapter
        binding.rvCircle.layoutManager = LinearLayoutManager(this)
        adapter.setIItemClickListener(object : CircleDynamicAdapter.IItemClickListener {
            override fun clickLike(position: Int, isLike: Boolean) {
                actionPosition = position
                // isLike is the post's current state, so a tap on a liked post cancels the like.
                if (isLike) {
                    vm.circleDynamicLikeCancel(
                        adapter.list[position].id.toString(),
                        UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(),
                        1
                    )
                } else {
                    vm.circleDynamicLike(
                        adapter.list[position].id.toString(),
                        UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(),
                        1
                    )
                }
            }

            override fun clickMore(position: Int, bean: CircleDynamicBean) {
                val dialog = DialogStringItemType(this@CircleDetailActivity)
                dialog.binding.tvTitle.text = "更多"
                val strList = arrayListOf<String>()
                // Only role 2 gets the top and essence toggles. Each toggle's label depends on
                // whether isTop or isEssence is 2. Delete is always offered.
                data?.let {
                    if (2 == it.role) {
                        if (2 == bean.isTop) {
                            strList.add("取消置顶")
                        } else {
                            strList.add("置顶")
                        }
                        if (2 == bean.isEssence) {
                            strList.add("取消精华")
                        } else {
                            strList.add("精华")
                        }
                    }
                }
                strList.add("删除")
                dialog.setData(strList)
                dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
                    override fun clickItem(itemBean: String) {
                        // Matches the same label strings added above; a label changed in one place
                        // and not the other silently does nothing. The labels map to
                        // circleDynamicTop modes 1 to 4.
                        when (itemBean) {
                            "删除" -> {
                                showLoading()
                                vm.circleDeleteDynamic(UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(), bean.id.toString())
                            }
                            "取消置顶" -> {
                                vm.circleDynamicTop(UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(), bean.id.toString(), 1)
                            }
                            "置顶" -> {
                                vm.circleDynamicTop(UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(), bean.id.toString(), 2)
                            }
                            "精华" -> {
                                vm.circleDynamicTop(UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(), bean.id.toString(), 3)
                            }
                            "取消精华" -> {
                                vm.circleDynamicTop(UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(), bean.id.toString(), 4)
                            }
                        }
                    }
                })
            }

            // Locked video and locked image take the same path: remember the post and position,
            // then open the pay-method dialog.
            override fun clickLockVideo(position: Int, bean: CircleDynamicBean) {
                dynamicBean = bean
                dynamicPostion = position
                paySelectDynamicDialog(bean.id)
            }

            override fun clickLockImage(position: Int, bean: CircleDynamicBean) {
                dynamicBean = bean
                dynamicPostion = position
                paySelectDynamicDialog(bean.id)
            }
        })

        // The owner sees their own WeChat number directly. Anyone else first asks the server for
        // the unlock status, which circleUnlockWXResult handles.
        binding.llWx.setOnClickListener {
            if (null != data) {
                data?.let {
                    if (it.userId == UserBeanHelper.getUserBean(this).data.id) {
                        // 自己查看自己，直接显示
                        // 显示联系方式
                        val dialog = DialogNormal(this)
                        dialog.binding.tvContent.text = String.format("联系方式：%s", it.wechatNum)
                        dialog.binding.tvConfirm.text = "复制"
                        dialog.binding.tvCancel.text = "确定"
                        dialog.dialog.show()
                        dialog.binding.tvConfirm.setOnClickListener { _ ->
                            // 复制
                            val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            cm.setText(it.wechatNum)
                            ToastUtils.showToast(this, "已复制")
                            dialog.dialog.dismiss()
                        }
                    } else {
                        // 查看微信状态
                        vm.circleUnlockWXStatus(userinfo.id.toString(), it.id.toString())
                    }
                }
            }
        }
        binding.llGuard.setOnClickListener {
            startActivity(Intent(this, CircleGuardListActivity::class.java)
                .putExtra("data", data))
        }
        binding.tvClick.setOnClickListener {
            // cityChatType 2 opens the guard purchase screen and 3 starts the city-talent unlock
            // payment; any other value does nothing.
            if (2 == data!!.cityChatType) {
                // 购买守护
                startActivity(Intent(this, CircleGuardVipBuyActivity::class.java)
                    .putExtra("data", data))
            } else if (3 == data!!.cityChatType) {
                // 解锁
                talentUnlockPayDialog()
            }
        }
    }

    private fun initView() {
        onlineUserAdapter = CircleOnlineUserAdapter(this)
        binding.rlOnlineUser.adapter = onlineUserAdapter
        binding.rlOnlineUser.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        tabAdapter = CircleDetailTabAdapter()
        binding.rvTab.adapter = tabAdapter
        binding.rvTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        tabAdapter.setITabChangeListener(object : CircleDetailTabAdapter.ITabChangeListener {
            override fun selectTab(position: Int, bean: CircleBean.TrendsLabelNewDTO) {
                // The tab labelled 签到 ("sign-in") opens the sign-in list instead of loading a
                // list. Any other tab restarts paging at 1.
                if ("签到" == bean.contentX) {
                    startActivity(Intent(this@CircleDetailActivity, CircleSignInListActivity::class.java)
                        .putExtra("data", data))
                } else {
                    page = 1
                    getListData()
                }
            }
        })
        binding.tvUpgradeCircle.setOnClickListener {
            startActivity(Intent(this, CircleUpdateActivity::class.java)
                .putExtra("data", data))
        }
    }

    private fun initData() {
        // Both inputs may be present: the extra renders at once, and the id also fetches a fresh
        // detail and records a browse through circleBrowser.
        intent.getSerializableExtra("data")?.let {
            data = it as CircleBean
            loadData()
        }

        //接收外部传递的信息
        if (null != intent.getStringExtra(CIRCLE_ID)) {
            vm.getCircleDetail(UserBeanHelper.getUserBean(this).data.id.toString(), intent.getStringExtra(CIRCLE_ID)!!)
            vm.circleBrowser(intent.getStringExtra(CIRCLE_ID)!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped until loadData has started the first list fetch. After that, every resume
        // re-fetches the circle detail, which picks up changes made on the screens this one opens.
        if (isFirst) {
            return
        }
        data?.let {
            vm.getCircleDetail(UserBeanHelper.getUserBean(this).data.id.toString(), it.id.toString())
        }
        // h5Pay is consumed once. For a payClass other than 1 the remembered post is also marked
        // bought, and refreshDynamicPayState returns at once when no post was remembered.
        if (h5Pay) {
            h5Pay = false
            if (1 != payClass) {
                refreshDynamicPayState()
            }

        }

    }

    /**
     * 判断是否是自己的圈子，决定发布帖子的显示
     */
    private fun loadData() {
        // Redraws the screen from data and fires the requests that depend on it.
        if (null != data) {
            data?.let {
                GlideUtils.loadReduceAvatar(it.groupHeads, binding.ivCover)
                if (!it.groupCoverImage.isNullOrBlank()) {
                    GlideUtils.loadNormal(it.groupCoverImage, binding.ivCoverBg)
                }
                binding.tvTitle.text = it.minGroupName
                binding.tvCircleId.text = "ID: " + it.shortId
                binding.tvCircleDynamic.text = it.trendsNum.toString() + "条帖子"
                binding.tvCircleTime.text = "圈子创建" + it.createDay + "天"
                //设置列表
                if (!it.trendsLabelNew.isNullOrEmpty()) {
                    tabAdapter.list?.clear()
                    tabAdapter.list?.addAll(it.trendsLabelNew)
                    tabAdapter.notifyDataSetChanged()
                    // A circle with tabs starts its first list load here. A circle without tabs
                    // reaches the second isFirst check further down, and getListData then falls
                    // back to an empty label.
                    if (isFirst) {
                        isFirst = false
                        getListData()
                    }
                    changeShade()
                }
                // Owner: the post button shows, and the upgrade entry shows only while groupState
                // is 0. Non-owner: the footprint button is hidden, and the post button shows under
                // the same limit rules that dialogRelease uses to offer "发布帖子" ("publish post"),
                // so the two should be changed together.
                if (it.userId == UserBeanHelper.getUserBean(this).data.id) {
                    binding.ivSend.visibility = View.VISIBLE
                    binding.tvUpgradeCircle.visibility = if (0 == it.groupState) View.VISIBLE else View.GONE
                } else {
                    binding.ivFootprint.visibility = View.GONE
                    when {
                        1 == it.trendsPayLimits || 1 == it.trendsFreeLimits -> {
                            binding.ivSend.visibility = View.VISIBLE
                        }
                        3 == it.role && (4 == it.trendsFreeLimits || 4 == it.trendsPayLimits) -> {
                            binding.ivSend.visibility = View.VISIBLE
                        }
                        4 == it.role && (2 != it.trendsFreeLimits || 2 != it.trendsPayLimits) -> {
                            binding.ivSend.visibility = View.VISIBLE
                        }
                    }
                }
                //是否显示查看微信
                if (1 == it.isLookWechat) {
                    binding.llWx.visibility = View.VISIBLE
                } else {
                    binding.llWx.visibility = View.GONE
                }
                // comeFrom 5 hides the WeChat entry even when isLookWechat is 1.
                if (5 == QyCommon.comeFrom) {
                    binding.llWx.visibility = View.GONE
                }
                //第一次进入，刷新列表
                if (isFirst) {
                    isFirst = false
                    getListData()
                }
                //分享功能
                adapter.setShare(1 == it.isShare)
                // 守护
                binding.llGuard.visibility = if (1 == it.guardState) View.VISIBLE else View.GONE
                // 签到
                if (1 == it.isSignLook) {
                    // Sign-in info is fetched only when isSignLook is 1; the dialog decision
                    // happens in the signInInfoResult observer.
                    val map = hashMapOf<String, Any>()
                    map["userId"] = userinfo.id
                    map["groupId"] = it.id
                    circle2VM.getSignInInfo(map)
                }
                // 在线用户
                if (1 == it.isOnlineLook) {
                    // Requests up to 100 online users in one page and shows the strip. Otherwise
                    // the strip is hidden.
                    val map = hashMapOf<String, Any>()
                    map["page"] = onlinePage
                    map["pageSize"] = 100
                    map["groupId"] = it.id
                    circle2VM.getOnlineUser(map)
                    binding.rlOnlineUser.visibility = View.VISIBLE
                } else {
                    binding.rlOnlineUser.visibility = View.GONE
                }

            }
        }
    }

    /**
     * 根据选中的标签来判断是否需要加遮罩
     */
    private fun changeShade() {
        // An out-of-range selectIndex, for example when there are no tabs, falls back to a fresh
        // TrendsLabelNewDTO instead of throwing.
        val tabBean = if (tabAdapter.list.size > tabAdapter.selectIndex) {
            tabAdapter.list[tabAdapter.selectIndex]
        } else {
            CircleBean.TrendsLabelNewDTO()
        }
        // The list is masked when the tab has isMask 1 and the viewer's role is not 2. The tip
        // text depends on cityChatType. Talent tabs (idX 3 or 4) unhide the list explicitly. Other
        // tabs keep their current visibility until the posts observer runs.
        if (1 == tabBean.isMask && 2 != data!!.role) {
            binding.refreshLayout.visibility = View.GONE
            binding.llShade.visibility = View.VISIBLE
            if (2 == data!!.cityChatType) {
                binding.tvTip.text = "圈主设置了守护，需要守护才能开启此功能"
            } else if (3 == data!!.cityChatType) {
                binding.tvTip.text = "圈主设置了付费，需要付费才能开启此功能"
            }
        } else if (3 == tabBean.idX || 4 == tabBean.idX) {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.llShade.visibility = View.GONE
        }

    }

    /**
     * 获取列表，来自各个Tab
     */
    private fun getListData() {
        val tabBean = if (tabAdapter.list.size > tabAdapter.selectIndex) {
            tabAdapter.list[tabAdapter.selectIndex]
        } else {
            CircleBean.TrendsLabelNewDTO()
        }
        // The mask is decided before the request, so a masked tab is covered while loading.
        changeShade()
        // idX 3 loads chat talents and idX 4 loads city talents. Any other idX loads posts
        // filtered by the tab's label.
        if (3 == tabBean.idX) {
            // 聊天达人
            getChatList()
        } else if (4 == tabBean.idX) {
            // 城市达人
            getCityTalentList()
        } else {
            val map: HashMap<String, Any> = HashMap()
            map["userId"] = UserBeanHelper.getUserBean(this).data.id
            map["groupId"] = data!!.id
            if (tabAdapter.list.size > tabAdapter.selectIndex) {
                map["trendsLabel"] = tabAdapter.list[tabAdapter.selectIndex].contentX
                // Tabs with idX 1 and 6 are both sent as trendstype 1; others pass their own idX,
                // so idX 5 is sent as 5. With no tab, only an empty trendsLabel is sent and
                // trendstype is left out.
                map["trendstype"] = if (1 == tabAdapter.list[tabAdapter.selectIndex].idX || 6 == tabAdapter.list[tabAdapter.selectIndex].idX) {
                    1
                } else {
                    tabAdapter.list[tabAdapter.selectIndex].idX
                }
            } else {
                map["trendsLabel"] = ""
            }
            map["page"] = page
            map["pageSize"] = pageSize
            vm.getCircleDynamicList(map)
        }
    }

    /**
     * 获取城市达人列表
     */
    private fun getCityTalentList() {
        // Same parameter shape as the chat-talent request; the cityTalentListResult observer
        // handles the response.
        val map: HashMap<String, Any> = HashMap()
        map["userId"] = UserBeanHelper.getUserBean(this).data.id
        map["groupId"] = data!!.id
        map["page"] = page
        map["pageSize"] = pageSize
        cityTalentVM.getCircleCityTalentList(map)
    }

    /**
     * 获取城市聊天达人列表
     */
    private fun getChatList() {
        // The chatTalentListResult observer handles the response and switches rvCircle to
        // chatTalentAdapter.
        val map: HashMap<String, Any> = HashMap()
        map["userId"] = UserBeanHelper.getUserBean(this).data.id
        map["groupId"] = data!!.id
        map["page"] = page
        map["pageSize"] = pageSize
        cityTalentVM.getChatTalentList(map)
    }

    /**
     * 按圈子权限显示发布选项
     */
    private fun dialogRelease() {
        // Builds the publish menu from the circle's permissions. An empty list still opens the
        // dialog.
        val strList = arrayListOf<String>()
        data?.let {
            if (it.userId == UserBeanHelper.getUserBean(this).data.id) {
                // 圈主
                strList.add("发布帖子")
            } else {
                when {
                    1 == it.trendsPayLimits || 1 == it.trendsFreeLimits -> {
                        strList.add("发布帖子")
                    }
                    3 == it.role && (4 == it.trendsFreeLimits || 4 == it.trendsPayLimits) -> {
                        strList.add("发布帖子")
                    }
                    4 == it.role && (2 != it.trendsFreeLimits || 2 != it.trendsPayLimits) -> {
                        strList.add("发布帖子")
                    }
                }
            }
            // The city-talent option appears when displayCityChat is 1 or 2 and the viewer has
            // role 2 or cityExpert 1.
            if ((1 == it.displayCityChat || 2 == it.displayCityChat)
                && (2 == it.role || 1 == it.cityExpert)
            ) {
                strList.add("发布城市达人")
            }
        }
        val type = DialogCircleTopicType(this)
        type.setTitle("")
        type.setData(strList)
        type.setBottomHeight()
        type.setIClickItemListener(object : DialogCircleTopicType.IClickItemListener {
            override fun clickItem(bean: String) {
                when (bean) {
                    "发布帖子" -> {
                        startActivity(Intent(this@CircleDetailActivity, CircleReleaseDynamicActivity::class.java)
                            .putExtra("data", data))
                    }
                    "发布城市达人" -> {
                        // A user who has already published one goes to that guide, with its id
                        // converted to Int. Otherwise the release screen opens with release_type 2
                        // for this circle.
                        if (1 == userinfo.isSendCityGuideByGroup) {
                            // 如果有发布过，就跳转旅行详情
                            startActivity(Intent(this@CircleDetailActivity, TravelDetailActivity::class.java)
                                .putExtra("travel_id", userinfo.cityGuideIdByGroup.toInt()))
                        } else {
                            startActivity(Intent(this@CircleDetailActivity, CircleReleaseTravelActivity::class.java)
                                .putExtra("data_circle_id", data!!.id)
                                .putExtra("release_type", 2))
                        }
                    }
                }
            }
        })
        type.d.show()
    }

    /**
     * 显示圈子通知
     */
    private fun showNotice() {
        // The notice is marked as read only through the confirm button; any other way of closing
        // the dialog leaves it unread for the next detail load.
        val notice = DialogNotice(this)
        val title = data!!.noticeTitle
        val content = data!!.noticeContent
        notice.setData(title, content)
        notice.dialog.show()
        notice.binding.tvConfirm.setOnClickListener {
            vm.readNotice(data!!.id.toString(), userinfo.id.toString())
            notice.dialog.dismiss()
        }
    }

    /**
     * 解锁微信的支付方式
     */
    private fun paySelectDialog() {
        // Marks this payment as a circle-level unlock before any order is requested.
        payClass = 1
        val dialog = DialogStringItemType(this)
        dialog.setData(arrayListOf("支付宝", "微信"))
        dialog.binding.tvTitle.text = "支付方式"
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(bean: String) {
                isZFB = "支付宝" == bean
                // Pay type 1 means Alipay and 2 means WeChat. isZFB records the same choice for
                // the result observer.
                vm.circleUnlockWXPay(data!!.id.toString(), userinfo.id.toString(), if ("支付宝" == bean) 1 else 2)
            }
        })
    }

    /**
     * 展示用户联系方式，没有关系时送礼物
     */
    private fun actionZone() {
        // The profile is fetched after a successful gift.
        if (null == otherInfoBean) {
            return
        }
        // When both relation ids are empty, a relation gift is requested first. Otherwise the
        // other user's WeChat number is shown with a copy button.
        if (TextUtils.isEmpty(otherInfoBean!!.nanid) && TextUtils.isEmpty(otherInfoBean!!.nvid)) {
            //请求关系礼物的数据
            chatVM.getRelationGiftId(data!!.userId.toString(), UserBeanHelper.getUserBean(this).data.id)
        } else {
            val dialog = DialogNormal(this)
            dialog.binding.tvContent.text = String.format("联系方式：%s", otherInfoBean!!.wechatNum)
            dialog.binding.tvConfirm.text = "复制"
            dialog.binding.tvCancel.text = "确定"
            dialog.dialog.show()
            dialog.binding.tvConfirm.setOnClickListener {
                // 复制
                val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cm.setText(otherInfoBean!!.wechatNum)
                ToastUtils.showToast(this, "已复制")
                dialog.dialog.dismiss()
            }
        }
    }

    /**
     * 送关系礼物
     */
    private fun giveGiftMatch() {
        // Shows the relation-gift offer. Confirming sends it, and giveGiftResult continues the
        // chain.
        val dialog = DialogChatMatch(this, giftBean!!)
        dialog.dialog.show()
        dialog.binding.tvOk.setOnClickListener {
            chatVM.giveGift(data!!.userId.toString(), UserBeanHelper.getUserBean(this).data.id, giftBean!!.id)
            dialog.dialog.dismiss()
        }
    }

    /**
     * 帖子支付，解锁视频或图片
     */
    private fun paySelectDynamicDialog(dynamic: Int) {
        // Marks this payment as post-level, so success refreshes the remembered post instead of
        // the circle.
        payClass = 2
        val dialog = DialogStringItemType(this)
        dialog.setData(arrayListOf("支付宝", "微信"))
        dialog.binding.tvTitle.text = "支付方式"
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(bean: String) {
                isZFB = "支付宝" == bean
                // The post id is the value passed to clickLockVideo or clickLockImage, matching
                // the dynamicBean saved just before.
                vm.circleDynamicPay(dynamic.toString(), UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(), if ("支付宝" == bean) 1 else 2)
            }
        })
    }

    /**
     * 支付解锁城市达人
     */
    private fun talentUnlockPayDialog() {
        // Marks this payment as a city-talent unlock, so success re-fetches the circle detail.
        payClass = 3
        val dialog = DialogStringItemType(this)
        dialog.setData(arrayListOf("支付宝", "微信"))
        dialog.binding.tvTitle.text = "支付方式"
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(bean: String) {
                isZFB = "支付宝" == bean
                // The order is keyed by circle id and user id; talentListUnlockPayResult handles
                // the response.
                cityTalentVM.unlockTalentPay(data!!.id.toString(), userinfo.id.toString(), if ("支付宝" == bean) 1 else 2)
            }
        })
    }

    /**
     * 解锁后更新列表中的图文或视频
     */
    private fun refreshDynamicPayState() {
        // Does nothing if no locked post has been tapped since the activity started.
        if (null == dynamicBean) {
            return
        }
        if (adapter.list.size > dynamicPostion) {
            // The list may have been reloaded since the tap, so the row is marked bought only if
            // it still holds the same post id. The adapter is redrawn whenever the index is in
            // range.
            if (adapter.list[dynamicPostion].id == dynamicBean!!.id) {
                adapter.list[dynamicPostion].isBuy = 1
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * CIRCLE_ID is the extra key initData reads for a circle id. The PAY_CLASS names match the
     * literal values that payClass takes.
     */
    companion object {
        const val CIRCLE_ID = "circle_id"
        const val PAY_CLASS_CIRCLE = 1
        const val PAY_CLASS_DYNAMIC = 2
        const val PAY_CLASS_TALENT = 3
    }
}
