/*
 * Shows the meeting name of each RoomEntity in a search result list.
 */
package com.velvara.meeting.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.meeting.R;
import com.velvara.sqlite.entity.RoomEntity;

import java.util.List;

public class SearchMettingAdapter extends BaseQuickAdapter<RoomEntity, BaseViewHolder> {

    public SearchMettingAdapter(List<RoomEntity> data) {
        super(R.layout.search_metting_item,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomEntity item) {
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.mettingName,""+item.getSMeetName());
    }
}
