package com.by.im.utils;

/** Tells the match-room screen about the other user, the call time and the end of the call. */
public class SingleCallHelper {
    public interface IRoomUserListener {
        void userStatus(String userId, boolean available);

        void callingTime(int seconds);

        void hangup();
    }

    private static SingleCallHelper instance;
    public IRoomUserListener iRoomUserListener;

    public static synchronized SingleCallHelper getInstance() {
        if (instance == null) instance = new SingleCallHelper();
        return instance;
    }

    void onUserStatus(String userId, boolean available) {
        if (iRoomUserListener != null) iRoomUserListener.userStatus(userId, available);
    }

    void onCallingTime(int seconds) {
        if (iRoomUserListener != null) iRoomUserListener.callingTime(seconds);
    }

    /** Ends the match-room call: leaves the room, closes the floating window and the screen. */
    public void hangup() {
        TRTCHelper.getInstance().release();
        IMWindowsHelper.getInstance().destory();
        if (iRoomUserListener != null) iRoomUserListener.hangup();
    }
}
