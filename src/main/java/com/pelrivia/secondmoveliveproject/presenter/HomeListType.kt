/*
 * Gson type token that keeps the full generic type
 * WrapperBean<ArrayList<NearbyPeopleBean.DataBean>> for parsing at runtime.
 */
package com.pelrivia.secondmoveliveproject.presenter

import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean

import java.util.ArrayList

class HomeListType : TypeToken<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
