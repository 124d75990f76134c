package com.briberel.piano.kid.utils;

import android.content.Context;

/**
 * Name-based lookups, for code that knows resource names only as strings.
 */
public class ResUtils {

    public static int getAnimatorId(Context context,String name) {
        return getResourceId(context, name, "animator");
    }

    public static int getRawId(Context context,String name) {
        return getResourceId(context, name, "raw");
    }
    
    public static int getStringId(Context context,String name) {
        return getResourceId(context, name, "string");
    }

    public static int getColorId(Context context,String name) {
        return getResourceId(context, name, "color");
    }

    public static int getIdId(Context context,String name) {
        return getResourceId(context, name, "id");
    }

    public static int getLayoutId(Context context,String name) {
        return getResourceId(context, name, "layout");
    }

    public static int getStyleId(Context context,String name) {
        return getResourceId(context, name, "style");
    }

    public static int getDrawableId(Context context,String name) {
        return getResourceId(context, name, "drawable");
    }

    public static int getIntegerId(Context context,String name) {
        return getResourceId(context, name, "integer");
    }

    /**
     * getIdentifier returns 0 when this package has no resource of that name and type; passing 0
     * on to a resource getter throws Resources.NotFoundException, so check before use.
     */
    public static int getResourceId(Context context,String name,String type){
        return context.getResources().getIdentifier(name,type,context.getPackageName());
    }

}
