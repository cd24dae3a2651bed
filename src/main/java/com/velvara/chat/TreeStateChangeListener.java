/*
 * Callback that reports a TreeItem being opened or closed, along with an int value.
 */
package com.velvara.chat;

import com.velvara.chat.bean.TreeItem;

public interface TreeStateChangeListener {
    void onOpen(TreeItem treeItem, int i);

    void onClose(TreeItem treeItem, int i);
}
