/*
 * Reads, writes or shifts a named field of an object by reflection. All three public methods go
 * through findField, and each catches any failure and logs it with XLog instead of throwing, so a
 * missing or non-int field only leaves a log line.
 */
package com.prinorio.cooperate.utils;

import com.elvishew.xlog.XLog;

import java.lang.reflect.Field;

/**
 * 读写对象(含父类)的私有 int 字段, 供滑动控件修正 ScrollView 的 mLastMotionY
 */
public class ClassUtil {

    /**
     * Starts at the runtime class and climbs one superclass per miss, so a field declared in
     * ScrollView is found on any subclass instance. A same-named field in a subclass wins; past
     * Object it throws.
     */
    private static Field findField(Object obj, String name) throws NoSuchFieldException {
        Class<?> cls = obj.getClass();
        while (cls != null) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Returns the field's value, or 0 when it cannot be read.
     */
    public static Object getPrivateParameter(Object obj, String name) {
        try {
            return findField(obj, name).get(obj);
        } catch (Exception e) {
            XLog.e("getPrivateParameter " + name + ": " + e.getMessage());
            // A boxed Integer 0, so a caller casting to Integer gets 0 rather than an exception.
            return 0;
        }
    }

    public static void setPrivateParameter(Object obj, String name, int value) {
        try {
            findField(obj, name).setInt(obj, value);
        } catch (Exception e) {
            XLog.e("setPrivateParameter " + name + ": " + e.getMessage());
        }
    }

    /**
     * Adds offset to the int field.
     */
    public static void changeScrollViewParameter(Object obj, String name, int offset) {
        try {
            Field field = findField(obj, name);
            // Read, add, write: a value of 120 with offset -30 becomes 90; the int sum wraps on
            // overflow.
            field.setInt(obj, field.getInt(obj) + offset);
        } catch (Exception e) {
            XLog.e("changeScrollViewParameter " + name + ": " + e.getMessage());
        }
    }
}
