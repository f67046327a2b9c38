/*
 * Wraps a group id as a String in a one-field value object; unlike CircleQuitEvent, which holds
 * the id as an int, callers must convert it to text first.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

public class CircleRefreshListEvent {

    public String groupId;

    public CircleRefreshListEvent(String groupId) {
        this.groupId = groupId;
    }
}
