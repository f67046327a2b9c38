/*
 * Gson type token that keeps WrapperBean<ArrayList<LinkmanBean>> intact for runtime parsing of
 * contact lists.
 */
package com.pelrivia.secondmoveliveproject.presenter

import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.LinkmanBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean

import java.util.ArrayList

class MessageLinkmanListType :TypeToken<WrapperBean<ArrayList<LinkmanBean>>>()
