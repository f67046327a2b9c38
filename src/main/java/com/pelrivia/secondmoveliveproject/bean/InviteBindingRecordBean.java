/*
 * Public list of binding requests, each with its time, the other user's code, an int state, a nick
 * and a picture.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Binding requests made: state 0 pending, 1 passed, 2 refused. */
public class InviteBindingRecordBean {
    public ArrayList<ListDTO> list;

    public static class ListDTO {
        public String createtime;
        public String othercode;
        public int state;
        public String nick;
        public String pic;
    }
}
