package com.pelrivia.secondmoveliveproject.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.bean.group.GroupInfoBean;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** Groups: info by group code, notice update. */
public class GroupVM extends ViewModel {
    static final String GROUP_INFO = BaseNetWorkAllApi.GROUP_INFO, MODIFY_NOTICE = BaseNetWorkAllApi.GROUP_MODIFY_NOTICE;

    private final MutableLiveData<WrapperBean<GroupInfoBean>> groupInfoResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> noticeUpdateResult = new MutableLiveData<>();

    public MutableLiveData<WrapperBean<GroupInfoBean>> getGroupInfoResult() { return groupInfoResult; }
    public MutableLiveData<WrapperBean<Object>> getNoticeUpdateResult() { return noticeUpdateResult; }

    public void groupInfo(String code) {
        VMHttp.wrapper(VMHttp.post(GROUP_INFO, "code", code), GroupInfoBean.class, groupInfoResult);
    }

    public void modifyNotice(String groupId, String userId, String title, String content) {
        VMHttp.wrapper(VMHttp.post(MODIFY_NOTICE, "groupId", groupId, "userId", userId, "title", title, "content", content),
                Object.class, noticeUpdateResult);
    }
}
