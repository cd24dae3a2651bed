/*
 * Builds the system tip shown in a group chat when members are invited or removed, or the group is
 * renamed, in a plain and an HTML variant of each. Every method first reads the language flag and
 * the signed-in user id from SPUtils. It then looks up display names through DataBaseTool and
 * picks one of two or three phrasings, depending on whether the current user is the actor, a
 * target, or neither. Each result is logged before it is returned. The methods share only the
 * isChinese field, which each call overwrites before reading it.
 */
package com.velvara.chat.constants;

import android.text.TextUtils;

import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.sqlite.DataBaseTool;

import java.util.Arrays;
import java.util.List;

/**
 * 群组变动提示语句（邀请、移除、修改群名称）
 */
public enum GroupTipType {
    /**
     * The only constant, used as a singleton through which all tip builders are called.
     */
    INSTANCE;

    /**
     * Holds the language choice of the latest call; every method sets it first, so its value
     * between calls never affects output.
     */
    boolean isChinese;

    /**
     * 邀请群成员提示语句
     * @param createId  创建群主ID
     * @param memberID  群成员id
     * @return 提示语句
     */
    public String getInviteText(String createId, List<String> memberID) {
        // The stored flag defaults to true, so Chinese text is produced when no language has been
        // saved.
        isChinese =(Boolean) SPUtils.get("isLanguageChinese",true);
        String userId = (String) SPUtils.get("userId", "");
        // The creator is dropped from the targets so the actor is not named as one of them. This
        // modifies the caller's list, which must support remove; remove(Object) drops only the
        // first matching entry.
        if (memberID.contains(createId)){
            memberID.remove(createId);
        }
        String memberName = DataBaseTool.getMemberNameByUserID(memberID);
        String createName = DataBaseTool.getMemberNameByUserID(Arrays.asList(createId));
        String content = "";
        // An empty or unset user id skips this branch, and then fails the contains check below
        // unless the list holds an empty id, so the neutral third form is used.
        if (!TextUtils.isEmpty(userId) && userId.equals(createId)){
            //自己邀请群成员显示格式
            content = String.format(isChinese?"你邀请“%s”加入了群组消息":"You invited \"%s\" to a group chat", memberName);
        }else{
            // Checked after the creator was removed, so it asks whether the current user is among
            // the targets. Example: user u1, creator u2, members [u2, u1, u3] become [u1, u3],
            // which contains u1, giving the "invited you" form with only the creator's name;
            // memberName is looked up but unused here.
            if (memberID.contains(userId)){
                //自己被邀请进群显示格式
                content = String.format(isChinese?"“%s”邀请你加入了群组消息":"\"%s\" invited you to a group chat", createName);
            }else{
                content = String.format(isChinese?"“%s”邀请“%s”加入了群组消息":"\"%s\" invited \"%s\" to a group chat", createName,memberName);
            }
        }
        LogUtils.v("创建邀请群成员提示语句:"+content);
        return content;
    }

    /**
     * 邀请群成员提示语句（HTML格式）
     * @param createId  创建群主ID
     * @param memberID  群成员id
     * @return 提示语句
     */
    public String getInviteHtmlText(String createId, List<String> memberID) {
        // Same flow as getInviteText, but each name is wrapped in a font tag with a fixed color so
        // an HTML-capable view can highlight it; the surrounding words are the same.
        isChinese =(Boolean) SPUtils.get("isLanguageChinese",true);
        String userId = (String) SPUtils.get("userId", "");
        if (memberID.contains(createId)){
            memberID.remove(createId);
        }
        String memberName = DataBaseTool.getMemberNameByUserID(memberID);
        String createName = DataBaseTool.getMemberNameByUserID(Arrays.asList(createId));
        String content = "";
        if (!TextUtils.isEmpty(userId) && userId.equals(createId)){
            //自己邀请群成员显示格式
            content = String.format(isChinese?"你邀请“<font color='#3686E6'>%s</font>”加入了群组消息":"You invited \"<font color='#3686E6'>%s</font>\" to a group chat", memberName);
        }else{
            if (memberID.contains(userId)){
                //自己被邀请进群显示格式
                content = String.format(isChinese?"“<font color='#3686E6'>%s</font>”邀请你加入了群组消息":"\"<font color='#3686E6'>%s</font>\" invited you to a group chat", createName);
            }else{
                content = String.format(isChinese?"“<font color='#3686E6'>%s</font>”邀请“<font color='#3686E6'>%s</font>”加入了群组消息":"\"<font color='#3686E6'>%s</font>\" invited \"<font color='#3686E6'>%s</font>\" to a group chat", createName,memberName);
            }
        }
        LogUtils.v("创建邀请群成员提示语句:"+content);
        return content;
    }

    /**
     * 移除群成员提示语句
     * @param createId  创建群主ID
     * @param memberID  群成员id
     * @return 提示语句
     */
    public String getRemoveText(String createId, List<String> memberID) {
        // Same steps as getInviteText with removal wording; the creator id is treated as the one
        // who removed the others.
        isChinese =(Boolean) SPUtils.get("isLanguageChinese",true);
        String userId = (String) SPUtils.get("userId", "");
        if (memberID.contains(createId)){
            memberID.remove(createId);
        }
        String memberName = DataBaseTool.getMemberNameByUserID(memberID);
        String createName = DataBaseTool.getMemberNameByUserID(Arrays.asList(createId));
        String content = "";
        if (!TextUtils.isEmpty(userId) && userId.equals(createId)){
            //自己移除群成员显示格式
            content = String.format(isChinese?"你将“%s”移出了群组消息":"You removed \"%s\" from the group chat", memberName);
        }else{
            // The current user is among the removed ids, so the sentence names only the creator.
            if (memberID.contains(userId)){
                //自己被移除显示格式
                content = String.format(isChinese?"你被“%s”移出了群组消息":"You were removed from the group chat by \"%s\"", createName);
            }else{
                content = String.format(isChinese?"“%s”将“%s”移出了群组消息":"\"%s\" removed \"%s\" from the group chat", createName,memberName);
            }
        }
        LogUtils.v("移除群成员提示语句:"+content);
        return content;
    }

    /**
     * 移除群成员提示语句（HTML格式）
     * @param createId  创建群主ID
     * @param memberID  群成员id
     * @return 提示语句
     */
    public String getRemoveHtmlText(String createId, List<String> memberID) {
        // HTML counterpart of getRemoveText, with the same branches and color-tagged names.
        isChinese =(Boolean) SPUtils.get("isLanguageChinese",true);
        String userId = (String) SPUtils.get("userId", "");
        if (memberID.contains(createId)){
            memberID.remove(createId);
        }
        String memberName = DataBaseTool.getMemberNameByUserID(memberID);
        String createName = DataBaseTool.getMemberNameByUserID(Arrays.asList(createId));
        String content = "";
        if (!TextUtils.isEmpty(userId) && userId.equals(createId)){
            //自己移除群成员显示格式
            content = String.format(isChinese?"你将“<font color='#3686E6'>%s</font>”移出了群组消息":"You removed \"<font color='#3686E6'>%s</font>\" from the group chat", memberName);
        }else{
            if (memberID.contains(userId)){
                //自己被移除显示格式
                content = String.format(isChinese?"你被“<font color='#3686E6'>%s</font>”移出了群组消息":"You were removed from the group chat by \"<font color='#3686E6'>%s</font>\"", createName);
            }else{
                content = String.format(isChinese?"“<font color='#3686E6'>%s</font>”将“<font color='#3686E6'>%s</font>”移出了群组消息":"\"<font color='#3686E6'>%s</font>\" removed \"<font color='#3686E6'>%s</font>\" from the group chat", createName,memberName);
            }
        }
        LogUtils.v("移除群成员提示语句:"+content);
        return content;
    }

    /**
     * 修改群名称通知消息提示语句
     * @param handlersID     操作群成员id
     * @param groupName 修改群消息名称
     * @return 提示语句
     */
    public String getUpdateGroupNameText(String handlersID, String groupName) {
        // No member list is involved here: only the acting user is compared with the signed-in
        // user.
        isChinese =(Boolean) SPUtils.get("isLanguageChinese",true);
        String userId = (String) SPUtils.get("userId", "");
        String content = "";
        if (!TextUtils.isEmpty(userId) && userId.equals(handlersID)){
            //自己更改群名称显示格式
            content = String.format(isChinese?"你修改群组消息名称为“%s”":"You changed the group  name to \"%s\"", groupName);
        }else{
            // The name lookup runs only for another user's change; the self form needs just the
            // new group name.
            String handlersName = DataBaseTool.getMemberNameByUserID(Arrays.asList(handlersID));
            content = String.format(isChinese?"“%s”修改群组消息名称为“%s”":"\"%s\" changed the group  name to \"%s\"", handlersName, groupName);
        }
        LogUtils.v("修改群组名称提示话语:"+content);
        return content;
    }

    /**
     * 修改群名称通知消息提示语句（HTML格式）
     * @param handlersID     操作群成员id
     * @param groupName 修改群消息名称
     * @return 提示语句
     */
    public String getUpdateGroupNameHtmlText(String handlersID, String groupName) {
        // HTML counterpart of getUpdateGroupNameText; the new group name is color-tagged too, and
        // in the third-party form both the actor and the name are.
        isChinese =(Boolean) SPUtils.get("isLanguageChinese",true);
        String userId = (String) SPUtils.get("userId", "");
        String content = "";
        if (!TextUtils.isEmpty(userId) && userId.equals(handlersID)){
            //自己更改群名称显示格式
            content = String.format(isChinese?"你修改群组消息名称为“<font color='#3686E6'>%s</font>”":"You changed the group  name to \"<font color='#3686E6'>%s</font>\"", groupName);
        }else{
            String handlersName = DataBaseTool.getMemberNameByUserID(Arrays.asList(handlersID));
            content = String.format(isChinese?"“<font color='#3686E6'>%s</font>”修改群组消息名称为“<font color='#3686E6'>%s</font>”":"\"<font color='#3686E6'>%s</font>\" changed the group  name to \"<font color='#3686E6'>%s</font>\"", handlersName, groupName);
        }
        LogUtils.v("修改群组名称提示话语:"+content);
        return content;
    }
}
