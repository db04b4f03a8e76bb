/*
 * Immutable value holder for one list entry: an id, a url, a title, an optional icon bitmap and an
 * action label. The main constructor rejects null for every field except the icon. equals and
 * hashCode compare all five fields. A mask-driven constructor fills skipped arguments with
 * defaults and then delegates to the main constructor.
 */
package app.settings;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppUiModel {
    private final String id;
    private final String url;
    private final String title;
    private final Bitmap icon;
    private final String action;

    public AppUiModel(String id, String url, String title, Bitmap icon, String action) {
        // These checks throw at construction if id, url, title or action is null, so the icon is
        // the only field later code must treat as nullable.
        Intrinsics.checkNotNullParameter(id,
                "id");
        Intrinsics.checkNotNullParameter(url,
                "url");
        Intrinsics.checkNotNullParameter(title,
                "title");
        Intrinsics.checkNotNullParameter(action,
                "action");
        this.id = id;
        this.url = url;
        this.title = title;
        this.icon = icon;
        this.action = action;
    }

    public final String getAction() {
        return action;
    }

    public final Bitmap getIcon() {
        return icon;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppUiModel)) {
            return false;
        } else {
            AppUiModel that = (AppUiModel) other;
            // areEqual tolerates nulls, so two models with null icons still compare equal when the
            // other four fields match.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, that.icon)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.action, that.action);
            }
        }
    }

    public int hashCode() {
        // This is the usual 31-multiplier fold: with field hashes a, b and c for id, url and
        // title, result is ((a*31+b)*31+c)*31 before the icon term is added.
        int result = ((this.id.hashCode() * 31 + this.url.hashCode()) * 31 + this.title.hashCode()) * 31;
        Bitmap icon = this.icon;
        int iconHash;
        // A null icon contributes 0 instead of dereferencing the field, matching the null-tolerant
        // comparison in equals.
        if (icon == null) {
            iconHash = 0;
        } else {
            iconHash = icon.hashCode();
        }

        return (result + iconHash) * 31 + this.action.hashCode();
    }

    public String toString() {
        return "AppUiModel(id=" + this.id + ", url=" + this.url + ", title=" + this.title + ", icon=" + this.icon + ", action=" + this.action + ")";
    }

    /**
     * Each set bit in mask replaces one argument with a default: 1 id, 2 url, 4 title, 8 icon
     * (null) and 16 action. For example, mask 9 keeps only url, title and action from the caller.
     * The marker argument is ignored.
     */
    public AppUiModel(String id, String url, String title, Bitmap icon, String action, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : url,
                (mask & 4) != 0 ? "" : title,
                (mask & 8) != 0 ? null : icon,
                (mask & 16) != 0 ? "" : action);
    }
}
