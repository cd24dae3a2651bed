// A plain stand-in for uCrop's BitmapCropCallback (com.yalantis.ucrop, not served); not the vendor's code, written from the callers (MyUCropActivity, ImageCropActivity).
package com.yalantis.ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface BitmapCropCallback {
    /** The cropped picture is in resultUri; offsets and size are in the loaded picture's pixels. */
    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
