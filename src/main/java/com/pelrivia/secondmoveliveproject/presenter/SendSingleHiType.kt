/*
 * Gson type token for a WrapperBean whose data is untyped.
 */
package com.pelrivia.secondmoveliveproject.presenter

import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.WrapperBean

class SendSingleHiType:TypeToken<WrapperBean<Any>>()
