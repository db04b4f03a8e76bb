/*
 * Image view that takes the full measured width and sets its height to keep the drawable's aspect
 * ratio. Without a drawable, it measures the way a normal image view does.
 */
package net.dorbetix.scoping.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        this(context, null);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);

            // For width 1080 and a 400x300 drawable, the height is ceil(1080 * 300 / 400) = 810.
            // Math.ceil rounds fractional heights up rather than dropping a pixel.
            int height = (int) Math.ceil((float) width *
                d.getIntrinsicHeight() / d.getIntrinsicWidth());

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
