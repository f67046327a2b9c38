// Stand-in for FaceUnity's demo module: the saved face-beauty settings.
package com.faceunity.disksource.facebeauty;

import com.faceunity.nama.entity.FaceBeautyFilterBean;

import java.util.ArrayList;

public class FUDiskFaceBeautyData {
    public double blurIntensity, colorIntensity, redIntensity, eyeBrightIntensity, toothIntensity;
    public double cheekThinningIntensity, eyeEnlargingIntensity;
    public String filterName;
    public double filterIntensity;
    public ArrayList<FaceBeautyFilterBean> filters = new ArrayList<>();
}
