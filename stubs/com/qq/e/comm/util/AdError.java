// Stand-in for the ad SDK, which no registry serves: an error with a code and a message.
package com.qq.e.comm.util;

public class AdError {
    private final int mCode;
    private final String mMsg;

    public AdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }
}
