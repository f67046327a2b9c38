/*
 * A plain holder for a response code and a list of entries, each carrying one xiaoxi string. It
 * has getters and setters only, with no logic or checks.
 */
package com.tencent.qcloudnew.tim.uikit.modules;

import java.util.List;

/** A server-wide broadcast (code 23: lines for the home marquee), posted on EventBus. */
public class RoomRecePtionServerMainGifsBean {
    private int code;
    /**
     * Stays null until set, so readers must handle a missing list.
     */
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String xiaoxi;

        public String getXiaoxi() { return xiaoxi; }
        public void setXiaoxi(String xiaoxi) { this.xiaoxi = xiaoxi; }
    }
}
