/*
 * Circular score gauge: a faded full ring as the track, a colored arc for a score clamped to [0,
 * 1], and the score as a centered percent number. setScore either sets the arc at once or starts a
 * handler loop that grows the arc over time until it reaches the score. All geometry is set in
 * onSizeChanged, and onDraw draws nothing until that has run.
 */
package net.dorbetix.scoping.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.text.NumberFormat;

import net.dorbetix.scoping.HoroscopeUtils;
import net.dorbetix.scoping.StyleableIds;

/**
 * Stylable text + arc display
 */
public class ScoreView extends View {

    private final RectF arcBounds = new RectF();
    private final PointF textPosition = new PointF();
    private final Paint trackPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private final Paint textPaint = new Paint();
    /**
     * new Handler() binds to the looper of the thread that builds the view, so the animation steps
     * run on that thread.
     */
    private final Handler handler = new Handler();
    private boolean hasSize = false;
    private float score;
    private float arcStartAngle;
    private float arcSweepAngle;
    private int color = 0xffff0000;
    private String scoreText;
    private float animatedScore = 0.0f;
    private long animationStartTime = 0;
    /**
     * Each step sets the arc from the time elapsed since the start, at about 0.000667 per
     * millisecond. A full score therefore takes 1500 ms, and 0.6 takes 900 ms. The runnable
     * reposts itself every 10 ms until it reaches score.
     */
    private final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            long deltaTime = System.currentTimeMillis() - animationStartTime;
            animatedScore = deltaTime * 0.00066666666f;

            if (animatedScore > score) {
                animatedScore = score;
            }

            updateAngles(animatedScore);
            invalidate();

            if (animatedScore < score) {
                handler.postDelayed(animationRunnable, 10);
            }
        }
    };

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.ScoreView,
            0, 0);

        try {
            // The color attribute falls back to the red default field. setColor also derives the
            // track color from it.
            int color = array.getColor(0, this.color);
            setColor(color);
        } finally {
            array.recycle();
        }

        // The layout editor shows a sample score of 71 so the gauge is visible in previews.
        if (isInEditMode()) {
            setScore(0.71f, false);
        } else {
            setScore(0.0f, false);
        }
    }

    private void initPaints() {
        // Init arc paints
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);

        // Init text paint
        textPaint.setColor(0xff333333);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Android angles run clockwise from 3 o'clock, so starting at 270 minus the sweep makes the
     * arc always end at the top. For 0.25, the sweep is 90 and the start is 180, drawing from 9
     * o'clock clockwise up to 12.
     */
    private void updateAngles(float value) {
        arcSweepAngle = 360 * value;
        arcStartAngle = 270 - arcSweepAngle;
    }

    /**
     * The measured height of "00" is used rather than full font metrics, so centering is based on
     * the digits actually shown.
     */
    private float getFontHeight() {
        Rect bounds = new Rect();
        textPaint.getTextBounds("00", 0, 2, bounds);

        return bounds.bottom - bounds.top;
    }

    public void setScore(float value, boolean withAnimation) {
        score = value;
        // Clamping comes before everything else, so both the text and the angles stay within 0 to
        // 100 percent.
        score = HoroscopeUtils.clamp(score, 0.0f, 1.0f);

        // Update text
        int scoreInt = (int) (score * 100);
        scoreText = NumberFormat.getInstance().format(scoreInt);

        if (!withAnimation) {
            // Update angles immediately
            updateAngles(score);
        } else {
            // Animate
            animationStartTime = System.currentTimeMillis();
            // An animation always restarts from an empty arc, whatever was shown before. Removing
            // callbacks first stops any loop still running.
            animatedScore = 0.0f;
            handler.removeCallbacks(animationRunnable);
            handler.post(animationRunnable);
        }

        invalidate();
    }

    public float getScore() {
        return score;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!hasSize) {
            return;
        }

        canvas.drawOval(arcBounds, trackPaint);
        canvas.drawArc(arcBounds, arcStartAngle, arcSweepAngle, false, progressPaint);

        if (scoreText != null) {
            canvas.drawText(scoreText, textPosition.x, textPosition.y, textPaint);
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
        // Adds the score text so accessibility services announce the number shown.
        event.getText().add(scoreText);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Set stroke width
        float scale = 0.08f;
        // The stroke is 8% of the width, and the arc is inset by half the stroke so the stroke
        // stays inside the view. For w = 200, the stroke is 16 and the arc bounds run from 8 to
        // 192.
        float strokeWidth = w * scale;
        float halfStroke = strokeWidth / 2;
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);

        // Set text size. 0.3f is the font size scale value
        textPaint.setTextSize(h * 0.3f);

        // Initialize bounds for arc
        arcBounds.set(halfStroke, halfStroke, w - halfStroke, h - halfStroke);

        // Center text vertically using the measured font height
        textPosition.set(w / 2.0f, (h + getFontHeight()) / 2.0f);

        hasSize = true;
    }

    public void setColor(int color) {
        this.color = color;
        progressPaint.setColor(this.color);
        // The track uses the same color run through HoroscopeUtils.fadeColor with 0.2, so both
        // paints follow each setColor call.
        trackPaint.setColor(HoroscopeUtils.fadeColor(this.color, 0.2f));

        invalidate();
    }
}
