// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves: initialize contacts no ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
