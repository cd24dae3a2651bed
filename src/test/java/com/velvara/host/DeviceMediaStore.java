// Host-side media store (MediaStore.AUTHORITY), which Robolectric lacks: it indexes the pictures and videos found on
// the device's shared storage (Environment.getExternalStorageDirectory(), any folder depth) as the system's media
// scanner would, and answers the images / video queries with the columns asked (_data, date_added, _display_name,
// mime_type; a projection is needed), newest first.
package com.velvara.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceMediaStore extends ContentProvider {
    private static final Map<String, String> TYPES = Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
            "webp", "image/webp", "bmp", "image/bmp", "mp4", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska", "webm", "video/webm");

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String kind = String.valueOf(uri.getPath()).contains("/video/") ? "video/" : String.valueOf(uri.getPath()).contains("/images/") ? "image/" : "";
        List<File> found = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), kind, found);
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File f : found) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                row[i] = switch (projection[i]) {
                    case MediaStore.MediaColumns.DATA -> f.getAbsolutePath();
                    case MediaStore.MediaColumns.DATE_ADDED -> f.lastModified() / 1000;
                    case MediaStore.MediaColumns.DISPLAY_NAME -> f.getName();
                    case MediaStore.MediaColumns.MIME_TYPE -> type(f);
                    default -> null;
                };
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static String type(File f) {
        String name = f.getName(), ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return TYPES.get(ext);
    }

    private static void scan(File dir, String kind, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) scan(f, kind, out);
            else if (type(f) != null && type(f).startsWith(kind)) out.add(f);
        }
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
