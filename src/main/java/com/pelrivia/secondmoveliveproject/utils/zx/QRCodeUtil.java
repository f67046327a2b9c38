/*
 * Encodes text as a QR code with ZXing and copies the module matrix into a bitmap, pixel by pixel.
 */
package com.pelrivia.secondmoveliveproject.utils.zx;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes as bitmaps (ZXing).
 */
public class QRCodeUtil {
    private static final int SIZE = 500;

    /** the content as a 500 px QR code in the two colours; null when it cannot be encoded */
    public static Bitmap encodeAsBitmap(String content, int fgColor, int bgColor) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            // A margin of 1 keeps the quiet zone to one module; UTF-8 lets non-ASCII text be
            // encoded.
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int[] px = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // The matrix is read as (x, y) and px is row-major, so pixel (x, y) sits at
                    // y*500 + x.
                    px[y * SIZE + x] = m.get(x, y) ? fgColor : bgColor;
                }
            }
            return Bitmap.createBitmap(px, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
