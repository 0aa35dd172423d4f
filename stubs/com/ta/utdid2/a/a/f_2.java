/*
 * Stand-in for the Alibaba UTDID SDK (com.ta.utdid2, obfuscated, not served): its string helper.
 * Only the member UTDevice calls.
 */
package com.ta.utdid2.a.a;

public class f_2 {
    /** true when the string is null or empty. */
    public static boolean a_5(String s) {
        return s == null || s.length() == 0;
    }
}
