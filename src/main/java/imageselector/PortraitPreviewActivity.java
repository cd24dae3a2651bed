/*
 * Starts the preview screen under this subclass, which adds no behaviour beyond PreviewActivity.
 */
package imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import imageselector.entry.Image;

import java.util.ArrayList;

public class PortraitPreviewActivity extends PreviewActivity {

    public static void openActivity(Activity activity, ArrayList<Image> images, ArrayList<Image> selects, boolean single, int maxSelectCount, int position, boolean is3DScenes) {
        // The image lists go through static fields rather than extras, so they must be set before
        // the activity starts and are shared by every instance.
        tempImages = images;
        tempSelectImages = selects;
        Intent intent = new Intent(activity, PortraitPreviewActivity.class);
        intent.putExtra("max_select_count", maxSelectCount);
        intent.putExtra("is_single", single);
        intent.putExtra("position", position);
        intent.putExtra("is3DScenes", is3DScenes);
        // The fixed request code 18 identifies this result in the caller.
        activity.startActivityForResult(intent, 18);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
