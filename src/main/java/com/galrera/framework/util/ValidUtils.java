package com.galrera.framework.util;

import java.util.regex.Pattern;

/**
 * Checks of contact details typed by the user.
 */
public class ValidUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhone(String str) {
        return PHONE.matcher(str).matches();
    }

    /**
     * Matches the whole string; the domain needs at least one dot and must end in a label of two
     * or more letters.
     */
    public static boolean isEmail(String str) {
        return EMAIL.matcher(str).matches();
    }
}
