/*
 * Draws one home-screen widget from a WidgetUpdaterUiModel. updateWidget fills a RemoteViews with
 * the sign label, scores, date and prediction, and attaches a click that opens MainActivity for
 * that sign and widget id. It then paints the sign icon into a bitmap, and only after all of that
 * hands the views to AppWidgetUpdater for that widget id.
 */
package app.horoscope2;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.horoscope.WidgetUpdaterUiModel;

import net.dorbetix.scoping.MainActivity;
import net.dorbetix.scoping.R;

import app.scoping.core.AppWidgetUpdater;

public final class HoroscopeWidgetUpdater {
    private final AppWidgetUpdater appWidgetManager;
    private final Context context;

    public HoroscopeWidgetUpdater(Context context, AppWidgetUpdater appWidgetManager) {
        this.context = context;
        this.appWidgetManager = appWidgetManager;
    }

    /**
     * Request code 0 is used for every widget, and PendingIntents match on request code and the
     * intent's action, data, type, component and categories but not extras. With
     * FLAG_UPDATE_CURRENT a matching earlier one takes the newest extras, and FLAG_IMMUTABLE gives
     * the mutability flag Android 12 and later require.
     */
    private final PendingIntent createClickIntent(int widgetId, WidgetUpdaterUiModel model) {
        return PendingIntent.getActivity(context, 0, MainActivity.Companion.createWidgetIntent(context, model.getSign(), widgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private final Bitmap loadSignIcon(int iconResId) {
        Drawable drawable = ContextCompat.getDrawable(context, iconResId);
        Bitmap bitmap = null;
        if (drawable != null) {
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.widget_sign_icon);
            // A drawable only paints inside its bounds, so without this square of the dimen's
            // pixel size nothing would reach the canvas.
            drawable.setBounds(new Rect(0, 0, dimensionPixelSize, dimensionPixelSize));
            bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    public final void updateWidget(int widgetId, WidgetUpdaterUiModel model) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_widget);
        remoteViews.setTextViewText(R.id.label_sign, context.getString(model.getLabelResId()));
        remoteViews.setTextViewText(R.id.label_health, model.getHealthScore());
        remoteViews.setTextViewText(R.id.label_love, model.getLoveScore());
        remoteViews.setTextViewText(R.id.label_career, model.getCareerScore());
        remoteViews.setTextViewText(R.id.label_date, model.getDate());
        remoteViews.setTextViewText(R.id.label_prediction, model.getPrediction());
        remoteViews.setOnClickPendingIntent(R.id.root, createClickIntent(widgetId, model));
        // A null bitmap, when no drawable was found, leaves the icon view as the layout defines
        // it.
        Bitmap signIcon = loadSignIcon(model.getIconResId());
        if (signIcon != null) {
            remoteViews.setImageViewBitmap(R.id.icon_sign, signIcon);
        }
        appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }
}
