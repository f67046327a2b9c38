// Stand-in for FaceUnity's integration module: the beauty control panel (an empty panel bound to its data).
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.faceunity.nama.data.FaceUnityDataFactory;

public class FaceUnityView extends LinearLayout {
    private FaceUnityDataFactory dataFactory;

    public FaceUnityView(Context context) {
        super(context);
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindDataFactory(FaceUnityDataFactory factory) {
        dataFactory = factory;
    }

    public FaceUnityDataFactory getDataFactory() {
        return dataFactory;
    }
}
