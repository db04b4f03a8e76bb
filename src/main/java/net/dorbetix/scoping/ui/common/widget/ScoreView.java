package net.dorbetix.scoping.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.content.ContextCompat;

import java.text.NumberFormat;

import kotlin.ranges.RangesKt;

import net.dorbetix.scoping.R;


/**
 * A circle that has a fraction shown via the arc, and a percentage value shown in digits. For
 * example, a fraction 0.75 would look mostly full, and the text inside it would read 75.
 */
public final class ScoreView extends View {
    public static final Companion COMPANION = new Companion();
    private final RectF arcBounds = new RectF();
    private final Paint backgroundPaint;
    private final Paint progressPaint;
    private final Paint textPaint;
    private final PointF textPosition = new PointF();
    private String scoreText;
    private long animationStartTime;
    private float displayedScore;
    private float targetScore;
    private boolean sized;
    private float startAngle;
    private float sweepAngle;
    private final Runnable animationRunnable;

    /**
     * Constructor that is called when inflating ScoreView from XML.
     */
    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor that also takes a default style attribute.
     */
    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint background = new Paint();
        background.setStyle(Paint.Style.STROKE);
        background.setAntiAlias(true);
        backgroundPaint = background;

        Paint progress = new Paint();
        progress.setStyle(Paint.Style.STROKE);
        progress.setAntiAlias(true);
        progressPaint = progress;

        Paint text = new Paint();
        text.setColor(ContextCompat.getColor(context, R.color.score_text));
        text.setAntiAlias(true);
        text.setTextAlign(Paint.Align.CENTER);
        textPaint = text;

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ScoreView, 0, 0);
        try {
            setColor(attributes.getColor(0, ContextCompat.getColor(context, R.color.score_circle)));
        } finally {
            attributes.recycle();
        }

        // Sample score for the layout editor
        setScore(isInEditMode() ? 0.71f : 0.0f);
        // The displayed fraction grows at 1/1500 per millisecond, so a full circle takes 1500 ms
        // and 0.5 is reached after 750 ms.
        animationRunnable = new Runnable() {
            @Override
            public void run() {
                long elapsed = System.currentTimeMillis() - animationStartTime;
                displayedScore = elapsed * (1f / 1500f);
                // The clamp makes the last frame land exactly on the target instead of
                // overshooting it.
                if (displayedScore > targetScore) {
                    displayedScore = targetScore;
                }
                updateArc(displayedScore);
                invalidate();
                // The runnable reposts itself every 10 ms until the target is reached. It stops
                // early if the view is detached, because there is then no handler.
                if (displayedScore < targetScore) {
                    Handler handler = getHandler();
                    if (handler != null) {
                        handler.postDelayed(this, 10L);
                    }
                }
            }
        };
    }

    /**
     * Get the height of the text bounds of "00".
     */
    private float getFontHeight() {
        Rect bounds = new Rect();
        textPaint.getTextBounds("00", 0, 2, bounds);
        return bounds.bottom - bounds.top;
    }

    /**
     * Get the progress color of the circle.
     */
    public final int getColor() {
        return progressPaint.getColor();
    }

    /**
     * Return the displayed score, which is a fraction from 0.0 to 1.0.
     */
    public final float getScore() {
        return targetScore;
    }

    /**
     * Mixes the specified color with white by the given ratio.
     *
     * @param color
     * A color to blend toward white.
     * @param ratioFromColor
     * A ratio between 0 and 1 of how much of the color to use in the new result.
     * @return The new, mixed color.
     */
    private int blendColor(int color, float ratioFromColor) {
        // With ratio 0.2, each channel is 20% of the colour and 80% white. Alpha is copied
        // unchanged.
        float ratioFromWhite = 1.f - ratioFromColor;
        int a = Color.alpha(color);
        int r = (int) (Color.red(color) * ratioFromColor + Color.red(Color.WHITE) * ratioFromWhite);
        int g = (int) (Color.green(color) * ratioFromColor + Color.green(Color.WHITE) * ratioFromWhite);
        int b = (int) (Color.blue(color) * ratioFromColor + Color.blue(Color.WHITE) * ratioFromWhite);
        return Color.argb(a, r, g, b);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onSizeChanged has computed the bounds, stroke width and text
        // size.
        if (sized) {
            //Draw the background circle
            canvas.drawOval(arcBounds, backgroundPaint);

            //Draw the score arc
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);

            if (scoreText != null) {
                canvas.drawText(scoreText, textPosition.x, textPosition.y, textPaint);
            }
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
        event.getText().add(scoreText);
    }

    /**
     * Sets the start and sweep angles of the arc for the given score.
     *
     * @param score
     * A value between 0.0 and 1.0.
     */
    private void updateArc(float score) {
        // The arc always ends at the top. For a score of 0.25 the sweep is 90 and the start is
        // 180, so it runs clockwise from the left side up to the top.
        sweepAngle = score * 360f;
        startAngle = 270 - sweepAngle; // 270 degrees is the top of the circle
    }

    private void updateScoreText(float score) {
        score = RangesKt.coerceIn(score, 0.0f, 1.0f);
        targetScore = score;
        // The percentage is truncated, not rounded: 0.719 is shown as 71. NumberFormat uses the
        // default locale's digits.
        int scoreInt = (int) (score * 100);
        scoreText = NumberFormat.getInstance().format(scoreInt);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The stroke width is 8% of the width, and the bounds are inset by half of it so the
        // stroke stays inside the view. For example, w=200 gives a 16 px stroke and an 8 px inset.
        float strokeWidth = w * 0.08f;
        float inset = strokeWidth / 2;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        textPaint.setTextSize(h * 0.3f);
        arcBounds.set(inset, inset, w - inset, h - inset);
        float textXPosition = w / 2f;
        float fontHeight = getFontHeight();
        // The baseline sits half the digit height below the centre, so the digits look vertically
        // centred. With h=200 and a 40 px digit height, y is 120.
        float textYPosition = (h + fontHeight) / 2f;
        textPosition.set(textXPosition, textYPosition);
        sized = true;
    }

    /**
     * Set the progress color of the circle.
     */
    public final void setColor(int color) {
        progressPaint.setColor(color);

        //And use a fainter version of a similar color for the background of the circle.
        backgroundPaint.setColor(blendColor(color, 0.2f));
        invalidate();
    }

    /**
     * Sets the displayed score, which is a fraction from 0.0 to 1.0.
     */
    public final void setScore(float score) {
        updateScoreText(score);
        // Uses targetScore rather than the argument, so the arc is drawn from the value already
        // clamped to 0..1.
        updateArc(targetScore);
        invalidate();
    }

    /**
     * Set the displayed score, as a fraction from 0.0 to 1.0, and animate changes to the fraction
     * of the circle.
     */
    public final void setScoreWithAnimation(float score) {
        updateScoreText(score);
        animationStartTime = System.currentTimeMillis();
        // Every animation restarts from an empty circle, not from the previously shown value.
        displayedScore = 0f;
        // Any pending frame is removed first so two loops never run at once. Before the view is
        // attached, View.post keeps the first frame until it is.
        removeCallbacks(animationRunnable);
        post(animationRunnable);
        invalidate();
    }
    public static final class Companion {
        private Companion() {
        }
    }
}
