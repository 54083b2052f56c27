package com.galrera.framework.util;

/**
 * Empty checks for strings.
 */
public class EmptyUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A whitespace-only string such as " " counts as not empty.
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
