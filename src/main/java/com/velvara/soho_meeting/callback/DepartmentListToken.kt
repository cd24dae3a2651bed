/*
 * Gives Gson the full generic type List<DepartmentBean> for reading JSON arrays.
 */
package com.velvara.soho_meeting.callback

import com.google.gson.reflect.TypeToken
import com.velvara.chat.bean.DepartmentBean

class DepartmentListToken : TypeToken<List<DepartmentBean>>()
