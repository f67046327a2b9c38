/*
 * Holds one tab entry from JSON by @SerializedName; isExist and isRemove are ints, and all fields
 * are primitives or Strings, so serialization works.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleDynamicTabBean implements Serializable{

    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    @SerializedName("content")
    public String content;
    @SerializedName("isExist")
    public int isExist;
    @SerializedName("isRemove")
    public int isRemove;
}
