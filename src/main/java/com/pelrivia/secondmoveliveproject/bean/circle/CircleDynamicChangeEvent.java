/*
 * Pairs a list position with a CircleDynamicBean; the constructor stores the reference, not a
 * copy.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

public class CircleDynamicChangeEvent {
    public CircleDynamicBean bean;
    public int position;

    public CircleDynamicChangeEvent(int position,CircleDynamicBean bean) {
        this.position = position;
        this.bean = bean;
    }
}
