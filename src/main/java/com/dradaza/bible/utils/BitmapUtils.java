/*
 * Static bitmap helpers with no shared state: drawables to bitmaps, JPEG writing, decoding with
 * power-of-two subsampling, square crops clamped to the source, and circular icons drawn through a
 * shader. drawableToBitmap hands back a BitmapDrawable's own bitmap rather than a copy, so the
 * caller shares it with the drawable.
 */
package com.dradaza.bible.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps from drawables and files, crops, round icons, and saving as JPEG.
 */
public class BitmapUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as colour drawables, report -1. Clamping to 1
        // keeps createBitmap from failing on a zero or negative size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only into its bounds, so they are set before draw. This also changes
        // the bounds seen by the drawable's other users.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Writes the bitmap as a JPEG file; false when it cannot be written. */
    public static boolean bitmap2File(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // 100 is the top JPEG quality. compress's own result is returned as is, and JPEG keeps
            // no alpha.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.e(e.getMessage(), e);
            return false;
        }
    }

    /**
     * Decodes the image file scaled down by the largest power of two that still leaves it at least
     * minWidth x minHeight; null when it cannot be decoded.
     */
    public static Bitmap optimizeBitmapWithMin(String path, int minWidth, int minHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. An
        // unreadable file leaves them negative, so the loop below does not run and the final
        // decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // For a 4000x3000 file with a 1000x1000 minimum: sample 2 gives 2000x1500, which passes;
        // sample 4 would give 1000x750, below 1000 in height, so the sample stays 2.
        while (options.outWidth / (sampleSize * 2) >= minWidth && options.outHeight / (sampleSize * 2) >= minHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The side x side square at (x, y), kept inside the bitmap. */
    public static Bitmap getSquareCropBitmap(Bitmap bitmap, int x, int y, int side) {
        // The side is first capped at the shorter edge, then x and y are clamped so the square
        // fits. On a 100x80 bitmap, side 90 becomes 80, x 50 becomes 20 and any y becomes 0.
        side = Math.min(side, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        x = Math.max(0, Math.min(x, bitmap.getWidth() - side));
        y = Math.max(0, Math.min(y, bitmap.getHeight() - side));
        return Bitmap.createBitmap(bitmap, x, y, side, side);
    }

    /**
     * A round icon of size x size pixels: the bitmap scaled to fill the circle (centred, cut to
     * fit) inside a ring of borderWidth pixels in borderColor.
     */
    public static Bitmap formatIcon(int size, Bitmap bitmap, int borderColor, int borderWidth) {
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        // The scale fits the shorter edge to size, so the longer edge overflows and is cut. A
        // 200x100 bitmap at size 50 scales by 0.5 to 100x50 and shifts left by 25 to centre it.
        float scale = (float) size / Math.min(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((size - bitmap.getWidth() * scale) / 2f, (size - bitmap.getHeight() * scale) / 2f);
        // CLAMP repeats edge pixels beyond the bitmap. Because the scaled bitmap covers the whole
        // square, no repeated edge shows inside the circle.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float radius = size / 2f;
        // The picture circle stops at the ring's inner edge, radius - borderWidth.
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(borderWidth);
        ring.setColor(borderColor);
        // A stroke is centred on its path, so radius - borderWidth / 2 places the ring between
        // radius - borderWidth and the icon's edge.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, ring);
        return icon;
    }
}
