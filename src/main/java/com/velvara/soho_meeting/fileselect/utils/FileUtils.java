/*
 * File helpers of the file selector. getExtension gives the text after the last dot of a name
 * ("report.PDF" gives "PDF", "notes" and ".hidden" give ""). listFiles lists a folder for the
 * selector: hidden entries are left out, folders always stay, files only when their extension is
 * one of the wanted types (any file when no type is given, case-insensitive, with or without a
 * leading dot); folders come first, then files, each sorted by name ignoring case.
 */
package com.velvara.soho_meeting.fileselect.utils;

import android.text.TextUtils;

import com.velvara.soho_meeting.fileselect.bean.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FileUtils {

    public static String getExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) return "";
        int dot = fileName.lastIndexOf('.');
        if (dot <= 0 || dot == fileName.length() - 1) return "";
        return fileName.substring(dot + 1);
    }

    public static List<EssFile> listFiles(File folder, String... fileTypes) {
        List<EssFile> dirs = new ArrayList<>();
        List<EssFile> files = new ArrayList<>();
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) return dirs;
        Set<String> types = normalizeTypes(fileTypes);
        for (File child : children) {
            if (child.isHidden() || child.getName().startsWith(".")) continue;
            if (child.isDirectory()) {
                dirs.add(new EssFile(child));
            } else if (types.isEmpty() || types.contains(getExtension(child.getName()).toLowerCase(Locale.ROOT))) {
                files.add(new EssFile(child));
            }
        }
        Collections.sort(dirs, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        Collections.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        dirs.addAll(files);
        return dirs;
    }

    private static Set<String> normalizeTypes(String... fileTypes) {
        Set<String> types = new HashSet<>();
        if (fileTypes == null) return types;
        for (String type : fileTypes) {
            if (TextUtils.isEmpty(type)) continue;
            String t = type.trim().toLowerCase(Locale.ROOT);
            while (t.startsWith(".")) t = t.substring(1);
            if (!t.isEmpty()) types.add(t);
        }
        return types;
    }
}
