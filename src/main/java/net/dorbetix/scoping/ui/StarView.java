/*
 * Draws a filled, anti-aliased white circle whose diameter is the view's height, anchored at the
 * top-left corner; the paint is set once in the constructor and the bounds on each resize.
 */
package net.dorbetix.scoping.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws a white dot.
 */
public class StarView extends View {
    private final RectF bounds = new RectF();
    private final Paint paint = new Paint();

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(bounds, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height is used for both sides, so a 300 by 100 view gets a 100-pixel circle spanning x 0
        // to 100.
        bounds.set(0, 0, h, h);
    }
}
