/*
 * Fills account_item rows from AccountEntity records, showing each phone number as text and
 * forwarding taps on two of the row's views through the adapter.
 */
package com.velvara.soho_meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.soho_meeting.R;
import com.velvara.sqlite.entity.AccountEntity;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountEntity, BaseViewHolder> {

    public AccountAdapter(List<AccountEntity> data) {
        super(R.layout.account_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountEntity item) {
        helper.setText(R.id.loginAccountTextView, "" + item.getPhoneNumber());
        // Taps reach the adapter's item-child click listener, which tells the two views apart by
        // view id.
        helper.addOnClickListener(R.id.loginAccountTextView, R.id.loginDelAccount);
    }
}
