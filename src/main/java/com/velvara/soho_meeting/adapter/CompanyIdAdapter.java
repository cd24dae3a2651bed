/*
 * Fills the same account_item row layout used for accounts, but from plain strings, so each row
 * shows one company ID as text.
 */
package com.velvara.soho_meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.soho_meeting.R;

import java.util.List;

public class CompanyIdAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CompanyIdAdapter(List<String> data) {
        super(R.layout.account_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.loginAccountTextView, "" + item);
        // These are the same two clickable views as in the account rows, reported by view id.
        helper.addOnClickListener(R.id.loginAccountTextView, R.id.loginDelAccount);
    }
}
