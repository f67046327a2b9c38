// Stand-in for FaceUnity's integration module: writes render-time samples to a CSV file (header, then one
// "time,info,renderNanos" line per frame).
package com.faceunity.nama.profile;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class CSVUtils {
    private Writer writer;

    public CSVUtils(Context context) {
    }

    public void initHeader(String filePath, StringBuilder header) {
        close();
        try {
            File file = new File(filePath);
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            writer = new FileWriter(file);
            writer.write(header + "\n时间,信息,耗时(ns)\n");
        } catch (IOException e) {
            Log.w("CSVUtils", "cannot write " + filePath, e);
            writer = null;
        }
    }

    public void writeCsv(String info, long renderTime) {
        if (writer == null) return;
        try {
            writer.write(System.currentTimeMillis() + "," + (info == null ? "" : info) + "," + renderTime + "\n");
        } catch (IOException e) {
            close();
        }
    }

    public void close() {
        if (writer == null) return;
        try {
            writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
