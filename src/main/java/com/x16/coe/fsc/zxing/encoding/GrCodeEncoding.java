/*
 * Turns a text into a QR code picture. ZXing builds a bit matrix, each module becomes one black or
 * white pixel of an Android bitmap, and the bitmap is compressed to JPEG in memory. The same bytes
 * are then saved to a file and returned.
 */
package com.x16.coe.fsc.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class GrCodeEncoding {

    /**
     * Side of the QR image in pixels.
     */
    private static final int SIZE = 400;

    /**
     * Encodes content as a black-on-white QR code, writes it as JPEG to path and returns the
     * JPEG bytes.
     */
    public static byte[] encodeToImg(String content, String path) throws WriterException, IOException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a one-module quiet border instead of ZXing's wider default, leaving
        // more of the 400 pixels for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        // Dimensions are read back from the matrix rather than assumed to be SIZE, because the
        // writer may return a larger matrix when the content needs more modules.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: for width 400, pixel (x=3, y=2) lands at 2*400+3 = 803.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 is still lossy JPEG, so module edges may blur slightly.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bytes = bos.toByteArray();
        // An existing file at path is replaced. If the write throws, the stream is still closed
        // and no bytes are returned.
        OutputStream out = new FileOutputStream(path);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
        return bytes;
    }
}
