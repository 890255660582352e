/*
 * Null-tolerant emptiness checks for any Collection, used before reading response lists that may
 * be absent.
 */
package com.garvavio.mobile.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * True for a null collection as well as for an empty one.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
