// Host-side media store (MediaStore.AUTHORITY), which Robolectric lacks: it indexes the pictures and videos found on
// the device's shared storage (Environment.getExternalStorageDirectory(), any folder depth) as the system's media
// scanner would, and answers the images / video queries with the columns asked (_id, _data, date_added, _display_name,
// mime_type, _size; a projection is needed), newest first. A file's own uri (uriOf: .../images/media/<id>, .../video/media/<id>,
// .../file/<id>) reads that one row, and opens the file (openFile), as the gallery's answer to ACTION_PICK does.
package com.velvara.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceMediaStore extends ContentProvider {
    private static final Map<String, String> TYPES = Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
            "webp", "image/webp", "bmp", "image/bmp", "mp4", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska", "webm", "video/webm");

    private static final List<String> IDS = new ArrayList<>(); // a file's _id is its place here, plus one

    @Override public boolean onCreate() { return true; }

    /** The media store's uri of a file on the device. */
    static synchronized Uri uriOf(File f) {
        String path = f.getAbsolutePath(), type = type(f);
        if (!IDS.contains(path)) IDS.add(path);
        return Uri.parse("content://" + MediaStore.AUTHORITY + "/external/" + (type == null ? "file" : type.startsWith("video/") ? "video/media" : "images/media") + "/" + (IDS.indexOf(path) + 1));
    }

    private static synchronized File fileOf(Uri uri) {
        String id = uri.getLastPathSegment();
        return id != null && id.matches("\\d+") && Integer.parseInt(id) <= IDS.size() ? new File(IDS.get(Integer.parseInt(id) - 1)) : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String kind = String.valueOf(uri.getPath()).contains("/video/") ? "video/" : String.valueOf(uri.getPath()).contains("/images/") ? "image/" : "";
        List<File> found = new ArrayList<>();
        if (fileOf(uri) != null) found.add(fileOf(uri));
        else scan(Environment.getExternalStorageDirectory(), kind, found);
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
                    case MediaStore.MediaColumns._ID -> Long.parseLong(uriOf(f).getLastPathSegment());
                    case MediaStore.MediaColumns.SIZE -> f.length();
                    default -> null;
                };
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    static String type(File f) {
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

    @Override public String getType(Uri uri) { return fileOf(uri) == null ? null : type(fileOf(uri)); }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        if (fileOf(uri) == null) throw new java.io.FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
