package callback;

/**
 * The click callback the data-binding compiler generates (generated.callback.OnClickListener in
 * real builds): forwards a click to its binding with the source id the binding gave it.
 */
public final class ClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    /**
     * One listener can serve many views, and the binding gives each view its own source id.
     */
    public ClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The source id tells the binding which of its callbacks to run for this click.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
