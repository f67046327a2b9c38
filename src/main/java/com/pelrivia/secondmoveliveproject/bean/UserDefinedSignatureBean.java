/*
 * Mutable holder for three String values and an int, read and written only through getters and
 * setters that do no validation. Unlike the response classes beside it, it does not implement
 * Serializable.
 */
package com.pelrivia.secondmoveliveproject.bean;

public class UserDefinedSignatureBean {
    private String charmNum;

    private String headHalo;

    private String headWear;

    /**
     * Stays 0 until setNobleid is called, while the String fields start as null.
     */
    private int nobleid;
    public int getNobleid() {
        return nobleid;
    }

    public void setNobleid(int nobleid) {
        this.nobleid = nobleid;
    }
    public String getCharmNum() {
        return charmNum;
    }

    public void setCharmNum(String charmNum) {
        this.charmNum = charmNum;
    }

    public String getHeadHalo() {
        return headHalo;
    }

    public void setHeadHalo(String headHalo) {
        this.headHalo = headHalo;
    }

    public String getHeadWear() {
        return headWear;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }


}
