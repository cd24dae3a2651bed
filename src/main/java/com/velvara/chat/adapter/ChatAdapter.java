/*
 * Renders a chat conversation as a RecyclerView list with three row layouts chosen by each item's
 * ChatType code: own messages, a friend's messages and system tips. convert fills one recycled row
 * by first hiding every optional view and then showing only what the item needs: a
 * smiley-decorated text, a voice-call summary, or a file through showFileView, which picks between
 * an inline image and a file card with its transfer state. showDateTime shows the time label only
 * on the first row or after a gap of more than five minutes. The multi-select flag set through
 * hasShowMoreSelectOptions controls the selection icon on every non-system row.
 */
package com.velvara.chat.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.chat.R;
import com.velvara.chat.bean.ChatInfoBean;
import com.velvara.chat.constants.ChatType;
import com.velvara.chat.constants.SmileyParser;
import com.velvara.chat.constants.VoiceMsgType;
import com.velvara.common.utils.DateTimeUtils;
import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.StorageCleanUtils;
import com.velvara.constants.AppConstants;
import com.velvara.constants.FileType;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatInfoBean, BaseViewHolder> {
    /**
     * When true, friend rows also show the sender's name.
     */
    private boolean isGroup;
    private RequestOptions avatarRequestOptions;
    private RequestOptions imageRequestOptions;
    /**
     * Shared by all rows; changed only through hasShowMoreSelectOptions, which redraws the whole
     * list.
     */
    private boolean hasMoreSelectStatus;

    public ChatAdapter(List<ChatInfoBean> data, boolean isGroup) {
        super(data);
        this.isGroup = isGroup;
        // Each ChatType code maps to one row layout, and convert branches on the same codes.
        addItemType(ChatType.OWN.CODE, R.layout.item_chat_right);
        addItemType(ChatType.FRIEND.CODE, R.layout.item_chat_left);
        addItemType(ChatType.SYSTEM.CODE, R.layout.item_chat_sys);

        // Avatars are cropped to a circle and show the default picture while loading or on error.
        avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);

        // Chat images are fitted inside their view, with the generic file picture as placeholder
        // and error image.
        imageRequestOptions = RequestOptions.fitCenterTransform()
                .error(R.mipmap.chat_file_pic)
                .placeholder(R.mipmap.chat_file_pic);
    }

    public void hasShowMoreSelectOptions(boolean hasMoreSelectStatus) {
        this.hasMoreSelectStatus = hasMoreSelectStatus;
        // Every visible row must rebind, because each one shows or hides its selection icon.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatInfoBean item) {
        // System rows get only the time label and the tip, parsed as HTML; they get no avatar, no
        // click listeners and no selection icon.
        if (helper.getItemViewType() == ChatType.SYSTEM.CODE) {
            showDateTime(helper, item.getsSendTime(), helper.getAdapterPosition());
            helper.setText(R.id.tv_sys_tip, Html.fromHtml(item.getsMessage()));
        } else {
            if (helper.getItemViewType() == ChatType.OWN.CODE) {
                showDateTime(helper, item.getsSendTime(), helper.getAdapterPosition());
                // Rows are recycled, so every optional view is reset first; otherwise a row last
                // used for a picture or a call would keep those views.
                helper.setVisible(R.id.iv_file_status, false)
                        .setGone(R.id.iv_picture, false)
                        .setGone(R.id.rl_file, false)
                        .setGone(R.id.tv_message, false)
                        .setGone(R.id.iv_call_status, false)
                        .setGone(R.id.tv_file_status, false)
                        .setGone(R.id.tv_pic_download_status, false)
                        .setGone(R.id.tv_download_status, false)
                        .setBackgroundRes(R.id.rl_chat_item, R.drawable.chat_bg_blue)
                        .setGone(R.id.tv_storage_pic_size, false);
                Glide.with(mContext)
                        .load(item.getsPicAdd())
                        .apply(avatarRequestOptions)
                        .into((ImageView) helper.getView(R.id.iv_avatar));
                // Content is chosen in priority order: non-empty text, then a non-zero voice
                // message type, then a file name; an item with none of these shows none of them.
                if (!TextUtils.isEmpty(item.getsMessage())) {
                    helper.setGone(R.id.tv_message, true)
                            .setText(R.id.tv_message,
                                    SmileyParser.getInstance().addSmileySpans(item.getsMessage()));
                } else if (item.getVoiceMsgType() != 0) {
                    helper.setGone(R.id.iv_call_status, true);
                    // Only the duration type shows the connected icon and a formatted call length;
                    // every other non-zero type shows the not-connected icon with the text
                    // VoiceMsgType returns for it.
                    if (item.getVoiceMsgType() == VoiceMsgType.TEL_TYPE_DURATION.TYPE) {
                        helper.setGone(R.id.tv_message, true)
                                .setImageResource(R.id.iv_call_status, R.mipmap.icon_connect)
                                .setText(R.id.tv_message, "" + getCallDuration(item.getVoiceTime()));
                    } else {
                        helper.setImageResource(R.id.iv_call_status, R.mipmap.icon_connect_not);
                        String message = VoiceMsgType.getVoiceMsgType(item.getVoiceMsgType());
                        helper.setGone(R.id.tv_message, true)
                                .setText(R.id.tv_message, "" + message);
                    }
                } else if (!TextUtils.isEmpty(item.getsFileName())) {
                    helper.setBackgroundRes(R.id.rl_chat_item, R.drawable.chat_bg_blue);
                    showFileView(helper, item);
                }
            } else if (helper.getItemViewType() == ChatType.FRIEND.CODE) {
                showDateTime(helper, item.getsSendTime(), helper.getAdapterPosition());
                helper.setVisible(R.id.iv_file_status, false)
                        .setGone(R.id.iv_picture, false)
                        .setGone(R.id.rl_file, false)
                        .setGone(R.id.tv_file_status, false)
                        .setGone(R.id.tv_system_info, false)
                        .setGone(R.id.tv_pic_download_status, false)
                        .setGone(R.id.tv_download_status, false)
                        .setGone(R.id.tv_message, false)
                        .setGone(R.id.tv_storage_pic_size, false);
                // A sender ID of "0" marks a system message: it gets the fixed system avatar
                // instead of a loaded one, and the system info link appears only when the item has
                // authority details.
                if (item.getsUserID().equals("0")) {//系统消息
                    helper.setImageResource(R.id.iv_avatar, R.mipmap.icon_message_system);
                    helper.setVisible(R.id.tv_system_info, !TextUtils.isEmpty(item.getsAuthorityDetails()))
                            .addOnClickListener(R.id.tv_system_info);
                } else {
                    Glide.with(helper.getConvertView().getContext())
                            .load(item.getsPicAdd())
                            .apply(avatarRequestOptions)
                            .into((ImageView) helper.getView(R.id.iv_avatar));
                }
                if (!TextUtils.isEmpty(item.getsMessage())) {
                    helper.setGone(R.id.tv_message, true).setText(R.id.tv_message,
                            SmileyParser.getInstance().addSmileySpans(item.getsMessage()));
                } else if (!TextUtils.isEmpty(item.getsFileName())) {
                    showFileView(helper, item);
                }
                // Outside group chats tv_user_name is not touched here, so its visibility comes
                // from the layout.
                if (isGroup) {
                    helper.setGone(R.id.tv_user_name, true)
                            .setText(R.id.tv_user_name, "" + item.getUserName());
                }
            }
            // Long presses on the bubble, picture and file card, and clicks on the bubble, are
            // passed to the listeners set on the adapter.
            helper.addOnLongClickListener(R.id.rl_chat_item, R.id.iv_picture, R.id.rl_file)
                    .addOnClickListener(R.id.rl_chat_item);

            // The selection icon is shown only in multi-select mode, and its image follows the
            // item's checked flag.
            helper.setGone(R.id.iv_select, hasMoreSelectStatus)
                    .setImageResource(R.id.iv_select,
                            item.isChecked() ? R.mipmap.icon_check_select : R.mipmap.icon_check_normal);
        }
    }

    private void showFileView(BaseViewHolder helper, ChatInfoBean item) {
        // Matching is on the lowercased postfix; an image postfix shows the picture inline with
        // its formatted size, and any other postfix shows a file card with a type icon.
        if (FileType.FILE_IMAGE.getTYPE_ARR().contains(item.getsPostfix().toLowerCase())) {
            helper.setGone(R.id.iv_picture, true)
                    .setGone(R.id.tv_storage_pic_size, true)
                    .setText(R.id.tv_storage_pic_size, "" + StorageCleanUtils.getFormatSize(item.getnFileLength()))
                    .addOnClickListener(R.id.iv_picture);
            String picUrl = item.getsDownLoadFliePath();
            // A flagged item with a local name prefers the copy on disk: the cache directory is
            // cut after its last slash and "media" plus the local path is appended, so
            // "/x/y/cache" becomes "/x/y/media/a.jpg"; if that file is missing, the download path
            // is used.
            if (item.isnFlag() && !TextUtils.isEmpty(item.getsLocalPath())) {
                String cachePath = FileUtils.getExternalCacheDir();
                String basePath = cachePath.substring(0, Objects.requireNonNull(cachePath).lastIndexOf("/") + 1);
                String filePath = basePath + "media" + File.separator + item.getsLocalPath();
                if (new File(filePath).exists()) {
                    picUrl = filePath;
                }
            }
            // A thumbnail at one tenth of the size is shown first while the full image loads.
            Glide.with(mContext)
                    .load(picUrl)
                    .apply(imageRequestOptions)
                    .thumbnail(0.1f)
                    .into((ImageView) helper.getView(R.id.iv_picture));

            // A set nFlag shows the success icon and hides the progress text; otherwise the state
            // is read from sDownOrUp and nTransferLength.
            if (item.isnFlag()) {
                helper.setGone(R.id.iv_file_status, true)
                        .setGone(R.id.tv_pic_download_status, false)
                        .setImageResource(R.id.iv_file_status, R.mipmap.chat_file_success);
            } else {
                helper.setVisible(R.id.iv_file_status, false)
                        .setGone(R.id.tv_pic_download_status, true);
                // With a direction set, nTransferLength from 0 up to just below the file length
                // shows a percentage, and DOWNLOAD_ERR or UPLOAD_ERR shows the failure icon, which
                // becomes clickable; with no direction, DOWNLOAD_WAIT and UPLOAD_WAIT show the
                // waiting-to-download and waiting-to-upload texts.
                if (!TextUtils.isEmpty(item.getsDownOrUp()) && item.getnTransferLength() >= 0
                        && item.getnTransferLength() < item.getnFileLength()) {
                    helper.setText(R.id.tv_pic_download_status, getDownloadProgress(item));
                } else if (!TextUtils.isEmpty(item.getsDownOrUp()) && (item.getnTransferLength() == AppConstants.DOWNLOAD_ERR || item.getnTransferLength() == AppConstants.UPLOAD_ERR)) {
                    helper.setVisible(R.id.tv_pic_download_status, false)
                            .setVisible(R.id.iv_file_status, true)
                            .setGone(R.id.tv_file_status, true)
                            .addOnClickListener(R.id.iv_file_status)
                            .setImageResource(R.id.iv_file_status, R.mipmap.chat_file_fail);
                } else if (TextUtils.isEmpty(item.getsDownOrUp()) && item.getnTransferLength() == AppConstants.DOWNLOAD_WAIT) {
                    helper.setText(R.id.tv_pic_download_status, mContext.getString(R.string.chat_wait_download));
                } else if (TextUtils.isEmpty(item.getsDownOrUp()) && item.getnTransferLength() == AppConstants.UPLOAD_WAIT) {
                    helper.setText(R.id.tv_pic_download_status, mContext.getString(R.string.chat_wait_upload));
                } else {
                    helper.setGone(R.id.tv_pic_download_status, false);
                }
            }
        } else {
            helper.setVisible(R.id.rl_file, true)
                    .setText(R.id.tv_file_name, item.getsFileName())
                    .setText(R.id.tv_storage_size, StorageCleanUtils.getFormatSize(item.getnFileLength()))
                    .addOnClickListener(R.id.rl_file);
            // The first type list that contains the postfix decides the icon; a postfix in none of
            // them gets the unknown-file icon.
            if (FileType.FILE_EXCEL.getTYPE_ARR().contains(item.getsPostfix().toLowerCase())) {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.chat_file_excel);
            } else if (FileType.FILE_MUSIC.getTYPE_ARR().contains(item.getsPostfix().toLowerCase())) {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.chat_file_music);
            } else if (FileType.FILE_PDF.getTYPE_ARR().contains(item.getsPostfix().toLowerCase())) {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.chat_file_pdf);
            } else if (FileType.FILE_PPT.getTYPE_ARR().contains(item.getsPostfix().toLowerCase())) {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.chat_file_ppt);
            } else if (FileType.FILE_TXT.getTYPE_ARR().contains(item.getsPostfix().toLowerCase())) {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.chat_file_txt);
            } else if (FileType.FILE_VIDEO.getTYPE_ARR().contains(item.getsPostfix().toLowerCase())) {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.chat_file_video);
            } else if (FileType.FILE_WORD.getTYPE_ARR().contains(item.getsPostfix().toLowerCase())) {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.chat_file_word);
            } else if (FileType.FILE_ZIP.getTYPE_ARR().contains(item.getsPostfix().toLowerCase())) {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.chat_file_compression);
            } else {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.chat_file_unknown);
            }
            if (item.isnFlag()) {
                helper.setVisible(R.id.iv_file_status, true)
                        .setImageResource(R.id.iv_file_status, R.mipmap.chat_file_success)
                        .setVisible(R.id.tv_download_status, false);
            } else {
                // The same transfer states as for images, shown in tv_download_status in blue; any
                // other combination falls through to the not-downloaded text in the color_f10
                // color.
                if (!TextUtils.isEmpty(item.getsDownOrUp()) && item.getnTransferLength() >= 0
                        && item.getnTransferLength() < item.getnFileLength()) {
                    helper.setVisible(R.id.tv_download_status, true)
                            .setText(R.id.tv_download_status, getDownloadProgress(item))
                            .setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, R.color.color_blue_bg));
                } else if (!TextUtils.isEmpty(item.getsDownOrUp()) && (item.getnTransferLength() == AppConstants.DOWNLOAD_ERR || item.getnTransferLength() == AppConstants.UPLOAD_ERR)) {
                    helper.setVisible(R.id.tv_download_status, false)
                            .setVisible(R.id.iv_file_status, true)
                            .setGone(R.id.tv_file_status, true)
                            .addOnClickListener(R.id.iv_file_status)
                            .setImageResource(R.id.iv_file_status, R.mipmap.chat_file_fail);
                } else if (TextUtils.isEmpty(item.getsDownOrUp()) && item.getnTransferLength() == AppConstants.DOWNLOAD_WAIT) {
                    helper.setVisible(R.id.tv_download_status, true)
                            .setText(R.id.tv_download_status, mContext.getString(R.string.chat_wait_download))
                            .setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, R.color.color_blue_bg));
                } else if (TextUtils.isEmpty(item.getsDownOrUp()) && item.getnTransferLength() == AppConstants.UPLOAD_WAIT) {
                    helper.setVisible(R.id.tv_download_status, true)
                            .setText(R.id.tv_download_status, mContext.getString(R.string.chat_wait_upload))
                            .setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, R.color.color_blue_bg));
                } else {
                    helper.setVisible(R.id.tv_download_status, true)
                            .setText(R.id.tv_download_status, mContext.getString(R.string.chat_no_download))
                            .setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, R.color.color_f10));
                }
            }
        }
    }

    private String getCallDuration(long voiceTime) {
        // The duration type's text from VoiceMsgType serves as a format pattern, and the call time
        // is formatted by DateTimeUtils.timeParse before being inserted.
        String val = VoiceMsgType.getVoiceMsgType(VoiceMsgType.TEL_TYPE_DURATION.TYPE);
        return String.format(val, DateTimeUtils.timeParse(voiceTime));
    }

    private void showDateTime(final BaseViewHolder helper, String sendTime, final int position) {
        // The send time is parsed with the full pattern; a year other than the current one uses
        // one pattern, today uses the hour-minute pattern, and another day in this year uses the
        // month pattern.
        Date mDate = DateTimeUtils.stringToDate(sendTime, DateTimeUtils.DatePattern.ALL_TIME);
        Calendar mCalendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        mCalendar.setTime(mDate);
        if (mCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
            if (mCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)
                    && mCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH)) {
                helper.setText(R.id.tv_datetime, DateTimeUtils.dateToString(mCalendar.getTime(), DateTimeUtils.DatePattern.ONLY_HOUR_MINUTE));
            } else {
                helper.setText(R.id.tv_datetime, DateTimeUtils.dateToString(mCalendar.getTime(), DateTimeUtils.DatePattern.ONLY_MONTH_SEC_DIAGONAL));
            }
        } else {
            helper.setText(R.id.tv_datetime, DateTimeUtils.dateToString(mCalendar.getTime(), DateTimeUtils.DatePattern.ONLY_MINUTE_DIAGONAL));
        }

        // The label always shows on the first row; later rows show it only when sent more than 5 *
        // 60 * 1000 = 300000 ms after the previous item, so a gap of exactly five minutes hides
        // it.
        if (position == 0) {
            helper.setGone(R.id.tv_datetime, true);
        } else {
            Date upDate = DateTimeUtils.stringToDate(Objects.requireNonNull(getItem(position - 1)).getsSendTime(), DateTimeUtils.DatePattern.ALL_TIME);
            if ((mDate.getTime() - upDate.getTime()) > 5 * 60 * 1000) {
                helper.setGone(R.id.tv_datetime, true);
            } else {
                helper.setGone(R.id.tv_datetime, false);
            }
        }
    }

    /**
     * Callers reach this only when 0 <= transferred < total, so total is positive and the ratio is
     * finite.
     */
    private String getDownloadProgress(ChatInfoBean chatInfoBean) {
        long totalSize = chatInfoBean.getnFileLength();
        long currentSize = chatInfoBean.getnTransferLength();
        float progress = ((float) currentSize / totalSize) * 100;
        // The percentage is rounded half-up to one decimal place: 1 of 3 bytes gives 33.333… and
        // returns "33.3%", and 512 of 2048 returns "25.0%".
        String val = new BigDecimal(progress).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
        return val + "%";
    }
}
