/*
 * Captures WrapperBean<Any> for Gson, leaving the reply's data field untyped.
 */
package com.pelrivia.secondmoveliveproject.presenter

import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.WrapperBean

class CircleVMReadNoticeTypeToken : TypeToken<WrapperBean<Any>>() {
}
