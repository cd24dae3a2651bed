/*
 * Fills each item_select_group row from a GroupInfo: a share marker hidden only for status "0",
 * the group name, the students joined into one line, and a toggle that shows or hides that line.
 * The invitation button is registered with the base adapter, so its clicks go to the host's
 * child-click listener. The show toggle is handled inside the row and stores its state on the item
 * itself.
 */
package com.velvara.meeting.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.meeting.R;
import com.velvara.meeting.bean.GroupInfo;

import java.util.List;

public class SelectGroupAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {
    public SelectGroupAdapter(@Nullable List<GroupInfo> data) {
        super(R.layout.item_select_group, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupInfo item) {
        // Any status other than exactly "0", including null, leaves the marker visible.
        if ("0".equals(item.getnStatus())) {
            helper.setVisible(R.id.hasShare, false);
        } else {
            helper.setVisible(R.id.hasShare, true);
        }
        helper.setText(R.id.groupName, item.getsGroupName());
        // A null or empty student array clears the studentName text for this bind.
        if (item.gettStudent() != null && item.gettStudent().length > 0) {
            StringBuilder studentName = new StringBuilder();
            for (int i = 0; i < item.gettStudent().length; i++) {
                // The separator goes between names but not after the last, so {"A","B","C"}
                // becomes "A、B、C".
                if (i == item.gettStudent().length - 1) {
                    studentName.append(item.gettStudent()[i]);
                } else {
                    studentName.append(item.gettStudent()[i]).append("、");
                }
            }
            helper.setText(R.id.studentName, studentName);
        } else {
            helper.setText(R.id.studentName, "");
        }
        helper.addOnClickListener(R.id.invitationBtn);
        helper.setImageResource(R.id.showPersonImage, item.isShow() ? R.mipmap.icon_hide_person : R.mipmap.icon_show_person);
        helper.getView(R.id.studentName).setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind and captures this item and holder, so each click
        // toggles the item bound to the row at that moment.
        helper.getView(R.id.showPerson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true show flag means the list is showing, so this click hides it and swaps in
                // the show icon; the reverse branch shows it again.
                if (item.isShow()) {
                    item.setShow(false);
                    helper.setImageResource(R.id.showPersonImage, R.mipmap.icon_show_person);
                    helper.getView(R.id.studentName).setVisibility(View.GONE);
                } else {
                    item.setShow(true);
                    helper.setImageResource(R.id.showPersonImage, R.mipmap.icon_hide_person);
                    helper.getView(R.id.studentName).setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
