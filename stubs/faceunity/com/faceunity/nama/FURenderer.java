// Stand-in for FaceUnity's integration module (its native beauty renderer can't run here): a pass-through
// renderer. onDrawFrameSingleInput hands back the input texture unchanged; the listener hears prepare and release.
package com.faceunity.nama;

import android.content.Context;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.nama.listener.FURendererListener;

public class FURenderer {
    private static final FURenderer INSTANCE = new FURenderer();
    private Context context;
    private FURendererListener listener;
    private CameraFacingEnum facing = CameraFacingEnum.CAMERA_FRONT;
    private boolean prepared;

    public static FURenderer getInstance() {
        return INSTANCE;
    }

    public void setup(Context context) {
        this.context = context;
    }

    public void prepareRenderer(FURendererListener listener) {
        this.listener = listener;
        prepared = true;
        if (listener != null) listener.onPrepare();
    }

    public void setInputInfo(CameraFacingEnum facing) {
        this.facing = facing;
    }

    public CameraFacingEnum getInputFacing() {
        return facing;
    }

    public int onDrawFrameSingleInput(int texId, int width, int height) {
        return texId;
    }

    public void release() {
        if (!prepared) return;
        prepared = false;
        if (listener != null) listener.onRelease();
    }

    public String getVersion() {
        return "stand-in";
    }
}
