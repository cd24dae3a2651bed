/*
 * File paths and file operations for the app. All paths come from the app's external cache
 * directory, or its internal cache directory when no external storage is available, taken from
 * CommonApplication.getInstance().mContext:
 * - getExternalCacheDir: that directory, e.g. "/sdcard/Android/data/<pkg>/cache"; callers cut it
 *   after the last '/' and append "media/..." for the media folder next to it.
 * - getSaveBasePath: the folder holding the package folder, with a trailing '/', e.g.
 *   "/sdcard/Android/data/", so base + package + "/media/..." is that same media folder.
 * - getImageDir, getVideoDir, getLogDir: "image", "video" and "log" folders in the cache
 *   directory, each with a trailing separator, created first when create is true.
 * The write methods append, so one log file per day collects every entry of that day.
 */
package com.velvara.common.utils;

import android.content.Context;

import com.velvara.common.CommonApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;

public class FileUtils {

    private static final String IMAGE_DIR = "image";
    private static final String VIDEO_DIR = "video";
    private static final String LOG_DIR = "log";

    private FileUtils() {
    }

    private static File getCacheDirFile() {
        Context context = CommonApplication.getInstance().mContext;
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Android puts the cache in "<base>/<package>/cache", which the media paths and the native
        // side rely on; where the folder above it is not named after the package (a test host),
        // the same layout is used under its parent.
        File packageDir = dir.getParentFile();
        if (packageDir != null && packageDir.getParentFile() != null
                && !packageDir.getName().equals(context.getPackageName())) {
            dir = new File(new File(packageDir.getParentFile(), context.getPackageName()), "cache");
        }
        return dir;
    }

    /**
     * 缓存目录的绝对路径，如 /sdcard/Android/data/包名/cache
     */
    public static String getExternalCacheDir() {
        return getCacheDirFile().getAbsolutePath();
    }

    /**
     * 包名目录的上一级目录，以 / 结尾，如 /sdcard/Android/data/
     */
    public static String getSaveBasePath() {
        File packageDir = getCacheDirFile().getParentFile();
        File baseDir = packageDir == null ? null : packageDir.getParentFile();
        if (baseDir == null) {
            return File.separator;
        }
        return baseDir.getAbsolutePath() + File.separator;
    }

    /**
     * 图片目录，以 / 结尾
     */
    public static String getImageDir(boolean create) {
        return getDir(IMAGE_DIR, create);
    }

    /**
     * 视频目录，以 / 结尾
     */
    public static String getVideoDir(boolean create) {
        return getDir(VIDEO_DIR, create);
    }

    /**
     * 日志目录，以 / 结尾
     */
    public static String getLogDir(boolean create) {
        return getDir(LOG_DIR, create);
    }

    private static String getDir(String name, boolean create) {
        File dir = new File(getCacheDirFile(), name);
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 复制文件，目标文件的目录不存在时先创建
     *
     * @return 是否复制成功
     */
    public static boolean copyFile(String srcPath, String destPath) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 文件大小（字节），文件不存在时为 0
     */
    public static long getFileLength(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /**
     * 文件内容的 MD5，32 位小写十六进制；文件不存在或读取失败时返回 ""
     */
    public static String getFileMD5(String path) {
        if (path == null || !new File(path).isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将内容追加写入 dir 目录下的 fileName 文件，目录不存在时先创建
     */
    public static void writeFile(String content, String dir, String fileName) {
        if (content == null || dir == null || fileName == null) {
            return;
        }
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(
                new FileOutputStream(new File(dirFile, fileName), true), StandardCharsets.UTF_8)) {
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入日志文件：日志目录下 log-日期.log，每条前加时间
     */
    public static void writeLogFile(String msg) {
        try {
            Date now = new Date();
            String fileName = "log-" + DateTimeUtils.dateToString(now, DateTimeUtils.DatePattern.ONLY_DAY) + ".log";
            String content = DateTimeUtils.dateToString(now, DateTimeUtils.DatePattern.ALL_TIME)
                    + " " + msg + "\r\n";
            writeFile(content, getLogDir(true), fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
