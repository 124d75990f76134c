package com.briberel.piano.kid.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The native library loads when the class initializes; if it is absent, first use throws
 * UnsatisfiedLinkError.
 */
public class ImageChecker {
    static {
        System.loadLibrary("checker");
    }

    // Implemented in the native "checker" library.
    public native static int check(Context ctx, String packageName, Bitmap bm);
}
