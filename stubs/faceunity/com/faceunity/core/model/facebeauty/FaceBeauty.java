// Stand-in for the FaceUnity SDK: the face-beauty settings.
package com.faceunity.core.model.facebeauty;

public class FaceBeauty {
    public final String bundle;
    public double blurIntensity = 4.2, colorIntensity = 0.3, redIntensity = 0.3, eyeBrightIntensity, toothIntensity;
    public double cheekThinningIntensity, eyeEnlargingIntensity = 0.4;
    public String filterName = "origin";
    public double filterIntensity = 0.4;

    public FaceBeauty(String bundle) {
        this.bundle = bundle;
    }
}
