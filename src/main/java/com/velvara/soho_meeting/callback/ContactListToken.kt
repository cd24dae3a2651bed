/*
 * Gives Gson the full generic type List<ContactInfoBean> for reading JSON arrays.
 */
package com.velvara.soho_meeting.callback

import com.google.gson.reflect.TypeToken
import com.velvara.chat.bean.ContactInfoBean

class ContactListToken : TypeToken<List<ContactInfoBean>>()
