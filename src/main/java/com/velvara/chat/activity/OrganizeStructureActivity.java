/*
 * Shows an organization tree that is built from data received through an event channel. onCreate
 * shows a refresh dialog and sends three requests with empty payloads. When an event with code
 * CMD_R_4140 arrives, the dialog is dismissed and the event data is parsed as a JSON list of
 * TreeItem into a new adapter. Any of the codes CMD_R_4021 to CMD_R_4026 re-sends the CMD_S_2030
 * request made on creation.
 */
package com.velvara.chat.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.chat.R;
import com.velvara.chat.adapter.TreeAdapter;
import com.velvara.chat.bean.TreeItem;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.DialogUtils;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import java.util.List;

public class OrganizeStructureActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize_structure);

        // The dialog kept in mRefreshDialog stays open until the CMD_R_4140 event handled in
        // onEvent dismisses it.
        mRefreshDialog = DialogUtils.showRefreshDialog(OrganizeStructureActivity.this, null);
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1048.CODE, "");
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1053.CODE, "");
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2030.CODE, "");
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.organize_structure_title);
    }

    @BindView(R.id.rvTree)
    RecyclerView rvTree;

    @Override
    public void onEvent(MessageEvent event) {
        // The base class handles the event first, and only then are this screen's codes checked.
        super.onEvent(event);

        if(event.getCode()==CmdType.CMD_R_4140.CODE) {
            // Null-checked because the event handler does not rely on onCreate having stored a
            // dialog.
            if(mRefreshDialog!=null) {
                mRefreshDialog.dismiss();
            }
            Gson gson = new Gson();
            String s=event.getData().toString();
            // The TypeToken keeps the List<TreeItem> element type, which a plain class literal
            // would lose to erasure.
            List<TreeItem> dataList = gson.fromJson(s, new TypeToken<List<TreeItem>>(){}.getType());
            // A fresh adapter and layout manager are set on every CMD_R_4140 event, replacing the
            // previous tree.
            TreeAdapter treeAdapter=new TreeAdapter(dataList,false);
            rvTree.setLayoutManager(new LinearLayoutManager(this));
            rvTree.setAdapter(treeAdapter);
        }else if(event.getCode() == CmdType.CMD_R_4024.CODE||
                event.getCode()==CmdType.CMD_R_4025.CODE||
                event.getCode()==CmdType.CMD_R_4023.CODE||
                event.getCode()==CmdType.CMD_R_4022.CODE||
                event.getCode()==CmdType.CMD_R_4021.CODE||
                event.getCode()==CmdType.CMD_R_4026.CODE){
            // This re-sends the same request as the third call in onCreate, with an empty payload.
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2030.CODE, "");
        }

    }
}
