/*
 * Lists room music tracks and switches every row between a play mode and a delete mode, held in
 * one adapter-wide flag. refreshDelStatusView sets the flag and rebinds all rows. convert reads
 * the flag to choose between the play button and the check box, and takes the row colours from the
 * bean's checked, playing and up-play flags.
 */
package com.velvara.meeting.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.meeting.R;
import com.velvara.meeting.bean.RoomMusicBean;

import java.util.List;

/**
 * MusicAdapter
 */

public class MusicAdapter extends BaseQuickAdapter<RoomMusicBean, BaseViewHolder> {

    private boolean isDelStatus;

    public MusicAdapter(@Nullable List<RoomMusicBean> data) {
        super(R.layout.item_music, data);
    }

    /**
     * The flag affects every row, so the whole list is redrawn rather than a single item.
     */
    public void refreshDelStatusView(boolean isDelStatus) {
        this.isDelStatus = isDelStatus;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomMusicBean item) {
        helper.setText(R.id.tv_music_name, item.getSMusicName())
                .setGone(R.id.iv_play_pause, !isDelStatus)
                .setGone(R.id.iv_check, isDelStatus)
                .addOnClickListener(R.id.iv_play_pause, R.id.iv_check);
        // In delete mode a checked track gets the checked icon and a blue name, and an unchecked
        // one gets the normal icon and 333 text.
        if (isDelStatus) {
            helper.setImageResource(R.id.iv_check, item.isChecked()
                    ? R.mipmap.icon_music_checked : R.mipmap.icon_music_normal)
                    .setTextColor(R.id.tv_music_name, item.isChecked()
                            ? ContextCompat.getColor(this.mContext, R.color.color_blue_bg)
                            : ContextCompat.getColor(this.mContext, R.color.color_333));
        } else {
            // Only a playing track gets the play icon. An up-play track and an idle one both get
            // the re-play icon, but the up-play track keeps the blue name like the playing one.
            helper.setImageResource(R.id.iv_play_pause,
                    item.isbIsPlay() ? R.mipmap.icon_music_play :
                            item.isUpPlay() ? R.mipmap.icon_music_re_play : R.mipmap.icon_music_re_play)
                    .setTextColor(R.id.tv_music_name,
                            item.isbIsPlay() ? ContextCompat.getColor(this.mContext, R.color.color_blue_bg) :
                                    item.isUpPlay() ? ContextCompat.getColor(this.mContext, R.color.color_blue_bg) :
                                            ContextCompat.getColor(this.mContext, R.color.color_333));
        }
        // The grey row background follows isbIsPlay in both modes, so a playing track stays
        // highlighted during delete mode.
        if (item.isbIsPlay()) {
            helper.setBackgroundColor(R.id.item, ContextCompat.getColor(this.mContext, R.color.color_F2F2F2));
        } else {
            helper.setBackgroundColor(R.id.item, ContextCompat.getColor(this.mContext, R.color.color_white));
        }
    }
}
