/*
 * Blurs a bitmap for Glide by drawing it into a pooled bitmap shrunk by the sampling factor, then
 * running a two-pass box blur over its pixel array. The outWidth and outHeight Glide passes are
 * not used; the result size depends only on the source and sampling. radius and sampling also feed
 * the cache key, equals and hashCode, so Glide keeps one cached result per pair.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: blurs the picture (scaled down by sampling, then a box blur of the radius).
 */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius) {
        this(radius, 1);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // Sampling below 1 is raised to 1, so transform never divides by zero or enlarges the
        // image.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division floored at 1 px: a 1080x1920 source with sampling 4 gives 270x480.
        int w = Math.max(1, toTransform.getWidth() / sampling);
        int h = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling fits the full-size source into the smaller bitmap; the
        // filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // A radius of 0 or less is treated as 1, so each pixel averages at least a 3-pixel window
        // per pass.
        boxBlur(px, w, h, Math.max(1, radius));
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** a horizontal then a vertical running-average pass per channel */
    static void boxBlur(int[] px, int w, int h, int r) {
        // The horizontal pass writes into tmp and the vertical pass reads tmp back into px, so no
        // pass reads a value it has already overwritten and px ends with the result.
        int[] tmp = new int[px.length];
        // Rows: h lines, each starting at l*w and stepping by 1 across w pixels.
        pass(px, tmp, w, h, r, 1, w);
        // Columns: w lines, each starting at l and stepping by w down h pixels.
        pass(tmp, px, h, w, r, w, 1);
    }

    private static void pass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges: with r = 2 the first pixel averages indices
                // 0..2, so n is 3, not 5.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24; rr += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    n++;
                }
                // Each channel is the integer mean of the window, with alpha read unsigned from
                // the top byte, so four opaque pixels keep alpha 255.
                out[base + i * step] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("BlurTransformation" + radius + "," + sampling).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ("BlurTransformation" + radius + "," + sampling).hashCode();
    }
}
