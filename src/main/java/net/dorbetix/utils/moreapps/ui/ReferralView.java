/*
 * A card that inflates a layout with an icon, a title and an action label into itself, finds those
 * three child views once when it is built, and lets callers fill all of them in one call to bind.
 */
package net.dorbetix.utils.moreapps.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class ReferralView extends CardView {

    private TextView titleView;
    private TextView actionView;
    private ImageView iconView;

    public ReferralView(Context context) {
        this(context, null);
    }

    public ReferralView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the root adds the layout's children straight into the card, so the
        // lookups below must run after this call.
        FrameLayout.inflate(context, R.layout.view_referral, this);
        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        actionView = findViewById(R.id.action);
    }

    /**
     * Every call replaces all three values, so a reused card keeps nothing from an earlier
     * referral.
     */
    public void bind(String title, Bitmap icon, String action) {
        titleView.setText(title);
        iconView.setImageBitmap(icon);
        actionView.setText(action);
    }
}
