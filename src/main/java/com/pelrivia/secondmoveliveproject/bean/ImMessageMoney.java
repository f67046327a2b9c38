package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Reply to a chat gift: the money the receiver gets. */
public class ImMessageMoney {
    public String money;
}
