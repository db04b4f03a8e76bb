/*
 * Draws a filled, anti-aliased white circle whose diameter equals the view's height. Its bounds
 * are recomputed on every size change and painted in onDraw.
 */
package net.dorbetix.scoping.ui.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import net.dorbetix.scoping.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StarView extends View {
   private final RectF bounds;
   private final Paint paint;

   public StarView(final Context context, final AttributeSet attrs) {
      // Mask 4 keeps attrs and defaults defStyleAttr to 0.
      this(context, attrs, 0, 4, null);
   }

   public StarView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      this.bounds = new RectF();
      Paint fill = new Paint();
      fill.setColor(ContextCompat.getColor(context, R.color.white));
      fill.setStyle(Paint.Style.FILL);
      fill.setAntiAlias(true);
      this.paint = fill;
   }

   // Fills in the default attrs and style for the arguments flagged in mask
   public StarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   protected void onDraw(final Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      // With equal width and height in bounds, the oval is a circle.
      canvas.drawOval(this.bounds, this.paint);
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Both sides use h, so the circle sits at the left edge whatever the width. For w=100 and
      // h=40, the bounds are (0, 0, 40, 40).
      this.bounds.set(0.0F, 0.0F, (float)h, (float)h);
   }
}
