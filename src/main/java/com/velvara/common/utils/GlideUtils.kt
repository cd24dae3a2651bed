/*
 * Wraps Glide requests that show a resource image while loading and on failure, then put a URL or
 * bitmap into an ImageView with no cross-fade. Each call builds a new request tied to the given
 * context's lifecycle, and the circle variants add a CircleCrop transform so the result is clipped
 * to a circle. Every method throws NullPointerException when the context or the view is null,
 * because both are forced with !!.
 */
package com.velvara.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

object GlideUtils {

    /**
     * 加载图片，第二个占位图会覆盖第一个
     */
    fun loadRoundedImage(
        context: Activity?,
        url: String?,
        placeholder: Int,
        defaultIcon: Int,
        imageView: ImageView?
    ) {
        // No transform is applied here, so the image keeps its own shape, and defaultIcon serves
        // as both the loading image and the error image.
        Glide.with(context!!)
            .load(url)
            .placeholder(placeholder)
            .placeholder(defaultIcon)
            .error(defaultIcon)
            .dontAnimate()
            .into(imageView!!)
    }

    /**
     * 加载原始大小的图片
     */
    fun loadImage(context: Context?, url: String?, defaultIcon: Int, imageView: ImageView?) {
        Glide.with(context!!).load(url)
            .placeholder(defaultIcon)
            .error(defaultIcon)
            .dontAnimate()
            .into(imageView!!)
    }

    /**
     * 加载原始大小的图片
     */
    fun loadImage(context: Context?, bitmap: Bitmap, placeholder: Int, imageView: ImageView?) {
        // The bitmap is passed to Glide directly, and the same placeholder resource is also used
        // as the error image.
        Glide.with(context!!).load(bitmap)
            .placeholder(placeholder)
            .error(placeholder)
            .dontAnimate()
            .into(imageView!!)
    }

    /**
     * 展示圆形图片
     */
    fun loadCircleImage(context: Context?, url: String?, placeholder: Int, imageView: ImageView?) {
        // Glide applies the CircleCrop only to the loaded image, so the placeholder and error
        // resources are drawn uncropped.
        Glide.with(context!!).load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .dontAnimate()
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView!!)
    }

    /**
     * 展示圆形图片
     */
    fun loadCircleImage(context: Context?, bitmap: Bitmap, placeholder: Int, imageView: ImageView?) {
        Glide.with(context!!).load(bitmap)
            .placeholder(placeholder)
            .error(placeholder)
            .dontAnimate()
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView!!)
    }

}
