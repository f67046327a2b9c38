package com.by.im;

import java.util.List;

/** Reply of the common-words list: isCommon -1 the "add" entry, 0 the user's own (deletable), else a default. */
public class CommonWord {
    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private int id;
        private String content;
        private int isCommon;

        public int getId() { return id; }
        public String getContent() { return content; }
        public int getIsCommon() { return isCommon; }
    }
}
