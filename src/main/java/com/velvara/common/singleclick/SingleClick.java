/*
 * Method annotation kept at runtime, with an int value defaulting to 500 and an int array except
 * defaulting to {-1}.
 */
package com.velvara.common.singleclick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    int value() default 500;
    int[] except() default {-1};
}
