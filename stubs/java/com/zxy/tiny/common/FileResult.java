// Plain stand-in for the unserved library Tiny (com.zxy.tiny, image compression): only the members the app calls.
package com.zxy.tiny.common;

/** The outcome of a file compression: success, the written file's path, and the failure if any. */
public class FileResult {
    public boolean success;
    public String outfile;
    public Throwable throwable;
}
