/*
 * Orders contacts for a letter-indexed list: null entries come first, entries whose letters
 * contain "#" go after all others, and the rest are ordered by pinyin.
 */
package com.velvara.meeting.utils;

import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.Comparator;

public class ManagerLetterComparator implements Comparator<ContactInfoEntity> {

    @Override
    public int compare(ContactInfoEntity lhs, ContactInfoEntity rhs) {
        if (lhs == null && rhs == null) {
            return 0;
        }
        if (lhs == null) {
            return -1;
        }
        if (rhs == null) {
            return 1;
        }

        // For example, letters "#" compared with letters "A" returns 1, so the "#" entry sorts
        // after the "A" entry.
        if (lhs.getLetters().contains("#") && rhs.getLetters().contains("#")) {
            return 0;
        } else if (lhs.getLetters().contains("#")) {
            return 1;
        } else if (rhs.getLetters().contains("#")) {
            return -1;
        }
        return lhs.getPinyin().compareTo(rhs.getPinyin());
    }
}
