// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): full profile; setSelfInfo merges only the fields that were set.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    Integer allowType;
    Integer level;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
    }

    public int getAllowType() {
        return allowType == null ? 0 : allowType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level == null ? 0 : level;
    }

    /** Copies the fields set in {@code o} onto this profile. */
    void merge(V2TIMUserFullInfo o) {
        if (o.nickName != null) nickName = o.nickName;
        if (o.faceUrl != null) faceUrl = o.faceUrl;
        if (o.allowType != null) allowType = o.allowType;
        if (o.level != null) level = o.level;
    }
}
