package com.prinorio.library.utils;

import com.prinorio.library.utils.annotation.OName;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Builds form arguments for lists and objects.
 * A list of plain values becomes "name=a&name=b"; a list of objects becomes
 * "name[0].field=v&name[1].field=w". An object added with addObject goes in as "oname.field",
 * where oname comes from its class's @OName, or as "field" without one.
 */
public class HttpAinUtil {

    private static final String CHARSET = "UTF-8";

    /**
     * The list as one url-encoded form fragment (no leading or trailing '&'); "" for a null or empty
     * list. Null items and null fields are left out.
     */
    public static String getListParams(List<?> list, String name) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item == null) {
                continue;
            }
            if (isSimple(item)) {
                append(builder, name, String.valueOf(item));
            } else {
                for (Field field : ClassUtil.getFiled(item.getClass())) {
                    Object value = readSimple(field, item);
                    if (value != null) {
                        append(builder, name + "[" + i + "]." + field.getName(), String.valueOf(value));
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Puts each plain, non-null field of the object into args, under "oname.field" when its class
     * carries @OName, else under the field name. A later put replaces an earlier one.
     */
    public static void addObject(Object object, Map<String, String> args) {
        if (object == null || args == null) {
            return;
        }
        OName oName = object.getClass().getAnnotation(OName.class);
        String prefix = oName == null ? "" : oName.value() + ".";
        for (Field field : ClassUtil.getFiled(object.getClass())) {
            Object value = readSimple(field, object);
            if (value != null) {
                args.put(prefix + field.getName(), String.valueOf(value));
            }
        }
    }

    private static boolean isSimple(Object value) {
        return value instanceof String || value instanceof CharSequence || ClassUtil.isWrapClass(value.getClass());
    }

    /**
     * The field's value when it is a string, primitive or wrapper; null otherwise.
     */
    private static Object readSimple(Field field, Object owner) {
        if (Modifier.isTransient(field.getModifiers())) {
            return null;
        }
        try {
            field.setAccessible(true);
            Object value = field.get(owner);
            return value != null && isSimple(value) ? value : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static void append(StringBuilder builder, String key, String value) {
        try {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(key, CHARSET)).append('=').append(URLEncoder.encode(value, CHARSET));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
