/*
 * Orders a mixed contact list so that non-contact rows come first and contacts follow. Among
 * contacts, those whose letters contain # go last, and the rest are sorted by pinyin.
 */
package com.velvara.chat.constants;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvara.chat.bean.ContactGroupBean;

import java.util.Comparator;

public class ContactItemLetterComparator implements Comparator<MultiItemEntity> {

    @Override
    public int compare(MultiItemEntity o1, MultiItemEntity o2) {
        if (o1 == null && o2 == null) return 0;
        if (o1 == null) return -1;
        if (o2 == null) return 1;


        // Only type 2 rows are contacts; any other pair counts as equal, so a stable sort keeps
        // their order.
        if (o1.getItemType() != 2 && o2.getItemType() != 2) return 0;
        if (o1.getItemType() != 2) return -1;
        if (o2.getItemType() != 2) return 1;


        // Example: letters "#" against "A" returns 1, so the # contact sorts after the A one.
        if (((ContactGroupBean) o1).getmContactInfoBean().getLetters().contains("#") &&
                ((ContactGroupBean) o2).getmContactInfoBean().getLetters().contains("#"))
            return 0;
        if (((ContactGroupBean) o1).getmContactInfoBean().getLetters().contains("#"))
            return 1;
        if (((ContactGroupBean) o2).getmContactInfoBean().getLetters().contains("#"))
            return -1;
        // Plain String compareTo on pinyin, so ordering follows character codes and case matters.
        return ((ContactGroupBean) o1).getmContactInfoBean().getPinyin()
                .compareTo(((ContactGroupBean) o2).getmContactInfoBean().getPinyin());
    }

}
