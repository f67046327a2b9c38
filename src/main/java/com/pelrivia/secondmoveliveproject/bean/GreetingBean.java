package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** A greeting (say-hi) item; sayType 1 text, 2 image, 3 voice (content holds the text or the file URL). */
public class GreetingBean {
    public int id;
    public int sayType;
    public String content;
    public String url;
    public int duration;
    public String groupId;
    /** voice length */
    public int size;
    /** EventBus only: the row's position, and whether it asks for a picture/recording. */
    public transient int index;
    public transient boolean isOpenPic;

    public GreetingBean() {
    }

    public GreetingBean(int sayType, String content, String groupId) {
        this.sayType = sayType;
        this.content = content;
        this.groupId = groupId;
    }
}
