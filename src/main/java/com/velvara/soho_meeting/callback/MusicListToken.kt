/*
 * Gives Gson the full generic type List<RoomMusicBean> for reading JSON arrays.
 */
package com.velvara.soho_meeting.callback

import com.google.gson.reflect.TypeToken
import com.velvara.meeting.bean.RoomMusicBean

class MusicListToken: TypeToken<List<RoomMusicBean>>()
