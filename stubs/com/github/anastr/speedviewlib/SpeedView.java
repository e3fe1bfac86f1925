// Stand-in for SpeedView library: SpeedView, a speedometer gauge. It keeps its sections and speed
// (0 to 100), moves to speedTo(v) and draws a plain gauge: the sections as a 270-degree arc, a needle
// and the speed as a number. Before recolouring sections[0] the app clears the sections and makes one
// section over the whole range.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.github.anastr.speedviewlib.components.Section;

public class SpeedView extends View {
    private static final float MAX_SPEED = 100f;
    private static final float START_DEGREE = 135f;
    private static final float SWEEP_DEGREES = 270f;

    private final List<Section> sections = new ArrayList<>();
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float speed;
    private ValueAnimator animator;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        needlePaint.setColor(Color.RED);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        makeSection();
    }

    public List<Section> getSections() {
        return sections;
    }

    public float getSpeed() {
        return speed;
    }

    /** Moves the needle to v, kept within 0 and the maximum speed. */
    public void speedTo(float v) {
        float target = Math.max(0f, Math.min(MAX_SPEED, v));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(speed, target);
        animator.setDuration(500);
        animator.addUpdateListener(a -> {
            speed = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Clears the sections. */
    public void clearSections() {
        for (Section section : sections) {
            section.gauge = null;
        }
        sections.clear();
        invalidateGauge();
    }

    /** Makes one section over the whole range if there is none. */
    public void makeSection() {
        if (sections.isEmpty()) {
            Section section = new Section(Color.LTGRAY);
            section.gauge = this;
            sections.add(section);
        }
        invalidateGauge();
    }

    /** Redraws the gauge. */
    public void invalidateGauge() {
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float stroke = size / 12f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - stroke;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setStrokeWidth(stroke);
        // The sections share the arc equally, in order.
        float share = sections.isEmpty() ? 0f : SWEEP_DEGREES / sections.size();
        for (int n = 0; n < sections.size(); n++) {
            arcPaint.setColor(sections.get(n).getColor());
            canvas.drawArc(arcBounds, START_DEGREE + n * share, share, false, arcPaint);
        }
        double angle = Math.toRadians(START_DEGREE + SWEEP_DEGREES * speed / MAX_SPEED);
        float needle = radius - stroke;
        needlePaint.setStrokeWidth(stroke / 3f);
        canvas.drawLine(cx, cy, cx + (float) (needle * Math.cos(angle)), cy + (float) (needle * Math.sin(angle)), needlePaint);
        textPaint.setTextSize(size / 6f);
        canvas.drawText(String.valueOf(Math.round(speed)), cx, cy + radius * 0.7f, textPaint);
    }
}
