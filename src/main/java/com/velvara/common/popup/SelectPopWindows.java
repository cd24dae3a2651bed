/*
 * Full-width popup listing the given strings, with a cancel entry. Building it dims the host
 * activity's whole window to 0.7 alpha straight away, before it is shown. The dismiss listener
 * restores full opacity, so every close path must go through dismiss(). Tapping a row closes the
 * popup first and then passes the tap to the caller's listener.
 */
package com.velvara.common.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvara.common.R;

public class SelectPopWindows extends PopupWindow {
    private View view;
    private ListView listView;
    private TextView cancel;

    /**
     * @param context              上下文
     * @param listData             数据源
     * @param onItemClickListener  Item点击事件
     */
    public SelectPopWindows(Activity context, String []listData, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_select, null);
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体外部不可点击
        this.setOutsideTouchable(false);
        // The popup is neither focusable nor closed by outside taps. In this code only a row tap
        // or the cancel view calls dismiss.
        this.setFocusable(false);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_animation);
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f; //0.0-1.0
        context.getWindow().setAttributes(lp);
        this.setOnDismissListener(() -> {
            WindowManager.LayoutParams dismissLp = context.getWindow().getAttributes();
            dismissLp.alpha = 1f;
            context.getWindow().setAttributes(dismissLp);
        });
        // A ColorDrawable of value zero is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        this.setBackgroundDrawable(dw);
        listView = (ListView) view.findViewById(R.id.contentRecycle);
        cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // An ArrayAdapter given only a layout id needs pop_select_item's root to be a TextView.
        // Each string in listData becomes one row, in array order.
        ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<>(context, R.layout.pop_select_item, listData);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissing before the callback means the window alpha is already back to 1 when the
            // caller's listener runs. The position passed on is the index into listData.
            dismiss();
            onItemClickListener.onItemClick(parent, view, position, id);
        });
        cancel.setOnClickListener(v -> dismiss());
    }
}
