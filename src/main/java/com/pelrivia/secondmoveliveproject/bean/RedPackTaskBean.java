package com.pelrivia.secondmoveliveproject.bean;

import java.util.List;

/** Reply to a submitted red-pack task: the play type (2 voice, 3 video, 4 image) and the media sent. */
public class RedPackTaskBean {
    private int playType;
    private List<RedPacketsMedia> redPacketsMediaList;
    public int getPlayType() { return playType; }
    public List<RedPacketsMedia> getRedPacketsMediaList() { return redPacketsMediaList; }
}
