/*
 * The chat input (ed_content in fragment_chat). Emoji are kept in the text as their codes (for
 * example "[微笑]") under image spans; pasted text is given the same spans, so a copied message
 * with emoji codes shows the pictures again instead of the raw codes.
 */
package com.velvara.chat.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.velvara.chat.constants.SmileyParser;

public class ChatEditText extends AppCompatEditText {

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cm == null ? null : cm.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence pasted = clip.getItemAt(0).coerceToText(getContext());
                insertAtCursor(pasted);
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    /** Puts text at the cursor (replacing a selection), with emoji codes shown as pictures. */
    public void insertAtCursor(CharSequence text) {
        if (text == null) return;
        Editable editable = getText();
        if (editable == null) return;
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        CharSequence spanned = SmileyParser.getInstance().addEditSmileySpans(text.toString());
        editable.replace(start, end, spanned);
        setSelection(Math.min(editable.length(), start + spanned.length()));
    }
}
