/*
 * Drives a WaveView with a linear 0 to 1 animator that repeats every second and passes each value
 * on as the wave shift. The helper holds the view for as long as the animator lives. start does
 * nothing while the animator is already running, and cancel stops it.
 */
package com.sellevex.guild.view;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs a WaveView's waves: one sideways pass per second, repeated until cancel.
 */
public class WaveHelper {

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public WaveHelper(final WaveView waveView) {
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setWaveShiftRatio((Float) animation.getAnimatedValue());
            }
        });
    }

    public void start() {
        // Without this check, a second start would restart the cycle at 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void cancel() {
        animator.cancel();
    }
}
