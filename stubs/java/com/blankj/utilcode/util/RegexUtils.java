// Stand-in for the RegexUtils class of the blankj utilcode library, written from the app's calls.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    private static final String ID_CARD15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
    private static final String ID_CARD18 =
            "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$";

    public static boolean isIDCard15(CharSequence input) {
        return input != null && Pattern.matches(ID_CARD15, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return input != null && Pattern.matches(ID_CARD18, input);
    }
}
