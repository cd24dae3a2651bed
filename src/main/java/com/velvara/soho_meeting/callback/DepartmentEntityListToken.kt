/*
 * Gives Gson the full generic type List<DepartmentEntity> for reading JSON arrays.
 */
package com.velvara.soho_meeting.callback

import com.google.gson.reflect.TypeToken
import com.velvara.sqlite.entity.DepartmentEntity

class DepartmentEntityListToken : TypeToken<List<DepartmentEntity>>()
