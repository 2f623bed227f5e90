/*
 * TypeEvaluator for a float animation that goes past the end value and settles back on it.
 */
package com.rennovia.plainclothesnet.widgets;

import android.animation.TypeEvaluator;

/**
 * 回弹效果: 先冲过终点一点再退回 (ease-out-back)
 */
public class KickBackAnimator implements TypeEvaluator<Float> {

    /**
     * Larger values overshoot further.
     */
    private static final float OVERSHOOT = 1.70158f;
    private float mDuration = 0f;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        // Because t is divided by d again in calculate, the duration cancels out, and only a
        // duration of 0 changes the result.
        float t = mDuration * fraction;
        float b = startValue;
        float c = endValue - startValue;
        return calculate(t, b, c, mDuration);
    }

    /**
     * t 已用时间, b 起点, c 变化量, d 总时长
     */
    private Float calculate(float t, float b, float c, float d) {
        if (d == 0) {
            return b + c;
        }
        t = t / d - 1;
        // For example, from 0 to 100, fraction 0 gives 0, fraction 0.5 gives about 108.8, and
        // fraction 1 gives 100.
        return c * (t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1) + b;
    }
}
