/*
 * Shares a picture to a WeChat chat through UMeng. When WeChat is not installed (or the share
 * service is not available) a toast says so and nothing is shared; a failed share shows the same
 * toast, a finished or cancelled one nothing.
 */
package com.velvara.umeng.ShareUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.velvara.common.utils.LogUtils;
import com.velvara.soho_meeting.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtils {

    public static void shareBitmapToWx(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) return;
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(activity, R.string.share_wx_not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(new UMImage(activity, bitmap))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        LogUtils.e("分享失败: " + (t == null ? "" : t.getMessage()));
                        if (!activity.isFinishing()) {
                            Toast.makeText(activity, R.string.share_wx_not_available, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                })
                .share();
    }
}
