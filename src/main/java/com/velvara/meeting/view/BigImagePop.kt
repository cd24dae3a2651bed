/*
 * Shows one image in a popup that fills the screen. A supplied bitmap is shown directly. When the
 * bitmap is null, GlideUtils loads the image from the url, with the default icon resource passed
 * along. Tapping either the image or the surrounding content layout dismisses the popup, and
 * nothing else closes it from inside.
 */
package com.velvara.meeting.view

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.velvara.common.utils.GlideUtils
import com.velvara.meeting.R

/**
 * 预览大图
 * */
class BigImagePop(
    url: String,
    bitMap: Bitmap?,
    defaultIcon: Int,
    context: Context
) :
    PopupWindow(context) {


    init {
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.MATCH_PARENT
        contentView = LayoutInflater.from(context).inflate(R.layout.big_image_pop, null)
        // A non-null bitmap takes precedence, and the url is then ignored.
        if (bitMap == null) {
            GlideUtils.loadImage(
                context,
                url,
                defaultIcon,
                contentView.findViewById<ImageView>(R.id.bigImage)
            )
        } else {
            contentView.findViewById<ImageView>(R.id.bigImage).setImageBitmap(bitMap)
        }

        contentView.findViewById<LinearLayout>(R.id.content)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismiss()
                }
            })
        // A clickable image view consumes its own taps, so the image needs its own dismiss
        // listener besides the content layout's.
        contentView.findViewById<ImageView>(R.id.bigImage)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismiss()
                }
            })
    }
}
