/*
 * Starts the image selector under this subclass, which adds no behaviour of its own.
 */
package imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import imageselector.constant.Constants;

public class PortraitImageSelectorActivity extends ImageSelectorActivity{

    /**
     * Packs the selection limit and flags into extras and starts for a result, so the caller
     * receives the picks in onActivityResult under requestCode.
     */
    public static void openActivity(Activity activity, int requestCode, boolean single, int maxSelectCount, boolean is3DScenes, boolean isTakePhoto) {

        Intent intent = new Intent(activity, PortraitImageSelectorActivity.class);
        intent.putExtra(Constants.MAX_SELECT_COUNT, maxSelectCount);
        intent.putExtra(Constants.IS_SINGLE, single);
        intent.putExtra(Constants.IS_3D_SCENES, is3DScenes);
        intent.putExtra(Constants.IS_TAKE_PHOTO, isTakePhoto);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
