/*
 * Turns a text into a square black-on-white QR code bitmap with ZXing, or gives null for empty
 * input or an encoding failure. The text is encoded as UTF-8 with medium error correction and a
 * one-module quiet zone, then the resulting bit matrix is copied pixel by pixel into an ARGB
 * bitmap.
 */
package com.zalvovan.game.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code images for the invite link.
 */
public class CreatQrCodeUtil {

    /**
     * Requested side length in pixels; QRCodeWriter scales the code up to fill it.
     */
    private static final int SIZE = 400;

    /**
     * A SIZE x SIZE black-on-white QR code for the text; null for empty text or when encoding
     * fails.
     */
    public Bitmap CreatEwmImg(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            // EnumMap because the hint keys form an enum; the character set lets non-ASCII text
            // encode correctly.
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            // Read back from the matrix rather than assumed equal to SIZE, so the pixel copy
            // matches whatever ZXing returns.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major buffer: for a 400 x 400 matrix it holds 160000 entries, and module (x=3,
            // y=2) lands at index 2*400+3 = 803.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride of width matches the row-major layout built above.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
