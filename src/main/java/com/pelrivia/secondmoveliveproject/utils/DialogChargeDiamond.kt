/*
 * Shows a bottom-sheet dialog for buying diamonds and carries a purchase from package choice to a
 * success callback. Construction inflates the layout and registers with EventBus until the dialog
 * is dismissed. It then sets up PayVM observers and requests the price list, which fills a
 * three-column grid. Tapping a package, once a payment method is selected, stores it in
 * tempPayData and asks PayVM for a recharge reminder; that answer leads to requestPay, which
 * either opens an H5 WeChat page or fetches order data through getLingQuJL. Alipay results arrive
 * through mHandler and WxPayEvent objects through the EventBus subscriber, and a success calls
 * iPayListener.paySuccess and dismisses the dialog when a listener is set.
 */
package com.pelrivia.secondmoveliveproject.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.pelrivia.secondmoveliveproject.bean.AlipayDataBean
import com.pelrivia.secondmoveliveproject.bean.H5WXPayBean
import com.pelrivia.secondmoveliveproject.bean.JewelListDataBean
import com.pelrivia.secondmoveliveproject.bean.WXPayBean
import com.pelrivia.secondmoveliveproject.bean.WxPayEvent
import com.pelrivia.secondmoveliveproject.databinding.ShowdiamondlayoutBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils
import com.pelrivia.secondmoveliveproject.dialog.LoadingUtils
import com.pelrivia.secondmoveliveproject.presenter.PayVM
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

//购买钻石
class DialogChargeDiamond(var act: Activity) {
    lateinit var binding: ShowdiamondlayoutBinding
    lateinit var d: Dialog
    private var mLoading: LoadingUtils? = null
    private lateinit var adapter: ChartDiamondListAdapter
    private lateinit var modelAdapter: PayModelAdapter
    private var wxPayUtils: WXPayUtils? = null
    lateinit var payVM: PayVM
    var iPayListener: IPayListener? = null
    /**
     * Package the user last tapped. It is stored rather than passed along because payment
     * continues later from the rechargeRemindResult observer; while it is null, requestPay does
     * nothing.
     */
    private var tempPayData: JewelListDataBean.DataBean.ListBean? = null

    init {
        binding = ShowdiamondlayoutBinding.inflate(act.layoutInflater)
        d = DialogUtils.showBottomDialog((binding.root))
        // This registration is paired with the unregister in the dismiss listener, so WxPayEvent
        // only receives events while the dialog is open.
        EventBus.getDefault().register(this)
        d.setOnDismissListener {
            EventBus.getDefault().unregister(this)
        }
        // payVM is created here and must exist before any item click, because the click handler
        // calls payVM.rechargeRemind.
        initVM()
        wxPayUtils = WXPayUtils(act)
        var diamondList = ArrayList<JewelListDataBean.DataBean.ListBean>()
        // onSuccess of this request fills adapter and refreshes it; adapter is assigned just
        // below.
        getRechargeJewelData()
        adapter = ChartDiamondListAdapter(act, ArrayList())
        binding.inRecharge.recyclerview.layoutManager = GridLayoutManager(act, 3)
        binding.inRecharge.recyclerview.adapter = adapter
        if (diamondList.size > 0) {
            adapter.list.addAll(diamondList)
        }
        modelAdapter = PayModelAdapter()
        binding.inRecharge.rvType.layoutManager = LinearLayoutManager(act)
        binding.inRecharge.rvType.adapter = modelAdapter
        // The payment methods come from PayHelper.payModelList; a selectIndex of -1 is treated by
        // the click handler as no method chosen.
        modelAdapter.list.addAll(PayHelper.payModelList)
        modelAdapter.notifyDataSetChanged()
        adapter.setMyonItemClickListener(object :
            ChartDiamondListAdapter.MyonItemClickListener {
            override fun onItemClick(dataBean: JewelListDataBean.DataBean.ListBean) {
                if (modelAdapter.selectIndex == -1) {
                    ToastshowUtils.showToastSafe("请选择支付方式")
                    return
                }
                // The order matters: a payment method must be chosen first, and only then is the
                // package kept and the server reminder requested.
                tempPayData = dataBean
                //充值提醒 用或者不用
                payVM.rechargeRemind()
            }
        })
        // Tapping viewPlaceHolder dismisses the dialog, which also runs the EventBus unregister.
        binding.viewPlaceHolder.setOnClickListener {
            d.dismiss()
        }
    }

    /**
     * Handles the Alipay result map posted from the worker thread in getLingQuJL under what 10001.
     * The Handler() with no looper argument runs on the looper of the thread that built the
     * dialog.
     */
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {

                // payV2 returns a map of strings, which PayResult wraps to expose result and
                // resultStatus.
                val payResult = PayResult(msg.obj as MutableMap<String, String>)

                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus

                // Only resultStatus "9000" is counted as success; any other status shows the long
                // failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.e("===支付成功===", "==")
                    //支付回调
                    if (iPayListener != null) {
                        iPayListener!!.paySuccess()
                        d.dismiss()
                    }
                } else {
                    Log.e("===支付失败===", "==$payResult")
                    ToastUtil.toastLongMessage("支付失败")
                }
            }
        }
    }

    /**
     * Implemented by the caller to learn that a purchase completed; it is assigned through
     * iPayListener.
     */
    interface IPayListener {
        fun paySuccess()
    }

    //初始化ViewModel
    fun initVM() {
        payVM = PayVM()
        payVM.h5WXPayRechargeDiamondResult.observeForever {
            if (it.code == 0) {
                // On code 0, a non-empty mwebUrl is opened with an ACTION_VIEW intent for the H5
                // WeChat payment. A null body or an empty URL does nothing.
                if (it.data != null && !TextUtils.isEmpty((it.data as H5WXPayBean).mwebUrl)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse((it.data as H5WXPayBean).mwebUrl))
                    act.startActivity(intent)
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        payVM.rechargeRemindResult.observeForever {
            // Code 0 pays at once. Code 1002 shows the server message in a DialogNormal and pays
            // only after confirm. Any other code just toasts the message.
            if (it.code == 0) {
                requestPay()
            } else if (it.code == 1002) {//提示
                // This local d is a DialogNormal and shadows the bottom-dialog field d inside this
                // block.
                val d = DialogNormal(act)
                d.binding.tvContent.text = "${it.msg}"
                d.binding.tvConfirm.setOnClickListener {
                    d.dialog.dismiss()
                    requestPay()
                }
                d.dialog.show()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun requestPay() {
        if (tempPayData == null) return
        // selectIndex was checked against -1 in the item click before the reminder was requested.
        val payModelBean = modelAdapter.list[modelAdapter.selectIndex] as PayModelBean
        //type为微信时才走h5支付
        if (payModelBean.typeId.toInt() == 2 && (UserBeanHelper.getUserBean(act)).data.wxPayState == 2) {
            payVM.h5WXPayRechargeDiamond(
                tempPayData!!.id.toString(), tempPayData!!.money.toString()
            )
        } else {
            getLingQuJL(
                payModelBean.typeId.toInt(), tempPayData!!
            )
        }
    }

    //微信支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent) {
        // This is delivered on the main thread. A cancelled event is ignored, a failed one does
        // nothing, and a success is reported only when iPayListener is set.
        val isCancel = e.isCancel //是否取消
        //是否支付成功
        val success = e.isResult
        if (!isCancel) {
            if (success) {
                //支付回调
                if (iPayListener != null) {
                    iPayListener!!.paySuccess()
                    d.dismiss()
                }
            } else {
                //微信支付失败 无响应
            }
        }
    }

    /**
     * 获取钻石价格
     */
    private fun getRechargeJewelData() {
        EasyHttp
            .post(BaseNetWorkAllApi.APP_getRechargeAmountList)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                    e.printStackTrace()
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    Log.i("=====钻石列表=onSuccess==", "======$s")
                    try {
                        val jb: JSONObject = JSONObject(s)
                        // The body is parsed twice: first as JSONObject to read code and msg, then
                        // with Gson into JewelListDataBean when code is 0. A malformed body is
                        // only printed.
                        if (jb.getInt("code") == 0) {
                            val gson = Gson()
                            val jewelListDataBean: JewelListDataBean =
                                gson.fromJson(s, JewelListDataBean::class.java)
                            // The old shared list is emptied before the reference is replaced, so
                            // any holder of the old list sees it empty.
                            if (DiamondUtils.diamand_list != null) {
                                DiamondUtils.diamand_list!!.clear()
                            }
                            DiamondUtils.diamand_list = jewelListDataBean.data.list as ArrayList<JewelListDataBean.DataBean.ListBean>
                            // addAll appends to what the adapter already holds; yue is shown in
                            // tvDiamandNum.
                            adapter.list.addAll(jewelListDataBean.data.list)
                            binding.tvDiamandNum.text = jewelListDataBean.data.yue
                            adapter.notifyDataSetChanged()
                        } else {
                            ToastshowUtils.showToastSafe(jb.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun getLingQuJL(moneyPayType: Int, dataBean: JewelListDataBean.DataBean.ListBean) {
        val params = HttpParams()
        var rl: String? = null
        // moneyPayType picks the endpoint: 1 takes the Alipay recharge URL and 2 the WeChat one.
        // Any other value leaves rl null.
        if (moneyPayType == 1) {
            rl = BaseNetWorkAllApi.APP_alipay_diamondRecharge
        } else if (moneyPayType == 2) {
            rl = BaseNetWorkAllApi.APP_diamondRecharge
        }
        // The request sends the same id and money pair that the H5 route in requestPay sends.
        params.put("id", dataBean.id.toString())
        params.put("money", dataBean.money.toString())
        Log.i("=====支付==", "$moneyPayType==$params")
        // The loading dialog shown here is hidden first thing in both callbacks.
        showLoading()
        EasyHttp
            .post(rl)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException?) {
                    Log.i("=====支付=onError==", "${e?.message}==")
                    hideLoading()
                    ToastshowUtils.showToastSafe("支付失败")
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    Log.i("=====支付=onSuccess==", "$s==")
                    try {
                        val jb = JSONObject(s)
                        if (jb.getInt("code") == 0) {
                            val gson = Gson()
                            // The same moneyPayType decides how a code 0 body is read. For type 2,
                            // WXPayBean fields are passed as strings to WXPayUtils.toWXPayNotSign;
                            // for type 1, the AlipayDataBean msg is the order string.
                            if (moneyPayType == 2) {
                                //已经获取授权提交微信支付回调
                                val wxPayBean: WXPayBean = gson.fromJson(s, WXPayBean::class.java)
                                if (wxPayUtils != null) {
                                    wxPayUtils?.toWXPayNotSign(
                                        act,
                                        wxPayBean.data.partnerid.toString() + "",
                                        wxPayBean.data.prepayid.toString() + "",
                                        wxPayBean.data.packageX.toString() + "",
                                        wxPayBean.data.noncestr.toString() + "",
                                        wxPayBean.data.timestamp.toString() + "",
                                        wxPayBean.data.sign.toString() + ""
                                    )
                                }
                            } else if (moneyPayType == 1) {
                                //提交支付宝回调
                                val alipayDataBean: AlipayDataBean =
                                    gson.fromJson(s, AlipayDataBean::class.java)
                                // payV2 blocks, so it runs on a new thread, and its result map
                                // goes to mHandler as what 10001.
                                Thread {
                                    // 构造PayTask 对象
                                    val alipay =
                                        PayTask(act)
                                    // 调用支付接口，获取支付结果
                                    val result =
                                        alipay.payV2(alipayDataBean.msg.toString() + "", true)
                                    val msg = Message()
                                    msg.what = 10001
                                    msg.obj = result
                                    mHandler.sendMessage(msg)
                                }.start()
                            }
                        } else {
                            ToastshowUtils.showToastSafe(jb.getString("msg").toString() + "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * LoadingUtils is created on first use and reused afterwards, so every call shares one loading
     * dialog.
     */
    fun showLoading() {
        if (mLoading == null)
            mLoading = LoadingUtils(act)
        mLoading!!.setTitle("加载中~")
        mLoading!!.showLoadingDialog()
    }


    /**
     * Works like showLoading(), but with a caller-supplied title.
     */
    fun showLoading(str: String) {
        if (mLoading == null)
            mLoading = LoadingUtils(act)
        mLoading!!.setTitle(str)
        mLoading!!.showLoadingDialog()
    }


    /**
     * Does nothing if no loading dialog has been created yet.
     */
    fun hideLoading() {
        if (mLoading != null) {
            mLoading!!.dismissLoadingDialog()
        }
    }
}
