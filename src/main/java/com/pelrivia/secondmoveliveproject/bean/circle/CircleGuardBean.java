/*
 * Holds one guard entry, an intimacy number plus a user's id, nick and pic, read from JSON by
 * @SerializedName keys.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleGuardBean {

    @SerializedName("intimacy")
    public int intimacy;
    @SerializedName("userid")
    public int userid;
    @SerializedName("nick")
    public String nick;
    @SerializedName("pic")
    public String pic;
}
