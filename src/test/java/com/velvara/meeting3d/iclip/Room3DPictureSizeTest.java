// Tests of the picture sizes BitmapUtils and ImageUtil give the 3D scene.
package com.velvara.meeting3d.iclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import imageselector.utils.ImageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picture sizes the 3D scene gets: BitmapUtils turns upright and halves wide pictures; ImageUtil writes by name. */
@RunWith(RobolectricTestRunner.class)
public class Room3DPictureSizeTest {
    /**
     * Each test gets a fresh folder, deleted afterwards, for its pictures.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a blank w by h picture as a JPEG at quality 80; when orientation is given it is
     * written as the EXIF orientation tag's string value.
     */
    private File jpeg(String name, int w, int h, String orientation) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(f.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return f;
    }

    private static String size(Bitmap b) {
        return b.getWidth() + "x" + b.getHeight();
    }

    @Test
    public void createClippedBitmapTurnsUprightAndHalvesOver2160Wide() throws Exception {
        // Exactly 2160 wide is kept, while 2200 is over the limit and is halved to 1100x500.
        assertEquals("2160x1000", size(BitmapUtils.createClippedBitmap(jpeg("edge.jpg", 2160, 1000, null).getPath())));
        assertEquals("1100x500", size(BitmapUtils.createClippedBitmap(jpeg("wide.jpg", 2200, 1000, null).getPath())));
        // Turned a quarter, the width that counts is the stored height: 1000 high is kept, 2200 high is halved.
        assertEquals("1000x2200", size(BitmapUtils.createClippedBitmap(jpeg("tall.jpg", 2200, 1000, "6").getPath())));
        // Stored 1000x2200 with orientation 8 is turned to 2200x1000, which is over 2160 and so is
        // halved.
        assertEquals("1100x500", size(BitmapUtils.createClippedBitmap(jpeg("turned.jpg", 1000, 2200, "8").getPath())));
        // EXIF orientation 3 means upside down, read as 180 degrees.
        assertEquals(180, BitmapUtils.readPictureDegree(jpeg("upside.jpg", 10, 10, "3").getPath()));
        // An empty file cannot be decoded, so no bitmap comes back.
        assertNull(BitmapUtils.createClippedBitmap(tmp.newFile("empty.jpg").getPath()));
    }

    @Test
    public void saveImageWritesPngOrJpegByNameIntoNewFoldersKeepingTheSize() throws Exception {
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // Both folder levels are missing and get created; the ".png" name picks PNG and ".jpg"
        // picks JPEG, checked by the first byte below.
        String png = ImageUtil.saveImage(picture, tmp.getRoot() + "/new/deeper", "a.png");
        String jpg = ImageUtil.saveImage(picture, tmp.getRoot() + "/new", "b.jpg");
        for (String path : new String[] {png, jpg}) {
            try (InputStream in = new FileInputStream(path)) {
                assertEquals("30x20", size(BitmapFactory.decodeStream(in)));
            }
        }
        try (InputStream a = new FileInputStream(png); InputStream b = new FileInputStream(jpg)) {
            assertEquals(0x89, a.read()); // PNG's signature
            assertEquals(0xFF, b.read()); // JPEG's
        }
        // This two-argument form takes the whole path; its parent is a file, so nothing can be
        // written and the empty string comes back, as it does for a null bitmap.
        assertEquals("", ImageUtil.saveImage(picture, tmp.newFile("a-file") + "/x.png"));
        assertEquals("", ImageUtil.saveImage(null, tmp.getRoot() + "/c.png"));
    }
}
