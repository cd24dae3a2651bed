/*
 * Restricts the handling mode to click, select or single select.
 */
package com.velvara.meeting.view;

/**
 * 处理方式枚举，这是一种限定的取值范围。
 */
public enum Model {
    CLICK, // 0
    SELECT, // 1
    SINGLE_SELECT //2
}
