/*
 * An ImageView that takes the width its parent offers and gets its height from the drawable's
 * aspect ratio, using default measuring when no drawable is set.
 */
package net.dorbetix.utils.moreapps.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        this(context, null);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Fills the given width and keeps the drawable's aspect ratio.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The height spec is ignored, so the height comes only from the width and the
            // drawable.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For a width of 300 and a 200×100 drawable, 300×100/200 gives 150; a fraction such as
            // 150.2 rounds up to 151.
            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
