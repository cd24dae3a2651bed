/*
 * Gson type token for deserializing a stored list of AccountEntity.
 */
package com.velvara.soho_meeting.activity

import com.google.gson.reflect.TypeToken
import com.velvara.sqlite.entity.AccountEntity

internal class AccountListTypeToken : TypeToken<List<AccountEntity>>()
