// Plain stand-in for the unserved library Tiny (com.zxy.tiny, image compression): only the members the app calls.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.common.FileResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses a picture file into a JPEG: the picture is scaled down (sampling, then exact scaling)
 * so its longer side is at most MAX_SIDE pixels, then written at the given quality, and the
 * quality is lowered step by step while the result is larger than options.size kilobytes.
 */
public class Tiny {

    private static final Tiny INSTANCE = new Tiny();
    /** The longer side of the output, in pixels. */
    private static final int MAX_SIDE = 1920;

    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public FileSource source(String path) {
        return new FileSource(path);
    }

    public static class BitmapCompressOptions {
        public int width;
        public int height;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public static class FileCompressOptions extends BitmapCompressOptions {
        /** Wanted size at most, in KB; 0 or less means no limit. */
        public float size;
        /** JPEG quality, 0-100. */
        public int quality = 76;
        /** Where to write; null means a new file in the cache directory. */
        public String outfile;
    }

    public class FileSource {
        private final String path;

        FileSource(String path) {
            this.path = path;
        }

        public FileCompressor asFile() {
            return new FileCompressor(path);
        }
    }

    public class FileCompressor {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressor(String path) {
            this.path = path;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        public FileResult compressSync() {
            FileResult result = new FileResult();
            try {
                result.outfile = compress();
                result.success = true;
            } catch (Throwable t) {
                result.success = false;
                result.throwable = t;
            }
            return result;
        }

        private String compress() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not a picture: " + path);
            }
            int maxW = options.width > 0 ? options.width : MAX_SIDE;
            int maxH = options.height > 0 ? options.height : MAX_SIDE;
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= maxW || bounds.outHeight / (sample * 2) >= maxH) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            decode.inPreferredConfig = options.config;
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            float scale = Math.min(1f, Math.min(maxW / (float) bitmap.getWidth(), maxH / (float) bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                if (scaled != bitmap) bitmap.recycle();
                bitmap = scaled;
            }
            int quality = Math.max(0, Math.min(100, options.quality));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            long limit = options.size > 0 ? (long) (options.size * 1024) : Long.MAX_VALUE;
            while (bytes.size() > limit && quality > 10) {
                quality -= 6;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            bitmap.recycle();
            File out = options.outfile != null ? new File(options.outfile) : newOutFile();
            File parent = out.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bytes.writeTo(os);
            }
            return out.getAbsolutePath();
        }

        private File newOutFile() {
            File dir = application != null ? new File(application.getCacheDir(), "tiny")
                    : new File(System.getProperty("java.io.tmpdir"), "tiny");
            return new File(dir, "tiny-" + System.currentTimeMillis() + "-" + System.nanoTime() % 100000 + ".jpg");
        }
    }
}
