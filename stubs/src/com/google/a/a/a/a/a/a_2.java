/*
 * Stand-in for a library's throwable helper (an obfuscated name the code calls), which is not part
 * of this program: prints the throwable.
 */
package com.google.a.a.a.a.a;

public class a_2 {
    public static void h(Throwable throwable) {
        throwable.printStackTrace();
    }
}
