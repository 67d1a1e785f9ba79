/*
 * Draws a static spectrum: rounded bars 3 dp wide every 6 dp across the width, centered
 * vertically. Bar heights cycle through a fixed table of fractions of the view height.
 */
package com.taldano.speech.widget.musicspectrumbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 音乐频谱条：按固定起伏画一排竖条
 */
public class MusicSpectrumBar extends View {
    private static final float[] LEVELS = {0.3f, 0.55f, 0.8f, 0.45f, 0.95f, 0.6f, 0.35f, 0.7f, 0.5f, 0.85f, 0.4f, 0.65f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MusicSpectrumBar(Context context) {
        this(context, null);
    }

    public MusicSpectrumBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicSpectrumBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#3D7CFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float barWidth = 3 * density;
        float step = barWidth * 2;
        float centerY = getHeight() / 2f;
        // Example: width 360 px at density 3 gives a bar of 9, a step of 18 and 20 bars; any
        // remainder stays empty.
        int count = (int) (getWidth() / step);
        for (int i = 0; i < count; i++) {
            // This is a half-height, so a level of 0.95 on a 100 px view makes a 95 px bar.
            float half = LEVELS[i % LEVELS.length] * getHeight() / 2f;
            // The half-bar shift centers each bar in its slot.
            float left = i * step + barWidth / 2;
            rect.set(left, centerY - half, left + barWidth, centerY + half);
            // A radius of half the bar width rounds the ends fully.
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint);
        }
    }
}
