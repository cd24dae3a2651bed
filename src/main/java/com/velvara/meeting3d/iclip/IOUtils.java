/*
 * Small stream helpers for the capture screens: close quietly whatever may be null or already
 * closed, as CameraPreviewActivity does in its finally block.
 */
package com.velvara.meeting3d.iclip;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /**
     * Closes the stream if there is one; a null argument is ignored and a failing close is only
     * printed, so a finally block never throws from here.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
