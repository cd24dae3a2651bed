/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.velvara.common.widget;

public class DraggableFlagView {
}
