/*
 * Each time the view is resized, onSizeChanged fits a centered square into it. It derives the
 * bitmap and ring rectangles from that square by scaling, and places a fixed 74dp box for the sign
 * drawable at its center. onDraw paints the bitmap, inner ring, outer ring and sign in that order,
 * so the sign ends up on top. setSignResource swaps the drawable and reuses the sign bounds from
 * the latest resize, and a static RectScaler does the scaling.
 */
package net.dorbetix.scoping.ui.main.widget;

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

import androidx.core.content.ContextCompat;

import androidx.appcompat.content.res.AppCompatResources;

import net.dorbetix.scoping.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Draws a background bitmap, an inner ring, a thinner outer ring and an optional sign drawable,
 * all centered in a square that fits the view.
 */
public final class SignView extends View {
   private final Paint bitmapPaint;
   private final RectF bitmapRect;
   private final Paint innerRingPaint;
   private final RectF innerRingRect;
   private final RectF outerRingRect;
   private final Paint outerRingPaint;
   /**
    * The centered square from which every other rectangle is derived.
    */
   private final RectF viewBounds;
   /**
    * Kept as an int Rect because Drawable.setBounds takes integer bounds.
    */
   private final Rect signBounds;
   /**
    * Null means no sign is drawn.
    */
   private Drawable signDrawable;
   /**
    * Decoded once in the constructor and reused on every draw.
    */
   private final Bitmap backBitmap;
   /**
    * Stateless, so one static instance is shared by every SignView.
    */
   public static final SignView.RectScaler scaler = new SignView.RectScaler(null);

   public SignView(final Context context, final AttributeSet attrs) {
      // Mask 4 has bit 2 clear and bit 4 set, so attrs passes through unchanged and defStyleAttr
      // defaults to 0.
      this(context, attrs, 0, 4, null);
   }

   public SignView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      this.viewBounds = new RectF();
      Paint paint = new Paint();
      // Filtering smooths the bitmap, which is stretched into bitmapRect rather than drawn at its
      // natural size.
      paint.setFilterBitmap(true);
      paint.setAntiAlias(true);
      this.bitmapPaint = paint;
      this.bitmapRect = new RectF();
      Paint stroke = new Paint();
      stroke.setColor(ContextCompat.getColor(context, R.color.white));
      stroke.setStyle(Paint.Style.STROKE);
      stroke.setAntiAlias(true);
      float density = this.getResources().getDisplayMetrics().density;
      // Inner ring width is 3dp, so on a density of 3.0 the stroke is 9 pixels wide.
      byte ringWidthDp = 3;
      stroke.setStrokeWidth((float)ringWidthDp * density);
      this.innerRingPaint = stroke;
      this.innerRingRect = new RectF();
      this.outerRingRect = new RectF();
      stroke = new Paint();
      stroke.setColor(ContextCompat.getColor(context, R.color.white));
      stroke.setStyle(Paint.Style.STROKE);
      stroke.setAntiAlias(true);
      float outerRingWidth;
      // Outer ring is 2px on screens denser than 2.0 and 1px otherwise, in raw pixels rather than
      // dp.
      if (this.getResources().getDisplayMetrics().density > (float)2) {
         outerRingWidth = 2.0F;
      } else {
         outerRingWidth = 1.0F;
      }

      stroke.setStrokeWidth(outerRingWidth);
      this.outerRingPaint = stroke;
      // Stays empty until the first onSizeChanged, so a drawable set before layout gets empty
      // bounds until then.
      this.signBounds = new Rect();
      this.backBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.back_sign);
      // In a layout preview a sample sign is shown, so the rings are not drawn empty.
      if (this.isInEditMode()) {
         this.setSignResource(R.drawable.ic_aquarius_74dp);
      }

   }

   // Fills in the default attrs and style for the arguments flagged in mask
   public SignView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   protected void onDraw(final Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      // A null source rect draws the whole bitmap stretched into bitmapRect.
      canvas.drawBitmap(this.backBitmap, null, this.bitmapRect, this.bitmapPaint);
      canvas.drawOval(this.innerRingRect, this.innerRingPaint);
      canvas.drawOval(this.outerRingRect, this.outerRingPaint);
      Drawable drawable = this.signDrawable;
      if (drawable != null) {
         // Draws into the bounds last set by onSizeChanged or setSignResource.
         drawable.draw(canvas);
      }

   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      if (w == h) {
         this.viewBounds.set(0.0F, 0.0F, (float)w, (float)h);
      } else {
         // Center a square of the smaller side inside the view
         int side = RangesKt.coerceAtMost(w, h);
         // For w=300 and h=200, side is 200, left is 50 and top is 0, giving bounds (50, 0, 250,
         // 200).
         float left = ((float)w - (float)side) / (float)2;
         float top = ((float)h - (float)side) / (float)2;
         RectF bounds = this.viewBounds;
         float size = (float)side;
         bounds.set(left, top, left + size, top + size);
      }

      SignView.RectScaler rectScaler = scaler;
      // Bitmap, inner ring and outer ring are concentric squares at 74.36%, 76% and 96.5% of the bounds.
      rectScaler.scaleRect(this.viewBounds, this.bitmapRect, 0.7436F);
      rectScaler.scaleRect(this.viewBounds, this.innerRingRect, 0.76F);
      rectScaler.scaleRect(this.viewBounds, this.outerRingRect, 0.965F);
      // The sign box is 74dp whatever the view size, so at density 3.0 it is 222px. If the square
      // is smaller than that, the offsets go negative and the sign extends past the square.
      int signSize = (int)(this.getResources().getDisplayMetrics().density * (float)74);
      float signLeft = this.viewBounds.left + (this.viewBounds.width() - (float)signSize) / (float)2;
      float signTop = this.viewBounds.top + (this.viewBounds.height() - (float)signSize) / (float)2;
      Rect signRect = this.signBounds;
      // The int casts truncate toward zero, which can shift the box by under a pixel.
      int left = (int)signLeft;
      int top = (int)signTop;
      int right = left + signSize;
      int bottom = top + signSize;
      signRect.set(left, top, right, bottom);
      Drawable drawable = this.signDrawable;
      if (drawable != null) {
         // An existing drawable is moved to the new bounds so it follows the resize.
         drawable.setBounds(this.signBounds);
      }

   }

   /**
    * A resId of 0 clears the sign. Any other id is loaded through AppCompatResources and given the
    * current sign bounds.
    */
   public final void setSignResource(int resId) {
      if (resId != 0) {
         this.signDrawable = AppCompatResources.getDrawable(this.getContext(), resId);
         Drawable drawable = this.signDrawable;
         if (drawable != null) {
            drawable.setBounds(this.signBounds);
         }
      } else {
         this.signDrawable = null;
      }

      // Requests a redraw so the change appears without waiting for another layout.
      this.invalidate();
   }

   public static final class RectScaler {
      private RectScaler() {
      }

      /**
       * The marker argument is never read.
       */
      public RectScaler(DefaultConstructorMarker marker) {
         this();
      }

      // Writes into target the bounds scaled by fraction around their center
      private final void scaleRect(RectF bounds, RectF target, float fraction) {
         // For bounds (0, 0, 200, 200) and fraction 0.76, adjW is 152 and scaledLeft is 24, so
         // target becomes (24, 24, 176, 176).
         float width = bounds.width();
         float adjW = width * fraction;
         float height = bounds.height();
         float adjH = fraction * height;
         float left = bounds.left;
         float top = bounds.top;
         float scaledLeft = left + (width - adjW) / (float)2;
         float scaledTop = top + (height - adjH) / (float)2;
         target.set(scaledLeft, scaledTop, adjW + scaledLeft, adjH + scaledTop);
      }
   }
}
