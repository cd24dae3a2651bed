/*
 * Static date helpers built on SimpleDateFormat and Calendar. Pattern strings come from the
 * DatePattern enum. Overloads without a Locale delegate using Locale.CHINA, which changes only
 * text fields such as month and weekday names. Every call creates its own SimpleDateFormat, so no
 * formatter is shared between threads. All current-time values use the device's default time zone.
 */
package com.velvara.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 年月日时分秒、星期等日期工具类
 */
public class DateTimeUtils {

    /**
     * 获取当前时间的日期
     *
     * @return
     */
    public static String getNowDate(DatePattern type) {
        Calendar calendar = Calendar.getInstance();
        Date dateNow = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(type.getValue(), Locale.CHINA);
        return sdf.format(dateNow);
    }

    /**
     * 获取当前时间的日期，去除分隔符
     *
     * @return
     */
    public static String getNowDateForId(DatePattern type) {
        Calendar calendar = Calendar.getInstance();
        Date dateNow = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(type.getValue(), Locale.CHINA);
        // Strips '-', ':' and spaces after formatting, so ALL_TIME gives 14 digits in
        // yyyyMMddHHmmss order. The '/' and the Chinese characters of other patterns are kept.
        return sdf.format(dateNow).replace("-", "").replace(":", "").replace(" ", "").trim();
    }

    /**
     * 将字符串转为时间
     */
    public static Date stringToDate(String dateString, DatePattern type) {
        return stringToDate(dateString, type, Locale.CHINA);
    }

    /**
     * 将字符串转为时间
     *
     * @param dateString 时间字符串
     * @param type       时间格式
     * @return
     */
    public static Date stringToDate(String dateString, DatePattern type, Locale mLocale) {
        Date date = null;
        //注意format的格式要与日期String的格式相匹配
        SimpleDateFormat sdf = new SimpleDateFormat(type.getValue(), mLocale);
        try {
            // A ParseException is only printed and null is returned, so callers must check for
            // null. A null dateString throws a different exception, which is not caught. The
            // default lenient parser rolls out-of-range fields over instead of failing; for
            // example, month 13 becomes January of the next year.
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将时间转为字符串
     */
    public static String dateToString(Date date, DatePattern type) {
        return dateToString(date, type, Locale.CHINA);
    }

    /**
     * 将时间转为字符串
     *
     * @param date
     * @param type
     * @param mLocale
     * @return
     */
    public static String dateToString(Date date, DatePattern type, Locale mLocale) {
        SimpleDateFormat sdf = new SimpleDateFormat(type.getValue(), mLocale);
        // A null date throws here, and nothing in this method catches it.
        return sdf.format(date);
    }

    /**
     * 获取当前日期是星期几
     *
     * @param date
     * @return 星期n
     */
    public static String getWeekOfDate(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //判断今天是本周第几天
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) {
            week = 0;
        }
        return weekDays[week];
    }

    public static int getIndexWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Monday-first numbering: Monday (2) becomes 1, Saturday (7) becomes 6, and Sunday (1)
        // moves to 7.
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        if (index == 1) {
            index = 7;
        } else {
            index = index - 1;
        }
        return index;
    }

    /**
     * 获得当前月份
     *
     * @return
     */
    public static int getNowMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the range daysOfMonth expects.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 获得当前天
     *
     * @return
     */
    public static int getNowDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }

    /**
     * 获得当前年份
     *
     * @return
     */
    public static int getNowYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取当前月份的天数
     *
     * @return
     */
    public static int getNowDaysOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return daysOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 时间格式化
     *
     * @param duration
     */
    public static String timeParse(long duration) {
        String time = "";
        // duration is in milliseconds. Example: 3,725,000 ms is 3725 s, giving hour 1, minute 3725
        // % 3600 / 60 = 2 and seconds 5, so the result is "01:02:05". Hours are not wrapped at 24
        // and gain a third digit past 99.
        long minute = duration / 1000 % 3600 / 60;
        long seconds = duration / 1000 % 60;
        long hour = duration / 1000 / 3600;
        if (hour < 10) {
            time += "0";
        }
        time += hour + ":";

        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";

        if (seconds < 10) {
            time += "0";
        }
        time += seconds;
        return time;
    }

    /**
     * 月份天数
     *
     * @param year  年份
     * @param month 月份
     * @return
     */
    public static int daysOfMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400,
                // is a leap year. So 2000 gives 29 and 1900 gives 28.
                if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                // Any month outside 1 to 12 returns -1, including a raw zero-based Calendar.MONTH
                // value of 0.
                return -1;
        }
    }

    /**
     * 将时间戳转为日期
     *
     * @param timestamp
     * @return
     */
    public static Date timestampConversionDate(long timestamp) {
        // timestamp is milliseconds since the epoch, the same unit Date.getTime returns.
        Date mDate = new Date();
        mDate.setTime(timestamp);
        return mDate;
    }

    /**
     * 时间是否是当天
     *
     * @return
     */
    public static boolean isToDay(Date mDate) {
        // Compares the yyyy-MM-dd text of both dates in the default time zone, so any hour on the
        // same calendar day counts as today.
        String toDay = dateToString(new Date(), DatePattern.ONLY_DAY);
        String date = dateToString(mDate, DatePattern.ONLY_DAY);
        return toDay.equals(date);
    }

    /**
     * 返回天数
     *
     * @param start
     * @param end
     * @return
     */
    public static long time(String start, String end) {
        // Both strings must match yyyy-MM-dd HH:mm:ss. If either fails to parse, stringToDate
        // returns null and the getTime call below throws NullPointerException.
        Date startData = stringToDate(start, DatePattern.ALL_TIME);
        Date endData = stringToDate(end, DatePattern.ALL_TIME);
        long time1 = startData.getTime();
        long time2 = endData.getTime();
        long diff = (time2 - time1) / 1000;
        //1000 * 60 * 60 * 24
        long day = diff / 60 / 60 / 24;
        return day;
    }

    /**
     * A private constructor keeps this static-only class from being instantiated.
     */
    private DateTimeUtils() {
    }

    /**
     * Each constant overrides getValue to return its SimpleDateFormat pattern. Only that pattern
     * text decides the output.
     */
    public enum DatePattern {

        ALL_TIME {
            @Override
            public String getValue() {
                return "yyyy-MM-dd HH:mm:ss";
            }
        },

        ALL_TIME_CHINESE {
            @Override
            public String getValue() {
                return "yyyy年MM月dd日 HH:mm:ss";
            }
        },

        ONLY_MONTH {
            @Override
            public String getValue() {
                return "yyyy-MM";
            }
        },

        ONLY_DAY {
            @Override
            public String getValue() {
                return "yyyy-MM-dd";
            }
        },

        ONLY_DAY_DIAGONAL {
            @Override
            public String getValue() {
                return "yyyy/MM/dd";
            }
        },

        ONLY_DAY_LONG {
            @Override
            public String getValue() {
                return "yyyyMMdd";
            }
        },

        ONLY_DAY_CHINESE {
            @Override
            public String getValue() {
                return "yyyy年MM月dd日";
            }
        },

        ONLY_HOUR {
            @Override
            public String getValue() {
                return "yyyy-MM-dd HH";
            }
        },

        ONLY_MINUTE {
            @Override
            public String getValue() {
                return "yyyy-MM-dd HH:mm";
            }
        },

        ONLY_MINUTE_DIAGONAL {
            @Override
            public String getValue() {
                return "yyyy/MM/dd HH:mm";
            }
        },
        ONLY_MONTH_DAY {
            @Override
            public String getValue() {
                return "MM-dd";
            }
        },
        ONLY_MONTH_DAY_DIAGONAL {
            @Override
            public String getValue() {
                return "MM/dd";
            }
        },

        ONLY_MONTH_SEC {
            @Override
            public String getValue() {
                return "MM-dd HH:mm";
            }
        },
        ONLY_MONTH_SEC_DIAGONAL {
            @Override
            public String getValue() {
                return "MM/dd HH:mm";
            }
        },
        ONLY_TIME {
            @Override
            public String getValue() {
                return "HH:mm:ss";
            }
        },

        ONLY_HOUR_MINUTE {
            @Override
            public String getValue() {
                return "HH:mm";
            }
        },

        ENGLISH_ALL_TIME {
            @Override
            public String getValue() {
                // hh is the 12-hour clock with no am/pm marker, and MMM is a month abbreviation
                // that depends on the locale.
                return "hh:mm:ss,d-MMM-yyyy";
            }
        },
        ENGLISH_D_MMM_YY {
            @Override
            public String getValue() {
                return "MMM d,yyyy";
            }
        },
        ENGLISH_MMM_YY {
            @Override
            public String getValue() {
                return "MMM yyyy";
            }
        },

        WEEK {
            @Override
            public String getValue() {
                // E gives the short weekday name in the chosen locale.
                return "E";
            }
        },

        ENGLISH_D_MMM {
            @Override
            public String getValue() {
                return "MMM d";
            }
        };

        public abstract String getValue();
    }
}
