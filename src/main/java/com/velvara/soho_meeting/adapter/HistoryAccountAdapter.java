/*
 * Shows past meeting entries in history_account_item rows, each with its meeting ID and phone, and
 * forwards taps on two row views to the adapter's item-child click listener.
 */
package com.velvara.soho_meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.soho_meeting.R;
import com.velvara.soho_meeting.bean.HistoryAddMettingBean;

import java.util.List;

public class HistoryAccountAdapter extends BaseQuickAdapter<HistoryAddMettingBean, BaseViewHolder> {

    public HistoryAccountAdapter(List<HistoryAddMettingBean> data) {
        super(R.layout.history_account_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryAddMettingBean item) {
        helper.setText(R.id.loginMettingId, "" + item.getMettingId());
        // This phone view id comes from the com.quavifen.yl R class rather than from this module's R.
        helper.setText(com.quavifen.yl.R.id.phone, "" + item.getPhone());
        helper.addOnClickListener(R.id.loginAccountTextView, R.id.loginDelAccount);
    }
}
