/*
 * Turns a string resource into a SpannableString in which the service-protocol and
 * privacy-protocol phrases are colored and clickable, opening ProtocolActivity and PrivacyActivity
 * respectively. Each phrase is found by its last occurrence in the full text. A separate helper
 * reports portrait orientation.
 */
package com.briberel.piano.kid.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.briberel.piano.kid.activity.PrivacyActivity;
import com.briberel.piano.kid.activity.ProtocolActivity;

public class ViewUtils {
    public static SpannableString makePrivacySpan(final Context context, int id, int color){
        String oriText = context.getResources().getString(id);
        SpannableString spanStr = new SpannableString(oriText);

        // The phrase resource is looked up by name, so the full text must contain that phrase's
        // exact wording.
        int serviceProtocolId=ResUtils.getStringId(context,"service_protocol");

        addSpan(context,spanStr,oriText,serviceProtocolId,color,new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //跳转到服务条款
                context.startActivity(new Intent(context, ProtocolActivity.class));
            }
        });

        int privacyProtocolId=ResUtils.getStringId(context,"privacy_protocol");
        addSpan(context,spanStr,oriText,privacyProtocolId,color,new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //跳转到隐私条款
                context.startActivity(new Intent(context, PrivacyActivity.class));
            }
        });
        return spanStr;
    }

    private static void addSpan(Context context, SpannableString sp, String allText, int subTxtResId, int color, ClickableSpan span){
        String subText=context.getResources().getString(subTxtResId);
        // Only the last occurrence is marked; for "A and A" only the second "A" gets the span. If
        // the phrase is missing, start is -1 and setSpan throws IndexOutOfBoundsException.
        int start=allText.lastIndexOf(subText);
        int end=start+subText.length();
        // Color and click share the same range, and the exclusive flags keep text typed at either
        // edge out of the span.
        sp.setSpan(new ForegroundColorSpan(color),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(span,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static boolean isPortrait(Context context) {
        // Returns false for landscape and for undefined orientation alike.
        return context.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT;
    }

}
