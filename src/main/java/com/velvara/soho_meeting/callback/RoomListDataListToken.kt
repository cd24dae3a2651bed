/*
 * Gives Gson the full generic type List<RoomListDataBean> for reading JSON arrays.
 */
package com.velvara.soho_meeting.callback

import com.google.gson.reflect.TypeToken
import com.velvara.meeting.bean.RoomListDataBean

class RoomListDataListToken : TypeToken<List<RoomListDataBean>>()
