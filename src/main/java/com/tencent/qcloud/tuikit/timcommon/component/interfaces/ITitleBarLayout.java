package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

/** A page title bar with left, middle and right parts. */
public interface ITitleBarLayout {
    enum Position {
        LEFT, MIDDLE, RIGHT
    }

    void setTitle(String title, Position position);
}
