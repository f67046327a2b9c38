/*
 * Gson type token that keeps the full generic type WrapperBean<ArrayList<UserLoginListBean>> for
 * parsing at runtime.
 */
package com.pelrivia.secondmoveliveproject.presenter

import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.UserLoginListBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean

import java.util.ArrayList

class UserLoginListType :TypeToken<WrapperBean<ArrayList<UserLoginListBean>>>()
