/*
 * Defines the four forecast spans a horoscope can be asked for. Each span carries a numeric code,
 * a lowercase key and a string resource id for its label. Instances pass between Android
 * components as Parcelables holding only the constant's name, and the nested creator turns that
 * name back into the constant with valueOf. The entries list built from values() is what
 * ForecastPeriodKt iterates for its code and key lookups.
 */
package app.horoscope;

import android.os.Parcel;
import android.os.Parcelable;

import net.dorbetix.scoping.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum ForecastPeriod implements Parcelable {
    TODAY(1, "today", R.string.label_today),
    TOMORROW(2, "tomorrow", R.string.label_tomorrow),
    THIS_WEEK(3, "week", R.string.label_week),
    THIS_MONTH(4, "month", R.string.label_month);

    public static final Parcelable.Creator<ForecastPeriod> CREATOR = new ForecastPeriod.ForecastPeriodCreator();

    ForecastPeriod(int code, String key, int labelResId) {
        this.code = code;
        this.key = key;
        this.labelResId = labelResId;
    }

    public final int getCode() {
        return code;
    }

    public final String getKey() {
        return key;
    }

    public final int getLabelResId() {
        return labelResId;
    }

    public static EnumEntries<ForecastPeriod> getEntries() {
        return entries;
    }

    private final int code;
    private final String key;
    private final int labelResId;

    @Override
    public int describeContents() {
        // Zero because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the name is written, and code, key and label come back through valueOf. Renaming a
        // constant therefore makes createFromParcel throw for parcels written under the old name.
        out.writeString(name());
    }

    /**
     * Built once when the class initialises, so getEntries hands back the same list on every call
     * instead of copying values() each time.
     */
    private static final EnumEntries<ForecastPeriod> entries = EnumEntriesKt.enumEntries(values());

    public static final class ForecastPeriodCreator implements Parcelable.Creator<ForecastPeriod> {
        @Override
        public final ForecastPeriod createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException when the string names no constant, and
            // NullPointerException when readString yields null.
            return ForecastPeriod.valueOf(parcel.readString());
        }

        @Override
        public final ForecastPeriod[] newArray(int size) {
            return new ForecastPeriod[size];
        }
    }
}
