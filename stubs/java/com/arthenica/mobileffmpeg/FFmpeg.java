// A plain stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg, not served: the native
// FFmpeg libraries can't be had); not the vendor's code, written from the callers (UploadVideoQueue).
// execute does no encoding: it copies the input ("-i <file>") to the output (the last argument)
// unchanged, so what follows a transcode still has a file to work on.
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static volatile boolean canceled;

    /** Runs one command (arguments split on spaces); 0 on success, 255 when cancelled, 1 on failure. */
    public static int execute(String command) {
        canceled = false;
        String[] args = command.trim().split("\\s+");
        String input = null;
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i].equals("-i")) {
                input = args[i + 1];
            }
        }
        String output = args[args.length - 1];
        Config.log("ffmpeg (stand-in, no encoding) " + command);
        if (input == null || output.equals(input) || args.length < 3) {
            Config.log("ffmpeg: need -i <input> ... <output>");
            return 1;
        }
        File out = new File(output);
        try (InputStream in = new FileInputStream(input); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (canceled) {
                    os.close();
                    out.delete();
                    return RETURN_CODE_CANCEL;
                }
                os.write(buffer, 0, n);
            }
            return RETURN_CODE_SUCCESS;
        } catch (IOException e) {
            Config.log("ffmpeg: " + e.getMessage());
            return 1;
        }
    }

    /** Stops the command in progress. */
    public static void cancel() {
        canceled = true;
    }
}
