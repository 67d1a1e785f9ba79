/*
 * Scrolling volume waveform with a seconds timeline. putValue appends a level clamped to 0-100
 * with the elapsed time at that moment. onDraw puts the newest bar one step from the right edge,
 * with each older bar one step further left, and marks each new second. Elapsed time grows only
 * between ticks while not paused. Dragging shifts the bars right into history until the drag
 * returns to offset 0 or deleteAll resets it.
 */
package com.taldano.speech.widget.musicspectrumbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 录音/播放波形：每次 putValue 在右端加一根音量条，旧的向左滚动，带时间刻度
 */
public class WaveformView extends View {
    /**
     * Levels are clamped to 0..100, and 100 fills the half-height of the wave area.
     */
    private static final int MAX_VALUE = 100;

    /**
     * Parallel lists, index for index, changed only together under the values lock. putValue ends
     * in postInvalidate, so it can be called from a worker thread.
     */
    private final List<Integer> values = new ArrayList<>();
    private final List<Long> times = new ArrayList<>();
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float step;
    private final float barWidth;
    private final float timelineHeight;

    private WaveListener listener;
    private boolean timelineInBottom;
    private boolean canSliding = true;
    private boolean paused;
    private long elapsed;
    /**
     * Time of the last counted tick; 0 means the clock is stopped, so the next putValue starts
     * counting from itself.
     */
    private long lastTick;
    /**
     * Pixels the bars are shifted right by dragging; 0 shows the newest bar at the anchor.
     */
    private float offset;
    private float lastX;
    private boolean canRecording = true;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        barWidth = 2 * density;
        step = 3 * density;
        timelineHeight = 20 * density;
        wavePaint.setColor(Color.parseColor("#3D7CFF"));
        wavePaint.setStrokeWidth(barWidth);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        cursorPaint.setColor(Color.parseColor("#FF5755"));
        cursorPaint.setStrokeWidth(density);
    }

    public void setTimelineInBottom(boolean timelineInBottom) {
        this.timelineInBottom = timelineInBottom;
        invalidate();
    }

    public void setCanSliding(boolean canSliding) {
        this.canSliding = canSliding;
    }

    public void setListener(WaveListener listener) {
        this.listener = listener;
    }

    /** 暂停时时间停止，不再接收音量 */
    public void setRecordingPause(boolean pause) {
        long now = SystemClock.elapsedRealtime();
        // Pausing adds the time since the last tick once, and a second pause adds nothing.
        // Resuming restarts the tick at now, so paused time is never counted.
        if (pause && !paused && lastTick > 0) {
            elapsed += now - lastTick;
        }
        lastTick = pause ? 0 : now;
        paused = pause;
    }

    public void putValue(int value) {
        if (paused) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // The first value after deleteAll gets time 0 and starts the clock; ticks at 1000 and 1250
        // ms then add 250.
        if (lastTick > 0) {
            elapsed += now - lastTick;
        }
        lastTick = now;
        synchronized (values) {
            values.add(Math.max(0, Math.min(MAX_VALUE, value)));
            times.add(elapsed);
        }
        if (listener != null) {
            listener.onTime(elapsed);
        }
        postInvalidate();
    }

    public void deleteAll() {
        synchronized (values) {
            values.clear();
            times.clear();
        }
        elapsed = 0;
        lastTick = 0;
        offset = 0;
        updateCanRecording();
        postInvalidate();
    }

    public void recycle() {
        // deleteAll runs while the listener is still set, so the listener can hear a final
        // onCanRecording.
        deleteAll();
        listener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // The timeline band takes timelineHeight at the top or bottom, and the wave area is the
        // rest.
        float waveTop = timelineInBottom ? 0 : timelineHeight;
        float waveBottom = timelineInBottom ? getHeight() - timelineHeight : getHeight();
        float centerY = (waveTop + waveBottom) / 2;
        float halfHeight = (waveBottom - waveTop) / 2 - barWidth;
        float lineY = timelineInBottom ? waveBottom : waveTop;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textY = timelineInBottom ? lineY + timelineHeight / 2 - (fm.ascent + fm.descent) / 2
                : lineY - timelineHeight / 2 - (fm.ascent + fm.descent) / 2;

        canvas.drawLine(0, centerY, width, centerY, linePaint);
        canvas.drawLine(0, lineY, width, lineY, linePaint);

        synchronized (values) {
            int n = values.size();
            float anchor = width - step;
            float lastLabelRight = Float.MAX_VALUE;
            for (int i = n - 1; i >= 0; i--) {
                // Example: width 300 px, step 3, ten values, offset 0. The anchor is 297, and
                // value 7 sits at 297 - 2 * 3 = 291.
                float x = anchor - (n - 1 - i) * step + offset;
                // Iterating from newest to oldest, once a bar is past the left edge all older bars
                // are too.
                if (x < -step) {
                    break;
                }
                if (x > width + step) {
                    continue;
                }
                float h = Math.max(density, values.get(i) * halfHeight / MAX_VALUE);
                canvas.drawLine(x, centerY - h, x, centerY + h, wavePaint);
                // 每跨过一秒画一个刻度
                long sec = times.get(i) / 1000;
                if (i == 0 || sec != times.get(i - 1) / 1000) {
                    float tick = timelineInBottom ? lineY + 4 * density : lineY - 4 * density;
                    canvas.drawLine(x, lineY, x, tick, linePaint);
                    // Minutes are not capped, so 3725 s reads 62:05.
                    String label = String.format(Locale.getDefault(), "%02d:%02d", sec / 60, sec % 60);
                    float labelWidth = textPaint.measureText(label);
                    // Labels run right from their tick. A label is drawn only when it ends left of
                    // the tick of the last drawn label, so overlapped ticks stay unlabelled.
                    if (x + labelWidth + 2 * density < lastLabelRight) {
                        canvas.drawText(label, x + 2 * density, textY, textPaint);
                        lastLabelRight = x;
                    }
                }
            }
            // The cursor follows the newest bar, so dragging moves it right, possibly out of view.
            canvas.drawLine(anchor + offset, waveTop, anchor + offset, waveBottom, cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSliding) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float maxOffset;
                synchronized (values) {
                    // Offset stops when the oldest bar reaches the left edge: 200 values at step 3
                    // on a 300 px view allow 300 px.
                    maxOffset = Math.max(0, values.size() * step - getWidth());
                }
                // Dragging right grows the offset and reveals older bars; the result is clamped to
                // 0..maxOffset.
                offset = Math.max(0, Math.min(maxOffset, offset + event.getX() - lastX));
                lastX = event.getX();
                if (listener != null) {
                    listener.onDrag();
                }
                updateCanRecording();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    // 拖离最新位置时不能继续录音
    private void updateCanRecording() {
        // Only the clamp gives exactly 0, so recording is allowed again only when the drag returns
        // fully to the newest bar. Listeners hear only changes.
        boolean can = offset == 0;
        if (can != canRecording) {
            canRecording = can;
            if (listener != null) {
                listener.onCanRecording(can);
            }
        }
    }

    public interface WaveListener {
        void onDrag();

        void onTime(long time);

        void onCanRecording(boolean canRecording);
    }
}
