/*
 * Applies the same ordering as LetterComparator to ContactInfoEntity rows: nulls first, entries
 * whose letters contain '#' last, the rest by pinyin.
 */
package com.velvara.chat.constants;

import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.Comparator;

/**
 * 按首字母排序
 */
public class SearchLetterComparator implements Comparator<ContactInfoEntity> {

    @Override
    public int compare(ContactInfoEntity lhs, ContactInfoEntity rhs) {
        if (lhs == null && rhs == null) {
            return 0;
        } else if (lhs == null) {
            return -1;
        } else if (rhs == null) {
            return 1;
        }

        //"#"分组排在最后
        if (lhs.getLetters().contains("#") && rhs.getLetters().contains("#")) {
            return 0;
        } else if (lhs.getLetters().contains("#")) {

            return 1;
        } else if (rhs.getLetters().contains("#")) {
            return -1;
        } else {
            // Uses String.compareTo, so uppercase pinyin sorts before lowercase and an empty
            // pinyin sorts first.
            return lhs.getPinyin().compareTo(rhs.getPinyin());
        }
    }
}
