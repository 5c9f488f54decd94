package com.valrovel.baseutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * Reader theme whose page background is dark; the other themes use a light background.
     */
    private static final int THEME_NIGHT = 3;

    /**
     * PNG bytes of the bitmap; with needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] compressToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        IoUtils.closeQuietly(output);
        return result;
    }

    /**
     * Draws the view over the theme's page background into a bitmap of the view's size; null
     * while the view has not been laid out.
     */
    public static Bitmap captureView(View view, int theme) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(theme == THEME_NIGHT ? Color.parseColor("#FF3A3A3A") : Color.parseColor("#FFF7F7F7"));
        view.draw(canvas);
        return bitmap;
    }
}
