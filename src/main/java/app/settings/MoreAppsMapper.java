/*
 * Turns a list of Referral entries into AppUiModel rows in the same order, copying id, url, title
 * and icon. It picks each row's action label from string resources: the open text when the
 * installed-apps provider reports the referral's id as installed, and the install text otherwise.
 */
package app.settings;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import app.scoping.core.InstalledAppsProvider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import moreapps.Referral;

import net.dorbetix.scoping.R;

public final class MoreAppsMapper {
    private final InstalledAppsProvider installedAppsProvider;
    private final Resources resources;

    public MoreAppsMapper(InstalledAppsProvider installedAppsProvider, Resources res) {
        Intrinsics.checkNotNullParameter(installedAppsProvider, "installedAppsProvider");
        Intrinsics.checkNotNullParameter(res, "res");
        this.installedAppsProvider = installedAppsProvider;
        this.resources = res;
    }

    private final String resolveActionLabel(Referral referral) {
        int resId;
        // The provider is asked once per referral during mapping, so labels reflect install state
        // at the moment map runs.
        if (this.installedAppsProvider.isInstalled(referral.getId())) {
            resId = R.string.moreapps_open;
        } else {
            resId = R.string.moreapps_install;
        }

        String string = this.resources.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string,
                "getString(...)");
        return string;
    }

    public final List<AppUiModel> map(List referrals) {
        Intrinsics.checkNotNullParameter(referrals,
                "referrals");
        List<AppUiModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(referrals, 10));

        // Each element is cast to Referral, so a list holding another type throws
        // ClassCastException. An empty list yields an empty result.
        for (Object item : referrals) {
            Referral referral = (Referral) item;
            models.add(new AppUiModel(referral.getId(), referral.getUrl(), referral.getTitle(), referral.getIcon(), this.resolveActionLabel(referral)));
        }

        return models;
    }
}
