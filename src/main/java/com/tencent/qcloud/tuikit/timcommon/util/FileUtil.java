/*
 * Turns a Uri into a local file path. File and scheme-less Uris give their path directly. Content
 * Uris are copied into the cache directory under their display name, and any failure on that path
 * returns null.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers of the chat kit. */
public class FileUtil {
    /** The local file path of a Uri: file: Uris directly, content: Uris copied into the cache. */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) return null;
        // No copy is made here, so the path is only as usable as the Uri itself.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        Context c = TUIChatService.getAppContext();
        if (c == null) return null;
        // Fallback name used when the display name cannot be read, e.g. "file_" plus the current
        // milliseconds.
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = c.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // getName drops any directory parts of the display name, keeping the copy inside the
            // cache directory.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = new File(cursor.getString(0)).getName();
        } catch (RuntimeException ignored) {
        }
        // A copy with the same name replaces the earlier one.
        File out = new File(c.getCacheDir(), name);
        try (InputStream in = c.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        } catch (Exception e) {
            // Open, read or write failures all return null instead of a partial path.
            return null;
        }
        return out.getAbsolutePath();
    }
}
