/*
 * Upload callback carrying the time given at construction. On success it passes the uploaded
 * string and that time to submitRedPackTask; failure does nothing.
 */
package com.by.im.ui;

class RedPackUploadListener implements MyChatFragment.IOssUploadListener {
    final MyChatFragment fragment;
    final int time;

    RedPackUploadListener(MyChatFragment fragment , int time ) {
        this.fragment =fragment;
        this.time =time;
    }

    @Override
    public void success(String str) {
        fragment.submitRedPackTask(str, time);
    }

    @Override
    public void fail() {

    }


}
