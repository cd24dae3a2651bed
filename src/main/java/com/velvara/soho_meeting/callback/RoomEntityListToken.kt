/*
 * Gives Gson the full generic type List<RoomEntity> for reading JSON arrays.
 */
package com.velvara.soho_meeting.callback

import com.google.gson.reflect.TypeToken
import com.velvara.sqlite.entity.RoomEntity

class RoomEntityListToken : TypeToken<List<RoomEntity>>()
