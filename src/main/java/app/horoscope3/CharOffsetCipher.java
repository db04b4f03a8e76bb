/*
 * Decodes a string by subtracting an offset from each character, cycling through a fixed
 * eight-entry offset table.
 */
package app.horoscope3;

import java.util.ArrayList;

public final class CharOffsetCipher {

    /** Offsets subtracted from the characters in turn, repeating. */
    private final int[] offsets = {0, 0, 0, 0, 0, 0, 0, 0};

    public final String decode(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        ArrayList arrayList = new ArrayList(value.length());
        int i = 0;
        int i2 = 0;
        while (i < value.length()) {
            char charAt = value.charAt(i);
            int[] offsets = this.offsets;
            // i2 % offsets.length wraps around the table, so the character at position 9 uses
            // offsets[1]. The char cast keeps the difference in 16 bits.
            arrayList.add(Character.valueOf((char) (charAt - offsets[i2 % offsets.length])));
            i++;
            i2++;
        }
        return kotlin.collections.CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
    }
}
