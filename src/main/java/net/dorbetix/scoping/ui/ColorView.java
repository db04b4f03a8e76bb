/*
 * Draws a round color swatch: a circle filled with a color that can be set, outlined by a light
 * gray stroke. Center and radius come only from onSizeChanged, so anything drawn before layout
 * uses zero for both.
 */
package net.dorbetix.scoping.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import net.dorbetix.scoping.R;

/**
 * Simple custom view for displaying highlight color
 */
public class ColorView extends View {

    private final float strokeWidth;
    private final PointF center = new PointF();
    private final Paint fillPaint = new Paint();
    private final Paint strokePaint = new Paint();
    private float radius;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokeWidth = getResources().getDimension(R.dimen.circle_stroke);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xffe3e3e3);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius is reduced by the full stroke width, and a stroke is centered on its path.
        // With width 100 and stroke 4, the circle radius is 46, so the stroke's outer edge lands
        // at 48, inside the view.
        canvas.drawCircle(center.x, center.y, radius - strokeWidth, fillPaint);
        canvas.drawCircle(center.x, center.y, radius - strokeWidth, strokePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        center.set(w / 2.0f, h / 2.0f);
        // The radius is taken from the width alone, so on a view taller or shorter than it is wide
        // the circle follows the width.
        radius = w / 2.0f;
    }

    public void setColor(int color) {
        // invalidate() redraws with the new fill. The outline color set in the constructor is not
        // affected.
        fillPaint.setColor(color);
        invalidate();
    }
}
