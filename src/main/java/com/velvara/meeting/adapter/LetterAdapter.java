/*
 * Renders one cell per LetterIndexBean for a letter index bar, colouring it from the bean's
 * selected and clickable flags.
 */
package com.velvara.meeting.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.meeting.R;
import com.velvara.meeting.bean.LetterIndexBean;

import java.util.List;

/**
 * LetterAdapter
 */

public class LetterAdapter extends BaseQuickAdapter<LetterIndexBean, BaseViewHolder> {

    public LetterAdapter(@Nullable List<LetterIndexBean> data) {
        super(R.layout.item_letter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LetterIndexBean item) {
        // Selected wins over clickable: a selected letter gets the blue background and white text.
        // Otherwise the background is f2f, and the text is 666 when isHasClick is true and the
        // paler ddd when it is not. A change to the flags shows only after a rebind.
        helper.setText(R.id.tv_letter, item.getLetters())
                .setBackgroundRes(R.id.tv_letter, item.isHasSelected()
                        ? R.color.color_blue_bg : R.color.color_f2f)
                .setTextColor(R.id.tv_letter, item.isHasSelected()
                        ? ContextCompat.getColor(mContext, R.color.color_white)
                        : item.isHasClick()
                        ? ContextCompat.getColor(mContext, R.color.color_666)
                        : ContextCompat.getColor(mContext, R.color.color_ddd));
    }
}
