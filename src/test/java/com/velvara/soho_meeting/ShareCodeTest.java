/*
 * Checks QRCodeUtil by decoding the bitmaps it draws with ZXing's QR reader and comparing the
 * result with the input text. Also checks ScreenshotUtils.captureView against a frame laid out by
 * hand at a known size and colour.
 */
package com.velvara.soho_meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velvara.soho_meeting.utils.QRCodeUtil;
import com.velvara.soho_meeting.utils.ScreenshotUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share screen's jobs: the QR code of the share link, and the capture of the share view. */
@RunWith(RobolectricTestRunner.class)
public class ShareCodeTest {

    /**
     * Copies the ARGB pixels row by row with stride w into a luminance source, binarises them and
     * decodes. A bitmap without a readable code makes decode throw, which fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        Result result = new QRCodeReader().decode(binary);
        return result.getText();
    }

    @Test
    public void qrCodeOfTheShareLinkDecodesBackToTheLink() throws Exception {
        String link = "https://share.example/app?id=42&lang=1";
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(link, 240, 240);
        assertNotNull(bitmap);
        // The bitmap is drawn at the requested size, here 240 wide.
        assertEquals(240, bitmap.getWidth());
        assertEquals(link, decode(bitmap));
    }

    @Test
    public void qrCodeOfNonAsciiTextDecodesBack() throws Exception {
        String text = "扫描二维码下载应用";
        // Chinese text must survive the round trip, so the encoder needs a character set that can
        // hold it.
        assertEquals(text, decode(QRCodeUtil.createQRCodeBitmap(text, 300, 300)));
    }

    @Test
    public void emptyLinkGivesNoCode() {
        // Empty and null content both give null rather than a bitmap, so callers must check for
        // it.
        assertNull(QRCodeUtil.createQRCodeBitmap("", 100, 100));
        assertNull(QRCodeUtil.createQRCodeBitmap(null, 100, 100));
    }

    @Test
    public void captureViewDrawsTheViewAtItsSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        View red = new View(activity);
        red.setBackgroundColor(Color.RED);
        layout.addView(red, new FrameLayout.LayoutParams(50, 30));
        // Measuring and laying out by hand gives the frame its 120 by 80 size without attaching it
        // to a window.
        layout.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 120, 80);

        Bitmap bitmap = ScreenshotUtils.captureView(layout, activity);
        assertEquals(120, bitmap.getWidth());
        assertEquals(80, bitmap.getHeight());
        // Pixel (10, 10) lies inside the 50 by 30 red child at the top left.
        assertEquals(Color.RED, bitmap.getPixel(10, 10));
        // Outside the red child the layout is transparent: the theme's background shows.
        assertEquals(255, Color.alpha(bitmap.getPixel(100, 70)));
    }
}
