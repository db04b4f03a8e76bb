/*
 * Drives a toolbar and a window's status bar from outside this scroll view, based on scrolling.
 * Once the scroll passes a header view, the status bar turns dark. After that, scrolling down past
 * a threshold slides the toolbar away, and scrolling up past it brings the toolbar back, elevated
 * and solid or transparent depending on header state. setWindowAndToolbar must be called before
 * any scroll event, because the helpers use both objects directly. The header position is found on
 * the first scroll and cached after that.
 */
package net.dorbetix.scoping.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Window;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import net.dorbetix.scoping.R;
import net.dorbetix.scoping.StyleableIds;

public class FullScreenScrollView extends ScrollView {

    private final int scrollThreshold;
    private int headerResId;
    private int headerOffset;
    private Toolbar toolbar;
    private int contentTop = 0;
    private int scrollDelta = 0;
    private boolean toolbarVisible = true;
    private boolean scrolledPastHeader = false;
    private Window statusBarWindow;

    public FullScreenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setVerticalScrollBarEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        scrollThreshold = getResources().getDimensionPixelSize(R.dimen.scroll_threshold);

        // Read view ID of views
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.FullScreenScrollView,
            0, 0);

        // Reads the header view id and a pixel offset from the layout attributes. Both default to
        // 0, and the array is recycled even if reading fails.
        try {
            headerResId = array.getResourceId(1, 0);
            headerOffset = array.getDimensionPixelSize(0, 0);
        } finally {
            array.recycle();
        }
    }

    private void hideToolbar() {
        // The flag is set before the 200 ms slide-up so that later scroll events already treat the
        // toolbar as hidden.
        toolbarVisible = false;
        ViewPropertyAnimatorCompat toolbarAnim = ViewCompat.animate(toolbar);
        toolbarAnim.translationY(-toolbar.getHeight());
        toolbarAnim.setDuration(200);
    }

    private void setToolbarColor(int color, boolean animated) {
        // Animates only when the current background is a ColorDrawable, because the start color is
        // read from it. Any other background is replaced at once.
        if (animated && toolbar.getBackground() instanceof ColorDrawable) {
            setToolbarColorWithAnimation(color);
        } else {
            toolbar.setBackgroundColor(color);
        }
    }

    private void applyDarkStatusBar() {
        // scrolledPastHeader is the single record of header state, used by both showToolbar and
        // onScrollChanged.
        scrolledPastHeader = true;
        setStatusBarColor(ContextCompat.getColor(getContext(), R.color.dark));
    }

    private void applyElevatedToolbar() {
        // The solid toolbar is applied without animation because it is used when the toolbar
        // slides back into view.
        ViewCompat.setElevation(toolbar, getResources().getDimensionPixelSize(R.dimen.toolbar_elevation));
        setToolbarColor(ContextCompat.getColor(getContext(), R.color.primary), false);
    }

    private void applyDefaultStatusBar() {
        scrolledPastHeader = false;
        setStatusBarColor(ContextCompat.getColor(getContext(), R.color.status));
    }

    private void applyTransparentToolbar() {
        // The fade to transparent is animated when the starting background is a plain color.
        ViewCompat.setElevation(toolbar, 0.0f);
        setToolbarColor(ContextCompat.getColor(getContext(), R.color.transparent), true);
    }

    private void showToolbar() {
        toolbarVisible = true;

        // Move back down
        ViewPropertyAnimatorCompat toolbarAnim = ViewCompat.animate(toolbar);
        toolbarAnim.translationY(0.0f);
        toolbarAnim.setDuration(200);

        // A toolbar coming back past the header needs a solid background and elevation to stay
        // readable over the content. Above the header it stays transparent.
        if (scrolledPastHeader) {
            applyElevatedToolbar();
        } else {
            applyTransparentToolbar();
        }
    }

    private void setStatusBarColor(int color) {
        // Below Lollipop the status bar color cannot be set, so the call does nothing there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        setStatusBarColorLollipop(color);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarColorLollipop(int color) {
        statusBarWindow.setStatusBarColor(color);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setToolbarColorWithAnimation(int to) {
        ColorDrawable currentToolbarBackground = (ColorDrawable) toolbar.getBackground();
        int from = currentToolbarBackground.getColor();
        // ArgbEvaluator blends each color channel separately over 150 ms, and each frame's value
        // is applied as the toolbar background.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        valueAnimator.addUpdateListener(animator -> toolbar.setBackgroundColor((Integer)
            animator.getAnimatedValue()));
        valueAnimator.setDuration(150);
        valueAnimator.start();
    }

    /**
     * Must be called before the first scroll, because every toolbar and status bar helper uses
     * these fields directly.
     */
    public void setWindowAndToolbar(Window statusBarWindow, Toolbar toolbar) {
        this.statusBarWindow = statusBarWindow;
        this.toolbar = toolbar;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        // Find out where header is. We need this to be able to change status bar color
        // when passing the header
        if (contentTop == 0) {
            // A value of 0 means the header is not found yet. findViewById searches this view's
            // descendants. If the computed top is itself 0, it is looked up again on each scroll.
            contentTop = findViewById(headerResId).getTop() - headerOffset;
        }

        // Change status bar color if we've passed header
        if (y > contentTop) {
            if (!scrolledPastHeader) {
                applyDarkStatusBar();
            }
        } else {
            // Going back above the header restores both the default status bar and the transparent
            // toolbar, and each happens only once per crossing.
            if (scrolledPastHeader) {
                applyDefaultStatusBar();
                applyTransparentToolbar();
            }
        }

        final int dy = y - oldY;

        // scrollDelta grows only with movement that could change visibility: down while the
        // toolbar is shown, up while it is hidden. With a threshold of 20, down steps of 8, 8 and
        // 8 reach 24 and trigger a toggle.
        if ((dy > 0 && toolbarVisible) || (dy < 0 && !toolbarVisible)) {
            scrollDelta += dy;
        }

        if (scrollDelta > scrollThreshold || scrollDelta < -scrollThreshold) {
            // Direction is taken from this event's dy alone, not from the sign of the accumulated
            // delta.
            boolean toScrollDown = (dy > 0);

            if (toScrollDown) {
                // Should we hide the toolbar
                if (!toolbarVisible || !scrolledPastHeader) {
                    return;
                }
                hideToolbar();
            } else {
                // Show if hidden
                if (toolbarVisible) {
                    return;
                }

                showToolbar();
            }

            // Reset only after a real toggle, so the next change needs a full threshold of
            // movement in the new direction.
            scrollDelta = 0;
        }
    }
}
