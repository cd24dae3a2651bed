/*
 * Shows a full-screen loading dialog for two seconds, then closes the dialog and itself, with no
 * transition animation on entry or exit.
 */
package imageselector;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.velvara.common.utils.DialogUtils;
import com.velvara.meeting3d.R;

public class TempActivity extends Activity {

    private Dialog mRefreshDialog;

    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_temp);
        overridePendingTransition(0, 0);
        mRefreshDialog = DialogUtils.showRefreshDialog(this, getString(R.string.msg_load_pic));
        // The Handler is bound to the main thread's looper, so the runnable runs on the UI thread
        // after 2000 ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mRefreshDialog);
                finish();
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        DialogUtils.closeDialog(mRefreshDialog);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that every finish, including the delayed one, skips the
        // exit animation.
        overridePendingTransition(0, 0);
    }
}
