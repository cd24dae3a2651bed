/*
 * One picture or video found on the device by ImageSelectorActivity: its file path, the time it
 * was added (seconds), its display name and MIME type.
 */
package imageselector.entry;

import java.io.Serializable;

public class Image implements Serializable {

    private String path;
    private long time;
    private String name;
    private String mimeType;

    public Image(String path, long time, String name, String mimeType) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * True for a video/* MIME type.
     */
    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    /**
     * Two entries are the same when they name the same file.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Image && path != null && path.equals(((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
