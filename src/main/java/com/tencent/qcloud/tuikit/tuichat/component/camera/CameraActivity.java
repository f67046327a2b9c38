/*
 * Acts as a bridge to the device's camera app: onCreate launches the system image or video capture
 * intent, and onActivityResult turns its answer into one Uri in the result. Photo captures that
 * return only an in-memory bitmap are written to a JPEG in the cache directory first. Any failure,
 * cancel or missing Uri ends with RESULT_CANCELED; otherwise the caller's "tag" extra is returned
 * alongside the Uri.
 */
package com.tencent.qcloud.tuikit.tuichat.component.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes a photo (extra camera_type 257) or a video (258) with the device camera app and returns
 * it as the result's data Uri (RESULT_OK). Extra "tag" names the caller's purpose.
 */
public class CameraActivity extends Activity {
    /**
     * Values read from the camera_type extra; any other value, or a missing extra, means photo.
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    private static final int REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the capture activity was already launched, so it is not started
        // again; its result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        boolean video = getIntent().getIntExtra("camera_type", BUTTON_STATE_ONLY_CAPTURE) == BUTTON_STATE_ONLY_RECORDER;
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // With no app able to handle the intent, the start throws (for example
            // ActivityNotFoundException), and the caller gets a cancel at once.
            startActivityForResult(capture, REQUEST);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        // An image capture started without an output Uri returns a small Bitmap under the "data"
        // extra instead of a Uri; this branch saves that bitmap at JPEG quality 90.
        if (resultCode == RESULT_OK && uri == null && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            File f = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(f)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, os);
                // uri is set only after compress returns; if writing fails, uri stays null and the
                // result becomes a cancel.
                uri = Uri.fromFile(f);
            } catch (Exception ignored) {
            }
        }
        // requestCode is not checked, because this activity starts only one request.
        if (resultCode == RESULT_OK && uri != null) {
            Intent result = new Intent();
            result.setData(uri);
            result.putExtra("tag", getIntent().getStringExtra("tag"));
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
