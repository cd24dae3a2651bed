/*
 * Gives Gson the full generic type List<NoteEntity> for reading JSON arrays.
 */
package com.velvara.soho_meeting.callback

import com.google.gson.reflect.TypeToken
import com.velvara.sqlite.entity.NoteEntity

class NoteListDataToken: TypeToken<List<NoteEntity>>()
