package app.fragment;

/**
 * Interface for injecting {@link WelroBexFragment}.
 */
public abstract interface FragmentInjector {
  /**
   * Called once per fragment, from inject().
   */
  void injectWelroBexFragment(WelroBexFragment welroBexFragment);
}
