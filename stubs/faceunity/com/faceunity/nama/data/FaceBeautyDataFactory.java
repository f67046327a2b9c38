// Stand-in for FaceUnity's integration module: holds the current face-beauty settings.
package com.faceunity.nama.data;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.nama.repo.FaceBeautySource;

public class FaceBeautyDataFactory {
    public final FaceBeauty defaultFaceBeauty = new FaceBeauty(FaceBeautySource.BUNDLE_FACE_BEAUTIFICATION);
}
