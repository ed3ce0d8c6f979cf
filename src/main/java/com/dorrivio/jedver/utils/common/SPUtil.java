/*
 * Typed wrappers around one private SharedPreferences file named by FILE_NAME. put picks the
 * editor method from the value's runtime type and stores any other type, Double included, as its
 * toString text. get picks the getter from the default's type, so the default decides how a key is
 * read, and a default of an unsupported type returns null. Every write goes through
 * SharedPreferencesCompat.apply, which uses Editor.apply when reflection finds it and otherwise
 * falls back to commit.
 */
package com.dorrivio.jedver.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtil {
    public static final String FILE_NAME = "ele_sp";

    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * A default whose type differs from what was stored makes the getter throw ClassCastException,
     * e.g. a key put as Integer and read with a String default.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof String)
            return sp.getString(key, ((String) defaultObject));
        else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            // A Float default is passed through its string form, which parses back to the same
            // float.
            return sp.getFloat(key, Float.parseFloat(String.valueOf(defaultObject)));
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Double) {
            // A Double default reads a float entry and returns a Float, or reads the string
            // entry that put writes for a Double and returns a Double.
            try {
                return sp.getFloat(key, ((Double) defaultObject).floatValue());
            } catch (ClassCastException e) {
                return Double.valueOf(sp.getString(key, String.valueOf(defaultObject)));
            }
        } else {
            return null;
        }
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return sp.getAll();
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null object reaches this branch and throws NullPointerException; a Double is saved
            // as text such as 1.5, which get reads back through its Double branch.
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }


    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static class SharedPreferencesCompat {
        /**
         * Editor.apply is looked up through reflection once, when the class loads, and is null if
         * it is not found.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private SharedPreferencesCompat() {
        }

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        /**
         * apply queues the disk write and returns at once; commit, used when apply is missing or
         * the reflective call throws one of the caught exceptions, writes synchronously.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);

                    return;
                }
            } catch (IllegalAccessException ignored) {
            } catch (IllegalArgumentException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            editor.commit();
        }
    }
}
