/*
 * Copies values between beans with the same fields, such as a chat bean and its greenDAO entity.
 * Fields are matched by name ignoring case, because the two sides spell accessors differently
 * (getsUserID on the bean, getSUserID on the entity) while the field is sUserID on both. Fields
 * are read and written directly, including those of superclasses; static and final fields are
 * skipped. A value is copied when the target field's type accepts it, treating a primitive and
 * its wrapper as the same type; a null is not written into a primitive field.
 */
package com.velvara.common.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CopyPropertiesUtils {

    private CopyPropertiesUtils() {
    }

    /**
     * 将 source 的同名字段复制到新建的 target 类型对象中
     *
     * @return 新对象；source 为 null 或 target 无法创建时返回 null
     */
    public static <T> T modelA2B(Object source, Class<T> target) {
        if (source == null || target == null) {
            return null;
        }
        try {
            Constructor<T> constructor = target.getDeclaredConstructor();
            constructor.setAccessible(true);
            T result = constructor.newInstance();
            Map<String, Field> targetFields = getFields(target);
            for (Field sourceField : getFields(source.getClass()).values()) {
                Field targetField = targetFields.get(sourceField.getName().toLowerCase(Locale.ROOT));
                if (targetField == null || !isCompatible(sourceField.getType(), targetField.getType())) {
                    continue;
                }
                Object value = sourceField.get(source);
                if (value == null && targetField.getType().isPrimitive()) {
                    continue;
                }
                targetField.set(result, value);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Instance fields by lower-case name; a subclass field hides a superclass field of the same
     * name.
     */
    private static Map<String, Field> getFields(Class<?> cls) {
        Map<String, Field> fields = new HashMap<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic()) {
                    continue;
                }
                String key = field.getName().toLowerCase(Locale.ROOT);
                if (!fields.containsKey(key)) {
                    field.setAccessible(true);
                    fields.put(key, field);
                }
            }
        }
        return fields;
    }

    private static boolean isCompatible(Class<?> from, Class<?> to) {
        return wrap(to).isAssignableFrom(wrap(from));
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return type;
    }
}
