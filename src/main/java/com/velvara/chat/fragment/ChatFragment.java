/*
 * Drives one chat screen, either a one-to-one conversation or a group conversation. It loads the
 * history from the local database page by page into chatInfoList and renders it through
 * ChatAdapter. Text, pictures and files are saved locally and then sent out as NativeCaller
 * commands. Incoming messages, transfer progress and group changes arrive through onEvent and are
 * merged into the same list before the adapter is refreshed. Long press opens a
 * copy/forward/delete/multi-select menu whose actions work on the messages flagged as checked,
 * while drafts are restored from SPUtils on start and written back in onPause.
 */
package com.velvara.chat.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvara.chat.R;
import com.velvara.chat.activity.ChatActivity;
import com.velvara.chat.activity.ComplaintActivity;
import com.velvara.chat.activity.NewsletterActivity;
import com.velvara.chat.adapter.ChatAdapter;
import com.velvara.chat.adapter.FeelAdapter;
import com.velvara.chat.bean.CallTypeBean;
import com.velvara.chat.bean.ChatInfoBean;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DelGroupChatBean;
import com.velvara.chat.bean.FeelBean;
import com.velvara.chat.bean.ForwardMessageBean;
import com.velvara.chat.bean.GroupAddDelBean;
import com.velvara.chat.bean.GroupInfoBean;
import com.velvara.chat.bean.GroupNameBean;
import com.velvara.chat.bean.GroupUserIdBean;
import com.velvara.chat.constants.CallType;
import com.velvara.chat.constants.ChatType;
import com.velvara.chat.constants.EmojiKeyboard;
import com.velvara.chat.constants.SmileyParser;
import com.velvara.chat.service.VoiceUtils;
import com.velvara.chat.widget.ChatEditText;
import com.velvara.chat.widget.MyDrawerLayout;
import com.velvara.common.base.BaseFragment;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.bean.UserInfoBean;
import com.velvara.common.decoration.SpaceItemDecoration;
import com.velvara.common.popup.CommonPopupWindow;
import com.velvara.common.singleclick.SingleClick;
import com.velvara.common.utils.CopyPropertiesUtils;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.common.utils.DialogUtils;
import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.PopupUtils;
import com.velvara.common.utils.RxPermissionsUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.common.utils.ScreenUtils;
import com.velvara.common.widget.MessageTipDialog;
import com.velvara.constants.AppConstants;
import com.velvara.constants.CmdType;
import com.velvara.constants.DownOrUpType;
import com.velvara.constants.FileType;
import com.velvara.meeting3d.Activity.NativeActivityInstance;
import com.velvara.meeting3d.iclip.CameraPreviewActivity;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.sqlite.DataBaseTool;
import com.velvara.sqlite.entity.ChatInfoEntity;
import com.velvara.sqlite.entity.ContactInfoEntity;
import com.velvara.sqlite.entity.GroupInfoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.FileResult;

import imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered as an ARouter route. The contactInfoBean and groupInfoBean fields below select the
 * mode: every branch tests the contact first and falls back to the group, so the contact path wins
 * if both are set, and most actions do nothing if neither is. isLandscape chooses between the
 * portrait and landscape layouts, routes and camera.
 */
@Route(path = "/chat/withFragment", name = "聊天界面")
public class ChatFragment extends BaseFragment implements TextView.OnEditorActionListener,
        OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, TextWatcher, View.OnClickListener,
        BaseQuickAdapter.OnItemChildLongClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.drawerLayout)
    MyDrawerLayout drawerLayout;
    @BindView(R.id.rv_chat)
    RecyclerView rv_chat;
    // 联系人详情实体
    @Autowired(name = "contactInfoBean", desc = "联系人详情实体")
    public ContactInfoBean mContactInfoBean;
    // 群组信息
    @Autowired(name = "groupInfoBean", desc = "群组信息")
    public GroupInfoBean mGroupInfoBean;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_content)
    ChatEditText ed_content;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_add_more)
    ImageView iv_add_more;
    @BindView(R.id.iv_feel_del)
    ImageView iv_feel_del;
    @BindView(R.id.rl_feel)
    RelativeLayout rl_feel;
    @BindView(R.id.iv_feel)
    ImageView iv_feel;
    @BindView(R.id.rv_feel)
    RecyclerView rv_feel;
    /**
     * ivBigFeel and tvFeelName live inside feelPopWindow's layout and are rewritten each time an
     * emoji preview is shown.
     */
    private ImageView ivBigFeel;

    // 加载消息记录
    private List<ChatInfoBean> chatInfoList = new ArrayList<>();
    /**
     * The adapter is built over chatInfoList itself, so every add, insert, remove or clear on that
     * list must be followed by notifyDataSetChanged for the screen to match.
     */
    private ChatAdapter chatAdapter;
    private FeelAdapter mFeelAdapter;
    private List<FeelBean> feelBeanList;
    /**
     * Paging cursor passed to the history query together with lastId; onRefresh moves both to the
     * oldest loaded message before fetching the previous page.
     */
    private long lastTime = 0;
    private long lastId = 0;

    /**
     * Trimmed copy of the input text, kept current by onTextChanged and read by onPause to decide
     * whether a draft is saved or cleared.
     */
    private String contentMessage;
    public EmojiKeyboard mEmojiKeyboard;
    private CommonPopupWindow selPicPopWindow;
    private View popPicSelView;
    /**
     * Target of the portrait camera intent; onActivityResult reads it back, so it must stay set
     * between launching the camera and the result.
     */
    private File takePhotoFile;
    private CommonPopupWindow feelPopWindow;
    @Autowired(name = "isLandscape", desc = "是否横屏")
    boolean isLandscape;
    /**
     * Own avatar and name are stamped onto OWN messages as they are loaded or sent; ownUserName is
     * only filled in group mode.
     */
    private String ownAvatar;
    /**
     * While true, sendMessage and asynSendFile refuse to send and show a toast; it comes from the
     * contact table or the group's exit flag.
     */
    private boolean isDelete;
    private String ownUserName;
    private TextView tvFeelName;
    /**
     * Each launcher uses its own request code so onActivityResult can tell the results apart.
     */
    private static final int REQUEST_CAMERA_CODE = 10001;
    private static final int REQUEST_ALBUM_CODE = 10002;
    private static final int REQUEST_FORWARD_CODE = 10003;
    private static final int REQUEST_LAND_CAMERA_CODE = 10004;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.tv_cancel_forward)
    TextView tv_cancel_forward;
    @BindView(R.id.iv_options_forward)
    ImageView iv_options_forward;
    @BindView(R.id.tv_options_forward)
    TextView tv_options_forward;
    @BindView(R.id.iv_options_delete)
    ImageView iv_options_delete;
    @BindView(R.id.tv_options_delete)
    TextView tv_options_delete;
    @BindView(R.id.ll_options_bottom)
    LinearLayout ll_options_bottom;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.group_iv_more)
    ImageView group_iv_more;
    @BindView(R.id.iv_more_complaint)
    ImageView iv_more_complaint;
    View morePopView;
    CommonPopupWindow morePop;
    /**
     * True while the multi-select bar replaces the input bar; item taps then toggle check marks
     * instead of opening pictures or files.
     */
    private boolean hasMoreSelectOptions;
    private CommonPopupWindow msgMenuPopWindow;
    /**
     * The tv_message view highlighted by a long press; copyContent reads its text, and the menu's
     * dismiss listener clears both the highlight and this reference.
     */
    private TextView selMessageTextView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_chat, container,false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first history query uses a time one minute past the clock, for example
        // 1,700,000,000,000 becomes 1,700,000,060,000. It has to be set before showHistoryList,
        // which runs the first load.
        lastTime = System.currentTimeMillis();
        lastTime = lastTime + 60 * 1000;
        // Contacts get the details and complaint icons, groups the group details icon;
        // showLandGroupTitle may change them again in landscape.
        if(mContactInfoBean != null){
            iv_more.setVisibility(View.VISIBLE);
            iv_more_complaint.setVisibility(View.VISIBLE);
            group_iv_more.setVisibility(View.GONE);
        }else if(mGroupInfoBean != null){
            iv_more.setVisibility(View.GONE);
            iv_more_complaint.setVisibility(View.GONE);
            group_iv_more.setVisibility(View.VISIBLE);
        }

        // Read before showHistoryList because loadChatInfoList stamps these values onto OWN
        // messages while building the first page.
        ownAvatar = (String) SPUtils.get("userAvatar", "");
        if (mGroupInfoBean != null) {
            UserInfoBean mUserInfoBean = (UserInfoBean) SPUtils.readObject("userInfoBean", null);
            if (mUserInfoBean != null) {
                ownUserName = mUserInfoBean.getSPlayerName();
            }
        }
        showHistoryList();
        // 禁用抽屉手势
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);

        // Editor actions and every text change come back to this fragment: the first can send, the
        // second swaps the send and add buttons and keeps the draft text current.
        ed_content.setOnEditorActionListener(this);
        ed_content.addTextChangedListener(this);
        ed_content.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        ed_content.setSingleLine(false);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        // The emoji preview popup must exist before the rv_feel touch listener below can show or
        // close it.
        initBigFeelViewPopWindow();
        // Tiny compresses the pictures sent from here and needs the application first.
        Tiny.getInstance().init(getActivity().getApplication());
        initPicturePopLayout();
        // 是否是已删除的联系人
        checkContactHasDel();
        //投诉
        initMorePopLayout();
        // 获取草稿
        if (mContactInfoBean != null && SPUtils.contains(mContactInfoBean.getSUserID())) {
            // A stored draft is keyed by the contact's user ID or the group ID and turned back
            // into smiley spans before filling the input; onPause writes the same keys.
            ed_content.setText(SmileyParser.getInstance().addEditSmileySpans(String.valueOf(SPUtils.get(mContactInfoBean.getSUserID(), ""))));
        } else if (mGroupInfoBean != null && SPUtils.contains(mGroupInfoBean.getSGroupID())) {
            ed_content.setText(SmileyParser.getInstance().addEditSmileySpans(String.valueOf(SPUtils.get(mGroupInfoBean.getSGroupID(), ""))));
        }
        // 本地群组数据时间小于登录时间,重新获取最新数据
        if (mGroupInfoBean != null) {
            // When no login time is stored the current time is used instead, so any group saved
            // before now is refreshed; a refresh sends the group ID with CMD_S_1067.
            boolean isUpdate = (long) SPUtils.get("loginTime", System.currentTimeMillis()) > mGroupInfoBean.getTime();
            LogUtils.v("是否获取最新群组信息,群组数据是否是登录之前的数据:" + isUpdate);
            if (isUpdate) {
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1067.CODE, mGroupInfoBean.getSGroupID());
            }
        }

        // Long-press preview for the emoji grid. onInterceptTouchEvent always returns false, so
        // the RecyclerView keeps the gesture and item clicks still reach FeelAdapter's listener.
        rv_feel.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            long beginTime = 0;
            long endTime = 0;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // ACTION_DOWN has no break and falls into the ACTION_MOVE case; because beginTime
                // was just set, the 500 ms test fails on the down event itself and only later move
                // events can open the preview.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        beginTime = System.currentTimeMillis();
                        LogUtils.v("ACTION_DOWN");
                    case MotionEvent.ACTION_MOVE:
                        endTime = System.currentTimeMillis();
                        // Once the finger has been down for more than 500 ms, every move shows the
                        // preview for the cell under it or closes it over empty space, so sliding
                        // across the grid moves the preview along.
                        if (endTime - beginTime > 500) {
                            View childView = rv_feel.findChildViewUnder(e.getX(), e.getY());
                            if (childView != null) {
                                int position = rv_feel.getChildLayoutPosition(childView);
                                LogUtils.v("childView="+childView+"--position="+position);
                                if (position < mFeelAdapter.getItemCount()) {
                                    showBigFeelPopupWindow(childView, mFeelAdapter.getItem(position));
                                }
                            } else {
                                LogUtils.v("ACTION_MOVE 空白区域");
                                PopupUtils.closePopWindow(feelPopWindow);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtils.v("ACTION_UP");
                        PopupUtils.closePopWindow(feelPopWindow);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    // 是否是已删除的联系人
    private void checkContactHasDel() {
        // For a contact, deleted means no row in the contact table for that user ID; for a group
        // it is the group's exit flag. It is run again when a removal event arrives.
        if (mContactInfoBean != null) {
            ContactInfoEntity mContactInfoEntity = DataBaseTool.getContactInfoByUserId(mContactInfoBean.getSUserID());
            isDelete = mContactInfoEntity == null;
        } else if (mGroupInfoBean != null) {
            isDelete = mGroupInfoBean.isExitGroup();
        }
    }

    // 初始化图片选择弹出菜单布局
    private void initPicturePopLayout() {
        popPicSelView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_chat_picture_select, null);
        popPicSelView.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        popPicSelView.findViewById(R.id.tv_select_photo).setOnClickListener(this);
        popPicSelView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    // 展示消息记录
    private void showHistoryList() {
        if (mContactInfoBean != null) {
            tv_name.setText(mContactInfoBean.getSName());
            if (isLandscape) {
                rl_title.setVisibility(View.VISIBLE);
            }
            // A contact with user ID "0" gets no input bar and no details icon.
            if(mContactInfoBean.getSUserID().equals("0")){
                ll_bottom.setVisibility(View.GONE);
                iv_more.setVisibility(View.GONE);
            }
            // 设置已读
            boolean isReadMsg = DataBaseTool.setReadMessage(mContactInfoBean.getSUserID(), null);
            // Opening the chat marks its messages read; event EVENT_REFRESH_MESSAGE goes out only
            // when the database call reports a change.
            if (isReadMsg) {
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
            }
            initAdapter(false);
            scrollToBottom();
        } else if (mGroupInfoBean != null) {
            iv_voice.setVisibility(View.GONE);
            showLandGroupTitle();
            // 设置已读
            boolean isReadMsg = DataBaseTool.setReadMessage(null, mGroupInfoBean.getSGroupID());
            if (isReadMsg) {
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
            }
            initAdapter(true);
            scrollToBottom();
        }
    }

    // 更新横屏群组标题
    private void showLandGroupTitle() {
        // Only landscape shows this title bar. Names longer than 8 characters are cut and the
        // member count is appended, so "ProjectTeamAlpha" with 5 members becomes "ProjectT...(5)";
        // the count is left off when the member list is null.
        if (isLandscape) {
            rl_title.setVisibility(View.VISIBLE);
            String title = mGroupInfoBean.getSGroupName();
            if (title.length() > 8) {
                title = title.substring(0, 8) + "...";
            }
            List<String> list = DataBaseTool.getGroupMember(mGroupInfoBean.getSGroupID());
            if (list != null) {
                title = title + "(" + list.size() + ")";
            }
            tv_name.setText(title);
            // Both branches hide the contact icons; the group details icon stays visible only
            // while the user is still in the group.
            if(mGroupInfoBean.isExitGroup()){
                iv_more.setVisibility(View.GONE);
                iv_more_complaint.setVisibility(View.GONE);
                group_iv_more.setVisibility(View.GONE);
            }else {
                iv_more.setVisibility(View.GONE);
                iv_more_complaint.setVisibility(View.GONE);
                group_iv_more.setVisibility(View.VISIBLE);
            }
        }
    }

    // 列表滚动到底部
    private void scrollToBottom() {
        LogUtils.v("滚动到底部");
        // The list view is null before binding and the adapter is null before initAdapter, and a
        // delayed handler message can arrive at either time.
        if(rv_chat!=null && chatAdapter!=null){
            rv_chat.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    // 延迟滚动到底部
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what 0 is used, always sent with a 200 ms delay from the emoji keyboard
            // callbacks, so the scroll runs after the panel change instead of during it.
            if (msg.what == 0) {
                scrollToBottom();
            }
        }
    };

    /**
     * Order matters: the first page is loaded into chatInfoList before the adapter is created over
     * it, and the emoji keyboard comes last because it takes the bound input, panel, refresh
     * layout and list.
     */
    private void initAdapter(boolean isGroup) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_chat.setLayoutManager(layoutManager);
        rv_chat.addItemDecoration(new SpaceItemDecoration(0, ScreenUtils.dp2px(getActivity(), 25)));

        chatInfoList.clear();
        // 初始化加载本地消息数据
        loadChatInfoList();

        chatAdapter = new ChatAdapter(chatInfoList, isGroup);
        rv_chat.setAdapter(chatAdapter);
        chatAdapter.bindToRecyclerView(rv_chat);
        chatAdapter.setOnItemChildClickListener(this);
        chatAdapter.setOnItemChildLongClickListener(this);
        chatAdapter.setOnItemClickListener(this);

        feelBeanList = SmileyParser.getInstance().getFeelBeanList();
        // Emoji cells are laid out seven per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        rv_feel.setLayoutManager(gridLayoutManager);
        mFeelAdapter = new FeelAdapter(feelBeanList);
        rv_feel.setAdapter(mFeelAdapter);
        mFeelAdapter.setOnItemClickListener(this);
        //创建并设置实例
        mEmojiKeyboard = new EmojiKeyboard(getActivity(), ed_content, rl_feel, iv_feel,refreshLayout,rv_chat,isLandscape);
        // Every visibility change of the emoji panel puts focus back in the input with the cursor
        // at the end, swaps the emoji/keyboard icon and, where the list may have moved, schedules
        // a scroll to the bottom.
        mEmojiKeyboard.setEmoticonPanelVisibilityChangeListener(new EmojiKeyboard.OnEmojiPanelVisibilityChangeListener() {
            @Override
            public void onShowEmojiPanel() {
                if (!ed_content.hasFocus()) {
                    ed_content.requestFocus();
                    ed_content.setSelection(ed_content.length());
                }
                iv_feel.setImageResource(R.mipmap.icon_chat_keyboard);
                mHandler.sendEmptyMessageDelayed(0, 200);
            }

            @Override
            public void onHideEmojiPanel(boolean showScroll) {
                if (!ed_content.hasFocus()) {
                    ed_content.requestFocus();
                    ed_content.setSelection(ed_content.length());
                }
                iv_feel.setImageResource(R.mipmap.icon_chat_emoji);
                if (showScroll) {
                    mHandler.sendEmptyMessageDelayed(0, 200);
                }
            }

            @Override
            public void onScrollList() {
                mHandler.sendEmptyMessageDelayed(0, 200);
            }
        });
    }

    /**
     * Fetches one page from the database and puts it ahead of the messages already in
     * chatInfoList, so the same method serves the first load and each pull-to-refresh.
     */
    private void loadChatInfoList() {
        List<ChatInfoEntity> chatInfoEntityList = new ArrayList<>();
        if (mContactInfoBean != null) {
            chatInfoEntityList = DataBaseTool.getChatInfoListByUserId(mContactInfoBean.getSUserID(), null, lastTime, lastId);
        } else if (mGroupInfoBean != null) {
            chatInfoEntityList = DataBaseTool.getChatInfoListByUserId(null, mGroupInfoBean.getSGroupID(), lastTime, lastId);
        }
        int length = chatInfoEntityList.size();
        // The page is walked from its last element to its first and inserted at length - i. With
        // e0, e1, e2: i=3 puts e2 at 0, i=2 puts e1 at 1, i=1 puts e0 at 2, giving e2, e1, e0
        // ahead of what was shown.
        for (int i = length; i > 0; i--) {
            ChatInfoEntity mChatInfoEntity = chatInfoEntityList.get(i - 1);
            ChatInfoBean mChatInfoBean = CopyPropertiesUtils.modelA2B(mChatInfoEntity, ChatInfoBean.class);
            if (mChatInfoBean != null) {
                // FRIEND messages in a one-to-one chat take the contact's avatar; in a group each
                // sender is looked up in the contact table, and unknown senders keep their stored
                // values.
                if (mChatInfoBean.getType() == ChatType.FRIEND.CODE) {
                    if (mContactInfoBean != null) {
                        mChatInfoBean.setsPicAdd(mContactInfoBean.getSPicAdd());
                    } else if (mGroupInfoBean != null) {
                        ContactInfoEntity contactInfoEntity = DataBaseTool.getContactInfoByUserId(mChatInfoBean.getsUserID());
                        if (contactInfoEntity != null) {
                            mChatInfoBean.setsPicAdd(contactInfoEntity.getSPicAdd());
                            mChatInfoBean.setUserName(contactInfoEntity.getSName());
                        }
                    }
                } else if (mChatInfoBean.getType() == ChatType.OWN.CODE) {
                    mChatInfoBean.setsPicAdd(ownAvatar);
                    mChatInfoBean.setUserName(ownUserName);
                }
                chatInfoList.add(length - i, mChatInfoBean);
                // 未下载的图片自动下载
                autoDownloadPicture(mChatInfoBean);
            }
        }
        LogUtils.v("消息列表:" + new Gson().toJson(chatInfoList));
    }

    /**
     * 未下载的图片自动下载
     */
    private void autoDownloadPicture(ChatInfoBean mChatInfoBean) {
        // Only attachments whose lower-cased postfix is in the image type list and which are not
        // yet flagged as transferred are requested, so ".JPG" matches like ".jpg".
        if (!TextUtils.isEmpty(mChatInfoBean.getsFileName()) && FileType.FILE_IMAGE.getTYPE_ARR().contains(mChatInfoBean.getsPostfix().toLowerCase())) {
            if (!mChatInfoBean.isnFlag()) {
                //通知C++接收文件
                receiveFile(mChatInfoBean);
            }
        }
    }

    /**
     * 弹出菜单按钮点击
     */
    @Override
    public void onClick(View view) {
        // One listener serves three popups: the picture chooser, the long-press message menu and
        // the complaint menu.
        if (view.getId() == R.id.tv_take_photo) {
            // 拍照
            openCamera();
            PopupUtils.closePopWindow(selPicPopWindow);
        } else if (view.getId() == R.id.tv_select_photo) {
            // 相册
            openAlbum();
            PopupUtils.closePopWindow(selPicPopWindow);
        } else if (view.getId() == R.id.tv_cancel) {
            PopupUtils.closePopWindow(selPicPopWindow);
        } else if (view.getId() == R.id.tv_menu_copy) {
            // 复制
            copyContent();
            // copyContent reads selMessageTextView, which the menu's dismiss listener clears, so
            // the copy has to happen before the popup is closed.
            PopupUtils.closePopWindow(msgMenuPopWindow);
        } else if (view.getId() == R.id.tv_menu_forward) {
            // 转发
            forwardMessage();
            PopupUtils.closePopWindow(msgMenuPopWindow);
        } else if (view.getId() == R.id.tv_menu_delete) {
            // 删除
            deleteMessage();
            PopupUtils.closePopWindow(msgMenuPopWindow);
        } else if (view.getId() == R.id.tv_menu_more_sel) {
            // 多选
            hasMoreSelectOptions = true;
            PopupUtils.closePopWindow(msgMenuPopWindow);
            // Multi-select swaps the input bar for the forward/delete bar; landscape shows its own
            // cancel text while portrait posts event EVENT_CHAT_SHOW_MORE_SEL instead, and the bar
            // starts in its enabled look.
            ll_options_bottom.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
            if (isLandscape) {
                tv_cancel_forward.setVisibility(View.VISIBLE);
            } else {
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_CHAT_SHOW_MORE_SEL));
            }
            chatAdapter.hasShowMoreSelectOptions(hasMoreSelectOptions);
            showMoreOptionsView(true);
        }
        // A separate chain, so a tv_cancel tap, which exists in both the picture layout and the
        // complaint layout, reaches both branches and asks both popups to close. The complaint
        // branch reads mContactInfoBean, whose icon is only shown for contacts.
        if(view.getId() == R.id.complaint){
            PopupUtils.closePopWindow(morePop);
            Intent mIntent = new Intent(getActivity(), ComplaintActivity.class);
            mIntent.putExtra("defendantID",mContactInfoBean.getSUserID());// 被投诉人id
            mIntent.putExtra("defendantName",mContactInfoBean.getSName());// 被投诉人名
            startActivity(mIntent);
        }else if(view.getId() == R.id.tv_cancel){
            PopupUtils.closePopWindow(morePop);
        }
    }

    @OnClick({R.id.iv_voice, R.id.tv_send, R.id.iv_add_more, R.id.ll_options_forward, R.id.ll_options_delete,
    R.id.tv_cancel_forward,R.id.iv_more,R.id.group_iv_more,R.id.iv_more_complaint})
    public void onClickView(View view) {
        // The call starts only after the voice permission group is granted, and only for contacts.
        // A deleted contact gets a toast, an unfinished call gets the close-current-call dialog,
        // and otherwise VoiceUtils is initialised with the callee before CMD_S_1009 is sent with
        // the user ID.
        if (view.getId() == R.id.iv_voice) {
            // 语音电话
            RxPermissionsUtils.getInstance().requestPermission(getActivity(), new RxPermissionsUtils.OnDoCallback() {
                @Override
                public void onDo() {
                    if (mContactInfoBean != null) {
                        if (isDelete) {
                            showToastMessage(R.string.chat_contact_delete_tips);
                            return;
                        }
                        if (!VoiceUtils.getVoiceUtils().isHangUpVoice()) {
                            // 当前正在通话
                            showVoiceDialog();
                        } else {
                            CallTypeBean mCallTypeBean = new CallTypeBean();
                            mCallTypeBean.setSUserID(mContactInfoBean.getSUserID());
                            mCallTypeBean.setSName(mContactInfoBean.getSName());
                            mCallTypeBean.setSPhotoNet(mContactInfoBean.getSPicAdd());
                            mCallTypeBean.setSTelFlag(CallType.TEL_FLAG_INITIATE.TYPE);
                            VoiceUtils.getVoiceUtils().init(mCallTypeBean);
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1009.CODE, mContactInfoBean.getSUserID());
                        }
                    }
                }

                @Override
                public void cancelPop() {

                }
            }, RxPermissionsUtils.GROUP_VOICE);
        } else if (view.getId() == R.id.tv_send) {
            // 发送消息
            sendMessage();
        } else if (view.getId() == R.id.iv_add_more) {
            // 选择图片
            mEmojiKeyboard.interceptBackPress();
            // The picture chooser opens from the bottom; its entries go to onClick, which closes
            // it after acting.
            selPicPopWindow = PopupUtils.showBottomPopupWindow(getActivity(), popPicSelView);
        } else if (view.getId() == R.id.ll_options_forward) {
            // 多选转发
            forwardMessage();
        } else if (view.getId() == R.id.ll_options_delete) {
            // 多选删除
            deleteMessage();
        } else if (view.getId() == R.id.tv_cancel_forward) {
            // 多选取消
            if (hasMoreSelectOptions) {
                resetMoreSelectView();
            }
        } else if(view.getId() == R.id.iv_more || view.getId() == R.id.group_iv_more){
            // 横屏打开详情抽屉
            if(isLandscape && !drawerLayout.isDrawerOpen(ll_menu)){
                // Landscape only, and only while the drawer is closed. The details fragment gets
                // type 1 for a group and 0 for a contact plus both beans, and is placed into
                // ll_menu before the drawer opens.
                Fragment mFragment = (Fragment) ARouter.getInstance().build("/chat/landGroupInfoFragment")
                        .withInt("type", mGroupInfoBean != null ? 1 : 0)
                        .withSerializable("contactInfoBean", mContactInfoBean)
                        .withSerializable("groupInfoBean", mGroupInfoBean)
                        .navigation();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_menu, mFragment).commitAllowingStateLoss();
                // Gesture opening is locked in onActivityCreated, so this button is what opens the
                // drawer; the transparent scrim keeps the chat from being dimmed.
                drawerLayout.setScrimColor(Color.TRANSPARENT);
                drawerLayout.openDrawer(ll_menu);
            }
        }else if(view.getId() == R.id.iv_more_complaint){
            morePop = PopupUtils.showBottomPopupWindowHeight(getActivity(),morePopView);
        }
    }

    @SingleClick(0)
    /** Tapping an emoji in the panel inserts its code at the cursor, shown as the picture. */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FeelBean feelBean = adapter == mFeelAdapter ? mFeelAdapter.getItem(position) : null;
        if (feelBean != null) {
            ed_content.insertAtCursor(feelBean.getFeelTag());
        }
    }

    @OnClick({R.id.iv_feel_del})
    public void onDelClickView(View view) {
        // Sends a DEL key-down to the input, so the character or span before the cursor is removed
        // as a soft keyboard would; skipped when the input is empty.
        if (view.getId() == R.id.iv_feel_del) {
            if (!TextUtils.isEmpty(ed_content.getText())) {
                ed_content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }
    }

    @SingleClick
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendMessage();
        }
        // Returning false lets the default editor action handling run as well.
        return false;
    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        // The event data type depends on the code: ChatInfoBean for messages and transfers, group
        // beans for membership and names. Each branch first checks that the event belongs to the
        // open conversation.
        int code = messageEvent.getCode();
        if (code == CmdType.CMD_R_4016.CODE || code == CmdType.CMD_R_4035.CODE || code == CmdType.CMD_R_4027.CODE) {
            // 收到好友消息
            ChatInfoBean mOtherChatInfoBean = (ChatInfoBean) messageEvent.getData();
            // Incoming one-to-one messages are appended only when the sender is the open contact;
            // they are typed FRIEND, get the contact's avatar, and pictures start downloading.
            if (mContactInfoBean != null && mOtherChatInfoBean.getsUserID().equals(mContactInfoBean.getSUserID())) {
                mOtherChatInfoBean.setType(ChatType.FRIEND.CODE);
                mOtherChatInfoBean.setsPicAdd(mContactInfoBean.getSPicAdd());
                chatInfoList.add(mOtherChatInfoBean);
                chatAdapter.notifyDataSetChanged();
                scrollToBottom();
                // 未下载的图片自动下载
                autoDownloadPicture(mOtherChatInfoBean);
            }
        } else if (code == CmdType.CMD_R_4037.CODE || code == CmdType.CMD_R_4089.CODE) {
            // 文件传输进度
            ChatInfoBean fileChatInfoBean = (ChatInfoBean) messageEvent.getData();
            // Progress updates every loaded message with the same file ID; because sent files use
            // their MD5 as the ID, a picture sent twice shows the same progress on both rows.
            List<ChatInfoBean> mChatInfoList = getChatInfoBeanByFileId(fileChatInfoBean.getsUserID(), fileChatInfoBean.getsGroupID(), fileChatInfoBean.getsFeilID());
            if (mChatInfoList != null) {
                for (ChatInfoBean mChatInfoBean : mChatInfoList) {
                    mChatInfoBean.setsDownOrUp(fileChatInfoBean.getsDownOrUp());
                    mChatInfoBean.setnTransferLength(fileChatInfoBean.getnTransferLength());
                }
                chatAdapter.notifyDataSetChanged();
            }
        } else if (code == CmdType.CMD_R_4036.CODE || code == CmdType.CMD_R_4034.CODE
                || code == CmdType.CMD_R_4086.CODE || code == CmdType.CMD_R_4088.CODE) {
            // 文件传输结束
            ChatInfoBean fileSuccessBean = (ChatInfoBean) messageEvent.getData();
            List<ChatInfoBean> mSuccessChatInfoList = getChatInfoBeanByFileId(fileSuccessBean.getsUserID(), fileSuccessBean.getsGroupID(), fileSuccessBean.getsFeilID());
            if (mSuccessChatInfoList != null) {
                for (ChatInfoBean mChatInfoBean : mSuccessChatInfoList) {
                    // Paths are only overwritten when the event carries them, so a failure report
                    // keeps the paths already known.
                    if (!TextUtils.isEmpty(fileSuccessBean.getsLocalPath())) {
                        mChatInfoBean.setsLocalPath(fileSuccessBean.getsLocalPath());
                    }
                    if (!TextUtils.isEmpty(fileSuccessBean.getsDownLoadPath())) {
                        mChatInfoBean.setsDownLoadFliePath(fileSuccessBean.getsDownLoadPath());
                    }
                    mChatInfoBean.setnFlag(fileSuccessBean.isnFlag());
                    // A failed transfer marks FRIEND messages with DOWNLOAD_ERR and all others with
                    // UPLOAD_ERR; onItemChildClick checks these values with the transfer direction
                    // to offer a re-download or a re-upload.
                    if (!fileSuccessBean.isnFlag()) {
                        if (mChatInfoBean.getType() == ChatType.FRIEND.CODE) {
                            mChatInfoBean.setnTransferLength(AppConstants.DOWNLOAD_ERR);
                        } else {
                            mChatInfoBean.setnTransferLength(AppConstants.UPLOAD_ERR);
                        }
                    }
                }
                chatAdapter.notifyDataSetChanged();
            }
        } else if (code == AppConstants.EVENT_CALL_FINISH) {
            // 发送消息到聊天列表
            ChatInfoBean mSendChatInfoBean = (ChatInfoBean) messageEvent.getData();
            // Event EVENT_CALL_FINISH carries a message this user sent to a contact elsewhere; it
            // is added only to the matching conversation with the own avatar, and the chat is
            // marked read again.
            if (mContactInfoBean != null && mSendChatInfoBean.getsUserID().equals(mContactInfoBean.getSUserID())) {
                mSendChatInfoBean.setsPicAdd(ownAvatar);
                chatInfoList.add(mSendChatInfoBean);
                chatAdapter.notifyDataSetChanged();
                scrollToBottom();
                // 设置已读
                boolean isReadMsg = DataBaseTool.setReadMessage(mContactInfoBean.getSUserID(), null);
                if (isReadMsg) {
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
                }
            }
        } else if (code == AppConstants.EVENT_CHAT_HIDE_MORE_SEL_BOTTOM) {
            // 重置多选状态
            hasMoreSelectOptions = false;
            // Resets multi-select like resetMoreSelectView, but without posting
            // EVENT_CHAT_HIDE_MORE_SEL and without hiding tv_cancel_forward.
            ll_options_bottom.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            chatAdapter.hasShowMoreSelectOptions(hasMoreSelectOptions);
        } else if (code == CmdType.CMD_R_4026.CODE) {
            // 当前好友删除
            if (mContactInfoBean != null && mContactInfoBean.getSUserID().equals(messageEvent.getData())) {
                // For a contact the event data is compared with its user ID; for a group only the
                // title is redrawn.
                checkContactHasDel();
            } else if (mGroupInfoBean != null) {
                showLandGroupTitle();
            }
        } else if (code == AppConstants.EVENT_CHAT_EMPTY_MESSAGE) {
            // 清除当前聊天界面消息
            chatInfoList.clear();
            // Only the in-memory list is cleared; the adapter shares it, so the screen empties
            // too.
            chatAdapter.notifyDataSetChanged();
        } else if (code == CmdType.CMD_R_4082.CODE) {
            // 群主添加删除好友
            GroupAddDelBean mGroupAddDelBean = (GroupAddDelBean) messageEvent.getData();
            // Membership changed: the group is reloaded from the database, the title and deletion
            // flag follow it, and in landscape the drawer closes when bIsAddOrDel is "false" and
            // this user's ID is in the affected list.
            if (mGroupInfoBean != null && mGroupAddDelBean.getSGroupID().equals(mGroupInfoBean.getSGroupID())) {
                GroupInfoEntity mGroupInfoEntity = DataBaseTool.getGroupInfo(mGroupInfoBean.getSGroupID());
                mGroupInfoBean = CopyPropertiesUtils.modelA2B(mGroupInfoEntity, GroupInfoBean.class);
                LogUtils.v("添加/删除人员后群组信息:" + new Gson().toJson(mGroupInfoBean));
                showLandGroupTitle();
                // 更新删除标志
                isDelete = mGroupInfoBean.isExitGroup();
                // 横屏模式下,如果是自己被从群聊中删除,关闭抽屉
                if (isLandscape && drawerLayout.isDrawerOpen(ll_menu)) {
                    // 被删除的是自己
                    if (mGroupAddDelBean.getBIsAddOrDel().equals("false") && mGroupAddDelBean.getTUserList().contains(String.valueOf(SPUtils.get("userId", "")))) {
                        drawerLayout.closeDrawer(ll_menu);
                    }
                }
            }
        } else if (code == AppConstants.EVENT_CHAT_GROUP_SYS_INFO_MESSAGE) {
            // 发送群消息添加到列表
            ChatInfoBean mGroupMsgChatInfoBean = (ChatInfoBean) messageEvent.getData();
            // Own group messages sent elsewhere are appended to the matching group; the read mark
            // is set only while the host is a ChatActivity or NewsletterActivity whose static
            // isFinish is false, and failures there are only printed.
            if (mGroupInfoBean != null && mGroupMsgChatInfoBean.getsGroupID().equals(mGroupInfoBean.getSGroupID())) {
                chatInfoList.add(mGroupMsgChatInfoBean);
                chatAdapter.notifyDataSetChanged();
                scrollToBottom();
                try {
                    if ((getActivity() instanceof ChatActivity && !ChatActivity.isFinish) ||
                            (getActivity() instanceof NewsletterActivity && !NewsletterActivity.isFinish)) {
                        // 设置已读
                        boolean isReadMsg = DataBaseTool.setReadMessage(null, mGroupInfoBean.getSGroupID());
                        if (isReadMsg) {
                            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (code == CmdType.CMD_R_4081.CODE) {
            // 群主修改群名称
            GroupNameBean mGroupNameBean = (GroupNameBean) messageEvent.getData();
            // Renames are applied only in landscape, the one mode that shows this title bar.
            if (isLandscape && mGroupInfoBean != null && mGroupInfoBean.getSGroupID().equals(mGroupNameBean.getSGroupID())) {
                mGroupInfoBean.setSGroupName(mGroupNameBean.getSGroupName());
                showLandGroupTitle();
            }
        } else if (code == CmdType.CMD_R_4083.CODE) {
            // 群主:群成员主动离开/被踢出群组,刷新群信息
            GroupUserIdBean mRemoveGroupUserIdBean = (GroupUserIdBean) messageEvent.getData();

            // In landscape, when this user is the one who left or was removed and the drawer is
            // open, the drawer just closes; otherwise the group is reloaded from the database and
            // the title redrawn.
            if (isLandscape && mGroupInfoBean != null && mRemoveGroupUserIdBean.getSGroupID().equals(mGroupInfoBean.getSGroupID())) {
                // 用户离开/被踢就是自己且当前是显示群组详情界面,关闭群组详情界面
                if (mRemoveGroupUserIdBean.getSUserID().equals(String.valueOf(SPUtils.get("userId", "")))
                        && drawerLayout.isDrawerOpen(ll_menu)) {
                    drawerLayout.closeDrawer(ll_menu);
                } else {
                    GroupInfoEntity mGroupRemoveInfoEntity = DataBaseTool.getGroupInfo(mGroupInfoBean.getSGroupID());
                    mGroupInfoBean = CopyPropertiesUtils.modelA2B(mGroupRemoveInfoEntity, GroupInfoBean.class);
                    showLandGroupTitle();
                }
            }
        } else if (code == CmdType.CMD_R_4084.CODE) {
            // 群员:主动离开群组/群主被踢出群组,刷新群信息
            GroupUserIdBean mQuitGroupBean = (GroupUserIdBean) messageEvent.getData();
            // Runs in both orientations, unlike the branch above, and skips the reload when the
            // group row is gone.
            if (mGroupInfoBean != null && mQuitGroupBean.getSGroupID().equals(mGroupInfoBean.getSGroupID())) {
                GroupInfoEntity mGroupRemoveInfoEntity = DataBaseTool.getGroupInfo(mQuitGroupBean.getSGroupID());
                if (mGroupRemoveInfoEntity != null) {
                    mGroupInfoBean = CopyPropertiesUtils.modelA2B(mGroupRemoveInfoEntity, GroupInfoBean.class);
                    showLandGroupTitle();
                }
            }
        } else if (code == CmdType.CMD_R_4085.CODE || code == CmdType.CMD_R_4087.CODE) {
            // 收到群消息
            ChatInfoBean mGroupMakeBean = (ChatInfoBean) messageEvent.getData();
            // Incoming group messages are typed FRIEND and take the sender's avatar and name from
            // the contact table when the sender is known.
            if (mGroupInfoBean != null && mGroupMakeBean.getsGroupID().equals(mGroupInfoBean.getSGroupID())) {
                mGroupMakeBean.setType(ChatType.FRIEND.CODE);
                ContactInfoEntity contactInfoEntity = DataBaseTool.getContactInfoByUserId(mGroupMakeBean.getsUserID());
                if (contactInfoEntity != null) {
                    mGroupMakeBean.setsPicAdd(contactInfoEntity.getSPicAdd());
                    mGroupMakeBean.setUserName(contactInfoEntity.getSName());
                }
                chatInfoList.add(mGroupMakeBean);
                chatAdapter.notifyDataSetChanged();
                scrollToBottom();
                // 未下载的图片自动下载
                autoDownloadPicture(mGroupMakeBean);
            }
        } else if (code == CmdType.CMD_R_4090.CODE) {
            // 离线被群管删除
            GroupInfoBean tempGroupInfo = (GroupInfoBean) messageEvent.getData();
            // The event's bean replaces the current group. The removal toast shows only when the
            // group was not already marked exited, so repeated events do not repeat it, and an
            // open drawer closes.
            if (tempGroupInfo != null && mGroupInfoBean != null && mGroupInfoBean.getSGroupID().equals(tempGroupInfo.getSGroupID())) {
                boolean isAlreadyRemove = mGroupInfoBean.isExitGroup();
                mGroupInfoBean = tempGroupInfo;
                isDelete = mGroupInfoBean.isExitGroup();
                showLandGroupTitle();
                if (mGroupInfoBean.isExitGroup()) {
                    if (!isAlreadyRemove) {
                        showToastMessage(R.string.chat_group_remove_tips);
                    }
                    if (drawerLayout.isDrawerOpen(ll_menu)) {
                        drawerLayout.closeDrawer(ll_menu);
                    }
                }
            }
        } else if (code == AppConstants.EVENT_CHAT_CHECK_UN_READ_MESSAGE) {
            // 设置消息已读
            try {
                ChatInfoBean mSetChatInfoBean = (ChatInfoBean) messageEvent.getData();
                // Event EVENT_CHAT_CHECK_UN_READ_MESSAGE marks the matching contact or group read
                // under the same host activity check as EVENT_CHAT_GROUP_SYS_INFO_MESSAGE;
                // EVENT_REFRESH_MESSAGE is posted only when something changed.
                if ((getActivity() instanceof ChatActivity && !ChatActivity.isFinish) ||
                        (getActivity() instanceof NewsletterActivity && !NewsletterActivity.isFinish)) {
                    boolean isReadMsg = false;
                    if (mContactInfoBean != null && mSetChatInfoBean.getsUserID().equals(mContactInfoBean.getSUserID())) {
                        isReadMsg = DataBaseTool.setReadMessage(mContactInfoBean.getSUserID(), null);
                    } else if (mGroupInfoBean != null && mSetChatInfoBean.getsGroupID().equals(mGroupInfoBean.getSGroupID())) {
                        isReadMsg = DataBaseTool.setReadMessage(null, mGroupInfoBean.getSGroupID());
                    }
                    if (isReadMsg) {
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == CmdType.CMD_R_4119.CODE) {
            DelGroupChatBean delGroupChatBean = (DelGroupChatBean) messageEvent.getData();
            // In portrait only, the host activity finishes when the open contact is in
            // sCreateIdList or the open group is in tGroupList.
            if (!isLandscape) {
                if (mContactInfoBean != null && delGroupChatBean.getSCreateIdList().contains(mContactInfoBean.getSUserID())) {
                    getActivity().finish();
                } else if (mGroupInfoBean != null && delGroupChatBean.getTGroupList().contains(mGroupInfoBean.getSGroupID())) {
                    getActivity().finish();
                }
            }
        }
    }

    // 根据文件ID获取聊天列表消息
    private List<ChatInfoBean> getChatInfoBeanByFileId(String userId, String groupId, String fileId) {
        // Collects every loaded message with the given file ID, but only when the event's group ID
        // or user ID matches the open conversation, group checked first. Null means another
        // conversation and callers skip the refresh; an empty list still leads to one.
        if (!TextUtils.isEmpty(groupId) && mGroupInfoBean != null && groupId.equals(mGroupInfoBean.getSGroupID())) {
            List<ChatInfoBean> mChatInfoList = new ArrayList<>();
            for (ChatInfoBean mChatInfoBean : chatInfoList) {
                if (!TextUtils.isEmpty(mChatInfoBean.getsFeilID()) && mChatInfoBean.getsFeilID().equals(fileId)) {
                    mChatInfoList.add(mChatInfoBean);
                }
            }
            return mChatInfoList;
        }
        if (!TextUtils.isEmpty(userId) && mContactInfoBean != null && userId.equals(mContactInfoBean.getSUserID())) {
            List<ChatInfoBean> mChatInfoList = new ArrayList<>();
            for (ChatInfoBean mChatInfoBean : chatInfoList) {
                if (!TextUtils.isEmpty(mChatInfoBean.getsFeilID()) && mChatInfoBean.getsFeilID().equals(fileId)) {
                    mChatInfoList.add(mChatInfoBean);
                }
            }
            return mChatInfoList;
        }
        return null;
    }

    /**
     * 文件不存在提示
     */
    private void showTipsDialog(ChatInfoBean chatInfoBean, String filePath) {
        // The re-download button restarts a FRIEND transfer from scratch with DOWNLOAD_WAIT and
        // the not-transferred flag through receiveFile; for own messages it copies the original
        // source file back to the expected local path.
        MessageTipDialog mTipsDialog = DialogUtils.showMessageTipsDialog(getActivity());
        if (mTipsDialog != null) {
            mTipsDialog.getResourceBuilder()
                    .setContentTextRes(R.string.dialog_tips_no_find_file)
                    .setRightButtonTextRes(R.string.dialog_re_download_no_find_file)
                    .setLeftBtnClickListener(() -> DialogUtils.closeDialog(mTipsDialog))
                    .setRightBtnClickListener(() -> {
                        DialogUtils.closeDialog(mTipsDialog);
                        if (chatInfoBean.getType() == ChatType.FRIEND.CODE) {
                            chatInfoBean.setnTransferLength(AppConstants.DOWNLOAD_WAIT);
                            chatInfoBean.setnFlag(false);
                            chatAdapter.notifyDataSetChanged();
                            receiveFile(chatInfoBean);
                        } else {
                            reCopyFile(chatInfoBean, filePath);
                        }
                    });
        }
    }

    /**
     * 接收文件
     */
    private void receiveFile(ChatInfoBean chatInfoBean) {
        // The request carries the file's name, download path, ID and postfix. The conversation ID
        // comes from the open contact or group rather than from the message, and decides between
        // CMD_S_1018 and CMD_S_1066.
        HashMap<String, String> params = new HashMap<>();
        params.put("sFileName", chatInfoBean.getsFileName());
        params.put("sDownLoadFliePath", chatInfoBean.getsDownLoadFliePath());
        params.put("sFeilID", chatInfoBean.getsFeilID());
        params.put("sPostfix", chatInfoBean.getsPostfix());
        if (mContactInfoBean != null) {
            params.put("sUserID", mContactInfoBean.getSUserID());
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1018.CODE, new Gson().toJson(params));
        } else if (mGroupInfoBean != null) {
            params.put("sGroupID", mGroupInfoBean.getSGroupID());
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1066.CODE, new Gson().toJson(params));
        }
    }

    // 文件重新拷贝出来
    private void reCopyFile(ChatInfoBean chatInfoBean, String filePath) {
        // For sent files sDownLoadFliePath holds the original source path, set in sendFile, so the
        // local copy is restored from it. The copy runs on the io scheduler and the toast on the
        // main thread; a missing or empty source gives the damaged-file toast at once.
        if (!TextUtils.isEmpty(chatInfoBean.getsDownLoadFliePath())) {
            File file = new File(chatInfoBean.getsDownLoadFliePath());
            if (file.exists()) {
                Observable.<Boolean>create(subscriber -> {
                    boolean result = FileUtils.copyFile(chatInfoBean.getsDownLoadFliePath(), filePath);
                    subscriber.onNext(result);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    showToastMessage(R.string.chat_file_success);
                                } else {
                                    showToastMessage(R.string.chat_file_damage);
                                }
                            }
                        });
            } else {
                // 下载文件已损坏
                showToastMessage(R.string.chat_file_damage);
            }
        } else {
            // 下载文件已损坏
            showToastMessage(R.string.chat_file_damage);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The oldest loaded message becomes the new cursor, its ID and its send time parsed with
        // the full date pattern; with an empty list the previous cursor stays. The list is not
        // scrolled, so the view stays where the user pulled.
        if (chatInfoList.size() > 0) {
            lastId = chatInfoList.get(0).getId();
            lastTime = DateTimeUtils.stringToDate(chatInfoList.get(0).getsSendTime(), DateTimeUtils.DatePattern.ALL_TIME).getTime();
        }
        loadChatInfoList();
        chatAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    /**
     * 显示转发布局
     */
    private void showMoreOptionsView(boolean mIsForward) {
        // True gives the active colours and icons, false the greyed-out ones; only the look
        // changes, clicks are not blocked here.
        if (mIsForward) {
            iv_options_forward.setImageResource(R.mipmap.icon_forward_nomal);
            iv_options_delete.setImageResource(R.mipmap.icon_forward_delet);
            tv_options_forward.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_666));
            tv_options_delete.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_666));
        } else {
            iv_options_forward.setImageResource(R.mipmap.icon_forward_cannot);
            iv_options_delete.setImageResource(R.mipmap.icon_delet_cannot);
            tv_options_forward.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_b8b));
            tv_options_delete.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_b8b));
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Always returns true so the long press is consumed. Messages with user ID "0", and any
        // long press during multi-select, open nothing.
        ChatInfoBean mChatInfoBean = chatAdapter.getItem(position);
        if (mChatInfoBean != null && !hasMoreSelectOptions) {
            // 居中消息
            if (!TextUtils.isEmpty(mChatInfoBean.getsUserID()) && mChatInfoBean.getsUserID().equals("0")) {
                return true;
            }
            // The menu anchors on the whole item row when the adapter can find it, otherwise on
            // the pressed view.
            if (view.getId() == R.id.rl_chat_item || view.getId() == R.id.iv_picture || view.getId() == R.id.rl_file) {
                // 获取弹出窗口view
                View adapterFileView = chatAdapter.getViewByPosition(position, R.id.rl_chat_item);
                if (adapterFileView == null) {
                    adapterFileView = view;
                }
                // 设置重点颜色
                if (!TextUtils.isEmpty(mChatInfoBean.getsMessage())) {
                    try {
                        selMessageTextView = (TextView) view.findViewById(R.id.tv_message);
                        selMessageTextView.setBackgroundResource(R.color.color_97d);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 显示操作菜单
                showMoreMenuPopupWindow(adapterFileView, !TextUtils.isEmpty(mChatInfoBean.getsMessage()) || mChatInfoBean.getVoiceMsgType() != 0 || mChatInfoBean.isnFlag(), !TextUtils.isEmpty(mChatInfoBean.getsMessage()));
                // Forward is offered for text, a non-zero voice type or a finished transfer, copy
                // only for text. All check marks are cleared and only this message is checked, so
                // the menu's forward and delete act on it alone.
                resetListSelectStatus();
                mChatInfoBean.setChecked(true);
            }
        }
        return true;
    }

    // 显示更多操作菜单
    private void showMoreMenuPopupWindow(View view, boolean mHasForward, boolean mIsCopyContent) {
        // The anchor's screen position decides whether the menu sits above or below it.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_more_menu, null);
        layoutView.findViewById(R.id.tv_menu_forward).setOnClickListener(this);
        layoutView.findViewById(R.id.tv_menu_more_sel).setOnClickListener(this);
        layoutView.findViewById(R.id.tv_menu_delete).setOnClickListener(this);
        layoutView.findViewById(R.id.tv_menu_copy).setOnClickListener(this);
        ImageView topTriangle = layoutView.findViewById(R.id.iv_top_triangle);
        ImageView bottomTriangle = layoutView.findViewById(R.id.iv_bottom_triangle);
        if (!mHasForward) {
            layoutView.findViewById(R.id.tv_menu_forward).setVisibility(View.GONE);
            layoutView.findViewById(R.id.v_line_center).setVisibility(View.GONE);
        }
        if (!mIsCopyContent) {
            layoutView.findViewById(R.id.tv_menu_copy).setVisibility(View.GONE);
            layoutView.findViewById(R.id.v_line_left).setVisibility(View.GONE);
        }
        // Width shrinks per hidden entry: in Chinese it starts at 200 dp minus 50 dp for each,
        // otherwise it starts at 300 dp minus 65 dp without forward and 60 dp without copy.
        int popWidth = getResources().getDimensionPixelOffset(R.dimen.dp_200);
        if ((boolean) SPUtils.get("isLanguageChinese", true)) {
            if (!mHasForward) {
                popWidth -= getResources().getDimensionPixelOffset(R.dimen.dp_50);
            }
            if (!mIsCopyContent) {
                popWidth -= getResources().getDimensionPixelOffset(R.dimen.dp_50);
            }
        } else {
            popWidth = getResources().getDimensionPixelOffset(R.dimen.dp_300);
            if (!mHasForward) {
                popWidth -= getResources().getDimensionPixelOffset(R.dimen.dp_65);
            }
            if (!mIsCopyContent) {
                popWidth -= getResources().getDimensionPixelOffset(R.dimen.dp_60);
            }
        }
        int viewHeight = getResources().getDimensionPixelOffset(R.dimen.dp_40);
        // 水平居中
        int xOff = (view.getWidth() - popWidth) / 2;
        // xOff centres the menu on the anchor: a 600 px anchor and a 400 px menu give xOff 100.
        // yOff lifts the menu above the anchor by the anchor's height plus 40 dp.
        int yOff = -(view.getHeight() + viewHeight);
        // With the anchor's top less than 400 px from the screen top, the menu drops directly
        // below the anchor and points up with the top triangle instead.
        if (location[1] < 400) {
            yOff = 0;
            topTriangle.setVisibility(View.VISIBLE);
            bottomTriangle.setVisibility(View.GONE);
        } else {
            topTriangle.setVisibility(View.GONE);
            bottomTriangle.setVisibility(View.VISIBLE);
        }
        msgMenuPopWindow = new CommonPopupWindow.Builder(getActivity())
                .setView(layoutView)
                .setWidthAndHeight(popWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create();
        msgMenuPopWindow.showAsDropDown(view, xOff, yOff);
        // Set after showing; it clears the highlight and the reference whichever way the menu
        // closes.
        msgMenuPopWindow.setOnDismissListener(() -> {
            if (selMessageTextView != null) {
                selMessageTextView.setBackgroundColor(Color.TRANSPARENT);
                selMessageTextView = null;
            }
        });
    }

    // 拷贝到剪切板
    private void copyContent() {
        // Copies only when a message text view is selected and its text is non-empty; any failure
        // is printed and ignored.
        try {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            String copyContent = null;
            if (selMessageTextView != null) {
                copyContent = selMessageTextView.getText().toString();
            }
            if (cm != null && !TextUtils.isEmpty(copyContent)) {
                ClipData mClipData = ClipData.newPlainText("Label", copyContent);
                cm.setPrimaryClip(mClipData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 转发消息
    private void forwardMessage() {
        // Navigates only when at least one checked message qualifies, with a separate landscape
        // route; the result comes back as REQUEST_FORWARD_CODE.
        List<ChatInfoBean> selectChatInfoList = getForwardOrDeleteChatList(true);
        if (selectChatInfoList.size() > 0) {
            String path = "/chat/toWhom";
            if (isLandscape) {
                path = "/chat/landToWhom";
            }
            LogUtils.v("选中的转发内容:" + new Gson().toJson(selectChatInfoList));
            ARouter.getInstance().build(path).withSerializable("forwardMessageBean", new ForwardMessageBean(selectChatInfoList))
                    .navigation(getActivity(), REQUEST_FORWARD_CODE);
        }
    }

    // 删除消息
    private void deleteMessage() {
        // Nothing is removed until the right button is pressed.
        MessageTipDialog mDeleteDialog = DialogUtils.showMessageTipsDialog(getActivity());
        if (mDeleteDialog != null) {
            mDeleteDialog.getResourceBuilder()
                    .setContentTextRes(R.string.chat_delete_msg_tips)
                    .setRightButtonTextRes(R.string.pop_true)
                    .setRightButtonColor(ContextCompat.getColor(getActivity(),R.color.color_999))
                    .setLeftBtnClickListener(() -> DialogUtils.closeDialog(mDeleteDialog))
                    .setRightBtnClickListener(() -> {
                        // resetMoreSelectView leaves the check marks alone, so the selection
                        // collected just below is still intact.
                        if (hasMoreSelectOptions) {
                            resetMoreSelectView();
                        }
                        DialogUtils.closeDialog(mDeleteDialog);
                        List<ChatInfoBean> selectChatInfoList = getForwardOrDeleteChatList(false);
                        if (selectChatInfoList.size() > 0) {
                            // 删除数据
                            for (ChatInfoBean mChatInfoBean : selectChatInfoList) {
                                // Each message leaves both the list and the database, found by its
                                // row ID.
                                chatInfoList.remove(mChatInfoBean);
                                DataBaseTool.deleteChatMessageById(mChatInfoBean.getId());
                            }
                            // 重置聊天列表最新消息内容
                            ChatInfoBean mLastChatInfoBean;
                            // The conversation summary then follows the newest remaining message;
                            // if none is left, the last deleted message is reused with text, file
                            // name, time and voice type cleared, so the summary row shows no
                            // content.
                            if (chatInfoList.size() > 0) {
                                mLastChatInfoBean = chatInfoList.get(chatInfoList.size() - 1);
                            } else {
                                mLastChatInfoBean = selectChatInfoList.get(selectChatInfoList.size() - 1);
                                mLastChatInfoBean.setsMessage(null);
                                mLastChatInfoBean.setsFileName(null);
                                mLastChatInfoBean.setsSendTime(null);
                                mLastChatInfoBean.setVoiceMsgType(0);
                            }
                            ChatInfoEntity mChatInfoEntity = CopyPropertiesUtils.modelA2B(mLastChatInfoBean, ChatInfoEntity.class);
                            if (mChatInfoEntity != null) {
                                // The boolean tells the database whether the summary belongs to a
                                // group; event EVENT_SEND_MESSAGE is posted after the update.
                                DataBaseTool.updateChatMessage(mChatInfoEntity, mGroupInfoBean != null);
                                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SEND_MESSAGE));
                            }
                            chatAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    // 获取选中的转发或删除消息,转发时跳过未完成的文件
    private List<ChatInfoBean> getForwardOrDeleteChatList(boolean mIsForward) {
        // For deletion every checked message counts. For forwarding, text and voice messages
        // count, files only once transferred, with a toast for each unfinished one, and checked
        // messages with no text, voice or file name are left out.
        List<ChatInfoBean> mForwardOptionsList = new ArrayList<>();
        for (ChatInfoBean mChatInfoBean : chatInfoList) {
            if (mIsForward && mChatInfoBean.isChecked()) {
                if (!TextUtils.isEmpty(mChatInfoBean.getsMessage()) || mChatInfoBean.getVoiceMsgType() != 0) {
                    mForwardOptionsList.add(mChatInfoBean);
                } else if (!TextUtils.isEmpty(mChatInfoBean.getsFileName())) {
                    // 如果是文件
                    if (mChatInfoBean.isnFlag()) {
                        mForwardOptionsList.add(mChatInfoBean);
                    } else {
                        showToastMessage(R.string.chat_not_forward_tips);
                    }
                }
            } else if (mChatInfoBean.isChecked()) {
                mForwardOptionsList.add(mChatInfoBean);
            }
        }
        return mForwardOptionsList;
    }

    // 重置选中列表状态
    private void resetListSelectStatus() {
        // Clears every check mark without refreshing the adapter.
        for (ChatInfoBean mChatInfoBean : chatInfoList) {
            mChatInfoBean.setChecked(false);
        }
    }

    // 关闭当前语音
    private void showVoiceDialog() {
        // A single-button notice whose button only closes it; the running call is not touched.
        MessageTipDialog mVoiceDialog = DialogUtils.showMessageTipsDialog(getActivity());
        if (mVoiceDialog != null) {
            mVoiceDialog.getResourceBuilder()
                    .setContentTextRes(R.string.dialog_close_current_voice)
                    .setRightButtonTextRes(R.string.pop_true)
                    .onlyOneBtn()
                    .setRightBtnClickListener(() -> DialogUtils.closeDialog(mVoiceDialog));
        }
    }

    // 重置多选转发状态
    private void resetMoreSelectView() {
        // Leaves multi-select, restores the input bar, hides the landscape cancel text and posts
        // event EVENT_CHAT_HIDE_MORE_SEL; check marks stay as they are.
        hasMoreSelectOptions = false;
        ll_options_bottom.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.VISIBLE);
        if (isLandscape) {
            tv_cancel_forward.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_CHAT_HIDE_MORE_SEL));
        chatAdapter.hasShowMoreSelectOptions(hasMoreSelectOptions);
    }

    // item项子view点击
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Outside multi-select, taps on a picture, file or status icon open, download or retry it;
        // inside it, any child tap toggles the check mark. Messages with user ID "0" react only
        // through tv_system_info, which shows their authority details.
        ChatInfoBean mChatInfoBean = chatAdapter.getItem(position);
        if (!hasMoreSelectOptions) {
            // 点击
            if (mChatInfoBean != null) {
                if (!TextUtils.isEmpty(mChatInfoBean.getsUserID()) && mChatInfoBean.getsUserID().equals("0")) {
                    // 系统消息点击
                    if (view.getId() == R.id.tv_system_info) {
                        showPermissionDialog(mChatInfoBean);
                    }
                    return;
                }
                if (view.getId() == R.id.iv_picture) {
                    // The viewer gets the download path as url and the local file only if it
                    // exists on disk; otherwise filePath stays null.
                    String url = mChatInfoBean.getsDownLoadFliePath();
                    String filePath = null;
                    if (!TextUtils.isEmpty(mChatInfoBean.getsLocalPath())) {
                        filePath = getLocalFilePath(mChatInfoBean.getsLocalPath());
                        File file = new File(filePath);
                        if (!file.exists()) {
                            filePath = null;
                        }
                    }
                    if (isLandscape) {
                        ARouter.getInstance().build("/chat/landImageBrowser")
                                .withString("url", url)
                                .withString("filePath", filePath)
                                .withString("title", mChatInfoBean.getsFileName())
                                .withBoolean("isMenu", true)
                                .navigation(getActivity());
                    } else {
                        // Portrait uses a shared-element transition on the tapped picture under
                        // the name "picture".
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                                view, "picture");
                        ARouter.getInstance().build("/chat/imageBrowser")
                                .withString("url", url)
                                .withString("filePath", filePath)
                                .withString("title", mChatInfoBean.getsFileName())
                                .withBoolean("isMenu", true)
                                .withOptionsCompat(compat)
                                .navigation(getActivity());
                    }
                    getActivity().overridePendingTransition(0, 0);
                } else if (view.getId() == R.id.rl_file) {
                    // 文件打开
                    if (mChatInfoBean.isnFlag()) {
                        // Finished files open in the media browser for video or music postfixes
                        // and in the file browser otherwise, on landscape routes when needed; a
                        // missing local file opens the re-download dialog.
                        String filePath = getLocalFilePath(mChatInfoBean.getsLocalPath());
                        File file = new File(filePath);
                        if (file.exists()) {
                            // 判断是否是视频或音乐打开
                            if (FileType.FILE_VIDEO.getTYPE_ARR().contains(mChatInfoBean.getsPostfix().toLowerCase()) ||
                                    FileType.FILE_MUSIC.getTYPE_ARR().contains(mChatInfoBean.getsPostfix().toLowerCase())) {
                                String path = "/chat/mediaBrowser";
                                if (isLandscape) {
                                    path = "/chat/landMediaBrowser";
                                }
                                ARouter.getInstance().build(path).withSerializable("chatInfoBean", mChatInfoBean).navigation();
                            } else {
                                String path = "/chat/fileBrowser";
                                if (isLandscape) {
                                    path = "/chat/landFileBrowser";
                                }
                                ARouter.getInstance().build(path).withSerializable("chatInfoBean", mChatInfoBean).navigation();
                            }
                        } else {
                            showTipsDialog(mChatInfoBean, filePath);
                        }
                    } else {
                        // An unfinished file with transfer length 0 and no direction has not
                        // started yet, so a tap sets DOWNLOAD_WAIT and asks native code for it;
                        // files already moving are left alone.
                        if (mChatInfoBean.getnTransferLength() == 0 && TextUtils.isEmpty(mChatInfoBean.getsDownOrUp())) {//等于0表示不是上传或下载的文件
                            mChatInfoBean.setnTransferLength(AppConstants.DOWNLOAD_WAIT);
                            chatAdapter.notifyDataSetChanged();
                            receiveFile(mChatInfoBean);
                        }
                    }
                } else if (view.getId() == R.id.iv_file_status) {
                    // DOWNLOAD_ERR with a download direction is restarted as a download with
                    // DOWNLOAD_WAIT and the direction cleared; UPLOAD_ERR with an upload direction
                    // is resent with UPLOAD_WAIT, after checking that the local copy still exists.
                    if (mChatInfoBean.getnTransferLength() == AppConstants.DOWNLOAD_ERR && DownOrUpType.TYPE_DOWN_LOAD.TYPE.equals(mChatInfoBean.getsDownOrUp())) {
                        // 重新下载
                        mChatInfoBean.setnTransferLength(AppConstants.DOWNLOAD_WAIT);
                        mChatInfoBean.setsDownOrUp(null);
                        chatAdapter.notifyDataSetChanged();
                        receiveFile(mChatInfoBean);
                    } else if (mChatInfoBean.getnTransferLength() == AppConstants.UPLOAD_ERR && DownOrUpType.TYPE_UP_LOAD.TYPE.equals(mChatInfoBean.getsDownOrUp())) {
                        // 重新上传
                        String filePath = getLocalFilePath(mChatInfoBean.getsLocalPath());
                        File file = new File(filePath);
                        if (!file.exists()) {
                            showToastMessage(R.string.chat_file_upload_damage);
                            return;
                        }
                        mChatInfoBean.setnTransferLength(AppConstants.UPLOAD_WAIT);
                        mChatInfoBean.setsDownOrUp(null);
                        chatAdapter.notifyDataSetChanged();
                        // Resends only the relative path and metadata; the local copy stays where
                        // sendFile placed it.
                        sendFile(mChatInfoBean.getsFileName(), mChatInfoBean.getsLocalPath(), mChatInfoBean.getsFeilID(), mChatInfoBean.getsPostfix());
                    }
                }
            }
        } else {
            if (mChatInfoBean != null) {
                if (!TextUtils.isEmpty(mChatInfoBean.getsUserID()) && mChatInfoBean.getsUserID().equals("0")) {
                    return;
                }
                selectCurrentChatInfo(mChatInfoBean);
            }
        }
    }

    // 选择当前聊天项
    private void selectCurrentChatInfo(ChatInfoBean mChatInfoBean) {
        // The check mark is flipped first and then counted over the whole list; above 50
        // checked messages the limit toast shows, the flip is undone and the adapter is not
        // refreshed.
        boolean isCheckedOptions = false;
        int selectCount = 0;
        mChatInfoBean.setChecked(!mChatInfoBean.isChecked());
        for (ChatInfoBean chatInfoBean : chatInfoList) {
            if (chatInfoBean.isChecked()) {
                isCheckedOptions = true;
                selectCount++;
            }
        }
        if (selectCount > 50) {
            showToastMessage(R.string.chat_options_than_tips);
            mChatInfoBean.setChecked(!mChatInfoBean.isChecked());
            return;
        }
        chatAdapter.notifyDataSetChanged();
        showMoreOptionsView(isCheckedOptions || mChatInfoBean.isChecked());
    }

    // 系统权限设置弹窗
    private void showPermissionDialog(ChatInfoBean mChatInfoBean) {
        // Single-button dialog showing the message's authority details; the button label follows
        // the isLanguageChinese setting.
        MessageTipDialog mPermissionDialog = DialogUtils.showMessageTipsDialog(getActivity());
        if (mPermissionDialog != null) {
            mPermissionDialog.getResourceBuilder()
                    .onlyOneBtn()
                    .setRightBtnClickListener(() -> DialogUtils.closeDialog(mPermissionDialog))
                    .setRightButtonText((boolean) SPUtils.get("isLanguageChinese",true)? "知道了" :"OK")
                    .setContentText(mChatInfoBean.getsAuthorityDetails());
        }
    }

    // 访问相机码权限
    private void openCamera() {
        // Runs only after the camera permission is granted. In landscape a running live broadcast
        // blocks the camera with a dialog; otherwise the preview activity starts and reports back
        // an imagePath.
        RxPermissionsUtils.getInstance().requestPermission(getActivity(), new RxPermissionsUtils.OnDoCallback() {
            @Override
            public void onDo() {
                if (isLandscape) {
                    if(NativeActivityInstance.instance.hasPlayLive){
                        MessageTipDialog mDialog = DialogUtils.showMessageTipsDialog(getActivity());
                        if (mDialog != null) {
                            mDialog.getResourceBuilder()
                                    .onlyOneBtn()
                                    .setContentText("当前正在直播,请稍候操作")
                                    .setRightButtonText(getString(R.string.pop_true))
                                    .setRightBtnClickListener(()->DialogUtils.closeDialog(mDialog));
                        }
                    }else {
                        Intent intent = new Intent(getActivity(), CameraPreviewActivity.class);
                        intent.putExtra("isLandscape", true);
                        getActivity().startActivityForResult(intent, REQUEST_LAND_CAMERA_CODE);
                    }
                } else {
                    // The photo name joins the user ID, or "temp" when none is stored, with the
                    // current time, e.g. chat_42_1700000000000.png.
                    takePhotoFile = new File(FileUtils.getImageDir(true),
                            "chat_" + SPUtils.get("userId", "temp") + "_" + System.currentTimeMillis() + ".png");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplication().getPackageName() + ".provider", takePhotoFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takePhotoFile));
                    }
                    getActivity().startActivityForResult(intent, REQUEST_CAMERA_CODE);
                }
            }

            @Override
            public void cancelPop() {

            }
        }, RxPermissionsUtils.CAMERA);
    }

    // 访问相册
    private void openAlbum() {
        // The picker allows one picture in both modes; landscape uses the overload with extra
        // options.
        if (isLandscape) {
            ImageSelectorUtils.openPhoto(getActivity(), REQUEST_ALBUM_CODE, true, 1, false);
        } else {
            ImageSelectorUtils.openPhoto(getActivity(), REQUEST_ALBUM_CODE, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled camera or picker, is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                // 拍照
                if (takePhotoFile != null && takePhotoFile.exists()) {
                    String filePath = takePhotoFile.getAbsolutePath();
                    asynSendFile(filePath);
                } else {
                    showToastMessage(R.string.chat_not_find_file);
                }
                break;
            case REQUEST_ALBUM_CODE:
                // 相册
                if (data != null) {
                    ArrayList<String> resultImage = data.getStringArrayListExtra("select_result");
                    // Only the first selected path is sent, matching the picker limit of one.
                    String imagePath = resultImage.get(0);
                    asynSendFile(imagePath);
                } else {
                    showToastMessage(R.string.chat_not_find_file);
                }
                break;
            case REQUEST_LAND_CAMERA_CODE:
                // 横屏拍照
                if (data != null && data.hasExtra("imagePath")) {
                    String imagePath = data.getStringExtra("imagePath");
                    asynSendFile(imagePath);
                }
                break;
            case REQUEST_FORWARD_CODE:
                // 消息转发
                if (hasMoreSelectOptions) {
                    resetMoreSelectView();
                }
                showToastMessage(R.string.chat_forward_success);
                // After forwarding, the list reloads from the newest message: cursor at the
                // current time and ID 0, list cleared, first page loaded and scrolled to the end.
                lastTime = System.currentTimeMillis();
                lastId = 0;
                chatInfoList.clear();
                loadChatInfoList();
                chatAdapter.notifyDataSetChanged();
                scrollToBottom();
                break;
            default:
                break;
        }
    }

    // 发送消息
    private void sendMessage() {
        // Refuses to send once the contact or group is gone, clearing the input and showing the
        // toast for the current mode.
        if (isDelete) {
            ed_content.setText("");
            if (mContactInfoBean != null) {
                showToastMessage(R.string.chat_contact_delete_tips);
            } else if (mGroupInfoBean != null) {
                showToastMessage(R.string.chat_group_delete_tips);
            }
            return;
        }
        String contentMessage = ed_content.getText().toString();
        // The raw text is sent, not the trimmed draft; the command is CMD_S_1008 for a contact and
        // CMD_S_1064 for a group.
        if (!TextUtils.isEmpty(contentMessage)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("sMessage", contentMessage);
            if (mContactInfoBean != null) {
                map.put("sUserID", mContactInfoBean.getSUserID());
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1008.CODE, new Gson().toJson(map));
            } else if (mGroupInfoBean != null) {
                map.put("sGroupID", mGroupInfoBean.getSGroupID());
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1064.CODE, new Gson().toJson(map));
            }
            // 清理输入框
            ed_content.setText("");
            // The local copy is built after the native send and the input is cleared; it is typed
            // OWN and carries the own avatar and name.
            ChatInfoBean mChatInfoBean = new ChatInfoBean();
            if (mContactInfoBean != null) {
                mChatInfoBean.setsUserID(mContactInfoBean.getSUserID());
            } else if (mGroupInfoBean != null) {
                mChatInfoBean.setsGroupID(mGroupInfoBean.getSGroupID());
            }
            mChatInfoBean.setsMessage(contentMessage);
            mChatInfoBean.setType(ChatType.OWN.CODE);
            mChatInfoBean.setsPicAdd(ownAvatar);
            mChatInfoBean.setUserName(ownUserName);

            Date mDate = new Date();
            String sendTime = DateTimeUtils.dateToString(mDate, DateTimeUtils.DatePattern.ALL_TIME);
            mChatInfoBean.setsSendTime(sendTime);
            //保存本地数据库
            ChatInfoEntity mChatInfoEntity = CopyPropertiesUtils.modelA2B(mChatInfoBean, ChatInfoEntity.class);
            if (mChatInfoEntity != null) {
                mChatInfoEntity.setTime(mDate.getTime());
                // The bean keeps the typed text for display, while the database also gets the text
                // passed through replaceSmileySpans; the returned row ID goes onto the bean so
                // delete can find the row later.
                long id = DataBaseTool.saveChatInfoEntity(mChatInfoEntity, false, SmileyParser.getInstance().replaceSmileySpans(mChatInfoEntity.getSMessage()));
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SEND_MESSAGE));
                mChatInfoBean.setId(id);
                chatInfoList.add(mChatInfoBean);
                chatAdapter.notifyDataSetChanged();
                scrollToBottom();
            }
        }
    }

    // 异步发送文件
    private void asynSendFile(String filePath) {
        // Same deletion check as sendMessage, but the input is left as it is.
        if (isDelete) {
            if (mContactInfoBean != null) {
                showToastMessage(R.string.chat_contact_delete_tips);
            } else if (mGroupInfoBean != null) {
                showToastMessage(R.string.chat_group_delete_tips);
            }
            return;
        }
        if (!TextUtils.isEmpty(filePath)) {
            LogUtils.v("本地图片的路径=" + filePath);
            // sendFile does the compression, hashing and copying on the io scheduler; the result
            // returns on the main thread, where true refreshes and scrolls and false or an error
            // shows the send-failed toast.
            Observable.<Boolean>create(subscriber -> {
                boolean result = sendFile(filePath);
                subscriber.onNext(result);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showToastMessage(R.string.chat_send_file_err);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                chatAdapter.notifyDataSetChanged();
                                scrollToBottom();
                            } else {
                                showToastMessage(R.string.chat_send_file_err);
                            }
                        }
                    });
        } else {
            showToastMessage(R.string.chat_not_find_file);
        }
    }

    // 发送文件
    private boolean sendFile(String filePath) {
        // 文件后缀名
        String postfix = "";
        // The postfix keeps its dot: "/a/b/photo.JPG" gives ".JPG", and a path without a dot
        // leaves it empty.
        int index = filePath.lastIndexOf(".");
        if (index >= 0) {
            postfix = filePath.substring(index);
        }
        String compressPath = filePath;
        //如果不是gif自动压缩
        if (!postfix.toLowerCase().equals(".gif")) {
            // Everything except GIF goes through Tiny's synchronous compression; when compression
            // fails the original path is used.
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.size = 3072f;
            options.quality = 100;//压缩的质量,取值在0-100之间。
            FileResult mFileResult = Tiny.getInstance().source(filePath).asFile().withOptions(options).compressSync();
            if (mFileResult.success) {
                compressPath = mFileResult.outfile;
                LogUtils.v("压缩后的文件地址:" + mFileResult.outfile);
            }
        }
        // 获取文件md5
        String fileMd5 = FileUtils.getFileMD5(compressPath);
        // The MD5 of the compressed file becomes the file ID and the stored name; without it
        // nothing is sent.
        if (TextUtils.isEmpty(fileMd5)) {
            return false;
        }
        String userId = (String) SPUtils.get("userId", "");
        // 文件名
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        // 文件相对路径
        String localPath;
        // The relative path is File/UpLoad/Image or File/UpLoad/Document, then the user ID, then
        // MD5 plus postfix, e.g. File/UpLoad/Image/42/<md5>.png; the shown file name stays the
        // original one.
        if (FileType.FILE_IMAGE.getTYPE_ARR().contains(postfix.toLowerCase())) {
            localPath = String.format("File/UpLoad/Image/%1$s/%2$s", userId, fileMd5 + postfix);
        } else {
            localPath = String.format("File/UpLoad/Document/%1$s/%2$s", userId, fileMd5 + postfix);
        }
        // 文件大小
        long fileLength = FileUtils.getFileLength(compressPath);

        //复制文件到本地
        String fileSavePath = getLocalFilePath(localPath);

        // The compressed file is copied under the media folder at that relative path; a failed
        // copy returns false before anything is saved.
        boolean result = FileUtils.copyFile(compressPath, fileSavePath);
        if (!result) {
            LogUtils.v("复制文件到新目录失败");
            return false;
        }

        ChatInfoBean mChatInfoBean = new ChatInfoBean();
        if (mContactInfoBean != null) {
            mChatInfoBean.setsUserID(mContactInfoBean.getSUserID());
        } else if (mGroupInfoBean != null) {
            mChatInfoBean.setsGroupID(mGroupInfoBean.getSGroupID());
        }
        mChatInfoBean.setType(ChatType.OWN.CODE);
        mChatInfoBean.setsPicAdd(ownAvatar);
        mChatInfoBean.setsFeilID(fileMd5);
        mChatInfoBean.setsFileName(fileName);
        mChatInfoBean.setsPostfix(postfix);
        mChatInfoBean.setsLocalPath(localPath);
        // UPLOAD_WAIT is the value set for an upload in progress; a failure event later changes it
        // to UPLOAD_ERR, and the retry sets UPLOAD_WAIT again.
        mChatInfoBean.setnTransferLength(AppConstants.UPLOAD_WAIT);
        mChatInfoBean.setnFileLength(fileLength);
        // The original source path is kept here so reCopyFile can restore the local copy from it.
        mChatInfoBean.setsDownLoadFliePath(filePath);
        Date mDate = new Date();
        String sendTime = DateTimeUtils.dateToString(mDate, DateTimeUtils.DatePattern.ALL_TIME);
        mChatInfoBean.setsSendTime(sendTime);
        //保存本地数据库
        ChatInfoEntity mChatInfoEntity = CopyPropertiesUtils.modelA2B(mChatInfoBean, ChatInfoEntity.class);
        if (mChatInfoEntity != null) {
            mChatInfoEntity.setTime(mDate.getTime());
            // Saved with the send time in milliseconds, then event EVENT_SEND_MESSAGE is posted and
            // the row ID copied onto the bean; the adapter itself is refreshed later by asynSendFile's
            // onNext.
            long id = DataBaseTool.saveChatInfoEntity(mChatInfoEntity, false);
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SEND_MESSAGE));
            mChatInfoBean.setId(id);
            mHandler.post(() -> chatInfoList.add(mChatInfoBean));
        }

        // 发送给C++
        sendFile(fileName, localPath, fileMd5, postfix);
        // Returns true once the copy succeeded, whether or not the database entity could be built.
        return true;
    }

    // 发送文件相对路径给CPP
    private void sendFile(String fileName, String localPath, String fileMd5, String postfix) {
        // Only the relative path goes to native code, with CMD_S_1017 for a contact and CMD_S_1065
        // for a group.
        HashMap<String, String> map = new HashMap<>();
        map.put("sFileName", fileName);
        map.put("sFeilPath", localPath);
        map.put("sFeilID", fileMd5);
        map.put("sPostfix", postfix);
        if (mContactInfoBean != null) {
            map.put("sUserID", mContactInfoBean.getSUserID());
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1017.CODE, new Gson().toJson(map));
        } else if (mGroupInfoBean != null) {
            map.put("sGroupID", mGroupInfoBean.getSGroupID());
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1065.CODE, new Gson().toJson(map));
        }
    }

    // 获取文件路径
    private String getLocalFilePath(String localPath) {
        // The media folder sits beside the cache folder: a cache path "/x/y/cache" gives the base
        // "/x/y/" and the result "/x/y/media/" plus the relative path.
        String cachePath = FileUtils.getExternalCacheDir();
        String basePath = cachePath.substring(0, Objects.requireNonNull(cachePath).lastIndexOf("/") + 1);
        String filePath = basePath + "media" + File.separator + localPath;
        LogUtils.v("本地路径地址:" + filePath);
        return filePath;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Non-empty text swaps the add button for the send button and lights the emoji delete
        // icon; empty text reverses both.
        if (charSequence.length() > 0) {
            tv_send.setVisibility(View.VISIBLE);
            iv_add_more.setVisibility(View.GONE);
            iv_feel_del.setImageResource(R.mipmap.emoji_delect_select);
        } else {
            tv_send.setVisibility(View.GONE);
            iv_add_more.setVisibility(View.VISIBLE);
            iv_feel_del.setImageResource(R.mipmap.emoji_delect_nomal);
        }
        contentMessage = charSequence.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onPause() {
        // A non-empty draft equal to the stored one returns early; a new one is saved to the
        // database and to SPUtils under the conversation key, and EVENT_REFRESH_MESSAGE is
        // posted.
        super.onPause();
        // 保存草稿
        try {
            if (mContactInfoBean != null) {
                if (!TextUtils.isEmpty(contentMessage)) {
                    if (SPUtils.contains(mContactInfoBean.getSUserID()) && contentMessage.equals(SPUtils.get(mContactInfoBean.getSUserID(), ""))) {
                        return;
                    }
                    String content = SmileyParser.getInstance().replaceSmileySpans(contentMessage);
                    DataBaseTool.saveMessageDraft(content, mContactInfoBean.getSUserID(), null);
                    SPUtils.put(mContactInfoBean.getSUserID(), contentMessage);
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
                } else if (SPUtils.contains(mContactInfoBean.getSUserID())) {
                    SPUtils.remove(mContactInfoBean.getSUserID());
                    // Clearing a stored draft rewrites the conversation summary from the last
                    // loaded message with no send time, or deletes the empty conversation row when
                    // nothing is loaded; EVENT_REFRESH_MESSAGE follows.
                    if (chatInfoList.size() > 0) {
                        ChatInfoBean mChatInfoBean = chatInfoList.get(chatInfoList.size() - 1);
                        ChatInfoEntity mChatInfoEntity = CopyPropertiesUtils.modelA2B(mChatInfoBean, ChatInfoEntity.class);
                        if (mChatInfoEntity != null) {
                            mChatInfoEntity.setSSendTime(null);
                            mChatInfoEntity.setSMessage(SmileyParser.getInstance().replaceSmileySpans(mChatInfoEntity.getSMessage()));
                            DataBaseTool.updateChatMessage(mChatInfoEntity, false);
                        }
                    } else {
                        DataBaseTool.deleteMessageEmptyByUserId(mContactInfoBean.getSUserID(), null);
                    }
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
                }
            } else if (mGroupInfoBean != null) {
                if (!TextUtils.isEmpty(contentMessage)) {
                    if (SPUtils.contains(mGroupInfoBean.getSGroupID()) && contentMessage.equals(SPUtils.get(mGroupInfoBean.getSGroupID(), ""))) {
                        return;
                    }
                    String content = SmileyParser.getInstance().replaceSmileySpans(contentMessage);
                    DataBaseTool.saveMessageDraft(content, null, mGroupInfoBean.getSGroupID());
                    SPUtils.put(mGroupInfoBean.getSGroupID(), contentMessage);
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
                } else if (SPUtils.contains(mGroupInfoBean.getSGroupID())) {
                    SPUtils.remove(mGroupInfoBean.getSGroupID());
                    if (chatInfoList.size() > 0) {
                        ChatInfoBean mChatInfoBean = chatInfoList.get(chatInfoList.size() - 1);
                        ChatInfoEntity mChatInfoEntity = CopyPropertiesUtils.modelA2B(mChatInfoBean, ChatInfoEntity.class);
                        if (mChatInfoEntity != null) {
                            // Group system messages lose their tags before becoming the summary,
                            // the non-greedy pattern taking one tag at a time: "<b>Tom</b> joined"
                            // becomes "Tom joined".
                            if (mChatInfoEntity.getType() == ChatType.SYSTEM.CODE) {
                                String msg = mChatInfoEntity.getSMessage();
                                msg = msg.replaceAll("\\<.*?>", "");
                                mChatInfoEntity.setSMessage(msg);
                            } else {
                                mChatInfoEntity.setSMessage(SmileyParser.getInstance().replaceSmileySpans(mChatInfoEntity.getSMessage()));
                            }
                            mChatInfoEntity.setSSendTime(null);
                            DataBaseTool.updateChatMessage(mChatInfoEntity, true);
                        }
                    } else {
                        DataBaseTool.deleteMessageEmptyByUserId(null, mGroupInfoBean.getSGroupID());
                    }
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_MESSAGE));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 放大表情弹窗
    private void initBigFeelViewPopWindow() {
        // Built once and reused; showBigFeelPopupWindow only swaps the image and name inside it.
        View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_look_feel, null);
        ivBigFeel = layoutView.findViewById(R.id.iv_big_feel);
        tvFeelName = layoutView.findViewById(R.id.iv_feel_name);
        feelPopWindow = new CommonPopupWindow.Builder(getActivity())
                .setView(layoutView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create();
    }

    /**
     * 显示大表情弹窗
     */
    private void showBigFeelPopupWindow(View view, FeelBean mFeelBean) {
        // A null item from the adapter shows nothing.
        if (mFeelBean == null) {
            return;
        }
        ivBigFeel.setImageResource(mFeelBean.getFeelResId());
        tvFeelName.setText(mFeelBean.getFeelName());
        // The preview sits 150 dp above the cell and is centred for an 80 dp width: a 120 px cell
        // at 2x density gives xOff (120 - 160) / 2 = -20.
        int yOff = -ScreenUtils.dp2px(getActivity(), 150);
        int xOff = (view.getWidth() - ScreenUtils.dp2px(getActivity(), 80)) / 2;
        // While already showing, the popup is moved to the new cell instead of being shown again.
        if (feelPopWindow.isShowing()) {
            feelPopWindow.update(view, xOff, yOff, feelPopWindow.getWidth(), feelPopWindow.getHeight());
        } else {
            feelPopWindow.showAsDropDown(view, xOff, yOff);
        }
    }

    //投诉
    private void initMorePopLayout() {
        // Landscape narrows the complaint menu to 400 dp and centres it; both entries report to
        // onClick.
        morePopView = LayoutInflater.from(getActivity()).inflate(R.layout.more_pop_complaint, null);
        if(isLandscape){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(getActivity(),400), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            morePopView.findViewById(R.id.pop_layout).setLayoutParams(layoutParams);
        }
        morePopView.findViewById(R.id.complaint).setOnClickListener(this);
        morePopView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }


}
