/*
 * Resolves the first type argument that a class supplies to a generic parent type.
 * findGenericArgument walks interfaces and then superclasses recursively, so the deepest matching
 * ancestor is tried first. It falls back to getGenericArgument, which inspects only one class's
 * directly declared generic interfaces and superclass.
 */
package com.welveria.network.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericTypeUtils {

    private GenericTypeUtils() {
        // util class
    }

    /**
     * 获取class的T泛型
     */
    @SuppressWarnings("unchecked")
    public static Type getGenericArgument(final Class clazz, final Class targetParentClazz) {
        // Parameterized interfaces are checked before the superclass. The superclass is used only
        // when no interface matched and the class is a subtype of targetParentClazz, or when no
        // target is given.
        if (clazz == Object.class) {
            return null;
        }

        Type target = null;
        for (Type type : clazz.getGenericInterfaces()) {
            if (type instanceof ParameterizedType) {
                Type rawType = ((ParameterizedType) type).getRawType();
                if (targetParentClazz == null || rawType instanceof Class
                        && targetParentClazz.isAssignableFrom((Class<?>) rawType)) {
                    target = type;
                    break;
                }
            }
        }

        if (target == null && (targetParentClazz == null || targetParentClazz.isAssignableFrom(clazz))) {
            target = clazz.getGenericSuperclass();
        }

        if (target instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) target;
            final Type[] ts = p.getActualTypeArguments();

            /**
             * 这里需要判断T的类型
             * 1.如果T是一个普通class，那么就返回这个class。
             * 2.如果T是一个参数化类型，那么就直接返回该参数化类型
             */
            if (ts[0] instanceof Class) {
                return ts[0];
            } else if (ts[0] instanceof ParameterizedType) {
                return ts[0];
            }

            // Any other first argument, such as a type variable or a generic array type, gives
            // null.
            return null;
        }

        return null;
    }

    /**
     * 递归获取子类继承链上的泛型实参类型
     */
    @SuppressWarnings("all")
    public static Type findGenericArgument(final Class clazz, final Class targetParentClazz) {
        if (clazz == null
                || clazz == Object.class
                || targetParentClazz != null && !targetParentClazz.isAssignableFrom(clazz)) {
            return null;
        }

        // Only the first matching interface is followed, even if that branch returns null; the
        // superclass is tried next.
        Type target = null;
        Class[] intes = clazz.getInterfaces();
        for (Class inte : intes) {
            if (targetParentClazz == null || targetParentClazz.isAssignableFrom(inte)) {
                target = findGenericArgument(inte, targetParentClazz);
                break;
            }
        }

        if (target == null) {
            Class parent = clazz.getSuperclass();
            if (parent != null && (targetParentClazz == null || targetParentClazz.isAssignableFrom(parent))) {
                target = findGenericArgument(parent, targetParentClazz);
            }
        }

        if (target == null) {
            // Example: for Foo implements Bar<String> with target Bar, the recursion into Bar and
            // Object yields null, and this call reads Bar<String> from Foo and returns String.
            target = getGenericArgument(clazz, targetParentClazz);
        }

        return target;
    }
}
