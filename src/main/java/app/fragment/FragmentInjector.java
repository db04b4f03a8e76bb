package app.fragment;

/**
 * Interface for injecting {@link AppInfoProvider}.
 */
public abstract interface FragmentInjector {
  /**
   * Called once per fragment, from inject().
   */
  void inject(AppInfoProvider hiltBottomSheetFragment);
}
