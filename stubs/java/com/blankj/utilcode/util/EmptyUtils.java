// Stand-in for the EmptyUtils class of the blankj utilcode library, written from the app's calls.
package com.blankj.utilcode.util;

public final class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        return obj == null || obj instanceof CharSequence && ((CharSequence) obj).length() == 0;
    }
}
