package com.xi6666.app.baset;

import java.lang.reflect.ParameterizedType;

/**
 * Makes the presenter and model of a screen from the type arguments its class gives its generic
 * base class.
 */
public class TypeUtils {

    /**
     * A new instance of the i-th type argument of o's superclass, or null where the superclass is
     * used raw or the type cannot be made.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getGenericInstance(Object o, int i) {
        try {
            return ((Class<T>) ((ParameterizedType) o.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[i]).newInstance();
        } catch (ClassCastException | InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}
