/*
 * Key-value storage of the app in one private SharedPreferences file, opened through
 * CommonApplication.getInstance().mContext, which must be set first. put stores Strings,
 * Booleans, Ints, Longs and Floats with their own type and anything else as its toString; a null
 * value removes the key. get returns the stored value in the type of the default, or the default
 * when the key is missing; Kotlin can also write SPUtils[key, default]. saveObject keeps
 * Serializable objects as Base64 text of their Java serialization in the same file, except that
 * a String is kept as it is, so get(key, "") reads it back; readObject reverses saveObject (a
 * plain String comes back as itself) and gives the default for a missing or unreadable value.
 */
package com.velvara.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.velvara.common.CommonApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    private const val FILE_NAME = "share_data"
    private const val SERIALIZED_PREFIX = "rO0"

    private val sp: SharedPreferences
        get() = CommonApplication.getInstance().mContext
            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * 保存数据，按值的类型选择存储方式
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * 读取数据，返回值的类型与默认值相同
     */
    @JvmStatic
    operator fun get(key: String, defaultObject: Any?): Any? {
        val sp = sp
        return try {
            when (defaultObject) {
                is String -> sp.getString(key, defaultObject)
                is Boolean -> sp.getBoolean(key, defaultObject)
                is Int -> sp.getInt(key, defaultObject)
                is Long -> sp.getLong(key, defaultObject)
                is Float -> sp.getFloat(key, defaultObject)
                else -> sp.all[key] ?: defaultObject
            }
        } catch (e: ClassCastException) {
            // Stored with another type: convert where the text allows it.
            convert(sp.all[key], defaultObject)
        }
    }

    private fun convert(stored: Any?, defaultObject: Any?): Any? {
        if (stored == null) {
            return defaultObject
        }
        val text = stored.toString()
        return when (defaultObject) {
            is String -> text
            is Boolean -> text.toBooleanStrictOrNull() ?: defaultObject
            is Int -> (stored as? Number)?.toInt() ?: text.toIntOrNull() ?: defaultObject
            is Long -> (stored as? Number)?.toLong() ?: text.toLongOrNull() ?: defaultObject
            is Float -> (stored as? Number)?.toFloat() ?: text.toFloatOrNull() ?: defaultObject
            else -> stored
        }
    }

    /**
     * 是否存在该 key
     */
    @JvmStatic
    fun contains(key: String): Boolean = sp.contains(key)

    /**
     * 移除该 key
     */
    @JvmStatic
    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }

    /**
     * 保存对象：String 原样保存，其他对象（需实现 Serializable）序列化后以 Base64 保存；null 则移除
     */
    @JvmStatic
    fun saveObject(key: String, obj: Any?) {
        when (obj) {
            null -> remove(key)
            is String -> sp.edit().putString(key, obj).apply()
            else -> try {
                val bytes = ByteArrayOutputStream()
                ObjectOutputStream(bytes).use { it.writeObject(obj) }
                sp.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
                    .apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 读取 saveObject 保存的对象，不存在或无法读取时返回默认值
     */
    @JvmStatic
    fun readObject(key: String, defaultObject: Any?): Any? {
        val text = try {
            sp.getString(key, null)
        } catch (e: ClassCastException) {
            null
        }
        if (text.isNullOrEmpty()) {
            return defaultObject
        }
        // Java serialization streams start with 0xACED, "rO0" in Base64; anything else is a
        // String that saveObject kept as it is.
        if (!text.startsWith(SERIALIZED_PREFIX)) {
            return text
        }
        return try {
            ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT))).use {
                it.readObject()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            defaultObject
        }
    }
}
