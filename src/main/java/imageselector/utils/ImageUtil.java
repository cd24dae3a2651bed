/*
 * Writes a bitmap to a file: PNG when the name ends in .png, JPEG (quality 100) otherwise; missing
 * folders are made. Both forms return the written file's path, or "" when it could not be written.
 */
package imageselector.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    public static String saveImage(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return "";
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        boolean png = path.toLowerCase().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String saveImage(Bitmap bitmap, String dir, String fileName) {
        return saveImage(bitmap, new File(dir, fileName).getPath());
    }
}
