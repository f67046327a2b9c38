/*
 * Captures WrapperBean<CircleBean> so that Gson builds the wrapper with a typed CircleBean data
 * field.
 */
package com.pelrivia.secondmoveliveproject.presenter

import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean

class CircleVMUpdateCircleProfileTypeToken : TypeToken<WrapperBean<CircleBean>>() {
}
