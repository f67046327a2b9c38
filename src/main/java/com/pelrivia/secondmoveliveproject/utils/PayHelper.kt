package com.pelrivia.secondmoveliveproject.utils

/**
 * The payment methods the app offers.
 */
object PayHelper {
    val payModelList: ArrayList<PayModelBean> = arrayListOf(
        PayModelBean("1", "支付宝支付", "推荐支付宝用户使用"),
        PayModelBean("2", "微信支付", "推荐微信用户使用")
    )
}
