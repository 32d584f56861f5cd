// Stand-in for the desugar runtime's ThrowableExtension (Bazel/AGP desugar), only printStackTrace.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
