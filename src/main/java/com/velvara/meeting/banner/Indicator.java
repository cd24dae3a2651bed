/*
 * Contract for a pager indicator: a host takes its view and RelativeLayout params to place it,
 * sets the indicator count, then forwards ViewPager scroll, selection and scroll-state callbacks.
 */
package com.velvara.meeting.banner;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Px;

public interface Indicator {
    /**
     * 获取指示器视图
     */
    View getView();

    /**
     * 获取布局参数
     */
    RelativeLayout.LayoutParams getParams();

    /**
     * 初始化指示器
     */
    void initIndicatorCount(int indicatorCount);

    /**
     * viewpager滚动的回调
     */
    void onPageScrolled(int currentPosition, float positionOffset, @Px int positionOffsetPixels);

    /**
     * viewpager选中的回调
     */
    void onPageSelected(int position);

    /**
     * viewpager的滑动状态监听
     */
    void onPageScrollStateChanged(int state);
}
