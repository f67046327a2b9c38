// Stand-in for FaceUnity's demo module: copies the current face-beauty settings and filters into the saved
// data object (kept in memory; the demo module also writes it to its own storage).
package com.faceunity.disksource.facebeauty;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.nama.entity.FaceBeautyFilterBean;

import java.util.ArrayList;

public class FUDiskFaceBeautyUtils {
    public static void saveFaceBeautyData2File(FUDiskFaceBeautyData data, FaceBeauty beauty, ArrayList<FaceBeautyFilterBean> filters) {
        data.blurIntensity = beauty.blurIntensity;
        data.colorIntensity = beauty.colorIntensity;
        data.redIntensity = beauty.redIntensity;
        data.eyeBrightIntensity = beauty.eyeBrightIntensity;
        data.toothIntensity = beauty.toothIntensity;
        data.cheekThinningIntensity = beauty.cheekThinningIntensity;
        data.eyeEnlargingIntensity = beauty.eyeEnlargingIntensity;
        data.filterName = beauty.filterName;
        data.filterIntensity = beauty.filterIntensity;
        data.filters = new ArrayList<>(filters);
    }
}
