/*
 * Captures the plain CircleBean type for Gson, with no WrapperBean around it.
 */
package com.pelrivia.secondmoveliveproject.presenter

import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean

class CircleVMSearchAllCircleTypeToken : TypeToken<CircleBean>() {
}
