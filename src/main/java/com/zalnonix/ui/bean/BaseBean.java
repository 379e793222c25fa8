/*
 * Turns a bean's non-null instance fields into a string map, reading them reflectively from the
 * runtime class and its direct superclass. Keys come from a ParamName annotation when present,
 * otherwise from the field name; values are String.valueOf of the field.
 */
package com.zalnonix.ui.bean;

import android.databinding.BaseObservable;

import com.zalnonix.http.ParamName;
import com.zalnonix.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * bean基类
 */
public class BaseBean extends BaseObservable {

    /**
     * 获得所有属性的值转成map
     */
    public Map<String, String> getParams() {
        // Returns null, not an empty map, when neither the concrete class nor its superclass
        // declares fields.
        Map<String, String> params = null;
        Class<?> mClass = getClass();
        // Only the direct superclass is read; fields further up the hierarchy are not included.
        Class<?> superClass = mClass.getSuperclass();
        Field[] fields = mClass.getDeclaredFields();
        Field[] superFields = superClass.getDeclaredFields();

        if ((null == fields || 0 == fields.length) && 0 == superFields.length) {
            return params;
        } else {
            params = new HashMap<>();
        }

        try {
            //获得本类所有属性的值
            for (Field field : fields) {
                // Static fields are skipped so that constants never become map entries.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);

                // Null fields are left out of the map entirely rather than mapped to the text
                // "null".
                if (field.get(this) != null) {
                    ParamName fieldAnnotation = field.getAnnotation(ParamName.class);
                    if (fieldAnnotation == null) {
                        params.put(field.getName(), String.valueOf(field.get(this)));
                    } else {
                        params.put(fieldAnnotation.value(), String.valueOf(field.get(this)));
                    }
                }
            }

            //获得父类所有属性的值
            for (Field field : superFields) {
                // Superclass fields are put after the subclass ones, so a key that appears in both
                // ends up with the superclass value.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);

                if (field.get(this) != null) {
                    ParamName fieldAnnotation = field.getAnnotation(ParamName.class);
                    if (fieldAnnotation == null) {
                        params.put(field.getName(), String.valueOf(field.get(this)));
                    } else {
                        params.put(fieldAnnotation.value(), String.valueOf(field.get(this)));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // A failed read stops both loops, and the map built up to that point is still
            // returned.
            e.printStackTrace();
            LogUtils.i("BaseParams:toMap:IllegalAccessException: " + e.toString());
        }

        return params;
    }

    @Override
    public String toString() {
        return "BaseBean{}";
    }
}
