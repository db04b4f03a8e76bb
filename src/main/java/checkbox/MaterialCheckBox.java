/*
 * A check box whose button tint can come from a four-entry color state list, built once from three
 * theme attribute colors. The constructor reads a styled attribute array, passes one color from it
 * to c_2.d when that attribute is present, stores the theme-color flag and recycles the array. On
 * attach, the flag leads to setUseMaterialThemeColors(true) only when c_2.b(this) returns null.
 */
package checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.v_2;
import androidx.core.widget.c_2;

import com.google.android.material.internal.k_2;

import app.resources.a_2;
import app.resources.i_2;
import app.resources.j_2;

/**
 * Check box that can tint its button with colors taken from the theme.
 */
public class MaterialCheckBox extends v_2 {

    private static final int DEF_STYLE_RES = i_2.o;
    /**
     * Each row pairs with the color at the same index in getMaterialThemeColorsTintList, and a
     * negative attribute means that state must be absent; ColorStateList uses the first row that
     * matches, so the order matters.
     */
    private static final int[][] STATES = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, a_2.N);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(g5.a_2.c(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);

        // Ensure we are using the correctly themed context rather than the context that was passed in.
        context = getContext();

        int defStyleRes = DEF_STYLE_RES;
        TypedArray a =
                k_2.i(context, attrs, j_2.G3, defStyleAttr, defStyleRes);
        if (a.hasValue(j_2.H3)) {
            c_2.d(this, a5.c_2.a(context, a, j_2.H3));
        }

        // Defaults to false when the attribute is absent; the constructor only stores it, and
        // onAttachedToWindow acts on it.
        useMaterialThemeColors = a.getBoolean(j_2.I3, false);

        // The TypedArray must not be read after it is recycled, so every read comes before this
        // call.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only on the first call and reused afterwards, because nothing else assigns
        // tintList.
        if (tintList == null) {
            int[] stateColors = new int[STATES.length];
            int colorControlActivated = s4.a_2.d(this, a_2.g);
            int colorControlNormal = s4.a_2.d(this, a_2.j);
            int colorSurface = s4.a_2.d(this, a_2.m);

            int i = 0;
            // The four entries follow the STATES order, with a last argument of 1 for
            // enabled-checked, 0.54 for enabled-unchecked and 0.38 for both disabled rows.
            stateColors[i++] =
                    s4.a_2.j(colorSurface, colorControlActivated, 1f);
            stateColors[i++] =
                    s4.a_2.j(colorSurface, colorControlNormal, 0.54f);
            stateColors[i++] =
                    s4.a_2.j(colorSurface, colorControlNormal, 0.38f);
            stateColors[i++] =
                    s4.a_2.j(colorSurface, colorControlNormal, 0.38f);

            tintList = new ColorStateList(STATES, stateColors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs on every attach; when the flag came from the attribute and c_2.b(this) returns
        // null, the cached theme list is applied.
        if (useMaterialThemeColors && c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Sets whether the button is tinted with colors derived from the theme; passing
     * {@code false} clears the button tint.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        // Passing true reuses the cached list, so repeated calls build it at most once; passing
        // false hands null to c_2.d.
        ColorStateList tintList = useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;

        c_2.d(this, tintList);
    }
}
