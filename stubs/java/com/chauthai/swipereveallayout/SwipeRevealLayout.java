// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (the swipe-reveal-layout library, not
// served by Maven Central): the layouts only place it, as the frame of a list row; no swipe.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
