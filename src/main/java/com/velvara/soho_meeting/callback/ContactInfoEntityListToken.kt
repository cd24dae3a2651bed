/*
 * Gives Gson the full generic type List<ContactInfoEntity> for reading JSON arrays.
 */
package com.velvara.soho_meeting.callback

import com.google.gson.reflect.TypeToken
import com.velvara.sqlite.entity.ContactInfoEntity

class ContactInfoEntityListToken : TypeToken<List<ContactInfoEntity>>()
