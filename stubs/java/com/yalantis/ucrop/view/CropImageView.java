// A plain stand-in for uCrop's CropImageView (com.yalantis.ucrop, not served); not the vendor's
// code, written from the callers (MyUCropActivity, ImageCropActivity). The crop frame is the
// largest rectangle of the target aspect ratio that fits the view with a margin, centred; the
// picture always covers it. cropAndSaveImage cuts the part of the picture under the frame, writes
// it to the output Uri and answers on the main thread.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {
    /** A ratio of 0 (or one that isn't a number) takes the picture's own. */
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;
    private static final float MAX_SCALE_MULTIPLIER = 10f;

    interface CropBoundsListener {
        void onCropBoundsChanged(RectF cropRect);
    }

    protected final RectF mCropRect = new RectF();
    private float mTargetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    /** Scale at which the picture just covers the frame. */
    protected float mMinScale = 1f;
    private CropBoundsListener mCropBoundsListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        onImageLaidOut();
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    void setCropBoundsListener(CropBoundsListener listener) {
        mCropBoundsListener = listener;
    }

    /** The frame in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    /**
     * Places the frame and fits the picture to cover it, centred. Without a laid-out view the
     * picture's own size stands for the view, so a crop still cuts the centre.
     */
    @Override
    protected void onImageLaidOut() {
        if (mBitmap == null) {
            return;
        }
        float bw = mBitmap.getWidth();
        float bh = mBitmap.getHeight();
        float vw = getWidth() > 0 ? getWidth() : bw;
        float vh = getHeight() > 0 ? getHeight() : bh;
        float margin = getWidth() > 0 ? Math.min(vw, vh) * 0.05f : 0f;
        float ratio = mTargetAspectRatio;
        if (!(ratio > 0) || Float.isInfinite(ratio)) {
            ratio = bw / bh;
        }
        float availW = vw - 2 * margin;
        float availH = vh - 2 * margin;
        float cw = availW;
        float ch = cw / ratio;
        if (ch > availH) {
            ch = availH;
            cw = ch * ratio;
        }
        float left = (vw - cw) / 2;
        float top = (vh - ch) / 2;
        mCropRect.set(left, top, left + cw, top + ch);

        mMinScale = Math.max(cw / bw, ch / bh);
        mCurrentImageMatrix.reset();
        mCurrentImageMatrix.postScale(mMinScale, mMinScale);
        mCurrentImageMatrix.postTranslate(mCropRect.centerX() - bw * mMinScale / 2,
                mCropRect.centerY() - bh * mMinScale / 2);
        applyMatrix();
        if (mCropBoundsListener != null) {
            mCropBoundsListener.onCropBoundsChanged(mCropRect);
        }
    }

    protected float getCurrentScale() {
        float[] values = new float[9];
        mCurrentImageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the picture by (dx, dy), held so that it still covers the frame. */
    protected void postTranslate(float dx, float dy) {
        mCurrentImageMatrix.postTranslate(dx, dy);
        keepCovered();
    }

    /** Zooms by factor around (px, py), between covering the frame and ten times that. */
    protected void postScale(float factor, float px, float py) {
        float scale = getCurrentScale();
        float target = Math.max(mMinScale, Math.min(scale * factor, mMinScale * MAX_SCALE_MULTIPLIER));
        mCurrentImageMatrix.postScale(target / scale, target / scale, px, py);
        keepCovered();
    }

    private void keepCovered() {
        if (mBitmap == null) {
            return;
        }
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mCurrentImageMatrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        if (image.left > mCropRect.left) dx = mCropRect.left - image.left;
        else if (image.right < mCropRect.right) dx = mCropRect.right - image.right;
        if (image.top > mCropRect.top) dy = mCropRect.top - image.top;
        else if (image.bottom < mCropRect.bottom) dy = mCropRect.bottom - image.bottom;
        mCurrentImageMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * Cuts the picture under the frame and writes it to the output Uri in the given format and
     * quality, off the main thread; the callback runs on the main thread.
     */
    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat compressFormat, int compressQuality,
                                 @NonNull BitmapCropCallback cropCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        final Bitmap bitmap = mBitmap;
        final Uri output = mImageOutputUri;
        if (bitmap == null || output == null) {
            main.post(() -> cropCallback.onCropFailure(new IllegalStateException(
                    bitmap == null ? "no picture loaded" : "no output Uri")));
            return;
        }
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        RectF cut = new RectF(mCropRect);
        inverse.mapRect(cut);
        final int x = Math.max(0, Math.round(cut.left));
        final int y = Math.max(0, Math.round(cut.top));
        final int w = Math.min(bitmap.getWidth() - x, Math.round(cut.width()));
        final int h = Math.min(bitmap.getHeight() - y, Math.round(cut.height()));
        new Thread(() -> {
            try {
                if (w <= 0 || h <= 0) {
                    throw new IOException("empty crop");
                }
                Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, w, h);
                try (OutputStream out = "file".equals(output.getScheme())
                        ? new FileOutputStream(output.getPath())
                        : getContext().getContentResolver().openOutputStream(output)) {
                    if (out == null) {
                        throw new IOException("can't write " + output);
                    }
                    cropped.compress(compressFormat, compressQuality, out);
                }
                main.post(() -> cropCallback.onBitmapCropped(output, x, y, w, h));
            } catch (Throwable t) {
                main.post(() -> cropCallback.onCropFailure(t));
            }
        }, "ucrop-crop").start();
    }
}
