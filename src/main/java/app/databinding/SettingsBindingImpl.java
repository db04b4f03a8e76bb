/*
 * Binds SettingsState to the settings views and routes four label clicks to SettingsViewModel.
 * setState and setViewModel set bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits under the lock, reads the state once and pushes visibilities,
 * texts, the switch state and AppView data to the views. Click listeners are ClickListener
 * instances carrying ids 1 to 4 that call back into _internalCallbackOnClick, which reads the
 * current view model at click time.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import net.dorbetix.scoping.R;
import net.dorbetix.scoping.ui.settings.SettingsEvent;
import net.dorbetix.scoping.ui.settings.SettingsViewModel;
import net.dorbetix.scoping.ui.settings.widget.AppView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.settings.AppUiModel;
import app.settings.SettingsState;

/**
 * Implementing ClickListener.Listener lets the four ClickListener objects call
 * _internalCallbackOnClick with their own id.
 */
public class SettingsBindingImpl extends SettingsBinding implements ClickListener.Listener {

    /**
     * Maps ids of views without binding expressions to their slots 14 to 21 in the mapBindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root CoordinatorLayout from slot 0; kept only so its tag can be cleared, since no expression
     * targets it.
     */
    private final CoordinatorLayout mboundView0;
    /**
     * Created once in the constructor and attached in a full-rebind pass; each listener carries
     * the id that the click switch checks.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    // bit 0: state changed, bit 1: view model changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // The eight lookups cover the views without expressions; slots 1 to 13 are filled by
        // mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.reminder_label, 15);
        sViewsWithIds.put(R.id.reminder_info_label, 16);
        sViewsWithIds.put(R.id.moreapps_container, 17);
        sViewsWithIds.put(R.id.usage_container, 18);
        sViewsWithIds.put(R.id.usage_label, 19);
        sViewsWithIds.put(R.id.version_container, 20);
        sViewsWithIds.put(R.id.version_label, 21);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots hold the root, the 13 views with expressions and the 8 id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the SettingsBinding parameter order, not slot order: for example,
        // privacyLabel comes from slot 9 and reminderSwitch from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (AppView) bindings[4]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[7]
            , (HorizontalScrollView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (SwitchMaterial) bindings[1]
            , (AppView) bindings[5]
            , (AppView) bindings[6]
            , (MaterialToolbar) bindings[14]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[21]
            );
        // Tags are cleared on views that have expressions; id-only views such as toolbar are left
        // as they are.
        this.facebookLabel.setTag(null);
        this.firstApp.setTag(null);
        this.privacyLabel.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreAppsLabel.setTag(null);
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        this.rateLabel.setTag(null);
        this.inviteLabel.setTag(null);
        this.reminderSwitch.setTag(null);
        this.secondApp.setTag(null);
        this.thirdApp.setTag(null);
        this.usageInfoLabel.setTag(null);
        this.versionInfoLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        // Runs after all four listener fields are assigned, so the pass that attaches them never
        // reads a null callback.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-rebind bit, replacing the -1L start value; the next pass
                // attaches the listeners and binds the state, since 5L & 4L is nonzero.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a view-model-only change whose pass updates
            // no view.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setState(SettingsState State) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees bit
        // 1 reads this value or a later one.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings masks with 5L, so a view-model change alone rebinds nothing; clicks
            // pick up the new value when they read mViewModel.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so setter calls made during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsState state = mState;
        // Keeps bits 0 and 2: a state change (1L) or a full rebind (4L) refreshes the views, while
        // 2L alone gives 5L & 2L = 0.
        long stateDirtyFlags = 5L & dirtyFlags;
        // Initialized here because the not-dirty branch below never assigns it, and Java's
        // definite-assignment rule would otherwise reject the later read.
        int stateAppsVisibility = 0;
        int stateProgressVisibility;
        boolean stateReminderEnabled;
        Bitmap stateSecondAppIcon;
        Bitmap stateThirdAppIcon;
        String stateThirdAppTitle;
        String stateThirdAppAction;
        String stateFirstAppTitle;
        String versionInfo;
        String usageInfo;
        String stateSecondAppAction;
        String stateSecondAppTitle;
        String stateFirstAppAction;
        Bitmap stateFirstAppIcon;
        if (stateDirtyFlags != 0L) {
            String stateAppName;
            String stateVersion;
            AppUiModel stateSecondApp;
            AppUiModel stateThirdApp;
            AppUiModel stateFirstApp;
            // A null state falls back to visibility 0 (View.VISIBLE), an unchecked switch, and
            // null texts and apps.
            if (state != null) {
                stateProgressVisibility = state.getLoadingVisibility();
                stateAppName = state.getAppName();
                stateVersion = state.getVersion();
                stateSecondApp = state.getApp2();
                stateThirdApp = state.getApp3();
                stateReminderEnabled = state.getNotifyEnabled();
                stateFirstApp = state.getApp1();
                stateAppsVisibility = state.getAppsVisibility();
            } else {
                stateAppsVisibility = 0;
                stateProgressVisibility = 0;
                stateReminderEnabled = false;
                stateAppName = null;
                stateVersion = null;
                stateSecondApp = null;
                stateThirdApp = null;
                stateFirstApp = null;
            }
            // The app name and version are used as format arguments for the two string resources;
            // with a null state a null argument is still passed in.
            usageInfo = this.usageInfoLabel.getResources().getString(R.string.app_usage_info, stateAppName);
            versionInfo = this.versionInfoLabel.getResources().getString(R.string.app_version, stateVersion);
            // Each AppUiModel is unpacked on its own, so a missing app clears that AppView's
            // action, icon and title with nulls.
            if (stateSecondApp != null) {
                stateSecondAppAction = stateSecondApp.getAction();
                stateSecondAppTitle = stateSecondApp.getTitle();
                stateSecondAppIcon = stateSecondApp.getIcon();
            } else {
                stateSecondAppAction = null;
                stateSecondAppTitle = null;
                stateSecondAppIcon = null;
            }
            if (stateThirdApp != null) {
                stateThirdAppIcon = stateThirdApp.getIcon();
                stateThirdAppTitle = stateThirdApp.getTitle();
                stateThirdAppAction = stateThirdApp.getAction();
            } else {
                stateThirdAppIcon = null;
                stateThirdAppTitle = null;
                stateThirdAppAction = null;
            }
            if (stateFirstApp != null) {
                stateFirstAppAction = stateFirstApp.getAction();
                stateFirstAppIcon = stateFirstApp.getIcon();
                stateFirstAppTitle = stateFirstApp.getTitle();
            } else {
                stateFirstAppAction = null;
                stateFirstAppTitle = null;
                stateFirstAppIcon = null;
            }
        } else {
            // These defaults exist only for definite assignment; the guarded block below is
            // skipped whenever stateDirtyFlags is zero, so they never reach a view.
            stateProgressVisibility = 0;
            stateReminderEnabled = false;
            stateFirstAppIcon = null;
            stateSecondAppAction = null;
            stateSecondAppTitle = null;
            stateFirstAppAction = null;
            stateSecondAppIcon = null;
            stateThirdAppIcon = null;
            stateThirdAppTitle = null;
            stateThirdAppAction = null;
            stateFirstAppTitle = null;
            usageInfo = null;
            versionInfo = null;
        }

        // Listeners are attached only on a full rebind, the bit set by invalidateAll; state or
        // view-model changes do not reattach them.
        if ((dirtyFlags & 4L) != 0L) {
            // Each label gets the listener whose id selects its event in _internalCallbackOnClick:
            // rateLabel 1, privacyLabel 2, inviteLabel 4.
            this.facebookLabel.setOnClickListener(this.mCallback3);
            this.privacyLabel.setOnClickListener(this.mCallback2);
            this.rateLabel.setOnClickListener(this.mCallback1);
            this.inviteLabel.setOnClickListener(this.mCallback4);
        }
        if (stateDirtyFlags != 0L) {
            this.firstApp.setAction(stateFirstAppAction);
            this.firstApp.setIcon(stateFirstAppIcon);
            this.firstApp.setTitle(stateFirstAppTitle);
            // moreAppsLabel and progressBar take separate visibilities from the state, so the
            // loading indicator and the app row are shown independently.
            this.moreAppsLabel.setVisibility(stateAppsVisibility);
            this.progressBar.setVisibility(stateProgressVisibility);
            // The scroll view shares the apps visibility with the more-apps label.
            this.scrollView.setVisibility(stateAppsVisibility);
            // The adapter changes the switch only when its checked state differs, which avoids
            // firing a redundant change callback.
            CompoundButtonBindingAdapter.setChecked(this.reminderSwitch, stateReminderEnabled);
            this.secondApp.setAction(stateSecondAppAction);
            this.secondApp.setIcon(stateSecondAppIcon);
            this.secondApp.setTitle(stateSecondAppTitle);
            this.thirdApp.setAction(stateThirdAppAction);
            this.thirdApp.setIcon(stateThirdAppIcon);
            this.thirdApp.setTitle(stateThirdAppTitle);
            // The adapter leaves a label alone when the new text equals the current one.
            TextViewBindingAdapter.setText(this.usageInfoLabel, usageInfo);
            TextViewBindingAdapter.setText(this.versionInfoLabel, versionInfo);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

            // sourceId is the id given to each ClickListener in the constructor; any other id
            // matches no case and does nothing.
            switch(sourceId) {
                // Id 1 is attached to rateLabel and sends RateClick.
                case 1: {
                    // Copied to a local so the null check and the dispatch use the same reference.
                    SettingsViewModel viewModel = mViewModel;
                    // null != viewModel
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // With no view model set, the click is dropped without any effect.
                    if (viewModelJavaLangObjectNull) {

                        viewModel.dispatch(SettingsEvent.RateClick.INSTANCE);
                    }
                    break;
                }
                // Id 2 is attached to privacyLabel and sends PrivacyPolicyClick.
                case 2: {
                    SettingsViewModel viewModel = mViewModel;
                    // null != viewModel
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.dispatch(SettingsEvent.PrivacyPolicyClick.INSTANCE);
                    }
                    break;
                }
                // Id 3 belongs to mCallback3; like the other cases, it re-reads the view model and
                // does nothing when it is null.
                case 3: {
                    SettingsViewModel viewModel = mViewModel;
                    // null != viewModel
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.dispatch(SettingsEvent.FacebookClick.INSTANCE);
                    }
                    break;
                }
                // Id 4 is attached to inviteLabel and sends InviteFriendsClick.
                case 4: {
                    SettingsViewModel viewModel = mViewModel;
                    // null != viewModel
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.dispatch(SettingsEvent.InviteFriendsClick.INSTANCE);
                    }
                    break;
                }
            }
    }
}
