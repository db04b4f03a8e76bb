/*
 * A preference row that shows three app referrals, a loading state or an error state. onCreateView
 * inflates the row and wires the three cards to click indexes 0, 1 and 2. setReferrals stores the
 * list and asks for a rebind, and onBindView then hides everything before showing one state. A
 * click opens the app if it is installed; otherwise it starts the install and tells the listener.
 */
package net.dorbetix.utils.moreapps.ui;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import moreapps.Referral;

public class ReferralsPreference extends Preference {

    /**
     * Called only when a click starts an install, never when it opens an installed app.
     */
    public interface ReferralListener {
        void onReferralSelected(Referral referral);
    }

    private View loadingView;
    private View errorView;
    private ReferralView referral0View;
    private ReferralView referral1View;
    private ReferralView referral2View;
    private ReferralListener listener = null;

    /**
     * Null means the data has not arrived yet, and the row shows the loading view.
     */
    private List<Referral> referrals = null;

    public ReferralsPreference(Context context) {
        super(context);
    }

    public ReferralsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The index comes from the card's position, and cards are shown only when the list holds at
     * least three entries.
     */
    private void onReferralClicked(int i) {
        if (referrals == null) {
            throw new IllegalStateException("Referrals data is not initialized. Please, call setReferrals");
        }

        Referral referral = referrals.get(i);
        Context context = getContext();
        // The install state is checked again at click time, so it can differ from the label chosen
        // when the card was bound.
        if (AppLauncher.isInstalled(context, referral.getPackageName())) {
            AppLauncher.open(context, referral.getPackageName());
        } else {
            AppLauncher.install(context, referral.getInstallUrl());
            if (listener != null) {
                listener.onReferralSelected(referral);
            }
        }
    }

    private void bindReferral(ReferralView view, Referral referral) {
        // An installed package gets the open label, and any other package gets the install label.
        String action = getContext().getResources().getString(
                AppLauncher.isInstalled(getContext(), referral.getPackageName()) ? R.string.moreapps_open : R.string.moreapps_install);
        view.bind(referral.getTitle(), referral.getIcon(), action);
        view.setVisibility(View.VISIBLE);
    }

    public void setReferrals(List<Referral> referrals) {
        this.referrals = referrals;
        // Asks for a rebind so that onBindView draws the new list.
        notifyChanged();
    }

    public void setListener(ReferralListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        // The views are reused across binds, so every state is hidden first and no two states show
        // at once.
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        referral0View.setVisibility(View.GONE);
        referral1View.setVisibility(View.GONE);
        referral2View.setVisibility(View.GONE);

        if (referrals != null) {
            // A null list counts as loading, while an empty or short list counts as an error; a
            // list of five shows entries 0 to 2, and a list of two shows the error view.
            if (referrals.size() < 3) {
                errorView.setVisibility(View.VISIBLE);
            } else {
                bindReferral(referral0View, referrals.get(0));
                bindReferral(referral1View, referrals.get(1));
                bindReferral(referral2View, referrals.get(2));
            }
        } else {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The default row view is dropped in favour of the custom layout.
        super.onCreateView(parent);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_referrals, parent, false);
        // These fields must be set here because onBindView uses them without null checks.
        referral0View = view.findViewById(R.id.referral0);
        referral0View.setOnClickListener(v -> onReferralClicked(0));
        referral1View = view.findViewById(R.id.referral1);
        referral1View.setOnClickListener(v -> onReferralClicked(1));
        referral2View = view.findViewById(R.id.referral2);
        referral2View.setOnClickListener(v -> onReferralClicked(2));
        loadingView = view.findViewById(R.id.loading);
        errorView = view.findViewById(R.id.error);

        return view;
    }
}
