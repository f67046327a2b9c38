package com.by.im.event;

import java.util.List;

/** A photo on a chat user card was tapped. */
public class ChatCardEvent {
    public int clickPhotoIndex;
    public List<String> photos;

    public ChatCardEvent(int clickPhotoIndex, List<String> photos) {
        this.clickPhotoIndex = clickPhotoIndex;
        this.photos = photos;
    }
}
