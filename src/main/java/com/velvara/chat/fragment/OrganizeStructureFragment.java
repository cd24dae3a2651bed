/*
 * Shows the organization tree in a RecyclerView. When the activity is created it hides the
 * toolbar, shows the header with the back icon and sends CMD_S_2030 to request the tree. onEvent
 * parses the CMD_R_4140 reply, a JSON list, into TreeItem objects and installs a new TreeAdapter,
 * while several other receive codes send the same request again so the tree is rebuilt. The back
 * icon only posts an EventBus message.
 */
package com.velvara.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.adapter.TreeAdapter;
import com.velvara.chat.bean.TreeItem;
import com.velvara.common.base.BaseFragment;
import com.velvara.common.bean.MessageEvent;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/chat/organizeStructureFragment", name = "组织架构")
public class OrganizeStructureFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R2.id.tb_title)
    Toolbar tb_title;
    @BindView(R2.id.rvTree)
    RecyclerView rvTree;
    @BindView(R2.id.organizeStructureLL)
    LinearLayout organizeStructureLL;
    @BindView(R2.id.organizeStructureBack)
    ImageView organizeStructureBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_organize_structure,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tb_title.setVisibility(View.GONE);

        organizeStructureLL.setVisibility(View.VISIBLE);

        organizeStructureBack.setOnClickListener(this);

        // The request carries an empty payload; the tree arrives later through onEvent.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2030.CODE, "");



    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        if (messageEvent.getCode() == CmdType.CMD_R_4140.CODE) {
            Gson gson = new Gson();
            // The event data is turned into text and parsed as a JSON array; the TypeToken keeps
            // the List<TreeItem> element type for Gson.
            String msg = messageEvent.getData().toString();
            List<TreeItem> dataList = gson.fromJson(msg, new TypeToken<List<TreeItem>>() {
            }.getType());

            // A new adapter and layout manager are installed on every reply, so any state held by
            // the previous adapter is dropped.
            TreeAdapter treeAdapter = new TreeAdapter(dataList, true);
            rvTree.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvTree.setAdapter(treeAdapter);
        }else if (messageEvent.getCode() ==CmdType.CMD_R_4024.CODE||
                messageEvent.getCode() ==CmdType.CMD_R_4025.CODE ||
                messageEvent.getCode() ==CmdType.CMD_R_4023.CODE ||
                messageEvent.getCode() ==CmdType.CMD_R_4022.CODE ||
                messageEvent.getCode() ==CmdType.CMD_R_4021.CODE ||
                messageEvent.getCode() ==CmdType.CMD_R_4026.CODE ) {
            //重新请求树状结构
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2030.CODE, "");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so this check is the only path that posts
        // the event.
        if (v.getId() == R.id.organizeStructureBack) {
            MessageEvent messageEvent = new MessageEvent(AppConstants.EVENT_CHAT_CLOSE_STRUCTURE_CODE);
            EventBus.getDefault().post(messageEvent);

        }
    }
}
