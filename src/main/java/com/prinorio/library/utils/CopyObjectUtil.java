/*
 * Builds a new instance of a target class and copies non-null field values from a source object
 * into target fields of the same name.
 */
package com.prinorio.library.utils;

import java.lang.reflect.Field;

public class CopyObjectUtil {

    public static final <T> T copy(Class<T> classs, Object oldobj) {

        try {
            T newobj;

            // Requires an accessible no-argument constructor; otherwise the catch blocks below
            // return null.
            newobj = classs.newInstance();

            // A null source yields an empty fresh instance rather than null.
            if (oldobj == null) {
                return newobj;
            }

            Field fields[] = ClassUtil.getFiled(oldobj.getClass());

            for (Field f : fields) {

                if (f == null) {
                    continue;
                }


                f.setAccessible(true);

                String fieldname = f.getName();

                Object param = f.get(oldobj);

                // Null values are skipped, so the target keeps its constructor defaults for them.
                if (param == null) {
                    continue;
                }

                Field field = ClassUtil.getField(newobj, fieldname);
                if (field != null) {
                    field.setAccessible(true);
                    // A value whose type doesn't fit the target field makes set throw
                    // IllegalArgumentException, which is not caught here.
                    field.set(newobj, param);
                }
            }

            return newobj;

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }
}
