package com.galsabex.common.event;

/** Posted when an avatar in the chat list is tapped. */
public class IMUserAvatarEvent {
    public boolean isSelf;

    public IMUserAvatarEvent(boolean isSelf) {
        this.isSelf = isSelf;
    }
}
