package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** An intimacy task of a chat. */
public class TaskBean {
    public int id;
    public String task;
    public String integral;
    public String secondNum;
    public int isOk;
}
