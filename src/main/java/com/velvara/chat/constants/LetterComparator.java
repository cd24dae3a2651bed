/*
 * Sorts contacts by pinyin. Any contact whose letters contain '#' goes after all others, and null
 * contacts go first; '#' entries compare equal among themselves.
 */
package com.velvara.chat.constants;

import com.velvara.chat.bean.ContactInfoBean;

import java.util.Comparator;

/**
 * 按首字母排序
 */
public class LetterComparator implements Comparator<ContactInfoBean> {

    @Override
    public int compare(ContactInfoBean lhs, ContactInfoBean rhs) {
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
            // Case-sensitive String comparison; getLetters and getPinyin must be non-null for
            // non-null contacts.
            return lhs.getPinyin().compareTo(rhs.getPinyin());
        }
    }
}
