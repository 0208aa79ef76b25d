/*
 * Builds ObjectAnimators that drive a float property by name. The first two repeat forever and are
 * returned unstarted; the third runs once and is started here.
 */
package com.ralnotro.pocket.drinkwater.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Float property animators. The property needs a public setter on the target, e.g. "progress"
 * needs setProgress(float).
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /**
     * Moves the wave from "from" to "to" at constant speed once a second, endlessly. Not started.
     */
    public static ObjectAnimator createWaveShiftAnimator(Object target, String propertyName, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, from, to);
        // INFINITE repeats until the caller cancels, so the animator must be cancelled when the
        // target goes away.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1000);
        // Linear timing keeps the shift speed even, and RESTART jumps back to from at each repeat.
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * Swings the value between "from" and "to" and back, endlessly. Not started.
     */
    public static ObjectAnimator createAmplitudeAnimator(Object target, String propertyName, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, from, to);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With REVERSE, one full out-and-back cycle takes 10 s; no interpolator is set, so the
        // platform's default accelerate-decelerate easing applies.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(5000);
        return animator;
    }

    /**
     * Animates the property once from "from" to "to" and starts at once.
     */
    public static void animateFloat(Object target, String propertyName, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, from, to);
        animator.setDuration(1000);
        animator.start();
    }
}
