/*
 * Gives Gson the full generic type List<String> for reading JSON arrays.
 */
package com.velvara.soho_meeting.callback

import com.google.gson.reflect.TypeToken

class MusicListIdToken: TypeToken<List<String>>()
