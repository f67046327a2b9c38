package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File names and saving of pictures.
 */
public class FileUtils {

    /** the last path segment of a URL, without its query */
    public static String getFileName(String url) {
        if (url == null) return "";
        String s = url;
        int q = s.indexOf('?');
        if (q >= 0) s = s.substring(0, q);
        return s.substring(s.lastIndexOf('/') + 1);
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    /** saves the bitmap as a JPEG in the app's pictures folder; returns its path */
    public static String saveInSdCard(Context context, String name, Bitmap bitmap) throws IOException {
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) dir = context.getFilesDir();
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name.endsWith(".jpg") ? name : name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
