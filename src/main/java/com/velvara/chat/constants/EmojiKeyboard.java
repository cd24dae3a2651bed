/*
 * Switches the chat's bottom area between the soft keyboard and the emoji panel (rl_feel).
 * The emoji button (iv_feel) toggles: panel shown -> the panel goes and the keyboard comes up;
 * otherwise the keyboard goes and the panel comes up. Touching the input while the panel shows
 * swaps back to the keyboard, and touching the list (or the pull-to-refresh area) closes both.
 * A growing-from-the-bottom layout change (the keyboard opening) asks for a scroll to the end.
 * The listener hears each change so the chat screen can fix focus, the icon and the scroll.
 */
package com.velvara.chat.constants;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class EmojiKeyboard {

    public interface OnEmojiPanelVisibilityChangeListener {
        void onShowEmojiPanel();

        /** showScroll: the list may have moved, so it should be scrolled to the end. */
        void onHideEmojiPanel(boolean showScroll);

        /** The visible list area shrank (keyboard opened): scroll to the end. */
        void onScrollList();
    }

    private final Activity activity;
    private final EditText editText;
    private final View emojiPanel;
    private final ImageView emojiButton;
    private final boolean isLandscape;
    private final InputMethodManager imm;
    private OnEmojiPanelVisibilityChangeListener listener;

    @SuppressLint("ClickableViewAccessibility")
    public EmojiKeyboard(Activity activity, EditText editText, View emojiPanel, ImageView emojiButton,
                         View refreshLayout, RecyclerView recyclerView, boolean isLandscape) {
        this.activity = activity;
        this.editText = editText;
        this.emojiPanel = emojiPanel;
        this.emojiButton = emojiButton;
        this.isLandscape = isLandscape;
        this.imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        emojiButton.setOnClickListener(v -> {
            if (isEmojiPanelShown()) {
                hideEmojiPanel(false);
                showSoftInput();
            } else {
                hideSoftInput();
                showEmojiPanel();
            }
        });
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && isEmojiPanelShown()) {
                hideEmojiPanel(true);
                showSoftInput();
            }
            return false;
        });
        View.OnTouchListener closeAll = (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                interceptBackPress();
            }
            return false;
        };
        if (recyclerView != null) {
            recyclerView.setOnTouchListener(closeAll);
            recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (ob != 0 && b < ob && listener != null) {
                    listener.onScrollList();
                }
            });
        }
        if (refreshLayout != null) {
            refreshLayout.setOnTouchListener(closeAll);
        }
    }

    public void setEmoticonPanelVisibilityChangeListener(OnEmojiPanelVisibilityChangeListener listener) {
        this.listener = listener;
    }

    public boolean isEmojiPanelShown() {
        return emojiPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Closes the emoji panel and the soft keyboard. Returns true if the panel was open, so a
     * back press can be consumed by closing it.
     */
    public boolean interceptBackPress() {
        hideSoftInput();
        if (isEmojiPanelShown()) {
            hideEmojiPanel(false);
            return true;
        }
        return false;
    }

    private void showEmojiPanel() {
        emojiPanel.setVisibility(View.VISIBLE);
        if (listener != null) listener.onShowEmojiPanel();
    }

    private void hideEmojiPanel(boolean showScroll) {
        emojiPanel.setVisibility(View.GONE);
        if (listener != null) listener.onHideEmojiPanel(showScroll);
    }

    private void showSoftInput() {
        editText.requestFocus();
        if (imm != null) {
            editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    private void hideSoftInput() {
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
