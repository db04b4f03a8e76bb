package app.fragment;

/**
 * Interface for injecting {@link net.dorbetix.scoping.ui.welrobex.WelroBexFragment}.
 */
public abstract interface WelroBexInjector {
  /**
   * Takes the sign picker fragment as its only argument.
   */
  void injectWelroBexFragment(net.dorbetix.scoping.ui.welrobex.WelroBexFragment welroBexFragment);
}
