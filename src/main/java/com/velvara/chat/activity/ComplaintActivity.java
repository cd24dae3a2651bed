/*
 * Complaint about a contact, opened by ChatFragment and GroupInfoActivity with the String extras
 * "defendantID" and "defendantName". The user writes the reason and submits it. CmdType has no
 * complaint command and no HTTP call for it exists, so the reason is kept in the preferences
 * under "complaint_<defendantID>" (the last one per contact); the screen confirms and closes.
 */
package com.velvara.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velvara.chat.R;
import com.velvara.common.base.BaseActivity;
import com.velvara.common.utils.SPUtils;

public class ComplaintActivity extends BaseActivity {

    private String defendantID;
    private String defendantName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defendantID = getIntent().getStringExtra("defendantID");
        defendantName = getIntent().getStringExtra("defendantName");
        setContentView(R.layout.activity_complaint);
        TextView tvName = findViewById(R.id.tv_complaint_name);
        EditText etReason = findViewById(R.id.et_complaint);
        tvName.setText(defendantName == null ? "" : defendantName);
        findViewById(R.id.tv_complaint_submit).setOnClickListener(v -> {
            String reason = etReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                showToastMessage(R.string.complaint_empty);
                return;
            }
            SPUtils.put("complaint_" + defendantID, reason);
            showToastMessage(R.string.complaint_success);
            finish();
        });
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.chat_complaint);
    }
}
