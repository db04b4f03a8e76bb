/*
 * Builds the app's object graph as a Hilt-style hierarchy of components: application,
 * activity-retained, activity, fragment and view-model, each created by a small builder that keeps
 * references to its parent components. AppComponent.builder() must receive an
 * ApplicationContextModule before build(). The resulting AppComponentImpl makes one
 * DoubleCheck-wrapped AppSwitchingProvider per application binding, and each provider builds its
 * object on the first get() by asking sibling providers for its dependencies. View models come
 * from ViewModelSwitchingProvider through a map keyed by class name, gated by the key set that
 * ActivityComponentImpl supplies. Broadcast receivers and the widget provider are filled through
 * static injector helpers, while the activity and fragment inject methods do nothing.
 */
package app.di;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.scoping.core.AppAlarmManager;
import app.scoping.core.AppInfoProvider;
import app.scoping.core.AppWidgetUpdater;
import app.scoping.core.ColorProvider;
import app.scoping.core.ConfigParser;
import app.scoping.core.ConfigService;
import app.scoping.core.ConnectivityProvider;
import app.scoping.core.DataFile;
import app.scoping.core.WidgetPendingIntentProvider;
import app.scoping.core.LocaleProvider;
import app.scoping.core.NotificationWrapper;
import app.scoping.core.OperationProvider;
import app.scoping.core.InstalledAppsProvider;
import app.scoping.core.SpecialDateProvider;
import app.scoping.core.TimeProvider;
import app.fragment.WelroBexViewModelKeyProvider;
import app.horoscope2.DateRangeFormatter;
import app.horoscope2.HoroscopeMapper;
import app.horoscope2.HoroscopeWidgetUpdater;
import app.horoscope2.ZodiacListBuilder;
import app.horoscope3.AppPrefs;
import app.horoscope3.CharOffsetCipher;
import app.horoscope3.ColorPicker;
import app.horoscope3.ConfigRepository;
import app.horoscope3.FloatGenerator;
import app.horoscope3.HoroscopeRepository;
import app.horoscope3.LuckyNumberPicker;
import app.horoscope3.ReferralLoader;
import app.horoscope3.AlarmScheduler;
import app.horoscope3.ResponseCache;
import app.horoscope3.ScoreGenerator;
import app.horoscope3.ScoreNormalizer;
import app.horoscope3.WelroBex;
import app.horoscope3.StatementComposer;
import app.horoscope3.StatementsProvider;
import app.horoscope3.StoreLinks;
import app.horoscope3.WidgetAlarms;
import app.intro.IntroViewModelKey;
import app.keys.DetailsViewModelKey;
import app.settings.MoreAppsMapper;
import app.settings.SettingsViewModelKeyProvider;
import app.module.RandomModule;
import app.module.AppModule;
import app.module.ResourcesModule;
import app.module.PreferencesModule;
import app.module.ReferralRepositoryModule;
import app.view.PredictionViewModelKeyProvider;
import app.referral.ReferralRepository;
import app.reinit.ReinitViewModel;
import app.reinit.ReinitReceiverInjector;
import app.reminder.ReminderViewModel;
import app.reminder.ReminderReceiverInjector;
import app.shortcut.ShortcutViewModelKey;
import app.signs.SignsViewModelKey;
import threading.CoroutineDispatchers;
import app.widget.WidgetProviderInjector;
import app.widget.WidgetUpdateFactory;
import app.widgetconfig.WidgetViewModelKey;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.dorbetix.scoping.MainActivity;
import net.dorbetix.scoping.tv.prediction.PredictionActivity;
import net.dorbetix.scoping.tv.prediction.PredictionViewModel;
import net.dorbetix.scoping.tv.signs.SignsActivity;
import net.dorbetix.scoping.tv.signs.SignsViewModel;
import net.dorbetix.scoping.ui.common.ScopingApp;
import net.dorbetix.scoping.ui.details.DeepLinkParser;
import net.dorbetix.scoping.ui.details.DetailsActivity;
import net.dorbetix.scoping.ui.details.DetailsViewModel;
import net.dorbetix.scoping.ui.intro.IntroActivity;
import net.dorbetix.scoping.ui.intro.IntroViewModel;
import net.dorbetix.scoping.ui.main.AdsViewModel;
import net.dorbetix.scoping.ui.main.MainViewModel;
import net.dorbetix.scoping.ui.reinit.ReinitBroadcastReceiver;
import net.dorbetix.scoping.ui.reminder.ReminderBroadcastReceiver;
import net.dorbetix.scoping.ui.settings.SettingsActivity;
import net.dorbetix.scoping.ui.settings.SettingsViewModel;
import net.dorbetix.scoping.ui.shortcut.ShortcutActivity;
import net.dorbetix.scoping.ui.shortcut.ShortcutViewModel;
import net.dorbetix.scoping.ui.welrobex.WelroBexFragment;
import net.dorbetix.scoping.ui.welrobex.WelroBexViewModel;
import net.dorbetix.scoping.ui.widget.WidgetActivity;
import net.dorbetix.scoping.ui.widget.WidgetViewModel;
import net.dorbetix.scoping.ui.widgetprovider.WidgetProvider;

import scoping.ui.main.AdsViewModelKeyProvider;
import scoping.ui.main.MainViewModelKeyProvider;

/**
 * Declares no state of its own; it only offers builder() and contains the private component and
 * builder classes that make up the graph.
 */
public abstract class AppComponent  {
  /**
   * Each call returns a fresh builder, and each build() on it creates a separate AppComponentImpl
   * with its own singletons, so two graphs never share instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fluent builder whose only required input is the application context module; the AppModule is
   * filled in automatically.
   */
  public static final class Builder  {
    /**
     * No setter assigns this field, so build() always finds it null and fills it with a new
     * AppModule.
     */
    private AppModule appModule;

    private ApplicationContextModule contextModule;

    private Builder() {
    }

    public Builder contextModule(ApplicationContextModule contextModule) {
      // A null module is rejected here, so build() can fail on this module only when this setter
      // was never called.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * The return type is the abstract AppSingletonComponent; callers never see the private
     * AppComponentImpl.
     */
    public AppSingletonComponent build() {
      // The AppModule is created without arguments and is later passed to the create methods of
      // the preferences, Random, Resources and referral modules.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Fails when contextModule() was never called, because every binding that needs a Context
      // reads it from this module.
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule, contextModule);
    }
  }

  /**
   * Holds every application-wide binding. Each provider field is named for what it yields; the
   * index passed to AppSwitchingProvider in initialize() selects the case that builds it, for
   * example appPrefsProvider yields AppPrefs (index 1) and widgetAlarmsProvider yields
   * WidgetAlarms (index 8).
   */
  private static final class AppComponentImpl extends AppSingletonComponent {
    /**
     * Every provider field below is assigned exactly once in initialize() and read lazily from
     * AppSwitchingProvider.get(); reading one before the constructor returns would find it null.
     */
    private Provider notificationWrapperProvider;

    private Provider resourcesProvider;

    private Provider reminderViewModelProvider;

    private Provider dateRangeFormatterProvider;

    private Provider horoscopeMapperProvider;

    private Provider charOffsetCipherProvider;

    private Provider deepLinkParserProvider;

    private Provider colorProviderProvider;

    private Provider configServiceProvider;

    private Provider configParserProvider;

    private Provider dataFileProvider;

    private Provider responseCacheProvider;

    private Provider appInfoProviderProvider;

    private Provider configRepositoryProvider;

    private Provider connectivityProviderProvider;

    private Provider storeLinksProvider;

    private Provider referralRepositoryProvider;

    private Provider referralLoaderProvider;

    private Provider installedAppsProviderProvider;

    private Provider moreAppsMapperProvider;

    private Provider zodiacListBuilderProvider;

    private Provider coroutineDispatchersProvider;

    private Provider sharedPreferencesProvider;

    private Provider appPrefsProvider;

    private Provider timeProviderProvider;

    private Provider appAlarmManagerProvider;

    private Provider operationProviderProvider;

    private Provider alarmSchedulerProvider;

    private Provider appWidgetUpdaterProvider;

    private Provider widgetPendingIntentProviderProvider;

    private Provider widgetAlarmsProvider;

    private Provider reinitViewModelProvider;

    private Provider specialDateProviderProvider;

    private Provider randomProvider;

    private Provider floatGeneratorProvider;

    private Provider scoreNormalizerProvider;

    private Provider scoreGeneratorProvider;

    private Provider welroBexProvider;

    private Provider luckyNumberPickerProvider;

    private Provider localeProviderProvider;

    private Provider statementsProviderProvider;

    private Provider statementComposerProvider;

    private Provider colorPickerProvider;

    private Provider horoscopeRepositoryProvider;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize() hands it to each switching provider.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept so the switching cases can pass this one module object to every module create call.
     */
    private final AppModule appModule;

    /**
     * Every Context used by this component comes from this module through
     * ApplicationContextModule_ProvideContextFactory, so all bindings get the application Context
     * rather than an Activity.
     */
    private final ApplicationContextModule contextModule;

    private AppComponentImpl(AppModule appModuleParam,
        ApplicationContextModule contextModuleParam) {
      this.appModule = appModuleParam;
      this.contextModule = contextModuleParam;
      // Runs after both module fields are set; creating the providers builds nothing yet, since
      // each provider only records its index.
      initialize(appModuleParam, contextModuleParam);
    }

    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule contextModuleParam) {
      // DoubleCheck builds the wrapped object on the first get() and returns that same instance
      // afterwards, which is what makes each binding here a singleton for this graph. The
      // assignment order need not follow dependencies, because a switching provider reads its
      // sibling fields only when get() runs, and by then all of them are set.
      this.coroutineDispatchersProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 2));
      // Index 3 backs every SharedPreferences parameter (AppPrefs, WidgetAlarms, ResponseCache,
      // ReferralRepositoryModule). All of them therefore read and write the same preferences object.
      this.sharedPreferencesProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 3));
      // Example of resolution: the first appPrefsProvider.get() runs case 1, which calls index 2
      // and index 3, builds AppPrefs and caches it; later calls return the cached AppPrefs without
      // touching 2 or 3 again.
      this.appPrefsProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 1));
      this.timeProviderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 5));
      this.appAlarmManagerProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 6));
      this.operationProviderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 7));
      this.alarmSchedulerProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 4));
      this.appWidgetUpdaterProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 9));
      this.widgetPendingIntentProviderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 10));
      this.widgetAlarmsProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 8));
      // Example of a deep first call: index 0 asks for AppPrefs first, then AlarmScheduler, which
      // builds TimeProvider, AppAlarmManager and OperationProvider, then WidgetAlarms, which
      // reuses the AppAlarmManager already built and adds AppWidgetUpdater and
      // WidgetPendingIntentProvider.
      this.reinitViewModelProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 0));
      this.specialDateProviderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 13));
      this.randomProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 15));
      // Index 14 is shared by WelroBex, LuckyNumberPicker, StatementComposer, ColorPicker and
      // ScoreGenerator. Because of DoubleCheck they all draw from one FloatGenerator and, through
      // index 15, one Random. Giving one of them its own instance would change the sequence of
      // values the others see.
      this.floatGeneratorProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 14));
      this.scoreNormalizerProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 17));
      this.scoreGeneratorProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 16));
      this.welroBexProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 18));
      this.luckyNumberPickerProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 19));
      this.localeProviderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 22));
      this.statementsProviderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 21));
      this.statementComposerProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 20));
      this.colorPickerProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 23));
      this.horoscopeRepositoryProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 12));
      this.notificationWrapperProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 24));
      this.resourcesProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 25));
      this.reminderViewModelProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 11));
      this.dateRangeFormatterProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 27));
      this.horoscopeMapperProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 26));
      this.charOffsetCipherProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 28));
      this.deepLinkParserProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 29));
      this.colorProviderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 30));
      this.configServiceProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 32));
      this.configParserProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 33));
      this.dataFileProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 35));
      this.responseCacheProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 34));
      this.appInfoProviderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 36));
      this.configRepositoryProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 31));
      this.connectivityProviderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 37));
      this.storeLinksProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 38));
      this.referralRepositoryProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 40));
      this.referralLoaderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 39));
      this.installedAppsProviderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 42));
      this.moreAppsMapperProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 41));
      this.zodiacListBuilderProvider = DoubleCheck.provider(new AppSwitchingProvider(appComponentImpl, 43));
    }

    /**
     * The receiver is given the singleton ReinitViewModel. It is built on first use together with
     * AppPrefs, AlarmScheduler and WidgetAlarms, so the first broadcast can pay for creating that
     * whole chain.
     */
    private ReinitBroadcastReceiver injectReinitBroadcastReceiver(
        ReinitBroadcastReceiver instance) {
      // The cast matches what case 0 returns; every receiver instance is handed the same cached
      // ReinitViewModel.
      ReinitReceiverInjector.inject(instance, (ReinitViewModel) reinitViewModelProvider.get());
      return instance;
    }

    private ReminderBroadcastReceiver injectReminderBroadcastReceiver(
        ReminderBroadcastReceiver instance) {
      // Case 11 builds the ReminderViewModel once. Its first get() can also build
      // HoroscopeRepository with its whole random-value chain, plus NotificationWrapper and
      // Resources, if no earlier request created them.
      ReminderReceiverInjector.inject(instance, (ReminderViewModel) reminderViewModelProvider.get());
      return instance;
    }

    private WidgetProvider injectWidgetProviderInstance(WidgetProvider instance) {
      // Each injected WidgetProvider instance gets a newly built WidgetUpdateFactory, although
      // most objects inside that factory are the shared singletons.
      WidgetProviderInjector.inject(instance, getWidgetUpdateFactory());
      return instance;
    }

    /**
     * Not cached: each call builds a new factory and a new HoroscopeWidgetUpdater, while
     * WidgetAlarms, HoroscopeRepository and HoroscopeMapper come from their DoubleCheck providers
     * and are the same on every call.
     */
    private WidgetUpdateFactory getWidgetUpdateFactory() {
      return new WidgetUpdateFactory((WidgetAlarms) widgetAlarmsProvider.get(), getHoroscopeWidgetUpdater(), (HoroscopeRepository) horoscopeRepositoryProvider.get(), (HoroscopeMapper) horoscopeMapperProvider.get());
    }

    private HoroscopeWidgetUpdater getHoroscopeWidgetUpdater() {
      // Only the AppWidgetUpdater inside is shared. The wrapper itself is new on every call,
      // including the calls made for WidgetViewModel in the view-model switch.
      return new HoroscopeWidgetUpdater(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), (AppWidgetUpdater) appWidgetUpdaterProvider.get());
    }

    @Override
    public void injectWidgetProvider(WidgetProvider widgetProvider) {
      // The helper returns the same object it was given, so the result is discarded here.
      injectWidgetProviderInstance(widgetProvider);
    }

    @Override
    public void injectReminderReceiver(ReminderBroadcastReceiver reminderBroadcastReceiver) {
      injectReminderBroadcastReceiver(reminderBroadcastReceiver);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Empty on purpose from this graph's side: the application object has no fields filled here.
     */
    @Override
    public void injectApplication(ScopingApp scopingApp) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder; every retained component it produces points back to this
      // one application component and so shares all of its singletons.
      return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
    }

    @Override
    public void injectReinitReceiver(ReinitBroadcastReceiver reinitBroadcastReceiver) {
      injectReinitBroadcastReceiver(reinitBroadcastReceiver);
    }

    // Creates the singleton binding selected by its index.
    private static final class AppSwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      /**
       * Selects the case in get(); the valid values are 0 to 43, and each is used by exactly one
       * field in initialize().
       */
      private final int id;

      AppSwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Each case builds one object and resolves its arguments through other providers of the
        // same component. Because those providers are DoubleCheck-wrapped, a dependency that
        // already exists is reused. Calling get() on this unwrapped provider directly would build
        // a new object every time.
        switch (id) {
          case 0:
          // Requires indexes 1, 4 and 8. Each of these pulls in further singletons, so this case
          // transitively touches preferences, alarm scheduling, widgets and their update intent.
          return new ReinitViewModel((AppPrefs) appComponentImpl.appPrefsProvider.get(), (AlarmScheduler) appComponentImpl.alarmSchedulerProvider.get(), (WidgetAlarms) appComponentImpl.widgetAlarmsProvider.get());
          case 1:
          return new AppPrefs((CoroutineDispatchers) appComponentImpl.coroutineDispatchersProvider.get(), (SharedPreferences) appComponentImpl.sharedPreferencesProvider.get());
          case 2:
          return new CoroutineDispatchers();
          case 3:
          return PreferencesModule.create(appComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 4:
          // Reminder alarms share the TimeProvider (5) and AppAlarmManager (6) with WidgetAlarms
          // and ResponseCache. Time and scheduling are seen identically across those classes.
          return new AlarmScheduler((TimeProvider) appComponentImpl.timeProviderProvider.get(), (AppAlarmManager) appComponentImpl.appAlarmManagerProvider.get(), (OperationProvider) appComponentImpl.operationProviderProvider.get());
          case 5:
          return new TimeProvider();
          case 6:
          // AppAlarmManager, OperationProvider, AppWidgetUpdater and the other Context-taking
          // bindings all receive the application Context from contextModule, so none of them holds
          // an Activity.
          return new AppAlarmManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 7:
          return new OperationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 8:
          // WidgetPendingIntentProvider (10) is requested only here, and AppWidgetUpdater (9) is
          // also given to each HoroscopeWidgetUpdater, so widget updates done here and by those
          // updaters go through one AppWidgetUpdater.
          return new WidgetAlarms((CoroutineDispatchers) appComponentImpl.coroutineDispatchersProvider.get(), (SharedPreferences) appComponentImpl.sharedPreferencesProvider.get(),
              (AppAlarmManager) appComponentImpl.appAlarmManagerProvider.get(), (AppWidgetUpdater) appComponentImpl.appWidgetUpdaterProvider.get(), (WidgetPendingIntentProvider) appComponentImpl.widgetPendingIntentProviderProvider.get());
          case 9:
          return new AppWidgetUpdater(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 10:
          return new WidgetPendingIntentProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 11:
          // ReminderViewModel is an application singleton, unlike the view models built in
          // ViewModelComponentImpl, so one instance serves every reminder broadcast for the life
          // of the graph.
          return new ReminderViewModel((AppPrefs) appComponentImpl.appPrefsProvider.get(), (HoroscopeRepository) appComponentImpl.horoscopeRepositoryProvider.get(), (NotificationWrapper) appComponentImpl.notificationWrapperProvider.get(),
              (Resources) appComponentImpl.resourcesProvider.get());
          case 12:
          // Arguments are resolved left to right, so FloatGenerator (14) is first built for the
          // repository itself and then returned from cache to ScoreGenerator, WelroBex,
          // LuckyNumberPicker, StatementComposer and ColorPicker.
          return new HoroscopeRepository((CoroutineDispatchers) appComponentImpl.coroutineDispatchersProvider.get(), (SpecialDateProvider) appComponentImpl.specialDateProviderProvider.get(), (FloatGenerator) appComponentImpl.floatGeneratorProvider.get(),
              (ScoreGenerator) appComponentImpl.scoreGeneratorProvider.get(), (WelroBex) appComponentImpl.welroBexProvider.get(), (LuckyNumberPicker) appComponentImpl.luckyNumberPickerProvider.get(),
              (StatementComposer) appComponentImpl.statementComposerProvider.get(), (ColorPicker) appComponentImpl.colorPickerProvider.get());
          case 13:
          return new SpecialDateProvider();
          case 14:
          // The SpecialDateProvider (13) given here is the same instance HoroscopeRepository
          // receives directly.
          return new FloatGenerator((Random) appComponentImpl.randomProvider.get(), (SpecialDateProvider) appComponentImpl.specialDateProviderProvider.get());
          case 15:
          // RandomModule.create receives only the AppModule; that module alone decides how the
          // Random is built.
          return RandomModule.create(appComponentImpl.appModule);
          case 16:
          // ScoreGenerator is the only consumer of ScoreNormalizer (17).
          return new ScoreGenerator((FloatGenerator) appComponentImpl.floatGeneratorProvider.get(), (ScoreNormalizer) appComponentImpl.scoreNormalizerProvider.get());
          case 17:
          return new ScoreNormalizer();
          case 18:
          return new WelroBex((FloatGenerator) appComponentImpl.floatGeneratorProvider.get());
          case 19:
          return new LuckyNumberPicker((FloatGenerator) appComponentImpl.floatGeneratorProvider.get());
          case 20:
          // StatementsProvider (21) is requested only here, and LocaleProvider (22) is requested
          // only by StatementsProvider.
          return new StatementComposer((FloatGenerator) appComponentImpl.floatGeneratorProvider.get(), (StatementsProvider) appComponentImpl.statementsProviderProvider.get());
          case 21:
          return new StatementsProvider((LocaleProvider) appComponentImpl.localeProviderProvider.get());
          case 22:
          return new LocaleProvider();
          case 23:
          return new ColorPicker((FloatGenerator) appComponentImpl.floatGeneratorProvider.get());
          case 24:
          return new NotificationWrapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 25:
          // Index 25 is what every Resources parameter receives (ReminderViewModel, MainViewModel,
          // SettingsViewModel, MoreAppsMapper).
          return ResourcesModule.create(appComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 26:
          // DateRangeFormatter (27) is shared by HoroscopeMapper, ZodiacListBuilder and several
          // view models, so all of them format with one instance.
          return new HoroscopeMapper((DateRangeFormatter) appComponentImpl.dateRangeFormatterProvider.get());
          case 27:
          return new DateRangeFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 28:
          // Needs no dependencies; AdsViewModel is the only receiver of this cipher.
          return new CharOffsetCipher();
          case 29:
          return new DeepLinkParser();
          case 30:
          return new ColorProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 31:
          // ConfigRepository is the only user of ConfigService, ConfigParser and ResponseCache.
          // AppInfoProvider is also given to MainViewModel and SettingsViewModel.
          return new ConfigRepository((CoroutineDispatchers) appComponentImpl.coroutineDispatchersProvider.get(), (ConfigService) appComponentImpl.configServiceProvider.get(), (ConfigParser) appComponentImpl.configParserProvider.get(),
              (ResponseCache) appComponentImpl.responseCacheProvider.get(), (AppInfoProvider) appComponentImpl.appInfoProviderProvider.get());
          case 32:
          return new ConfigService();
          case 33:
          return new ConfigParser();
          case 34:
          // DataFile (35) is requested only here, alongside the shared SharedPreferences and
          // TimeProvider.
          return new ResponseCache((DataFile) appComponentImpl.dataFileProvider.get(), (SharedPreferences) appComponentImpl.sharedPreferencesProvider.get(),
              (TimeProvider) appComponentImpl.timeProviderProvider.get());
          case 35:
          return new DataFile(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 36:
          return new AppInfoProvider();
          case 37:
          return new ConnectivityProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 38:
          return new StoreLinks();
          case 39:
          // ReferralLoader is the only consumer of index 40, so SettingsViewModel reaches the
          // referral repository only through this loader.
          return new ReferralLoader((CoroutineDispatchers) appComponentImpl.coroutineDispatchersProvider.get(), (ReferralRepository) appComponentImpl.referralRepositoryProvider.get());
          case 40:
          // ReferralRepositoryModule is handed the same SharedPreferences singleton (3) as
          // AppPrefs, though the repository it provides does not read it.
          return ReferralRepositoryModule.create(appComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), (SharedPreferences) appComponentImpl.sharedPreferencesProvider.get());
          case 41:
          // InstalledAppsProvider (42) is also handed to SettingsViewModel, so the mapper and the
          // view model use the same instance.
          return new MoreAppsMapper((InstalledAppsProvider) appComponentImpl.installedAppsProviderProvider.get(), (Resources) appComponentImpl.resourcesProvider.get());
          case 42:
          return new InstalledAppsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
          case 43:
          return new ZodiacListBuilder((DateRangeFormatter) appComponentImpl.dateRangeFormatterProvider.get());
          // An id outside 0 to 43 can only come from a wrong index in initialize(); it fails at
          // the first get() with the id as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Scope kept across configuration changes of one activity; it adds only the retained lifecycle
   * and creates activity component builders that carry both this component and the application
   * component.
   */
  private static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
    private Provider activityRetainedLifecycleProvider;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns one lifecycle object for
      // the whole life of this component.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a fresh builder, and every activity component built from it shares this
      // retained component.
      return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    private static final class ActivityRetainedSwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      ActivityRetainedSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Only index 0 exists in this scope, so any other value is a setup error.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The lifecycle comes from Hilt's retained-component manager factory, not from the
        // saved-state holder passed to the constructor.
        return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Hilt builds one of these for each view model it creates, passing that view model's
   * SavedStateHandle and ViewModelLifecycle. Its providers are not DoubleCheck-wrapped, so each
   * get() creates a new view model, while every dependency comes from the application singletons.
   */
  private static final class ViewModelComponentImpl extends AppViewModelComponent {
    private Provider adsViewModelProvider;

    private Provider detailsViewModelProvider;

    private Provider introViewModelProvider;

    private Provider mainViewModelProvider;

    private Provider predictionViewModelProvider;

    private Provider settingsViewModelProvider;

    private Provider shortcutViewModelProvider;

    private Provider welroBexViewModelProvider;

    private Provider signsViewModelProvider;

    private Provider widgetViewModelProvider;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Held so the AdsViewModel case can pass it on; no other case reads it.
     */
    private final SavedStateHandle savedStateHandle;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Plain switching providers without DoubleCheck: repeated get() calls on one provider create
      // separate view models, and keeping one instance per screen is left to the ViewModelStore
      // that owns it.
      this.adsViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.detailsViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.introViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.mainViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.predictionViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.settingsViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.shortcutViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.welroBexViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.signsViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.widgetViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // Empty, so no view model in this graph is created through assisted injection.
      return ImmutableMap.of();
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are fully qualified class names and must match the strings returned by
      // getViewModelKeys(). builderWithExpectedSize(10) only presizes the builder for the ten
      // entries, and build() throws on a repeated key.
      return ImmutableMap.builderWithExpectedSize(10).put("net.dorbetix.scoping.ui.main.AdsViewModel", adsViewModelProvider)
          .put("net.dorbetix.scoping.ui.details.DetailsViewModel", detailsViewModelProvider)
          .put("net.dorbetix.scoping.ui.intro.IntroViewModel", introViewModelProvider).put("net.dorbetix.scoping.ui.main.MainViewModel", mainViewModelProvider)
          .put("net.dorbetix.scoping.tv.prediction.PredictionViewModel", predictionViewModelProvider)
          .put("net.dorbetix.scoping.ui.settings.SettingsViewModel", settingsViewModelProvider)
          .put("net.dorbetix.scoping.ui.shortcut.ShortcutViewModel", shortcutViewModelProvider)
          .put("net.dorbetix.scoping.ui.welrobex.WelroBexViewModel", welroBexViewModelProvider)
          .put("net.dorbetix.scoping.tv.signs.SignsViewModel", signsViewModelProvider)
          .put("net.dorbetix.scoping.ui.widget.WidgetViewModel", widgetViewModelProvider).build();
    }

    private static final class ViewModelSwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Selects the view model in get(); the valid values are 0 to 9, in the same order as the
       * entries of the map.
       */
      private final int id;

      ViewModelSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Every case resolves its dependencies through appComponentImpl, so all view models
        // receive the same AppPrefs, HoroscopeRepository, TimeProvider and other DoubleCheck
        // singletons.
        switch (id) {
          case 0:
          // This is the only case that reads the SavedStateHandle, and the only one that passes
          // the application Context directly.
          return new AdsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), viewModelComponentImpl.savedStateHandle, (AppPrefs) appComponentImpl.appPrefsProvider.get(),
              (TimeProvider) appComponentImpl.timeProviderProvider.get(), (CharOffsetCipher) appComponentImpl.charOffsetCipherProvider.get());
          case 1:
          return new DetailsViewModel((HoroscopeRepository) appComponentImpl.horoscopeRepositoryProvider.get(),
              (DeepLinkParser) appComponentImpl.deepLinkParserProvider.get(), (ColorProvider) appComponentImpl.colorProviderProvider.get(),
              (DateRangeFormatter) appComponentImpl.dateRangeFormatterProvider.get(), (TimeProvider) appComponentImpl.timeProviderProvider.get());
          case 2:
          return new IntroViewModel((AppPrefs) appComponentImpl.appPrefsProvider.get(), (AlarmScheduler) appComponentImpl.alarmSchedulerProvider.get());
          case 3:
          // MainViewModel takes twelve singletons. Its first creation can build the
          // HoroscopeRepository and ConfigRepository chains if nothing requested them earlier.
          return new MainViewModel((HoroscopeRepository) appComponentImpl.horoscopeRepositoryProvider.get(), (AppPrefs) appComponentImpl.appPrefsProvider.get(),
              (ConfigRepository) appComponentImpl.configRepositoryProvider.get(), (DateRangeFormatter) appComponentImpl.dateRangeFormatterProvider.get(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
              (ConnectivityProvider) appComponentImpl.connectivityProviderProvider.get(), (StoreLinks) appComponentImpl.storeLinksProvider.get(), (AppInfoProvider) appComponentImpl.appInfoProviderProvider.get(),
              (WidgetAlarms) appComponentImpl.widgetAlarmsProvider.get(), (AlarmScheduler) appComponentImpl.alarmSchedulerProvider.get(), (NotificationWrapper) appComponentImpl.notificationWrapperProvider.get(),
              (Resources) appComponentImpl.resourcesProvider.get());
          case 4:
          return new PredictionViewModel((HoroscopeRepository) appComponentImpl.horoscopeRepositoryProvider.get(), (AppPrefs) appComponentImpl.appPrefsProvider.get(),
              (DateRangeFormatter) appComponentImpl.dateRangeFormatterProvider.get(), (ColorProvider) appComponentImpl.colorProviderProvider.get());
          case 5:
          return new SettingsViewModel((AppPrefs) appComponentImpl.appPrefsProvider.get(), (StoreLinks) appComponentImpl.storeLinksProvider.get(),
              (AppInfoProvider) appComponentImpl.appInfoProviderProvider.get(), (ReferralLoader) appComponentImpl.referralLoaderProvider.get(), (MoreAppsMapper) appComponentImpl.moreAppsMapperProvider.get(),
              (InstalledAppsProvider) appComponentImpl.installedAppsProviderProvider.get(), (AlarmScheduler) appComponentImpl.alarmSchedulerProvider.get(), (NotificationWrapper) appComponentImpl.notificationWrapperProvider.get(),
              (Resources) appComponentImpl.resourcesProvider.get());
          case 6:
          // ShortcutViewModel and WelroBexViewModel depend only on ZodiacListBuilder (43), which
          // in turn pulls in DateRangeFormatter (27).
          return new ShortcutViewModel((ZodiacListBuilder) appComponentImpl.zodiacListBuilderProvider.get());
          case 7:
          return new WelroBexViewModel((ZodiacListBuilder) appComponentImpl.zodiacListBuilderProvider.get());
          case 8:
          return new SignsViewModel((AppPrefs) appComponentImpl.appPrefsProvider.get(), (ZodiacListBuilder) appComponentImpl.zodiacListBuilderProvider.get(),
              (TimeProvider) appComponentImpl.timeProviderProvider.get());
          case 9:
          // Calls getHoroscopeWidgetUpdater() directly, so each WidgetViewModel gets its own
          // HoroscopeWidgetUpdater wrapped around the shared AppWidgetUpdater.
          return new WidgetViewModel((ZodiacListBuilder) appComponentImpl.zodiacListBuilderProvider.get(), (WidgetAlarms) appComponentImpl.widgetAlarmsProvider.get(), appComponentImpl.getHoroscopeWidgetUpdater(),
              (HoroscopeMapper) appComponentImpl.horoscopeMapperProvider.get(), (HoroscopeRepository) appComponentImpl.horoscopeRepositoryProvider.get());
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component with no bindings of its own; it supplies the view-model factory and
   * fragment component builders, and its inject methods fill no activity fields.
   */
  private static final class ActivityComponentImpl extends AppActivityComponent {
    private final ActivityComponentImpl activityComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the ten-key set with a new ViewModelComponentBuilderImpl bound to this
      // activity's retained component, so the activity's view models share that retained parent.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
    }

    /**
     * All activity inject methods below are empty, so no activity field is assigned from this
     * graph.
     */
    @Override
    public void injectDetailsActivity(DetailsActivity detailsActivity) {
    }

    @Override
    public void injectPredictionActivity(PredictionActivity predictionActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectIntroActivity(IntroActivity introActivity) {
    }

    @Override
    public void injectShortcutActivity(ShortcutActivity shortcutActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectWidgetActivity(WidgetActivity widgetActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder carries all three parent components, so fragments of this activity
      // see the same retained component and the same singletons.
      return new FragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public void injectSignsActivity(SignsActivity signsActivity) {
    }

    /**
     * This key set is what DefaultViewModelFactories checks before using the factory map. A view
     * model missing from these keys is not created through this graph, even though it appears in
     * getHiltViewModelMap().
     */
    public Set getViewModelKeys() {
      // Guava's ImmutableSet.of takes six elements plus a varargs array, giving ten keys in total.
      // A duplicate key would be dropped silently and leave the set smaller than the map.
      return ImmutableSet.of(AdsViewModelKeyProvider.resolveAdsViewModelName(), DetailsViewModelKey.tag(), IntroViewModelKey.tag(), MainViewModelKeyProvider.resolveMainViewModelName(), PredictionViewModelKeyProvider.resolvePredictionViewModelName(), SettingsViewModelKeyProvider.resolveSettingsViewModelName(),
          new String[]{ShortcutViewModelKey.tag(), WelroBexViewModelKeyProvider.resolveWelroBexViewModelName(), SignsViewModelKey.tag(), WidgetViewModelKey.tag()});
    }
  }

  /**
   * Per-fragment component that only delegates: its view-model factory is the host activity's, so
   * fragment view models are looked up with the same key set and map.
   */
  private static final class FragmentComponentImpl extends AppFragmentComponent {
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so changing the activity's key set also changes
      // which view models fragments can obtain.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Two overloads exist for two different WelroBexFragment classes, one under app.fragment and
     * one under the ui package; both leave the fragment unchanged.
     */
    @Override
    public void injectWelroBexFragment(app.fragment.WelroBexFragment welroBexFragment) {
    }

    @Override
    public void injectWelroBexFragment(WelroBexFragment welroBexFragment) {
    }
  }

  /**
   * Collects the two per-view-model inputs; both setters must be called before build().
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public AppViewModelComponent build() {
      // Each check throws when its setter was never called, so a component cannot be built without
      // both a SavedStateHandle and a ViewModelLifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      // Null is rejected when it is set, not later in build(), and the setter returns this builder
      // so calls can be chained.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private Fragment fragment;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public AppFragmentComponent build() {
      // Fails if fragment() was never called; the new component reuses the application, retained
      // and activity components held by this builder.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragmentParam) {
      // A null fragment is rejected here instead of in build().
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }
  }

  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activityParam) {
      // A null activity is rejected here instead of in build().
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public AppActivityComponent build() {
      // Fails if activity() was never called; each activity component built here shares this
      // builder's retained component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppActivityRetainedComponent build() {
      // Throws unless savedStateHandleHolder() was called; the new retained component shares
      // appComponentImpl with every other retained component of this graph.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
      // A null holder is rejected at set time, and the builder is returned so the call can be
      // chained before build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }
  }
}
