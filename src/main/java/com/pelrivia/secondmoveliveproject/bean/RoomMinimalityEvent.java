/*
 * Carries what a listener needs when a room is minimised or closed: the room type, whether the
 * user is the anchor, whether to close the floating window, and a cover image.
 */
package com.pelrivia.secondmoveliveproject.bean;

/** EventBus: a live room was minimised (show the floating window) or closed. */
public class RoomMinimalityEvent {
    private int roomType; // 1 voice, 2 video
    private boolean anchor;
    private boolean closeRoomFloat;
    private String roomImageFM;

    /**
     * Leaves roomType at 0, which is neither 1 nor 2, both flags false and the image null, so set
     * the fields before posting if a listener relies on them.
     */
    public RoomMinimalityEvent() {
    }

    public RoomMinimalityEvent(int roomType, boolean anchor, boolean closeRoomFloat, String roomImageFM) {
        this.roomType = roomType;
        this.anchor = anchor;
        this.closeRoomFloat = closeRoomFloat;
        this.roomImageFM = roomImageFM;
    }

    public int getRoomType() { return roomType; }
    public void setRoomType(int roomType) { this.roomType = roomType; }
    public boolean isAnchor() { return anchor; }
    public void setAnchor(boolean anchor) { this.anchor = anchor; }
    public boolean isCloseRoomFloat() { return closeRoomFloat; }
    public void setCloseRoomFloat(boolean closeRoomFloat) { this.closeRoomFloat = closeRoomFloat; }
    public String getRoomImageFM() { return roomImageFM; }
    public void setRoomImageFM(String roomImageFM) { this.roomImageFM = roomImageFM; }
}
