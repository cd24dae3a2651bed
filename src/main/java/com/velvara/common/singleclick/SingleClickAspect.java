/*
 * Empty public class declaring no fields or methods.
 */
package com.velvara.common.singleclick;

public class SingleClickAspect {
}
