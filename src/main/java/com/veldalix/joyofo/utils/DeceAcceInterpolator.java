package com.veldalix.joyofo.utils;

import android.view.animation.Interpolator;

/**
 * Decelerates over the first half and accelerates over the second, like a ball thrown up and
 * falling back (the practice ball's 0 → -50 → 0 hop).
 */
public class DeceAcceInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        if (input < 0.5f) {
            float t = 1f - 2f * input;
            return 0.5f * (1f - t * t);
        }
        float t = 2f * input - 1f;
        return 0.5f + 0.5f * t * t;
    }
}
