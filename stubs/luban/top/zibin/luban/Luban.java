// Stand-in for Luban 1.1.x (top.zibin:Luban, not served; the served lucksiege compress has another listener):
// compresses images for real on a worker thread. Files not larger than ignoreBy KB, or not decodable as
// images, are handed back as they are; others are subsampled so the long side stays near 1280-1664 px,
// turned upright from their EXIF orientation and written as JPEG (quality 60) into the cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> sources = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(String path) {
            sources.add(new File(path));
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T t : list) {
                if (t instanceof File) load((File) t);
                else if (t instanceof String) load((String) t);
                else throw new IllegalArgumentException("Incoming data type exception, it must be String or File");
            }
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every source in turn on a worker thread, reporting each to the listener. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            List<File> todo = new ArrayList<>(sources);
            new Thread(() -> {
                for (File src : todo) {
                    main.post(() -> { if (listener != null) listener.onStart(); });
                    try {
                        File out = compress(src);
                        main.post(() -> { if (listener != null) listener.onSuccess(out); });
                    } catch (Throwable e) {
                        main.post(() -> { if (listener != null) listener.onError(e); });
                    }
                }
            }, "luban").start();
        }

        /** Compresses every source on the calling thread. */
        public List<File> get() throws IOException {
            List<File> out = new ArrayList<>();
            for (File src : sources) out.add(compress(src));
            return out;
        }

        private File compress(File src) throws IOException {
            if (!src.exists()) throw new IOException("file not found: " + src);
            if (src.length() <= ignoreByKb * 1024L) return src;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src.getPath(), opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0) return src;
            int longSide = Math.max(opts.outWidth, opts.outHeight);
            // Only the long side is used here: the sample doubles until that side is at most 1664
            // px. For example, a 4000 px side goes 4000, 2000, then 1000, giving sample 4. Luban
            // itself also weighs the ratio of short to long side when it picks the sample size.
            int sample = 1;
            while (longSide / sample > 1664) sample *= 2;
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), opts);
            if (bitmap == null) return src;
            int degrees = new ExifInterface(src.getPath()).getRotationDegrees();
            if (degrees != 0) {
                Matrix m = new Matrix();
                m.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            }
            // With no target dir set, this stub writes into the app's internal cache dir, whereas
            // Luban puts its luban_disk_cache folder under the external cache dir.
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
