/*
 * Wraps one CircleBean; the constructor stores the given reference, not a copy.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

public class CircleInfoChangeEvent {
    public CircleBean bean;

    public CircleInfoChangeEvent(CircleBean bean) {
        this.bean = bean;
    }
}
