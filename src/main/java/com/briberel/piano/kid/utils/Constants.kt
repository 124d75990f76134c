/*
 * Holds one compile-time string constant, read as Constants.TAG without an instance.
 */
package com.briberel.piano.kid.utils

class Constants {
    companion object{
        const val TAG = "piano_t"
    }
}
