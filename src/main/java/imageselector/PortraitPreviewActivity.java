/*
 * Starts the preview screen under this subclass, which adds no behaviour beyond PreviewActivity.
 */
package imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import imageselector.constant.Constants;
import imageselector.entry.Image;

import java.util.ArrayList;

public class PortraitPreviewActivity extends PreviewActivity {

    public static void openActivity(Activity activity, ArrayList<Image> images, ArrayList<Image> selects, boolean single, int maxSelectCount, int position, boolean is3DScenes) {
        // The image lists go through static fields rather than extras, so they must be set before
        // the activity starts and are shared by every instance.
        tempImages = images;
        tempSelectImages = selects;
        Intent intent = new Intent(activity, PortraitPreviewActivity.class);
        intent.putExtra(Constants.MAX_SELECT_COUNT, maxSelectCount);
        intent.putExtra(Constants.IS_SINGLE, single);
        intent.putExtra(Constants.POSITION, position);
        intent.putExtra(Constants.IS_3D_SCENES, is3DScenes);
        // The fixed request code Constants.RESULT_CODE identifies this result in the caller.
        activity.startActivityForResult(intent, Constants.RESULT_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
