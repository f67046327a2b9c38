/*
 * Wraps a GroupInfoBean so changed group settings can be passed as one object.
 */
package com.pelrivia.secondmoveliveproject.bean.group;

public class GroupInfoChangeEvent {

    public GroupInfoBean bean;

    /**
     * The constructor stores the reference it receives without copying, so later edits to that
     * bean are visible through this event.
     */
    public GroupInfoChangeEvent(GroupInfoBean groupInfoBean) {
        this.bean = groupInfoBean;
    }
}
