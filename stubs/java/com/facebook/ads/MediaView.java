// Stand-in for Facebook Audience Network's MediaView (not served by any registry here): a plain
// view; the stand-in ads carry no media to show in it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
