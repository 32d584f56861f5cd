package com.x16.coe.fsc.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合头像: lays out up to nine square tiles on one square picture and draws them into it.
 */
public class BitmapUtil {

    /**
     * Side of the combined picture, in pixels.
     */
    private static final int SIZE = 150;

    /**
     * Margin around and between tiles, in pixels.
     */
    private static final int GAP = 4;

    /**
     * One tile: its top-left corner and size on the combined picture.
     */
    public static class MyBitmapEntity {
        public float x;
        public float y;
        public float width;
        public float height;
    }

    /**
     * Tile places for count pictures: one column for 1, two for 2 to 4, three for more. The rows
     * are centred vertically, and a short first row is centred horizontally (e.g. 5 gives 2 over 3).
     */
    public static List<MyBitmapEntity> getBitmapEntitys(int count) {
        int columns = count == 1 ? 1 : (count <= 4 ? 2 : 3);
        int rows = (count + columns - 1) / columns;
        float width = (SIZE - GAP * (columns + 1)) / (float) columns;
        float top = (SIZE - rows * width - (rows - 1) * GAP) / 2f;
        int firstRow = count - (rows - 1) * columns;
        List<MyBitmapEntity> entityList = new ArrayList<MyBitmapEntity>();
        for (int i = 0; i < count; i++) {
            int row = i < firstRow ? 0 : 1 + (i - firstRow) / columns;
            int column = i < firstRow ? i : (i - firstRow) % columns;
            int inRow = row == 0 ? firstRow : columns;
            float left = (SIZE - inRow * width - (inRow - 1) * GAP) / 2f;
            MyBitmapEntity entity = new MyBitmapEntity();
            entity.x = left + column * (width + GAP);
            entity.y = top + row * (width + GAP);
            entity.width = width;
            entity.height = width;
            entityList.add(entity);
        }
        return entityList;
    }

    /**
     * Decodes a drawable resource, sampled down by powers of two while both sides stay at least
     * the combined picture's size.
     */
    public static Bitmap getScaleBitmap(Resources res, int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= SIZE && options.outHeight / (sampleSize * 2) >= SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(res, id, options);
    }

    /**
     * Draws bitmaps[i] at entityList.get(i) on a light grey square.
     */
    public static Bitmap getCombineBitmaps(List<MyBitmapEntity> entityList, Bitmap[] bitmaps) {
        Bitmap combined = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawColor(Color.rgb(0xDD, 0xDE, 0xE0));
        for (int i = 0; i < bitmaps.length; i++) {
            MyBitmapEntity entity = entityList.get(i);
            canvas.drawBitmap(bitmaps[i], null,
                    new RectF(entity.x, entity.y, entity.x + entity.width, entity.y + entity.height), null);
        }
        return combined;
    }
}
