/*
 * Decodes a picture file the way the 3D scene wants it: turned upright by its EXIF orientation and
 * halved when its width (after turning) is over 2160 pixels. MyUCropActivity reloads its cropped
 * file with it before re-encoding; PhotoActivity does the same work in its own private copy.
 */
package com.velvara.meeting3d.iclip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Width above which the picture is decoded at half size.
     */
    private static final int MAX_WIDTH = 2160;

    /**
     * Returns the upright, possibly halved bitmap, or null when the file cannot be decoded. For
     * example a 4000x3000 photo tagged 90 degrees is decoded at 2000x1500 and returned 1500x2000.
     */
    public static Bitmap createClippedBitmap(String path) {
        int degree = readPictureDegree(path);
        // A quarter turn swaps the axes, so the width that counts is the stored height.
        boolean isRotate = degree == 90 || degree == 270;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int width = isRotate ? options.outHeight : options.outWidth;

        options.inJustDecodeBounds = false;
        options.inSampleSize = width > MAX_WIDTH ? 2 : 1;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap source = decode(path, options);
        if (source == null || degree == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap target = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        // createBitmap may hand back the source itself; only a new bitmap frees the old one.
        if (target != source && !source.isRecycled()) {
            source.recycle();
        }
        return target;
    }

    /**
     * Decodes through a stream of the file; null when it cannot be read.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees; no tag, a mirrored orientation or an
     * unreadable file give 0.
     */
    public static int readPictureDegree(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ExifInterface exifInterface = new ExifInterface(in);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
