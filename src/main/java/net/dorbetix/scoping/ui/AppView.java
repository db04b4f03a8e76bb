/*
 * A card view that inflates the view_app layout into itself when constructed. bindApp fills in an
 * app's icon bitmap and title. It also sets an action label that reads open or install, depending
 * on whether that package is installed.
 */
package net.dorbetix.scoping.ui;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import net.dorbetix.scoping.R;
import net.dorbetix.scoping.ScopingUtils;
import net.dorbetix.scoping.data.AppListLoader.AppInfo;

public class AppView extends CardView {

    public AppView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_app, this);
    }

    public void bindApp(AppInfo appInfo) {
        ((ImageView)findViewById(R.id.icon)).setImageBitmap(appInfo.icon);
        ((TextView)findViewById(R.id.title)).setText(appInfo.title);

        // The installed check runs on every bind, so the label follows the device's current state.
        final int actionResId = ScopingUtils.isInstalled(getContext(), appInfo.packageName) ? R.string.general_open : R.string.general_install;
        ((TextView)findViewById(R.id.action)).setText(actionResId);
    }
}
