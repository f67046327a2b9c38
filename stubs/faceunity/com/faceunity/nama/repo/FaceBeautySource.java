// Stand-in for FaceUnity's integration module: the beauty bundle and the filters offered.
package com.faceunity.nama.repo;

import com.faceunity.nama.entity.FaceBeautyFilterBean;

import java.util.ArrayList;

public class FaceBeautySource {
    public static final String BUNDLE_FACE_BEAUTIFICATION = "graphics/face_beautification.bundle";

    public static ArrayList<FaceBeautyFilterBean> buildFilters() {
        ArrayList<FaceBeautyFilterBean> filters = new ArrayList<>();
        for (String key : new String[]{"origin", "ziran1", "zhiganhui1", "bailiang1", "fennen1", "lengsediao1"}) {
            filters.add(new FaceBeautyFilterBean(key, 0.4));
        }
        return filters;
    }
}
