/*
 * Holds wallet balances read from JSON keys named by @SerializedName; every amount is a String
 * except freetime, which is an int.
 */
package com.pelrivia.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

public class WalletBean {

    @SerializedName("jinbi")
    public String jinbi;
    @SerializedName("duihuan")
    public String duihuan;
    @SerializedName("meili")
    public String meili;
    @SerializedName("freetime")
    public int freetime;
    @SerializedName("zuanshi")
    public String zuanshi;
    @SerializedName("xianjin")
    public String xianjin;
}
