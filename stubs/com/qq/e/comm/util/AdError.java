// Stand-in for the ad SDK, which no registry serves: the error that onNoAD carries. Its callers
// here never read it, so it keeps neither the code nor the message.
package com.qq.e.comm.util;

public class AdError {
    public AdError(int code, String msg) {
    }
}
