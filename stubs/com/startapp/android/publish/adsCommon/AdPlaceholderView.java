// Stand-in for an ad of the StartApp ad network: a grey box with the word "Ad" that fills an ad slot.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdPlaceholderView extends TextView {

    public AdPlaceholderView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
