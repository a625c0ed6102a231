/*
 * Looks only at the object's direct superclass; for class A extends Base<X, Y>, i = 1 builds a new
 * Y.
 */
package com.dorrovio.jiesoneframe.mvpframe;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the class that stands as type argument i of the object's generic superclass; null when
 * the superclass is raw or that class cannot be built.
 */
public class ClassUtil {

    public static <T> T getInstance(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; a bad index or a parameterized argument
            // also ends in null.
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
