package com.pelrivia.secondmoveliveproject.bean.onekeyHi;

import java.util.ArrayList;
import java.util.List;

/** A one-key greeting (type 1 text, 2 voice, 3 image, as oneChatType): content, its send / reply counts and whether it is in use (oneChatstate 1). */
public class OneKeyHiBean {
    public int id;
    public int type;
    public String content;
    public int imageShoot;
    public int voiceSize;
    public int oneChatSendNum;
    public int oneChatReplyNum;
    public int oneChatstate;
}
