package com.prinorio.library.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection helpers. Field lookups walk up the class hierarchy.
 */
public class ClassUtil {

    /**
     * True for the primitive wrapper classes (Integer, Long, Double, Boolean...) and primitives.
     */
    public static boolean isWrapClass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        if (clazz.isPrimitive()) {
            return true;
        }
        return clazz == Integer.class || clazz == Long.class || clazz == Short.class
                || clazz == Byte.class || clazz == Double.class || clazz == Float.class
                || clazz == Boolean.class || clazz == Character.class;
    }

    /**
     * Instance fields of the class and its superclasses, subclass first; static fields are left out.
     */
    public static Field[] getFiled(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    fields.add(f);
                }
            }
        }
        return fields.toArray(new Field[0]);
    }

    /**
     * The field of that name on the object's class or a superclass; null when there is none.
     */
    public static Field getField(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Reads a field of any visibility; null when it is missing or cannot be read.
     */
    public static Object getPrivateParameter(Object object, String fieldName) {
        Field field = getField(object, fieldName);
        if (field == null) {
            return null;
        }
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes a field of any visibility; returns false when it is missing or cannot be written.
     */
    public static boolean setPrivateParameter(Object object, String fieldName, Object value) {
        Field field = getField(object, fieldName);
        if (field == null) {
            return false;
        }
        try {
            field.setAccessible(true);
            field.set(object, value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
