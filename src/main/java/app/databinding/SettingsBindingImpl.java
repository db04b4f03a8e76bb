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

public class SettingsBindingImpl extends SettingsBinding implements ClickListener.Listener {

    /**
     * Maps view ids that have no binding expression to their slot in the bindings array. Slots 14
     * to 21 follow the bound views 0 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, taken from slot 0.
     */
    private final CoordinatorLayout mboundView2;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    // bit 0: state changed, bit 1: view model changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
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
        // 22 slots, one for each index from 0 to 21 used in the cast list below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. A layout change that reorders ids
        // breaks these casts with a ClassCastException.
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
        // Clears the tags on bound views only. Views taken from sViewsWithIds keep their own tags.
        this.facebookLabel.setTag(null);
        this.appView.setTag(null);
        this.moreAppsLabel.setTag(null);
        this.mboundView2 = (CoordinatorLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.reminderInfo.setTag(null);
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        this.rateLabel.setTag(null);
        this.feedbackLabel.setTag(null);
        this.reminderSwitch.setTag(null);
        this.firstApp.setTag(null);
        this.secondApp.setTag(null);
        this.usageInfoLabel.setTag(null);
        this.versionInfoLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback17 = new ClickListener(this, 1);
        this.mCallback18 = new ClickListener(this, 2);
        this.mCallback19 = new ClickListener(this, 3);
        this.mCallback20 = new ClickListener(this, 4);
        // Sets only the full-rebind bit, so the first executeBindings attaches the listeners and
        // also fills in the state views, because the state mask 5 includes bit 2.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than OR-ing them, since bit 2 already makes every
                // section rebind.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the view-model bit that rebinds nothing, counts as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setState(SettingsState State) {
        this.mState = State;
        // Only the flag update is locked. mState itself is written outside the lock.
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
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a set call that arrives during
            // binding marks a fresh rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsState state = mState;
        // 5 = state bit 1 plus full-rebind bit 4. A view-model-only change (2) skips all state
        // work.
        long stateDirtyFlags = 5L & dirtyFlags;
        int stateReminderVisibility = 0;
        int stateProgressVisibility;
        boolean stateReminderEnabled;
        Bitmap stateFirstAppIcon;
        Bitmap stateSecondAppIcon;
        String stateSecondAppTitle;
        String stateSecondAppAction;
        String stateAppViewTitle;
        String versionInfo;
        String usageInfo;
        String stateFirstAppAction;
        String stateFirstAppTitle;
        String stateAppViewAction;
        Bitmap stateAppViewIcon;
        if (stateDirtyFlags != 0L) {
            String stateUsage;
            String stateVersion;
            AppUiModel stateFirstApp;
            AppUiModel stateSecondApp;
            AppUiModel stateApp;
            if (state != null) {
                stateProgressVisibility = state.getLoadingVisibility();
                stateUsage = state.getAppName();
                stateVersion = state.getVersion();
                stateFirstApp = state.getApp2();
                stateSecondApp = state.getApp3();
                stateReminderEnabled = state.getNotifyEnabled();
                stateApp = state.getApp1();
                stateReminderVisibility = state.getAppsVisibility();
            } else {
                stateReminderVisibility = 0;
                stateProgressVisibility = 0;
                stateReminderEnabled = false;
                stateUsage = null;
                stateVersion = null;
                stateFirstApp = null;
                stateSecondApp = null;
                stateApp = null;
            }
            // Format arguments may be null when the state is null. The string is still built.
            usageInfo = this.usageInfoLabel.getResources().getString(R.string.app_usage_info, stateUsage);
            versionInfo = this.versionInfoLabel.getResources().getString(R.string.app_version, stateVersion);
            if (stateFirstApp != null) {
                stateFirstAppAction = stateFirstApp.getAction();
                stateFirstAppTitle = stateFirstApp.getTitle();
                stateFirstAppIcon = stateFirstApp.getIcon();
            } else {
                stateFirstAppAction = null;
                stateFirstAppTitle = null;
                stateFirstAppIcon = null;
            }
            if (stateSecondApp != null) {
                stateSecondAppIcon = stateSecondApp.getIcon();
                stateSecondAppTitle = stateSecondApp.getTitle();
                stateSecondAppAction = stateSecondApp.getAction();
            } else {
                stateSecondAppIcon = null;
                stateSecondAppTitle = null;
                stateSecondAppAction = null;
            }
            if (stateApp != null) {
                stateAppViewAction = stateApp.getAction();
                stateAppViewIcon = stateApp.getIcon();
                stateAppViewTitle = stateApp.getTitle();
            } else {
                stateAppViewAction = null;
                stateAppViewTitle = null;
                stateAppViewIcon = null;
            }
        } else {
            stateProgressVisibility = 0;
            stateReminderEnabled = false;
            stateAppViewIcon = null;
            stateFirstAppAction = null;
            stateFirstAppTitle = null;
            stateAppViewAction = null;
            stateFirstAppIcon = null;
            stateSecondAppIcon = null;
            stateSecondAppTitle = null;
            stateSecondAppAction = null;
            stateAppViewTitle = null;
            usageInfo = null;
            versionInfo = null;
        }

        // Listeners are attached only on a full rebind. They read mViewModel at click time, so
        // changing the view model needs no rebind.
        if ((dirtyFlags & 4L) != 0L) {
            this.facebookLabel.setOnClickListener(this.mCallback19);
            this.moreAppsLabel.setOnClickListener(this.mCallback18);
            this.rateLabel.setOnClickListener(this.mCallback17);
            this.feedbackLabel.setOnClickListener(this.mCallback20);
        }
        if (stateDirtyFlags != 0L) {
            this.appView.setAction(stateAppViewAction);
            this.appView.setIcon(stateAppViewIcon);
            this.appView.setTitle(stateAppViewTitle);
            this.reminderInfo.setVisibility(stateReminderVisibility);
            this.progressBar.setVisibility(stateProgressVisibility);
            // The scroll view follows the reminder visibility, not a visibility of its own.
            this.scrollView.setVisibility(stateReminderVisibility);
            CompoundButtonBindingAdapter.setChecked(this.reminderSwitch, stateReminderEnabled);
            this.firstApp.setAction(stateFirstAppAction);
            this.firstApp.setIcon(stateFirstAppIcon);
            this.firstApp.setTitle(stateFirstAppTitle);
            this.secondApp.setAction(stateSecondAppAction);
            this.secondApp.setIcon(stateSecondAppIcon);
            this.secondApp.setTitle(stateSecondAppTitle);
            TextViewBindingAdapter.setText(this.usageInfoLabel, usageInfo);
            TextViewBindingAdapter.setText(this.versionInfoLabel, versionInfo);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

            switch(sourceId) {
                // Id 1 is attached to rateLabel and sends RateClick.
                case 1: {
                    SettingsViewModel viewModel = mViewModel;
                    // null != viewModel
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.dispatch(SettingsEvent.RateClick.INSTANCE);
                    }
                    break;
                }
                // Id 2 is attached to moreAppsLabel and sends PrivacyPolicyClick.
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
                case 3: {
                    SettingsViewModel viewModel = mViewModel;
                    // null != viewModel
                    boolean vmJavaLangObjectNull = false;

                    vmJavaLangObjectNull = (viewModel) != (null);
                    if (vmJavaLangObjectNull) {

                        viewModel.dispatch(SettingsEvent.FacebookClick.INSTANCE);
                    }
                    break;
                }
                // Id 4 is attached to feedbackLabel and sends InviteFriendsClick.
                case 4: {
                    SettingsViewModel viewModel = mViewModel;
                    // null != viewModel
                    boolean vmJavaLangObjectNull = false;

                    vmJavaLangObjectNull = (viewModel) != (null);
                    if (vmJavaLangObjectNull) {

                        viewModel.dispatch(SettingsEvent.InviteFriendsClick.INSTANCE);
                    }
                    break;
                }
            }
    }
}
