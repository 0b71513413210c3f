/*
 * Stand-in for the desugar runtime's ThrowableExtension, which the Android build tools add to
 * desugared code and which is not part of this program: it prints the stack trace.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
