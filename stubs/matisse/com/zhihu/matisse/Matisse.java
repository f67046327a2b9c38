// Stand-in for Matisse 0.5.x (com.zhihu.matisse, not served): the picker options are kept, and forResult hands on
// to the system content picker (ACTION_GET_CONTENT for the chosen MIME types); the chosen files come back to
// onActivityResult and obtainPathResult reads them (Matisse's own result extra, or the picker's file URIs).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * The mediaTypeExclusive flag is ignored here; in Matisse it decides whether images and videos
     * may be chosen together.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> out = new ArrayList<>();
        if (data == null) return out;
        ArrayList<Uri> extra = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (extra != null) return extra;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) out.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            out.add(data.getData());
        }
        return out;
    }

    public static List<String> obtainPathResult(Intent data) {
        if (data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
            if (paths != null) return paths;
        }
        List<String> out = new ArrayList<>();
        // For a content URI, getPath gives the URI's path part, not a file path as Matisse
        // returns.
        for (Uri uri : obtainResult(data)) out.add(uri.getPath());
        return out;
    }

    public static final class SelectionCreator {
        private final Matisse matisse;
        private final Set<MimeType> mimeTypes;
        public boolean countable, capture, showSingleMediaType, originalable, autoHideToolbar;
        public int themeId, maxSelectable = 1, orientation, originalMaxSize;
        public float thumbnailScale = 0.5f;
        public CaptureStrategy captureStrategy;
        public ImageEngine imageEngine;

        SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
            this.matisse = matisse;
            this.mimeTypes = mimeTypes;
        }

        /**
         * These options are only stored; forResult reads just the MIME types and maxSelectable,
         * while Matisse sets up its own picker screen from them.
         */
        public SelectionCreator countable(boolean v) { countable = v; return this; }

        public SelectionCreator capture(boolean v) { capture = v; return this; }

        public SelectionCreator theme(int v) { themeId = v; return this; }

        public SelectionCreator captureStrategy(CaptureStrategy v) { captureStrategy = v; return this; }

        public SelectionCreator maxSelectable(int v) { maxSelectable = v; return this; }

        public SelectionCreator restrictOrientation(int v) { orientation = v; return this; }

        public SelectionCreator thumbnailScale(float v) { thumbnailScale = v; return this; }

        public SelectionCreator imageEngine(ImageEngine v) { imageEngine = v; return this; }

        public SelectionCreator showSingleMediaType(boolean v) { showSingleMediaType = v; return this; }

        public SelectionCreator originalEnable(boolean v) { originalable = v; return this; }

        public SelectionCreator maxOriginalSize(int v) { originalMaxSize = v; return this; }

        public SelectionCreator autoHideToolbarOnSingleTap(boolean v) { autoHideToolbar = v; return this; }

        public void forResult(int requestCode) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType t : mimeTypes) types[i++] = t.toString();
            // EXTRA_ALLOW_MULTIPLE is only yes or no, so the system picker sets no upper count,
            // unlike Matisse, which stops at maxSelectable.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(types.length == 1 ? types[0] : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, types)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            matisse.activity.startActivityForResult(intent, requestCode);
        }
    }
}
