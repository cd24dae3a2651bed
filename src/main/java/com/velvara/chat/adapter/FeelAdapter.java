/*
 * Shows a grid or list of emoji, each row loading the item's drawable resource id into its image
 * view with Glide.
 */
package com.velvara.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.chat.R;
import com.velvara.chat.bean.FeelBean;

import java.util.List;

/**
 * 功能：表情适配器
 */
public class FeelAdapter extends BaseQuickAdapter<FeelBean, BaseViewHolder> {

    public FeelAdapter(List<FeelBean> datas) {
        super(R.layout.item_feel, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FeelBean mFeelBean) {
        // getFeelResId is passed to Glide as a resource id, not as a URL.
        Glide.with(mContext).load(mFeelBean.getFeelResId()).into((ImageView) helper.getView(R.id.iv_feel));
    }
}
