/*
 * The conversation list (route "/chat/homeMessageFragment"): the Messages tab of the main screen
 * and the left pane of the landscape newsletter ("isLandscape" argument). Rows come from the
 * stored conversations, with the group name or the contact's name, state and avatar copied on as
 * ToWhomActivity does, and are shown by MessageAdapter. The list is reloaded on resume and on the
 * events that change it: EVENT_SEND_MESSAGE (a message forwarded), EVENT_REFRESH_MESSAGE
 * (conversations changed), EVENT_CHAT_GROUP_SYS_INFO_MESSAGE and EVENT_CHAT_CHECK_UN_READ_MESSAGE
 * (a message received). A tap opens the chat: /chat/with in portrait, EVENT_CHAT_OPEN_CONTACT_INFO
 * with the contact or the group in landscape. A row swiped sideways (MessageAdapter is a
 * draggable/swipeable adapter) deletes that conversation and its messages. The add icon starts a
 * new group (/chat/groupSelMember), the search row the search.
 */
package com.velvara.chat.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.adapter.MessageAdapter;
import com.velvara.chat.bean.ChatMessageBean;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.common.base.BaseFragment;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.RouterConstants;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ChatMessageEntity;
import com.velvara.sqlite.entity.ContactInfoEntity;
import com.velvara.sqlite.entity.GroupInfoEntity;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The path comes from RouterConstants; HomeMessageFragment reads "isLandscape" from its arguments
 * when it needs it, not at creation.
 */
@Route(path = RouterConstants.CHAT_HOME_FRAGMENT_MESSAGE_PATH, name = "消息")
public class HomeMessageFragment extends BaseFragment {
    @BindView(R2.id.rv_view)
    RecyclerView rvMessage;
    @BindView(R2.id.body)
    View body;
    @BindView(R2.id.tv_search)
    TextView tv_search;
    @BindView(R2.id.iv_add_group)
    ImageView iv_add_group;
    @BindView(R2.id.ll_search)
    LinearLayout ll_search;
    @BindView(R2.id.search_layout)
    LinearLayout search_layout;

    /**
     * The adapter's backing list, kept by reference; loadMessages clears and refills this
     * instance, and the click and swipe handlers index into it.
     */
    private final List<ChatMessageBean> chatMessageList = new ArrayList<>();
    private MessageAdapter mMessageAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_message, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMessageAdapter = new MessageAdapter(chatMessageList);
        // The click handler uses the adapter's position directly as the index into
        // chatMessageList.
        mMessageAdapter.setOnItemClickListener((adapter, view, position) -> openChat(chatMessageList.get(position)));
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessage.setAdapter(mMessageAdapter);
        // Zero drag flags and onMove returning false mean rows can't be reordered; either sideways
        // swipe counts as a delete.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
                // The header count is subtracted to turn the adapter position into a list index;
                // the row is not removed here, it leaves when the posted refresh reloads the list.
                deleteChat(chatMessageList.get(holder.getAdapterPosition() - mMessageAdapter.getHeaderLayoutCount()));
            }
        }).attachToRecyclerView(rvMessage);
        // The first load runs only after the adapter is attached, so its notify reaches the list.
        loadMessages();
    }

    private boolean isLandscape() {
        // With no arguments at all this is false, so the fragment acts as the portrait tab.
        return getArguments() != null && getArguments().getBoolean("isLandscape");
    }

    /** Rebuilds the rows from the stored conversations. */
    private void loadMessages() {
        // Rows are rebuilt from scratch each time, so a deleted or changed conversation never
        // lingers.
        chatMessageList.clear();
        List<ChatMessageEntity> entities = DataBaseTool.getAllChatMessageList();
        if (entities != null) {
            for (ChatMessageEntity entity : entities) {
                ChatMessageBean bean = CopyPropertiesUtils.modelA2B(entity, ChatMessageBean.class);
                if (bean == null) continue;
                // A group row is dropped when its group is not stored or has been exited;
                // otherwise it shows the stored group name, not the name saved with the message.
                if (!TextUtils.isEmpty(bean.getsGroupID())) {
                    GroupInfoEntity group = DataBaseTool.getGroupInfo(bean.getsGroupID());
                    if (group == null || group.getIsExitGroup()) continue;
                    bean.setsGroupName(group.getSGroupName());
                } else if (!"0".equals(bean.getsUserID())) {
                    ContactInfoEntity contact = DataBaseTool.getContactInfoByUserId(bean.getsUserID());
                    if (contact == null) continue;
                    bean.setsName(contact.getSName());
                    bean.setbIsDeparture(contact.getBIsDeparture());
                    bean.setbIsOnLine(contact.getBIsOnLine());
                    bean.setsPlatform(contact.getSPlatform());
                    bean.setsPicAdd(contact.getSPicAdd());
                }
                chatMessageList.add(bean);
            }
        }
        // Guards the case where the list is loaded before onActivityCreated has built the adapter.
        if (mMessageAdapter != null) {
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes a swiped conversation with its messages; EVENT_REFRESH_MESSAGE refreshes this list
     * and the badges.
     */
    private void deleteChat(ChatMessageBean bean) {
        // A non-empty group id decides which deletion runs: every message of the group, or every
        // message with that user.
        if (!TextUtils.isEmpty(bean.getsGroupID())) {
            DataBaseTool.deleteChatMessageByGroupId(bean.getsGroupID());
        } else {
            DataBaseTool.deleteChatMessageByUserId(bean.getsUserID());
        }
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
    }

    private void openChat(ChatMessageBean bean) {
        boolean isGroup = !TextUtils.isEmpty(bean.getsGroupID());
        // Rows with sUserID "0" open nothing, the same as rows that got no contact lookup in
        // loadMessages.
        if (!isGroup && "0".equals(bean.getsUserID())) return;
        Serializable with = isGroup
                ? CopyPropertiesUtils.modelA2B(DataBaseTool.getGroupInfo(bean.getsGroupID()), GroupInfoBean.class)
                : CopyPropertiesUtils.modelA2B(DataBaseTool.getContactInfoByUserId(bean.getsUserID()), ContactInfoBean.class);
        // In landscape the host gets the group or contact bean through EventBus; in portrait
        // /chat/with is opened with the key ("groupInfoBean" or "contactInfoBean") that matches
        // the bean's type.
        if (isLandscape()) {
            MessageEvent event = new MessageEvent(AppConstants.EVENT_CHAT_OPEN_CONTACT_INFO);
            event.setData(with);
            EventBus.getDefault().post(event);
        } else {
            ARouter.getInstance().build("/chat/with").withSerializable(isGroup ? "groupInfoBean" : "contactInfoBean", with).navigation(getActivity());
        }
    }

    @OnClick({R2.id.iv_add_group, R2.id.ll_search})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_add_group) {
            // The group member picker is opened with type 0.
            ARouter.getInstance().build(RouterConstants.CHAT_GROUP_SEL_MEMBER_PATH).withInt("type", 0).navigation(getActivity());
        } else if (view.getId() == R.id.ll_search) {
            // The landscape pane and the portrait tab open different search routes.
            ARouter.getInstance().build(isLandscape() ? RouterConstants.CHAT_LAND_CONTACT_SEARCH_PATH
                    : RouterConstants.CHAT_CONTACT_SEARCH_PATH).navigation(getActivity());
        }
    }

    @Override
    protected void resumeInitData() {
        super.resumeInitData();
        // Reloading on resume picks up changes stored while another screen was in front.
        loadMessages();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int code = event.getCode();
        // Each of these four events leads to a full reload from the database; no row is patched in
        // place.
        if (code == AppConstants.EVENT_SEND_MESSAGE || code == AppConstants.EVENT_REFRESH_MESSAGE
                || code == AppConstants.EVENT_CHAT_GROUP_SYS_INFO_MESSAGE || code == AppConstants.EVENT_CHAT_CHECK_UN_READ_MESSAGE) {
            loadMessages();
        }
    }
}
