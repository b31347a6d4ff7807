// Stand-in for the StartApp ad network's SDK entry point: no network; init only accepts the app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * The preferences are ignored too.
     */
    public static void init(Context context, String appId, SDKAdPreferences preferences) {
    }
}
