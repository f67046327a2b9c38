package com.pelrivia.secondmoveliveproject.bean;

/** One home menu entry: its label and icon resource. */
public class HomeMenuBean {
    public String content;
    public int draw;

    public HomeMenuBean(String content, int draw) {
        this.content = content;
        this.draw = draw;
    }
}
