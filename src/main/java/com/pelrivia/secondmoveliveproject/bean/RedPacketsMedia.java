/*
 * Holds one media item of a red-pack task as listed by RedPackTaskBean: an image, a video with its
 * time and a voice with its time, read through getters only.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

public class RedPacketsMedia {
    private String id;
    public String getId() { return id; }
    private String img;
    public String getImg() { return img; }
    private String video;
    public String getVideo() { return video; }
    private int videoTime;
    public int getVideoTime() { return videoTime; }
    private String voice;
    public String getVoice() { return voice; }
    private int voiceTime;
    public int getVoiceTime() { return voiceTime; }
}
