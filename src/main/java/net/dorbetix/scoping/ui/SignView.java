/*
 * Draws a sign badge inside a centered square: a background bitmap, an inner and an outer white
 * ring, and the sign's icon centered at a fixed 74 dp. All geometry is computed in onSizeChanged.
 * setSign checks the sign, loads its icon and applies the current icon bounds, so the sign can be
 * set before or after the first layout.
 */
package net.dorbetix.scoping.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import net.dorbetix.scoping.HoroscopeUtils;
import net.dorbetix.scoping.R;

public class SignView extends View {

    private final RectF bounds = new RectF();
    private final Paint bitmapPaint = new Paint();
    private final RectF bitmapRect = new RectF();
    private final Paint innerRingPaint = new Paint();
    private final RectF innerRingBounds = new RectF();
    private final RectF outerRingBounds = new RectF();
    private final Paint outerRingPaint = new Paint();
    private final Rect iconBounds = new Rect();
    private int sign;
    private Bitmap signBitmap;
    private Drawable signIcon;

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Draws the view into a hardware layer.
        enableHardwareLayer();
        initPaints();
    }

    private void initPaints() {
        // The background bitmap is decoded once here and scaled into bitmapRect on every draw.
        signBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back_sign);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAntiAlias(true);

        float density = getResources().getDisplayMetrics().density;
        innerRingPaint.setColor(0xFFFFFFFF);
        innerRingPaint.setStyle(Paint.Style.STROKE);
        innerRingPaint.setAntiAlias(true);
        // The inner ring is 3 dp thick.
        innerRingPaint.setStrokeWidth(3 * density);

        outerRingPaint.setColor(0xFFFFFFFF);
        outerRingPaint.setStyle(Paint.Style.STROKE);
        outerRingPaint.setAntiAlias(true);
        // The outer ring is 2 px on densities above 2 and 1 px otherwise, so it stays thin on
        // every screen.
        float strokeWidth = density > 2 ? 2 : 1;
        outerRingPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Shrinks orig about its own center. For a 100x100 rect at the origin with scale 0.76, the
     * result is 76 wide starting at 12.
     */
    private static void scaleRect(RectF orig, RectF result, float scale) {
        final float newWidth = scale * orig.width();
        final float newHeight = scale * orig.height();
        final float left = orig.left + (orig.width() - newWidth) / 2;
        final float top = orig.top + (orig.height() - newHeight) / 2;

        result.set(left, top, left + newWidth, top + newHeight);
    }

    @TargetApi(14)
    private void enableHardwareLayer() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public int getSign() {
        return sign;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw image
        canvas.drawBitmap(signBitmap, null, bitmapRect, bitmapPaint);

        // Draw white ring inside
        canvas.drawOval(innerRingBounds, innerRingPaint);

        // Draw white ring - outside
        canvas.drawOval(outerRingBounds, outerRingPaint);

        // Draw sign icon
        if (signIcon != null) {
            signIcon.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A non-square view uses the largest centered square. For 300x200, the side is 200 and the
        // left edge is 50.
        if (w == h) {
            bounds.set(0, 0, w, h);
        } else {
            // Use a centered square area
            int size = Math.min(w, h);
            int left = (w - size) / 2;
            int top = (h - size) / 2;
            bounds.set(left, top, left + size, top + size);
        }

        // Calculate ring bounds
        scaleRect(bounds, bitmapRect, 0.7436f);
        scaleRect(bounds, innerRingBounds, 0.76f);
        scaleRect(bounds, outerRingBounds, 0.965f);

        // Calculate icon bounds
        final int iconSize = (int) (74.0f * getResources().getDisplayMetrics().density);
        final int x = (int) (bounds.left + (bounds.width() - iconSize) / 2);
        final int y = (int) (bounds.top + (bounds.height() - iconSize) / 2);
        iconBounds.set(x, y, x + iconSize, y + iconSize);

        // An icon set before layout received empty bounds, so it is updated here.
        if (signIcon != null) {
            signIcon.setBounds(iconBounds);
        }
    }

    public void setSign(int sign) {
        // An invalid sign throws before any field changes, so the previous sign and icon stay in
        // place.
        if (!HoroscopeUtils.isValidSign(sign)) {
            throw new IllegalArgumentException("sign");
        }

        this.sign = sign;
        this.signIcon = AppCompatResources.getDrawable(getContext(), HoroscopeUtils.getSignIconRes(sign));

        if (signIcon != null) {
            // Uses the bounds from the last size change. Before the first layout these are empty
            // until onSizeChanged sets them.
            signIcon.setBounds(iconBounds);
        }

        invalidate();
    }
}
