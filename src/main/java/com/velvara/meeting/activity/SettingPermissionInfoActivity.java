/*
 * Lets the viewer edit which numbered permissions (codes 1 to 15) a given user holds in a given
 * meeting, with one checkbox per code. On creation it asks the native layer for the user's current
 * permissions. The reply ticks the matching boxes and becomes the baseline that later edits are
 * compared against. Each click updates checkList, keeps the last ticked permission from being
 * removed, and only lets the "all" box be ticked once every other shown box is. Submit is enabled
 * only while the selection differs from the baseline. Submitting sends the rebuilt list, and the
 * reply's flag decides between closing with a success message and one of three error toasts.
 */
package com.velvara.meeting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.bean.MettingType;
import com.velvara.common.utils.DialogUtils;
import com.velvara.common.widget.MessageTipDialog;
import com.velvara.constants.CmdType;
import com.velvara.meeting.R;
import com.velvara.meeting.R2;
import com.velvara.meeting.bean.PermissionInfoBean;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingPermissionInfoActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Each CheckBox below stands for one permission code. The code for each box is fixed
     * separately in initPermissionStatus, onClick and getCheckList, and all three must agree.
     */
    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.title)
    TextView tvTitle;
    @BindView(R2.id.lockPermits)
    CheckBox lockPermits;
    @BindView(R2.id.startEndPermits)
    CheckBox startEndPermits;
    @BindView(R2.id.changeModePermits)
    CheckBox changeModePermits;
    @BindView(R2.id.movePermits)
    CheckBox movePermits;
    @BindView(R2.id.forbiddenPermits)
    CheckBox forbiddenPermits;
    @BindView(R2.id.applausePermits)
    CheckBox applausePermits;
    @BindView(R2.id.mikePermits)
    CheckBox mikePermits;
    @BindView(R2.id.screenePermits)
    CheckBox screenePermits;
    @BindView(R2.id.handPermits)
    CheckBox handPermits;
    @BindView(R2.id.uploadImagePermits)
    CheckBox uploadImagePermits;
    @BindView(R2.id.uploadVideoPermits)
    CheckBox uploadVideoPermits;
    @BindView(R2.id.ceremonyPermits)
    CheckBox ceremonyPermits;
    @BindView(R2.id.slideRightsPermits)
    CheckBox slideRightsPermits;
    @BindView(R2.id.musicPermits)
    CheckBox musicPermits;
    @BindView(R2.id.allPermits)
    CheckBox allPermits;
    @BindView(R2.id.submit)
    TextView submit;
    /**
     * onCreate only ever makes this row visible, for the ceremony meeting style, and never hides
     * it; otherwise it keeps whatever visibility the layout gives it.
     */
    @BindView(R2.id.ceremonyPermitsLayout)
    LinearLayout ceremonyPermitsLayout;
    @BindView(R2.id.slideRightsPermitsLayout)
    LinearLayout slideRightsPermitsLayout;

    /**
     * Read once from the launching Intent's "id", "name" and "mettingId" extras. userId and
     * mettingId go into every request sent to the native layer.
     */
    private String userId,mettingId,name;
    /**
     * Meeting style from the "nMeetStyle" extra, defaulting to 0. It decides whether the ceremony
     * row is shown and how many ticked codes the "all" box requires.
     */
    private int nMeetStyle;
    /**
     * getCheckList rebuilds this list from the boxes, and changeCheckList edits it one click at a
     * time. onClick reads its size to enforce the last-permission and "all" rules.
     */
    private List<Integer> checkList = new ArrayList<>();//选中的权限集和

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_permission_info);
        userId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        mettingId = getIntent().getStringExtra("mettingId");
        nMeetStyle = getIntent().getIntExtra("nMeetStyle",0);
        // For other styles the ceremony row is not revealed, and the "all" check in onClick then
        // expects one fewer code.
        if(nMeetStyle == MettingType.METTING_500_CEREMONY.getType()){//集会显示广场权限
            ceremonyPermitsLayout.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(name);

        // One handler serves every box and button; onClick tells them apart by view id.
        lockPermits.setOnClickListener(this);
        startEndPermits.setOnClickListener(this);
        changeModePermits.setOnClickListener(this);
        movePermits.setOnClickListener(this);
        forbiddenPermits.setOnClickListener(this);
        applausePermits.setOnClickListener(this);
        mikePermits.setOnClickListener(this);
        screenePermits.setOnClickListener(this);
        ceremonyPermits.setOnClickListener(this);
        slideRightsPermits.setOnClickListener(this);
        handPermits.setOnClickListener(this);
        uploadImagePermits.setOnClickListener(this);
        uploadVideoPermits.setOnClickListener(this);
        musicPermits.setOnClickListener(this);
        allPermits.setOnClickListener(this);
        submit.setOnClickListener(this);
        back.setOnClickListener(this);

        // Asks for the user's current permissions. The answer arrives later in onEvent as
        // CMD_R_4146, so until then the boxes show the layout's defaults and no baseline exists.
        Map<String, Object> params = new HashMap<>();
        params.put("sUserId", userId);
        params.put("sMeetingId",mettingId);
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2017.CODE, new Gson().toJson(params));
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);

        // Query reply: the JSON payload is parsed and the listed codes are ticked. An empty or
        // missing list leaves the boxes as they are, but permissionInfoBean is still replaced and
        // becomes the baseline for enabling submit.
        if (event.getCode() == CmdType.CMD_R_4146.CODE) { //用户权限查询
            permissionInfoBean = new Gson().fromJson((String) event.getData(), PermissionInfoBean.class);
            if(permissionInfoBean != null&&permissionInfoBean.gettAuthorityId()!=null
                    &&permissionInfoBean.gettAuthorityId().size()>0){
                initPermissionStatus(permissionInfoBean.gettAuthorityId());
            }
        }else if(event.getCode() == CmdType.CMD_R_4145.CODE){ //设置主持人权限
            // Reply to a submit: the parsed result becomes the new baseline, and its codes are
            // ticked again before nFlag is examined.
            permissionInfoBean = new Gson().fromJson((String) event.getData(), PermissionInfoBean.class);
            if(permissionInfoBean != null&&permissionInfoBean.gettAuthorityId()!=null
                    &&permissionInfoBean.gettAuthorityId().size()>0){
                initPermissionStatus(permissionInfoBean.gettAuthorityId());
            }

            // nFlag 1 means success, so submit is disabled and the screen closes. Values 2, 3 and
            // anything else each show their own message and leave the screen open so the selection
            // can be changed.
            if(permissionInfoBean == null){
                Toast.makeText(SettingPermissionInfoActivity.this,getString(R.string.permission_setting_fail), Toast.LENGTH_LONG).show();
            }else if((1==permissionInfoBean.getnFlag())){
                initSubmitStatus(false);
                Toast.makeText(SettingPermissionInfoActivity.this,getString(R.string.permission_setting_success), Toast.LENGTH_LONG).show();
                finish();
            }else if(2==permissionInfoBean.getnFlag()){
                Toast.makeText(SettingPermissionInfoActivity.this,getString(R.string.permission_only_one), Toast.LENGTH_LONG).show();
            }else if(3==permissionInfoBean.getnFlag()){
                Toast.makeText(SettingPermissionInfoActivity.this,getString(R.string.permission_no_permission), Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(SettingPermissionInfoActivity.this,getString(R.string.permission_setting_fail), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Holds the latest reply parsed in onEvent. changeCheckList compares checkList with its
     * authority list to set submit's state, and it leaves submit untouched while this is still
     * null.
     */
    PermissionInfoBean permissionInfoBean;
    /**
     * Ticks the box for each code in the list and ignores codes outside 1 to 15. It never unticks,
     * so boxes that were already ticked stay ticked. For example, [1, 12] ticks lock and all. It
     * then rebuilds checkList from every box, so later size checks see the same state.
     */
    private void initPermissionStatus(List<Integer> permissionList) {
        for (Integer tNumber:permissionList){
            if(1==tNumber){
                lockPermits.setChecked(true);
            }else if(2==tNumber){
                startEndPermits.setChecked(true);
            }else if(3==tNumber){
                changeModePermits.setChecked(true);
            }else if(4==tNumber){
                movePermits.setChecked(true);
            }else if(5==tNumber){
                forbiddenPermits.setChecked(true);
            }else if(6==tNumber){
                applausePermits.setChecked(true);
            }else if(7==tNumber){
                mikePermits.setChecked(true);
            }else if(8==tNumber){
                screenePermits.setChecked(true);
            }else if(9==tNumber){
                handPermits.setChecked(true);
            }else if(10==tNumber){
                uploadImagePermits.setChecked(true);
            }else if(11==tNumber){
                musicPermits.setChecked(true);
            }else if(12==tNumber){
                allPermits.setChecked(true);
            }else if(13==tNumber){
                uploadVideoPermits.setChecked(true);
            }else if(14==tNumber){
                ceremonyPermits.setChecked(true);
            }else if(15==tNumber){
                slideRightsPermits.setChecked(true);
            }
        }
        getCheckList();
    }

    /**
     * A CheckBox has already flipped its state when this runs, so isChecked() gives the new state.
     * Each single-permission branch follows the same pattern. If the box was just unticked and its
     * code was the only one in checkList, it is re-ticked, a dialog explains why, and the method
     * stops. Otherwise the change is recorded.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.lockPermits){
            if (checkList.size() == 1 && !lockPermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                lockPermits.setChecked(true);
                return;
            }
            changeCheckList(lockPermits.isChecked(),1);
        }else if(view.getId()==R.id.startEndPermits){
            if (checkList.size() == 1 && !startEndPermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                startEndPermits.setChecked(true);
                return;
            }
            changeCheckList(startEndPermits.isChecked(),2);
        }else if(view.getId()==R.id.changeModePermits){
            if (checkList.size() == 1 && !changeModePermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                changeModePermits.setChecked(true);
                return;
            }
            changeCheckList(changeModePermits.isChecked(),3);
        }else if(view.getId()==R.id.movePermits){
            if (checkList.size() == 1 && !movePermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                movePermits.setChecked(true);
                return;
            }
            changeCheckList(movePermits.isChecked(),4);
        }else if(view.getId()==R.id.forbiddenPermits){
            if (checkList.size() == 1 && !forbiddenPermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                forbiddenPermits.setChecked(true);
                return;
            }
            changeCheckList(forbiddenPermits.isChecked(),5);
        }else if(view.getId()==R.id.applausePermits){
            if (checkList.size() == 1 && !applausePermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                applausePermits.setChecked(true);
                return;
            }
            changeCheckList(applausePermits.isChecked(),6);
        }else if(view.getId()==R.id.mikePermits){
            if (checkList.size() == 1 && !mikePermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                mikePermits.setChecked(true);
                return;
            }
            changeCheckList(mikePermits.isChecked(),7);
        }else if(view.getId()==R.id.screenePermits){
            if (checkList.size() == 1 && !screenePermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                screenePermits.setChecked(true);
                return;
            }
            changeCheckList(screenePermits.isChecked(),8);
        }else if(view.getId()==R.id.handPermits){
            if (checkList.size() == 1 && !handPermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                handPermits.setChecked(true);
                return;
            }
            changeCheckList(handPermits.isChecked(),9);
        }else if(view.getId()==R.id.uploadImagePermits){
            if (checkList.size() == 1 && !uploadImagePermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                uploadImagePermits.setChecked(true);
                return;
            }
            changeCheckList(uploadImagePermits.isChecked(),10);
        }else if(view.getId()==R.id.musicPermits){
            if (checkList.size() == 1 && !musicPermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                musicPermits.setChecked(true);
                return;
            }
            changeCheckList(musicPermits.isChecked(),11);
        }else if(view.getId()==R.id.allPermits){//开启所有权限
            if(allPermits.isChecked()){
                int size = nMeetStyle == MettingType.METTING_500_CEREMONY.getType()?14:13;
                if (checkList.size() != size) {
                    allPermits.setChecked(false);
                    showDialogToast(getString(R.string.permission_un_check),getString(R.string.permission_un_check_content));
                    return;
                }
            }
            changeCheckList(allPermits.isChecked(),12);
        }else if(view.getId()==R.id.uploadVideoPermits){
            if (checkList.size() == 1 && !uploadVideoPermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                uploadVideoPermits.setChecked(true);
                return;
            }
            changeCheckList(uploadVideoPermits.isChecked(),13);
        }else if(view.getId()==R.id.ceremonyPermits){
            if (checkList.size() == 1 && !ceremonyPermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                ceremonyPermits.setChecked(true);
                return;
            }
            changeCheckList(ceremonyPermits.isChecked(),14);
        }else if(view.getId()==R.id.slideRightsPermits){
            if (checkList.size() == 1 && !slideRightsPermits.isChecked()) {
                showDialogToast(getString(R.string.permission_un_cancel),getString(R.string.permission_un_cancel_content));
                slideRightsPermits.setChecked(true);
                return;
            }
            changeCheckList(slideRightsPermits.isChecked(),15);
        }else if(view.getId()==R.id.back){
            finish();
        }else if(view.getId()==R.id.submit){
            // Submit sends the list rebuilt from the boxes, not checkList as edited, under the key
            // "sAdminId". The outcome comes back as CMD_R_4145.
            Map<String, Object> params = new HashMap<>();
            params.put("sUserId", userId);
            params.put("sMeetingId",mettingId);
            params.put("sAdminId",getCheckList());
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2016.CODE, new Gson().toJson(params));
        }
    }

    /**
     * Adds or removes one code, then re-derives whether submit is enabled. Adding does not check
     * for an existing entry, so it relies on checkList having been rebuilt from the boxes.
     */
    private void changeCheckList(boolean isCheck, int number) {
        if(isCheck){
            checkList.add(number);
        }else {
            // The code is boxed so that List.remove(Object) drops the code itself; remove(int)
            // would treat number as an index.
            checkList.remove(Integer.valueOf(number));
        }

        // Removing any code while 12 is present also unticks "all" and drops 12, so "all" cannot
        // stay ticked once a box has been cleared.
        if(!isCheck&&checkList.contains(12)){
            allPermits.setChecked(false);
            checkList.remove(Integer.valueOf(12));
        }
        //判断两个集合是否相同，任何一个多了就可以提交
        if(permissionInfoBean != null){

            // With no baseline list, any ticked code enables submit. A different size always
            // enables it, and an equal size enables it only if some ticked code is missing from
            // the baseline. For example, with baseline [1, 2], ticking 3 gives [1, 2, 3], and 3 vs
            // 2 enables submit. Unticking 3 gives [1, 2], every code is contained, and submit is
            // disabled.
            if(permissionInfoBean.gettAuthorityId()==null){
                if (checkList.size() > 0) {
                    initSubmitStatus(true);
                }else {
                    initSubmitStatus(false);
                }
            } else if(checkList.size() != permissionInfoBean.gettAuthorityId().size()){
                initSubmitStatus(true);
            }else {
                boolean isEnable = false;
                for (Integer tNumber:checkList){
                    if(!permissionInfoBean.gettAuthorityId().contains(tNumber)){
                        isEnable = true;
                    }
                }
                initSubmitStatus(isEnable);
            }
        }
    }

    /**
     * Switches submit between the red enabled look and the grey disabled look, and sets its
     * enabled state to match, so clicks only go through while a change is pending.
     */
    private void initSubmitStatus(boolean isEnable) {
        if(isEnable){
            submit.setBackgroundResource(R.drawable.red_btn_bg);
            submit.setTextColor(getResources().getColor(R.color.color_white));
        }else {
            submit.setBackgroundResource(R.drawable.chat_del_msg_bg);
            submit.setTextColor(getResources().getColor(R.color.color_999));
        }
        submit.setEnabled(isEnable);
    }


    /**
     * Clears checkList and refills it in ascending code order from the boxes' current state. The
     * returned list is the field itself, not a copy.
     */
    private List<Integer> getCheckList() {
        checkList.clear();
        if(lockPermits.isChecked()){
            checkList.add(1);
        }
        if(startEndPermits.isChecked()){
            checkList.add(2);
        }
        if(changeModePermits.isChecked()){
            checkList.add(3);
        }
        if(movePermits.isChecked()){
            checkList.add(4);
        }
        if(forbiddenPermits.isChecked()){
            checkList.add(5);
        }
        if(applausePermits.isChecked()){
            checkList.add(6);
        }
        if(mikePermits.isChecked()){
            checkList.add(7);
        }
        if(screenePermits.isChecked()){
            checkList.add(8);
        }
        if(handPermits.isChecked()){
            checkList.add(9);
        }
        if(uploadImagePermits.isChecked()){
            checkList.add(10);
        }
        if(musicPermits.isChecked()){
            checkList.add(11);
        }
        if(allPermits.isChecked()){
            checkList.add(12);
        }
        if(uploadVideoPermits.isChecked()){
            checkList.add(13);
        }
        if(ceremonyPermits.isChecked()){
            checkList.add(14);
        }
        if(slideRightsPermits.isChecked()){
            checkList.add(15);
        }
        return checkList;
    }

    /**
     * Shows a one-button tip dialog with the given texts that closes itself when its button is
     * pressed. If the helper returns null, nothing is shown. Any exception is printed and
     * swallowed, so the calling click handler carries on.
     */
    private void showDialogToast(String titleText, String contentText) {
        try {
            MessageTipDialog messageTipsDialog = DialogUtils.showMessageTipsDialog(this);
            if (messageTipsDialog != null) {
                messageTipsDialog.getResourceBuilder()
                        .setTitleText(titleText)
                        .setContentText(contentText)
                        .setRightButtonTextRes(R.string.pop_true)
                        .onlyOneBtn()
                        .setRightBtnClickListener(() -> {
                            DialogUtils.closeDialog(messageTipsDialog);
                        });

            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
