package com.taldano.speech.utils;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 让单个字符周期性上下跳动的 span（波浪效果：每个字符按 position 依次延迟起跳）
 */
public class JumpingSpan extends SuperscriptSpan implements ValueAnimator.AnimatorUpdateListener {
    private final WeakReference<TextView> textView;
    private final int delay;
    private final int loopDuration;
    private final float animatedRange;
    private int shift;
    private ValueAnimator jumpAnimator;

    /**
     * @param loopDuration   一个跳动周期（毫秒）
     * @param position       字符序号
     * @param waveCharOffset 相邻字符起跳的间隔（毫秒）
     * @param animatedRange  周期中用于跳动的比例（0~1），其余时间静止
     */
    public JumpingSpan(TextView textView, int loopDuration, int position, int waveCharOffset, float animatedRange) {
        this.textView = new WeakReference<>(textView);
        // Each character starts later by its index times the offset. For example, with an offset
        // of 100 ms the fourth character (position 3) first jumps after 300 ms, which produces the
        // wave.
        this.delay = waveCharOffset * position;
        this.loopDuration = loopDuration;
        this.animatedRange = animatedRange;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        initIfNecessary(tp.ascent());
        tp.baselineShift = shift;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        initIfNecessary(tp.ascent());
        tp.baselineShift = shift;
    }

    /**
     * The animator is built lazily on the first measure or draw, because the jump height depends
     * on the paint's ascent. Later calls keep the existing animator.
     */
    private void initIfNecessary(float ascent) {
        if (jumpAnimator != null) {
            return;
        }
        shift = 0;
        // The ascent is negative, so maxShift is negative and the baseline shift raises the glyph.
        // The cast happens before the division: an ascent of -28.7 becomes -28, then -14.
        int maxShift = (int) ascent / 2;
        jumpAnimator = ValueAnimator.ofInt(0, maxShift);
        jumpAnimator.setDuration(loopDuration).setStartDelay(delay);
        jumpAnimator.setInterpolator(new JumpInterpolator(animatedRange));
        jumpAnimator.setRepeatCount(ValueAnimator.INFINITE);
        jumpAnimator.setRepeatMode(ValueAnimator.RESTART);
        jumpAnimator.addUpdateListener(this);
        jumpAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The view is held weakly. Once it has been collected, the animator stops itself instead
        // of running on.
        TextView tv = textView.get();
        if (tv == null) {
            cancel();
            return;
        }
        // While the view is detached, the shift keeps its last value and no redraw is requested.
        if (tv.isAttachedToWindow()) {
            shift = (int) animation.getAnimatedValue();
            tv.invalidate();
        }
    }

    public void cancel() {
        if (jumpAnimator != null) {
            jumpAnimator.cancel();
            jumpAnimator.removeAllUpdateListeners();
        }
        shift = 0;
        textView.clear();
    }

    /** 把 [0, range] 的时间映射为 sin 的半个周期，之后保持在 0 */
    private static class JumpInterpolator implements TimeInterpolator {
        private final float animRange;

        JumpInterpolator(float animatedRange) {
            animRange = Math.abs(animatedRange);
        }

        @Override
        public float getInterpolation(float input) {
            // With a range of 0.3, an input of 0.15 gives sin(π/2) = 1, the peak. Past 0.3 the
            // value stays 0, so the character rests for the other 70% of the loop.
            if (input > animRange) {
                return 0f;
            }
            return (float) Math.sin((input / animRange) * Math.PI);
        }
    }
}
