package com.pelrivia.secondmoveliveproject.event;

import com.pelrivia.secondmoveliveproject.bean.HotDynamicBean;

/** EventBus: a dynamic was deleted (isDel) or its comment/like counts changed. */
public class DynamicEvent {
    public boolean isDel;
    public HotDynamicBean.DataBean bean;

    public DynamicEvent(boolean isDel, HotDynamicBean.DataBean bean) {
        this.isDel = isDel;
        this.bean = bean;
    }
}
