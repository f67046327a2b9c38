package com.pelrivia.secondmoveliveproject.bean.onekeyHi;

import java.util.ArrayList;
import java.util.List;

/** A one-key greeting group: one text, one image (imageShoot 1 = taken with the camera) and one voice. */
public class OneKeyHiGroupBean {
    public int id;
    public String name;
    public String txt;
    public String image;
    public int imageShoot;
    public String voice;
    public int voiceSize;
    /** The greetings of the group, comma-separated ids. */
    public String ids;
}
