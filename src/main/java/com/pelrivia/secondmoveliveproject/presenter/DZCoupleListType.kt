/*
 * Gson type token that keeps the full generic type WrapperBean<ArrayList<CoupleBean>> for parsing
 * at runtime.
 */
package com.pelrivia.secondmoveliveproject.presenter

import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.CoupleBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean

import java.util.ArrayList

class DZCoupleListType:TypeToken<WrapperBean<ArrayList<CoupleBean>>>()
