/*
 * Captures WrapperBean<SearchAllBean> for Gson. Generic arguments are erased at runtime, and this
 * subclass keeps them in its superclass signature.
 */
package com.pelrivia.secondmoveliveproject.presenter

import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.SearchAllBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean

class CircleVMSearchAllResultTypeToken : TypeToken<WrapperBean<SearchAllBean>>() {
}
