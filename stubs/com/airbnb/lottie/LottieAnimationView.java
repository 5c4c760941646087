// Lottie stand-in: a renderer, not rebuilt; a plain view that takes the animation and the call to play.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LottieAnimationView extends View {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationFromJson(String json, String cacheKey) {
    }

    /**
     * Draws nothing, where Lottie starts the animation.
     */
    public void playAnimation() {
    }
}
