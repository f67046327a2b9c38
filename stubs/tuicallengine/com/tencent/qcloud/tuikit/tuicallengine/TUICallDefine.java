// Stand-in for the call engine's definitions: media type, call status and the parameters of a call.
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    public enum MediaType {
        Audio,
        Video
    }

    public enum Status {
        None,
        Accept
    }

    public static class CallParams {
        /** Free text handed to the callee with the invitation (the app puts JSON here). */
        public String userData;
    }
}
