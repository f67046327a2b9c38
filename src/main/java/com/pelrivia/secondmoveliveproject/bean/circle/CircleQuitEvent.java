/*
 * Carries a group id and an owner flag as a plain value object; the constructor sets both, and
 * they stay public and mutable.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

public class CircleQuitEvent {
    
    public int groupId;
    
    public boolean owner;
    
    public CircleQuitEvent (int groupId, boolean owner) {
        this.groupId = groupId;
        this.owner = owner;
    }
}
