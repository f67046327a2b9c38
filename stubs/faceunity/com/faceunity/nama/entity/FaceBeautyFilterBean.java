// Stand-in for FaceUnity's integration module: one filter offered by the beauty panel.
package com.faceunity.nama.entity;

public class FaceBeautyFilterBean {
    public final String key;
    public double intensity;

    public FaceBeautyFilterBean(String key, double intensity) {
        this.key = key;
        this.intensity = intensity;
    }
}
