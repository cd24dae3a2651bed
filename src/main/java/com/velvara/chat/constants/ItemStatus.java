package com.velvara.chat.constants;

/**
 * 首页显示联系人，类型
 */
public class ItemStatus {

    //首页显示联系人，分组类型
    public static final int VIEW_TYPE_GROUP_ITEM = 0;

    //首页显示联系人，部门类型
    public static final int VIEW_TYPE_SUB_DEPART_ITEM = 1;

    //首页显示联系人，人员类型
    public static final int VIEW_TYPE_SUB_CONTACT_ITEM = 2;

}
