/*
 * Stores the user's chosen Locale as Gson JSON in the private SharedPreferences file LOCALE_FILE
 * and applies it. attachBaseContext wraps a context whose configuration uses the stored locale.
 * updateLocale changes the application resources, and saves the locale only when it differs from
 * the current one. Every read and write goes through CommonApplication.getInstance().mContext,
 * which must be set before any call.
 */
package com.velvara.common.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.velvara.common.CommonApplication;

import java.util.Locale;

/**
 * 系统语言配置
 */
public class LanguageUtil {
    /**
     * 用户语言存储文件
     */
    private static final String LOCALE_FILE = "LOCALE_FILE";

    public static Context attachBaseContext(Context context) {
        // Below API 24 the context is returned unchanged, so the stored locale is not applied on
        // this path.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return updateResources(context);
        }
        return context;
    }

    @TargetApi(android.os.Build.VERSION_CODES.N)
    public static Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale locale = getUserLocale();

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));

        // Returns a new context. The locale takes effect only where the caller uses this result,
        // for example by passing it to super.attachBaseContext.
        return context.createConfigurationContext(configuration);
    }

    @SuppressLint ("ObsoleteSdkInt")
    public static void updateLocale(final Locale pNewUserLocale) {
        // A null locale, or one equal to the current locale, does nothing, so nothing is written
        // to preferences either.
        if (needUpdateLocale(pNewUserLocale)) {
            Context pContext = CommonApplication.getInstance().mContext;
            Configuration configuration = pContext.getResources().getConfiguration();
            // On releases before API 24, the configuration's legacy locale field is set instead of
            // calling setLocale.
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(pNewUserLocale);
            } else {
                configuration.locale = pNewUserLocale;
            }

            DisplayMetrics _DisplayMetrics = pContext.getResources().getDisplayMetrics();
            pContext.getResources().updateConfiguration(configuration, _DisplayMetrics);

            // 当且仅当，应用修改系统语言后，存储当前语言;
            saveUserLocale(pNewUserLocale);
        }
    }

    /**
     * 获取用户设置的语言
     */
    public static Locale getUserLocale() {
        Context pContext = CommonApplication.getInstance().mContext;
        SharedPreferences pSp = pContext.getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE);
        // The empty default means no locale was ever saved, which selects the branch using the
        // current system locale.
        String _LocaleJson = pSp.getString("key_has_settings_language", "");

        if (!TextUtils.isEmpty(_LocaleJson)) {
            return jsonToLocale(_LocaleJson);
        } else { // 未设置过语言时使用当前语言
            Locale _CurrentLocale = getCurrentLocale();
            // The JSON round trip returns a Locale with the same content as the current one, not
            // the same instance.
            return jsonToLocale(localeToJson(_CurrentLocale));
        }
    }

    public static Locale getCurrentLocale() {
        Locale _Locale;

        // On API 24 and later, the first entry of the configured locale list counts as the current
        // locale.
        if (Build.VERSION.SDK_INT >= 24) {
            _Locale = CommonApplication.getInstance().mContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            _Locale = CommonApplication.getInstance().mContext.getResources().getConfiguration().locale;
        }

        return _Locale;
    }

    /**
     * 用户主动设置语言后，修改 Sp
     */
    public static void saveUserLocale(Locale pUserLocale) {
        Context pContext = CommonApplication.getInstance().mContext;
        SharedPreferences _SpLocal = pContext.getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor _Edit = _SpLocal.edit();

        String _LocaleJson = localeToJson(pUserLocale);
        _Edit.putString("key_has_settings_language", _LocaleJson);
        _Edit.apply();
    }

    private static String localeToJson(Locale pUserLocale) {
        Gson _Gson = new Gson();
        return _Gson.toJson(pUserLocale);
    }

    private static Locale jsonToLocale(String pLocaleJson) {
        Gson _Gson = new Gson();
        return _Gson.fromJson(pLocaleJson, Locale.class);
    }

    public static boolean needUpdateLocale(Locale pNewUserLocale) {
        // Compares against the live configuration, not the saved preference.
        return pNewUserLocale != null && !getCurrentLocale().equals(pNewUserLocale);
    }
}
