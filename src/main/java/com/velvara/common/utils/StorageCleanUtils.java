/*
 * Helpers for cache cleaning: getFormatSize renders a byte count for display (B, KB, MB, GB, TB,
 * two decimals above bytes, e.g. 1536 gives "1.50KB"), and deleteFolderFile deletes a folder's
 * contents recursively, and the folder itself when asked.
 */
package com.velvara.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class StorageCleanUtils {

    private StorageCleanUtils() {
    }

    /**
     * 格式化文件大小
     *
     * @param size 字节数
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 删除文件夹下的所有文件
     *
     * @param filePath       文件或文件夹路径
     * @param deleteThisPath 是否同时删除该路径本身
     * @return 是否删除成功；路径为空或不存在时视为成功
     */
    public static boolean deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (TextUtils.isEmpty(filePath)) {
            return true;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return true;
        }
        boolean success = true;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    success &= deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            success &= file.delete();
        }
        return success;
    }
}
