package com.galravan;

/**
 * Camera capture of the beauty preview. NewBeautyActivity only creates one and keeps it; the preview itself comes
 * from TRTC's local camera, so this holds no state.
 */
public class CustomCameraCapture {
}
