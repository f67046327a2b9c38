package com.galravan;

/** Frame renderer slot of NewBeautyActivity (declared, never created; frames go through the TRTC frame listener). */
public class CustomFrameRender {
}
