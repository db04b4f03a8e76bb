/*
 * A preference row that shows up to three promoted apps loaded from a remote list. onCreateView
 * inflates the layout, caches its child views and starts a single load. The loader's callback
 * stores the result, or an empty list on error, and calls notifyChanged so the framework binds
 * again. onBindView then shows the loading view, the error view or the app cards, depending on
 * that stored list. Tapping a card launches or installs the app, and tapping the error view resets
 * the state and reloads.
 */
package net.dorbetix.scoping.ui;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import net.dorbetix.scoping.R;
import net.dorbetix.scoping.ScopingUtils;
import net.dorbetix.scoping.data.AppListLoader;
import net.dorbetix.scoping.data.AppListLoader.AppInfo;
import net.dorbetix.scoping.data.AppListLoader.AppListCallback;

public class AppsPreference extends Preference {

    private View loadingView;
    private View errorView;
    private AppView firstAppView;
    private AppView secondAppView;
    private AppView thirdAppView;
    /**
     * Stops onCreateView, which can run more than once, from starting a second load; only the
     * error view's click clears it.
     */
    private boolean loadRequested = false;
    /**
     * null means the load is still pending, and an empty list means it failed; onBindView chooses
     * what to show from this.
     */
    private List<AppInfo> apps = null;
    private AppListCallback appsCallback = new AppListCallback() {
        @Override
        public void onError() {
            // An empty list rather than null makes onBindView show the error view instead of the
            // loading view.
            apps = new ArrayList<AppInfo>();
            notifyChanged();
        }

        @Override
        public void onLoaded(List<AppInfo> loadedApps) {
            apps = loadedApps;
            notifyChanged();
        }
    };
    private View.OnClickListener appClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each card's view id maps to a fixed list position from 0 to 2.
            switch (v.getId()) {
                case R.id.app0:
                    openApp(apps.get(0));
                    break;
                case R.id.app1:
                    openApp(apps.get(1));
                    break;
                case R.id.app2:
                    openApp(apps.get(2));
                    break;
            }
        }
    };

    public AppsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void loadApps() {
        if (!loadRequested) {
            loadRequested = true;
            AppListLoader loader = new AppListLoader(getContext(), "https://www.developer.example/apps/scoping/moreapps.json", "https://www.developer.example/apps/scoping/moreapps.png");
            loader.load(appsCallback);
        }
    }

    /**
     * An installed app is launched directly. Otherwise its store URL is opened and a Firebase
     * Analytics event is logged, named from the last package segment: for example, package a.b.c
     * logs banner_c.
     */
    private void openApp(AppInfo appInfo) {
        Context context = getContext();
        if (ScopingUtils.isInstalled(context, appInfo.packageName)) {
            ScopingUtils.launchApp(context, appInfo.packageName);
        } else {
            ScopingUtils.openUrl(context, appInfo.storeUrl);

            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
            String shortName = appInfo.packageName.substring(appInfo.packageName.lastIndexOf('.')+1);
            String eventName = "banner_" + shortName;
            analytics.logEvent(eventName, null);
        }
    }

    private void bindAppView(AppView appView, AppInfo appInfo) {
        appView.bindApp(appInfo);
        appView.setVisibility(View.VISIBLE);
        appView.setOnClickListener(appClickListener);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        // All five views are hidden first so that, across repeated binds, only the state chosen
        // below stays visible.
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        firstAppView.setVisibility(View.GONE);
        secondAppView.setVisibility(View.GONE);
        thirdAppView.setVisibility(View.GONE);

        if (apps != null) {
            if (apps.size() > 0) {
                bindAppView(firstAppView, apps.get(0));
                bindAppView(secondAppView, apps.get(1));
                bindAppView(thirdAppView, apps.get(2));
            } else {
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.view_apps, parent, false);

        firstAppView = (AppView)root.findViewById(R.id.app0);
        secondAppView = (AppView)root.findViewById(R.id.app1);
        thirdAppView = (AppView)root.findViewById(R.id.app2);
        loadingView = root.findViewById(R.id.loading);
        errorView = root.findViewById(R.id.error);

        loadApps();

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both the flag and the list before notifyChanged makes the rebind show
                // the loading view. It also lets loadApps start a fresh request.
                loadRequested = false;
                apps = null;
                notifyChanged();
                loadApps();
            }
        });

        return root;
    }
}
