/*
 * Orders the mixed items of the home contact list so person entries sort after every other item
 * type. Person entries are ordered by pinyin, with those whose letters contain '#' placed last.
 * Null items sort before everything.
 */
package com.velvara.chat.constants;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvara.chat.bean.HomeContactGroupBean;

import java.util.Comparator;

/**
 * 首页显示联系人，存在类型别不同问题，最有加分组情况下，不同的类型排序
 */
public class HomeContactItemLetterComparator implements Comparator<MultiItemEntity> {

    @Override
    public int compare(MultiItemEntity lhs, MultiItemEntity rhs) {
        if (lhs == null && rhs == null) {
            return 0;
        } else if (lhs == null) {
            return -1;
        } else if (rhs == null) {
            return 1;
        }
        // When neither item is a person entry the result is 0, so group and department items keep
        // their relative order under a stable sort.
        if (lhs.getItemType() == ItemStatus.VIEW_TYPE_SUB_CONTACT_ITEM
                || rhs.getItemType() == ItemStatus.VIEW_TYPE_SUB_CONTACT_ITEM) {

            // If only one side is a person entry, that side sorts after the other; items reaching
            // the casts below must be HomeContactGroupBean instances or a ClassCastException is
            // thrown.
            if (lhs.getItemType() != ItemStatus.VIEW_TYPE_SUB_CONTACT_ITEM) {
                return -1;
            } else if (rhs.getItemType() != ItemStatus.VIEW_TYPE_SUB_CONTACT_ITEM) {
                return 1;
            } else {

                //"#"分组排在最后
                if (((HomeContactGroupBean) lhs).getmContactInfoBean().getLetters().contains("#")
                        && ((HomeContactGroupBean) rhs).getmContactInfoBean().getLetters().contains("#")) {
                    return 0;
                } else if (((HomeContactGroupBean) lhs).getmContactInfoBean().getLetters().contains("#")) {

                    return 1;
                } else if (((HomeContactGroupBean) rhs).getmContactInfoBean().getLetters().contains("#")) {
                    return -1;
                } else {
                    // Plain String comparison of the pinyin, so it is case sensitive: "Zhang"
                    // sorts before "li".
                    return ((HomeContactGroupBean) lhs).getmContactInfoBean().getPinyin().compareTo(((HomeContactGroupBean) rhs).getmContactInfoBean().getPinyin());
                }
            }
        } else {
            return 0;
        }
    }
}
