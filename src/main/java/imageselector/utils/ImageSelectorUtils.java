/*
 * Opens the picture picker for a result. The picked files come back to the caller's
 * onActivityResult under its request code, with RESULT_OK and the ArrayList<String> of paths in
 * extra ImageSelectorActivity.SELECT_RESULT ("select_result").
 */
package imageselector.utils;

import android.app.Activity;

import imageselector.ImageSelectorActivity;
import imageselector.PortraitImageSelectorActivity;

public class ImageSelectorUtils {

    /**
     * The landscape picker (3D scene, landscape chat). A maxSelectCount of 0 or less means no limit
     * in multiple mode; single mode returns the first picture tapped.
     */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount, boolean is3DScenes) {
        ImageSelectorActivity.openActivity(activity, requestCode, isSingle, maxSelectCount, is3DScenes, false);
    }

    /**
     * The portrait picker in multiple mode, up to maxSelectCount pictures (portrait chat).
     */
    public static void openPhoto(Activity activity, int requestCode, int maxSelectCount) {
        PortraitImageSelectorActivity.openActivity(activity, requestCode, false, maxSelectCount, false, false);
    }
}
