// A plain stand-in for uCrop's UCropView (com.yalantis.ucrop, not served); not the vendor's code,
// written from the callers (MyUCropActivity, ImageCropActivity): the picture under a dimmed overlay
// with the crop frame, the crop view telling the overlay where its frame is.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class UCropView extends FrameLayout {
    private final GestureCropImageView mCropImageView;
    private final OverlayView mOverlayView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCropImageView = new GestureCropImageView(context);
        mOverlayView = new OverlayView(context);
        addView(mCropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCropImageView.setCropBoundsListener(mOverlayView::setCropViewRect);
    }

    @NonNull
    public GestureCropImageView getCropImageView() {
        return mCropImageView;
    }

    @NonNull
    public OverlayView getOverlayView() {
        return mOverlayView;
    }
}
