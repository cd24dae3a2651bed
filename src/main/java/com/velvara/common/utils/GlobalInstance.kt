/*
 * Holds app-wide state in one lazily created instance: the current activity, the signed-in user
 * stored through SPUtils, and several fixed lists of code strings.
 */
package com.velvara.common.utils

import android.app.Activity
import com.velvara.common.bean.UserInfoBean

class GlobalInstance {
    var currentActivity: Activity? = null
    private val USER_INFO_BEAN = "userInfoBean"
    /**
     * Every read reloads the object from SPUtils, and a write only saves it, so a value set here
     * is returned by the next read with no in-memory caching.
     */
    var user: UserInfoBean? = null
        get() {
            field = SPUtils.readObject(USER_INFO_BEAN, null) as UserInfoBean?
            return field
        }
        set(userInfoBean) {
            SPUtils.saveObject(USER_INFO_BEAN, userInfoBean)

        }


    var detailSetArr = arrayOf("7", "8", "9", "17")
    var guestArr = arrayOf("7", "8", "9", "17", "19")
    var teamsArr = arrayOf("4", "15", "16")
    var sortSeatArr = arrayOf("2", "3", "6", "14")
    var mStyleArr = arrayOf("1", "2", "3", "4", "6", "7", "8", "10", "11", "13", "15", "16", "17", "20", "21", "22")
    // Kotlin callers also write the Java accessor names; other JVM names avoid clashing with them.
    @JvmName("readUser") fun getUser() = user
    @JvmName("writeUser") fun setUser(userInfoBean: UserInfoBean?) { user = userInfoBean }
    @JvmName("readCurrentActivity") fun getCurrentActivity() = currentActivity

    private object Holder {
        val INSTANCE = GlobalInstance()
    }

    companion object {
        @JvmStatic
        val instance: GlobalInstance by lazy {
            Holder.INSTANCE
        }
        @JvmName("instanceOf") fun getInstance() = instance
    }
}
