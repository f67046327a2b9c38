/*
 * Describes one short-video wall entry as private fields exposed only through getters, so the
 * object is read-only once filled.
 */
package com.pelrivia.secondmoveliveproject.bean;

/** An item of the short-video wall: the user and their video / voice signature. */
public class VideoWallBean {
    private int id;
    private String usercode;
    private String tengxuncode;
    private String nick;
    private int sex;
    private int onlinestatus;
    private String video;
    private String voiceSignature;
    /**
     * The voice length is a String here, while VisitorBean keeps it as an int, so callers parse it
     * before doing arithmetic.
     */
    private String voiceSignatureSeconds;

    public int getId() { return id; }
    public String getUsercode() { return usercode; }
    public String getTengxuncode() { return tengxuncode; }
    public String getNick() { return nick; }
    public int getSex() { return sex; }
    public int getOnlinestatus() { return onlinestatus; }
    public String getVideo() { return video; }
    public String getVoiceSignature() { return voiceSignature; }
    public String getVoiceSignatureSeconds() { return voiceSignatureSeconds; }
}
