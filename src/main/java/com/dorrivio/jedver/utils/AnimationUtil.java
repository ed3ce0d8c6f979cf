/*
 * Builds a new 300 ms alpha animation on each call, either fading a view out from opaque to
 * transparent or fading it in the reverse way.
 */
package com.dorrivio.jedver.utils;

import android.view.animation.AlphaAnimation;

public class AnimationUtil {
    public static AlphaAnimation createAlphaAnimationHide() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        return animation;
    }

    public static AlphaAnimation createAlphaAnimationShow() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }
}
