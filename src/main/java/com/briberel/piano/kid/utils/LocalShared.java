package com.briberel.piano.kid.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalShared {
    private static final String FLAG_FIRST_LAUNCH="first_launch";
    private SharedPreferences mSp;

    public LocalShared(Context context){
        // All flags here live in the private "shared" file.
        mSp=context.getSharedPreferences("shared",Context.MODE_PRIVATE);
    }

    public void resetLaunch(Context context){
        context.getSharedPreferences(context.getPackageName()+".v2.playerprefs",Context.MODE_PRIVATE).edit().
                putInt("Con",1).putInt("UserConsent",1).putInt("Concent1",1)
                .putInt("GDPR",1).putInt("Consent",1)
                .putString("SquishBall","Watched").apply();
    }

    public void setFirstLaunch(boolean flag){
        mSp.edit().putBoolean(FLAG_FIRST_LAUNCH,flag).apply();
    }

    /**
     * Defaults to true, so a fresh install or cleared data counts as a first launch until false is
     * stored.
     */
    public boolean isFirstLaunch(){
        return mSp.getBoolean(FLAG_FIRST_LAUNCH,true);
    }
}
