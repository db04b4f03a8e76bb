/*
 * A card view that inflates its own layout through view binding at construction. Its setters for
 * the title, action label and icon each write straight into the matching bound child view.
 */
package net.dorbetix.scoping.ui.settings.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.databinding.ViewAppBinding;

public final class AppView extends MaterialCardView {
    private final ViewAppBinding binding;

    public AppView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so no default style attribute is looked up in the theme.
        this(context, attrs, 0);
    }

    public AppView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this card, and the
        // binding keeps references to them for the setters.
        this.binding = ViewAppBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
    }

    /**
     * Set action label text.
     */
    public void setAction(CharSequence text) {
        binding.actionLabel.setText(text);
    }

    /**
     * Set app icon.
     */
    public void setIcon(Bitmap bitmap) {
        binding.appIcon.setImageBitmap(bitmap);
    }

    /**
     * Set app title.
     */
    public void setTitle(CharSequence text) {
        binding.titleLabel.setText(text);
    }
}
