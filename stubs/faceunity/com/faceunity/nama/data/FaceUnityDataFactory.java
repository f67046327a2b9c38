// Stand-in for FaceUnity's integration module: the data behind the beauty panel (index = the panel's first tab).
package com.faceunity.nama.data;

public class FaceUnityDataFactory {
    public final FaceBeautyDataFactory mFaceBeautyAndFilterDataFactory = new FaceBeautyDataFactory();
    public int currentFunctionIndex;
    public boolean bound;

    public FaceUnityDataFactory(int index) {
        currentFunctionIndex = index;
    }

    public void bindCurrentRenderer() {
        bound = true;
    }
}
