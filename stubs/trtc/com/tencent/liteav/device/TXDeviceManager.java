// Stand-in for the TRTC SDK's device manager (no camera or audio device here): keeps the camera side and audio route asked for.
package com.tencent.liteav.device;

public class TXDeviceManager {
    public enum TXAudioRoute {
        TXAudioRouteSpeakerphone,
        TXAudioRouteEarpiece
    }

    private boolean frontCamera = true;
    private TXAudioRoute audioRoute = TXAudioRoute.TXAudioRouteSpeakerphone;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }

    public int setAudioRoute(TXAudioRoute route) {
        if (route != null) audioRoute = route;
        return 0;
    }

    /** Stand-in only: the route last set. */
    public TXAudioRoute getAudioRoute() {
        return audioRoute;
    }
}
