// Stand-in for FaceUnity's integration module: where its profiling CSV files go.
package com.faceunity.nama.profile;

import android.os.Environment;

import java.io.File;

public class Constant {
    public static final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "FaceUnity" + File.separator;
}
