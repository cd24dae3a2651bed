// Host-side camera sensor for android.hardware.Camera: Robolectric's ShadowCamera answers takePicture with an empty
// byte array; this one hands the JPEG callback a real picture of the camera's picture size (a colour gradient), as a
// device's camera would. Everything else is Robolectric's ShadowCamera.
package com.velvara.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.hardware.Camera;
import java.io.ByteArrayOutputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {
    @RealObject private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) shutter.onShutter();
        if (raw != null) raw.onPictureTaken(null, camera); // no raw buffer, as on most devices
        if (jpeg == null) return;
        Camera.Size size = camera.getParameters().getPictureSize();
        int w = size != null && size.width > 0 ? size.width : 640, h = size != null && size.height > 0 ? size.height : 480;
        Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, w, h, Color.BLUE, Color.YELLOW, Shader.TileMode.CLAMP));
        new Canvas(picture).drawRect(0, 0, w, h, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg.onPictureTaken(out.toByteArray(), camera);
    }
}
