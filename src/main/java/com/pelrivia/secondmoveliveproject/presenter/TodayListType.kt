/*
 * Gson type token that keeps WrapperBean<ArrayList<RecommendDZBean>> intact for runtime parsing.
 */
package com.pelrivia.secondmoveliveproject.presenter

import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.RecommendDZBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean

import java.util.ArrayList

class TodayListType: TypeToken<WrapperBean<ArrayList<RecommendDZBean>>>()
