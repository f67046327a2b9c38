/*
 * Wraps four group endpoints as a view-model. Each public method builds a form POST through VMHttp
 * and passes it to VMHttp.wrapper, which parses the reply into a WrapperBean and posts it to the
 * matching LiveData. A screen observes a getter's LiveData and then calls the request method; the
 * result arrives later. A network error or an unparsable reply still yields a WrapperBean, with
 * code -1.
 */
package com.pelrivia.secondmoveliveproject.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.bean.group.GroupInfoBean;
import com.pelrivia.secondmoveliveproject.bean.group.GroupPreviewBean;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** Groups: info by group code, notice update, a society group's preview and joining it. */
public class GroupVM extends ViewModel {
    /**
     * Both names copy paths from BaseNetWorkAllApi; preview and join read that class's constants
     * directly instead.
     */
    static final String GROUP_INFO = BaseNetWorkAllApi.GROUP_INFO, MODIFY_NOTICE = BaseNetWorkAllApi.GROUP_MODIFY_NOTICE;

    /**
     * Each LiveData keeps only the latest posted reply, so two calls in quick succession can leave
     * observers seeing just the second.
     */
    private final MutableLiveData<WrapperBean<GroupInfoBean>> groupInfoResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> noticeUpdateResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<GroupPreviewBean>> previewResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> joinResult = new MutableLiveData<>();

    public MutableLiveData<WrapperBean<GroupInfoBean>> getGroupInfoResult() { return groupInfoResult; }
    public MutableLiveData<WrapperBean<Object>> getNoticeUpdateResult() { return noticeUpdateResult; }
    public MutableLiveData<WrapperBean<GroupPreviewBean>> getPreviewResult() { return previewResult; }
    public MutableLiveData<WrapperBean<Object>> getJoinResult() { return joinResult; }

    /**
     * A null code is sent as an empty form value by VMHttp.post.
     */
    public void groupInfo(String code) {
        VMHttp.wrapper(VMHttp.post(GROUP_INFO, "code", code), GroupInfoBean.class, groupInfoResult);
    }

    /**
     * The four values go as form fields in this order, with any null sent as "", and the reply's
     * data is parsed as a plain Object, so its shape is not checked.
     */
    public void modifyNotice(String groupId, String userId, String title, String content) {
        VMHttp.wrapper(VMHttp.post(MODIFY_NOTICE, "groupId", groupId, "userId", userId, "title", title, "content", content),
                Object.class, noticeUpdateResult);
    }

    public void preview(String groupId) {
        VMHttp.wrapper(VMHttp.post(BaseNetWorkAllApi.GROUP_PREVIEW, "groupId", groupId), GroupPreviewBean.class, previewResult);
    }

    public void join(String groupId) {
        VMHttp.wrapper(VMHttp.post(BaseNetWorkAllApi.GROUP_JOIN, "groupId", groupId), Object.class, joinResult);
    }
}
