package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.List;

/** Messages of a one-to-one chat. {@link #iLoadDataListener} gets the first page once loaded. */
public class C2CChatPresenter extends ChatPresenter {
    public interface ILoadDataListener {
        void loadData(List<TUIMessageBean> messages);
    }

    public ILoadDataListener iLoadDataListener;

    @Override
    protected void onLoaded(List<TUIMessageBean> data) {
        if (iLoadDataListener != null) iLoadDataListener.loadData(data);
    }
}
