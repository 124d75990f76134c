package com.briberel.piano.kid.utils;

/**
 * Called once the splash ad ends, whether shown or not loaded.
 */
public interface IAdFinishCallback {

    void onCallback();
}
