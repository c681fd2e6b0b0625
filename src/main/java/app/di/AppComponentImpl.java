package app.di;

import ads.AdController;
import ads.AdRequestFactory;
import ads.ContextBoundFactory;
import ads.GamAdLoader;

import android.app.Application;

import com.google.gson.Gson;

import api.ClubApi;
import api.ImageUploadService;
import api.OAuthLoginApi;
import api.PitchApi;
import api.PitchApi2;
import api.RemoteClient;

import app.auth.AccountAuthenticator;
import app.auth.DefaultHandler;

import app.biometric.BiometricSigner;

import app.billing.BillingService;

import app.channel.ChannelRepository;

import app.club.ClubRepository;

import app.common.AppModule;
import app.common.RetryModule;

import app.config.RemoteConfigModule;

import app.context.ContextModule;

import app.db2.AssistRepository;
import app.db2.CoachRepository;
import app.db2.GoalRepository;
import app.db2.LineupRepository;
import app.db2.MatchRepository;
import app.db2.PlayerRepository;
import app.db2.PurchaseRepository;
import app.db2.ReferenceRepository;
import app.db2.ScorerRepository;
import app.db2.ShirtRepository;
import app.db2.StandingRepository;
import app.db2.StatsRepository;
import app.db2.TransferRepository;

import app.di2.AccountAuthenticatorFactory;
import app.di2.ApiModuleFactory;
import app.di2.ApiServiceFactory;
import app.di2.ApiV5Factory;
import app.di2.ApiWithTeamSlugFactory;
import app.di2.AppModuleFactory;
import app.di2.ApplicationContextFactory;
import app.di2.AuthModule;
import app.di2.BaseRetrofitFactory;
import app.di2.ContextRepositoryProvider;
import app.di2.DatabaseCacheFactory;
import app.di2.DatabaseClientFactory;
import app.di2.DatabaseDaoProvider;
import app.di2.DatabaseDaoProvider2;
import app.di2.DatabaseDaoProvidersModule;
import app.di2.DefaultHandlerFactory;
import app.di2.DefaultRetrofitFactory;
import app.di2.EncryptedPreferencesFactory;
import app.di2.HttpInterceptorFactory;
import app.di2.LoggingInterceptorFactory;
import app.di2.MatchDaoProvider;
import app.di2.OkHttpClientFactory;
import app.di2.PlayerDaoProvider;
import app.di2.RemoteApiProvider;
import app.di2.RemoteInterceptorFactory;
import app.di2.RepositoryProvider;
import app.di2.RetrofitFactory;
import app.di2.RetrofitModule;
import app.di2.RetryActionV2Factory;
import app.di2.SdkModule;
import app.di2.SdkWrapper;
import app.di2.SdkWrapperProvider;
import app.di2.SecurityModule;
import app.di2.ServiceFactory;
import app.di2.ServiceFactory2;
import app.di2.ShopApiFactory;
import app.di2.StatsDaoProvider;
import app.di2.TinkAeadFactory;

import app.feed2.AdBannerRepository;
import app.feed2.ApiClientHolder;
import app.feed2.ApiClientHolder2;
import app.feed2.ApiClientHolder3;
import app.feed2.ApiHolder;
import app.feed2.ApiHolder2;
import app.feed2.ApiHolderFactory;
import app.feed2.ChallengeRepository;
import app.feed2.ChallengeRepositoryFactory;
import app.feed2.ChatActiveStepRepository;
import app.feed2.CommentRepository;
import app.feed2.CommentRepositoryFactory;
import app.feed2.DateFeedLoader;
import app.feed2.FeedDependencies;
import app.feed2.FeedModuleFactory;
import app.feed2.FeedRepository;
import app.feed2.LikeRepository;
import app.feed2.NavigationStack;
import app.feed2.NavigationStackFactory;
import app.feed2.OnboardingRepository;
import app.feed2.PitchContentRepository;
import app.feed2.PitchContentRepositoryFactory;
import app.feed2.QuizRepository;
import app.feed2.MiveTixRepository;
import app.feed2.MiveTixRepositoryFactory;
import app.feed2.SeriesRepository;
import app.feed2.ShopStreamFactory;
import app.feed2.SportsDataRepository;
import app.feed2.SportsDataRepositoryFactory;
import app.feed2.StoryCommentRepository;
import app.feed2.StoryCommentRepositoryFactory;
import app.feed2.TeamSlugApiHolder;
import app.feed2.TicketDetailsRepository;
import app.feed2.UserSessionRepository;
import app.feed2.UserSessionRepositoryFactory;

import app.lineup.MatchLineupsRepository;

import app.network.NetworkModule;

import app.preferences.SecurityPreferences;

import app.retry.RetryActionV2;

import app.security.BiometricRepositoryFactory;

import app.sync2.AdapterFactory;
import app.sync2.GsonFactory;
import app.sync2.InteractorFactory;
import app.sync2.InterceptorFactory;
import app.sync2.LoaderFactory;
import app.sync2.ManagerFactory;
import app.sync2.PresenterFactory;
import app.sync2.RepositoryFactory;
import app.sync2.UtilsFactory;
import app.sync2.ViewModelFactory;

import app.ui.preferences.RemoteConfigStore;

import d20.v_2;
import d20.y_2;

import n30.b0_2;

import se.velrivik.pitch.db.ForzaDatabase;
import se.velrivik.pitch.repository.biometric.BiometricRepository;
import se.velrivik.pitch.repository.biometric.PinCodeRepository;
import se.velrivik.pitch.utils.ContextHolder;

import java.util.List;

/**
 * Builds every app-wide provider once, in the constructor, and hands out instances through the
 * AppComponent getters. Each provider is built from fields assigned earlier in initialize, so the
 * order of assignments there is part of the contract.
 */
public final class AppComponentImpl implements AppComponent {
  public ru.c_2 applicationProvider;

  public tx.a_2<AccountAuthenticator> accountAuthenticatorProvider;

  public ApplicationContextFactory applicationContextFactory;

  public tx.a_2<DefaultHandler> defaultHandlerProvider;

  public tx.a_2<v_2> utilsInterceptorProvider;

  public tx.a_2<v_2> feedInterceptorProvider;

  public tx.a_2<v_2> httpInterceptorProvider;

  public tx.a_2<v_2> preferencesInterceptorProvider;

  public tx.a_2<v_2> aeadInterceptorProvider;

  public tx.a_2<v_2> interactorInterceptorProvider;

  public tx.a_2<v_2> loggingInterceptorProvider;

  public ru.d_2 interceptorsProvider;

  public tx.a_2<d20.c_2> httpCacheProvider;

  public tx.a_2<y_2> httpClientProvider;

  public tx.a_2<Gson> gsonProvider;

  public tx.a_2<b0_2> pitchRetrofitProvider;

  public tx.a_2<PitchApi> pitchApiProvider;

  public tx.a_2<b0_2> pitchRetrofit2Provider;

  public tx.a_2<PitchApi2> pitchApi2Provider;

  public tx.a_2<FeedRepository> feedRepositoryProvider;

  public tx.a_2<ForzaDatabase> databaseProvider;

  public tx.a_2<SecurityPreferences> securityPreferencesProvider;

  public tx.a_2<UserSessionRepository> userSessionRepositoryProvider;

  public tx.a_2<DateFeedLoader> dateFeedLoaderProvider;

  public tx.a_2<b0_2> oauthRetrofitProvider;

  public tx.a_2<OAuthLoginApi> oauthLoginApiProvider;

  public tx.a_2<OnboardingRepository> onboardingRepositoryProvider;

  public tx.a_2<RemoteConfigStore> remoteConfigStoreProvider;

  public tx.a_2<FeedDependencies> feedDependenciesProvider;

  public tx.a_2<BiometricSigner> biometricSignerProvider;

  public tx.a_2<ChallengeRepository> challengeRepositoryProvider;

  public tx.a_2<wh.a_2> aeadProvider;

  public tx.a_2<BiometricRepository> biometricRepositoryProvider;

  public tx.a_2<ContextHolder> contextHolderProvider;

  public tx.a_2<AdBannerRepository> adBannerRepositoryProvider;

  public tx.a_2<ApiClientHolder> apiClientHolderProvider;

  public tx.a_2<SdkWrapper> sdkWrapperProvider;

  public tx.a_2<MatchLineupsRepository> matchLineupsRepositoryProvider;

  public tx.a_2<ApiClientHolder3> apiClientHolder3Provider;

  public tx.a_2<b0_2> clubRetrofitProvider;

  public tx.a_2<ClubApi> clubApiProvider;

  public tx.a_2<v_2> remoteInterceptorProvider;

  public tx.a_2<y_2> remoteHttpClientProvider;

  public tx.a_2<Gson> remoteGsonProvider;

  public tx.a_2<b0_2> remoteRetrofitProvider;

  public tx.a_2<RemoteClient> remoteClientProvider;

  public tx.a_2<MatchRepository> matchRepositoryProvider;

  public tx.a_2<ReferenceRepository> referenceRepositoryProvider;

  public tx.a_2<TransferRepository> transferRepositoryProvider;

  public tx.a_2<AdRequestFactory> adRequestFactoryProvider;

  public tx.a_2<GamAdLoader> gamAdLoaderProvider;

  public tx.a_2<AdController> adControllerProvider;

  public tx.a_2<StandingRepository> standingRepositoryProvider;

  public tx.a_2<GoalRepository> goalRepositoryProvider;

  public tx.a_2<ShirtRepository> shirtRepositoryProvider;

  public tx.a_2<CoachRepository> coachRepositoryProvider;

  public tx.a_2<StatsRepository> statsRepositoryProvider;

  public tx.a_2<ScorerRepository> scorerRepositoryProvider;

  public tx.a_2<AssistRepository> assistRepositoryProvider;

  public tx.a_2<PlayerRepository> playerRepositoryProvider;

  public tx.a_2<v_2> uploadInterceptorProvider;

  public tx.a_2<y_2> uploadHttpClientProvider;

  public tx.a_2<b0_2> uploadRetrofitProvider;

  public tx.a_2<ImageUploadService> imageUploadServiceProvider;

  public tx.a_2<PurchaseRepository> purchaseRepositoryProvider;

  public tx.a_2<LineupRepository> lineupRepositoryProvider;

  public tx.a_2<ApiClientHolder2> apiClientHolder2Provider;

  public tx.a_2<TicketDetailsRepository> ticketDetailsRepositoryProvider;

  /**
   * Only the Application is null-checked. The modules are passed straight to the factories, so a
   * null module is not caught here.
   */
  public AppComponentImpl(
      ContextModule contextModule,
      AppModule appModule,
      androidx.databinding.a_2 appBinder,
      NetworkModule networkModule,
      SdkModule sdkModule,
      AuthModule authModule,
      RetrofitModule retrofitModule,
      DatabaseDaoProvidersModule databaseDaoProvidersModule,
      RemoteConfigModule remoteConfigModule,
      SecurityModule securityModule,
      Application instance) {

    initialize(contextModule, appModule, appBinder, networkModule, sdkModule, authModule, retrofitModule, databaseDaoProvidersModule, remoteConfigModule, securityModule, instance);
  }

  /**
   * Fields are read at the moment each factory is constructed, not when a getter runs. Moving an
   * assignment below a line that uses its field hands that factory a null reference. For example,
   * placing httpClientProvider before interceptorsProvider would pass null into
   * OkHttpClientFactory.
   */
  private void initialize(final ContextModule contextModule, final AppModule appModule, final androidx.databinding.a_2 appBinder, final NetworkModule networkModule, final SdkModule sdkModule, final AuthModule authModule, final RetrofitModule retrofitModule, final DatabaseDaoProvidersModule databaseDaoProvidersModule, final RemoteConfigModule remoteConfigModule, final SecurityModule securityModule, final Application instance) {
    // Fails before any field is assigned, so a null Application never leaves a half-built
    // component behind.
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    // Every other provider reaches the Application through this field, either directly or via
    // applicationContextFactory.
    this.applicationProvider = new ru.c_2<>(instance);
    // appBinder is used only here. The account authenticator is also one of the earliest
    // dependencies: defaultHandlerProvider, userSessionRepositoryProvider and the session-level
    // channelRepositoryProvider all read it.
    this.accountAuthenticatorProvider = ru.a_2.a(new AccountAuthenticatorFactory(appBinder, applicationProvider, 0));
    // Unlike the other fields, this one is kept as its concrete factory type and not passed
    // through ru.a_2.a. Many providers below take it as their context source.
    this.applicationContextFactory = new ApplicationContextFactory(contextModule, applicationProvider);
    this.defaultHandlerProvider = ru.a_2.a(new DefaultHandlerFactory(authModule, applicationContextFactory, accountAuthenticatorProvider));
    this.utilsInterceptorProvider = ru.a_2.a(new UtilsFactory(authModule, 2));
    this.feedInterceptorProvider = ru.a_2.a(new FeedModuleFactory(authModule, 3));
    this.httpInterceptorProvider = ru.a_2.a(new HttpInterceptorFactory(authModule, 0));
    this.preferencesInterceptorProvider = ru.a_2.a(new EncryptedPreferencesFactory(authModule, applicationContextFactory, 1));
    this.aeadInterceptorProvider = ru.a_2.a(new TinkAeadFactory(authModule, defaultHandlerProvider, 1));
    this.interactorInterceptorProvider = ru.a_2.a(new InteractorFactory(authModule, 1));
    this.loggingInterceptorProvider = ru.a_2.a(new LoggingInterceptorFactory(authModule));
    // Set of the seven interceptors above, with no collection contributions
    List interceptors = c2.a_2.u(7);
    // Empty list handed to ru.d_2 next to the seven interceptors. Nothing is ever added to it.
    List emptyContributions = c2.a_2.u(0);
    // The add calls set the order of the list given to ru.d_2. Keep the count passed to c2.a_2.u
    // in step with the number of adds.
    interceptors.add(utilsInterceptorProvider);
    interceptors.add(feedInterceptorProvider);
    interceptors.add(httpInterceptorProvider);
    interceptors.add(preferencesInterceptorProvider);
    interceptors.add(aeadInterceptorProvider);
    interceptors.add(interactorInterceptorProvider);
    interceptors.add(loggingInterceptorProvider);
    // Must be assigned before httpClientProvider, which takes it as a constructor argument.
    this.interceptorsProvider = new ru.d_2<>(interceptors, emptyContributions);
    this.httpCacheProvider = ru.a_2.a(new DatabaseCacheFactory(authModule, applicationContextFactory, 1));
    // This is the only client built with the seven-interceptor list, the default handler and
    // httpCacheProvider. The remote and upload clients further down get none of these.
    this.httpClientProvider = ru.a_2.a(new OkHttpClientFactory(authModule, defaultHandlerProvider, interceptorsProvider, httpCacheProvider));
    this.gsonProvider = ru.a_2.a(new AppModuleFactory(appModule, 0));
    // The pitch, pitch2, oauth and club Retrofit providers all share httpClientProvider and
    // gsonProvider and differ only in their factory class.
    this.pitchRetrofitProvider = ru.a_2.a(new DefaultRetrofitFactory(retrofitModule, httpClientProvider, gsonProvider));
    this.pitchApiProvider = ru.a_2.a(new ApiServiceFactory(networkModule, pitchRetrofitProvider, 0));
    this.pitchRetrofit2Provider = ru.a_2.a(new BaseRetrofitFactory(retrofitModule, httpClientProvider, gsonProvider));
    this.pitchApi2Provider = ru.a_2.a(new ServiceFactory(networkModule, pitchRetrofit2Provider, 0));
    // Factory classes here are reused for unrelated types, with different argument lists and
    // trailing numbers. For example, AccountAuthenticatorFactory yields AccountAuthenticator,
    // FeedRepository, remoteHttpClientProvider and GoalRepository. Go by the field a factory is
    // stored in, not by its class name.
    this.feedRepositoryProvider = ru.a_2.a(new AccountAuthenticatorFactory(applicationContextFactory, gsonProvider));
    this.databaseProvider = ru.a_2.a(new DatabaseClientFactory(databaseDaoProvidersModule, applicationContextFactory, 0));
    this.securityPreferencesProvider = ru.a_2.a(new EncryptedPreferencesFactory(securityModule, applicationContextFactory, 0));
    // Reads seven providers, so all of them must stay above this line.
    // challengeRepositoryProvider, biometricRepositoryProvider and onboardingRepositoryProvider in
    // turn depend on this one.
    this.userSessionRepositoryProvider = ru.a_2.a(new UserSessionRepositoryFactory(accountAuthenticatorProvider, pitchApiProvider, pitchApi2Provider, feedRepositoryProvider, applicationContextFactory, databaseProvider, securityPreferencesProvider));
    this.dateFeedLoaderProvider = ru.a_2.a(new AppModuleFactory(pitchApiProvider, 1));
    this.oauthRetrofitProvider = ru.a_2.a(new RetrofitFactory(retrofitModule, httpClientProvider, gsonProvider));
    this.oauthLoginApiProvider = ru.a_2.a(new ServiceFactory2(networkModule, oauthRetrofitProvider, 0));
    // Needs oauthLoginApiProvider, so it must come after the oauth Retrofit pair.
    this.onboardingRepositoryProvider = ru.a_2.a(new DefaultRetrofitFactory(pitchApiProvider, oauthLoginApiProvider, userSessionRepositoryProvider));
    this.remoteConfigStoreProvider = ru.a_2.a(new AdapterFactory(remoteConfigModule, 2));
    this.feedDependenciesProvider = ru.a_2.a(new PresenterFactory(remoteConfigStoreProvider, pitchApiProvider, 1));
    this.biometricSignerProvider = ru.a_2.a(new PresenterFactory(securityModule));
    // biometricSignerProvider is assigned just above and must stay there, because both this line
    // and biometricRepositoryProvider read it.
    this.challengeRepositoryProvider = ru.a_2.a(new ChallengeRepositoryFactory(pitchApiProvider, userSessionRepositoryProvider, securityPreferencesProvider, feedRepositoryProvider, biometricSignerProvider));
    // Built from securityModule, unlike aeadInterceptorProvider, which comes from authModule. The
    // two are separate fields, and only this one feeds getPinCodeRepository.
    this.aeadProvider = ru.a_2.a(new TinkAeadFactory(securityModule, applicationContextFactory, 0));
    this.biometricRepositoryProvider = ru.a_2.a(new BiometricRepositoryFactory(biometricSignerProvider, challengeRepositoryProvider, securityPreferencesProvider, applicationContextFactory, userSessionRepositoryProvider));
    this.contextHolderProvider = ru.a_2.a(new UtilsFactory(applicationContextFactory, 1));
    this.adBannerRepositoryProvider = ru.a_2.a(new ViewModelFactory(pitchApi2Provider, 1));
    this.apiClientHolderProvider = ru.a_2.a(new LoaderFactory(pitchApi2Provider, 1));
    this.sdkWrapperProvider = ru.a_2.a(new SdkWrapperProvider(sdkModule, applicationContextFactory));
    this.matchLineupsRepositoryProvider = ru.a_2.a(new ContextRepositoryProvider(applicationContextFactory, sdkWrapperProvider));
    this.apiClientHolder3Provider = ru.a_2.a(new ManagerFactory(pitchApi2Provider, 1));
    this.clubRetrofitProvider = ru.a_2.a(new ApiV5Factory(retrofitModule, httpClientProvider, gsonProvider));
    this.clubApiProvider = ru.a_2.a(new ApiModuleFactory(networkModule, clubRetrofitProvider, 0));
    // The remote chain is self-contained: its own interceptor, HTTP client and Gson. It shares
    // neither httpClientProvider nor gsonProvider. Only clubRepositoryProvider in the session
    // component uses remoteClientProvider.
    this.remoteInterceptorProvider = ru.a_2.a(new RemoteInterceptorFactory(authModule));
    this.remoteHttpClientProvider = ru.a_2.a(new AccountAuthenticatorFactory(authModule, remoteInterceptorProvider, 2));
    this.remoteGsonProvider = ru.a_2.a(new GsonFactory(appModule, 1));
    this.remoteRetrofitProvider = ru.a_2.a(new ApiWithTeamSlugFactory(retrofitModule, remoteHttpClientProvider, remoteGsonProvider));
    this.remoteClientProvider = ru.a_2.a(new RemoteApiProvider(networkModule, remoteRetrofitProvider));
    // The database-backed providers from here on all read databaseProvider, which must stay
    // assigned above them.
    this.matchRepositoryProvider = ru.a_2.a(new DatabaseCacheFactory(databaseDaoProvidersModule, databaseProvider, 0));
    this.referenceRepositoryProvider = ru.a_2.a(new RepositoryProvider(databaseDaoProvidersModule, databaseProvider));
    // transferRepositoryProvider must stay above ticketDetailsRepositoryProvider, which takes it
    // as an argument.
    this.transferRepositoryProvider = ru.a_2.a(new ServiceFactory2(databaseDaoProvidersModule, databaseProvider, 1));
    this.adRequestFactoryProvider = ru.a_2.a(new HttpInterceptorFactory(applicationContextFactory, 1));
    this.gamAdLoaderProvider = ru.a_2.a(new ContextBoundFactory(applicationContextFactory));
    // adControllerProvider needs both the GAM loader and the ad request factory, so those two must
    // be assigned first.
    this.adControllerProvider = ru.a_2.a(new RepositoryProvider(gamAdLoaderProvider, adRequestFactoryProvider));
    this.standingRepositoryProvider = ru.a_2.a(new DatabaseDaoProvider(databaseDaoProvidersModule, databaseProvider, 1));
    this.goalRepositoryProvider = ru.a_2.a(new AccountAuthenticatorFactory(databaseDaoProvidersModule, databaseProvider, 1));
    this.shirtRepositoryProvider = ru.a_2.a(new MatchDaoProvider(databaseDaoProvidersModule, databaseProvider));
    this.coachRepositoryProvider = ru.a_2.a(new ContextRepositoryProvider(databaseDaoProvidersModule, databaseProvider));
    this.statsRepositoryProvider = ru.a_2.a(new StatsDaoProvider(databaseDaoProvidersModule, databaseProvider));
    this.scorerRepositoryProvider = ru.a_2.a(new PlayerDaoProvider(databaseDaoProvidersModule, databaseProvider));
    this.assistRepositoryProvider = ru.a_2.a(new ApiServiceFactory(databaseDaoProvidersModule, databaseProvider, 1));
    this.playerRepositoryProvider = ru.a_2.a(new ServiceFactory(databaseDaoProvidersModule, databaseProvider, 1));
    // The upload chain has its own interceptor and HTTP client but reuses the shared gsonProvider,
    // unlike the remote chain.
    this.uploadInterceptorProvider = ru.a_2.a(new InterceptorFactory(authModule, 1));
    this.uploadHttpClientProvider = ru.a_2.a(new DatabaseClientFactory(authModule, uploadInterceptorProvider, 1));
    this.uploadRetrofitProvider = ru.a_2.a(new ShopApiFactory(retrofitModule, uploadHttpClientProvider, gsonProvider));
    this.imageUploadServiceProvider = ru.a_2.a(new DatabaseDaoProvider(networkModule, uploadRetrofitProvider, 0));
    this.purchaseRepositoryProvider = ru.a_2.a(new ApiModuleFactory(databaseDaoProvidersModule, databaseProvider, 1));
    this.lineupRepositoryProvider = ru.a_2.a(new DatabaseDaoProvider2(databaseDaoProvidersModule, databaseProvider));
    this.apiClientHolder2Provider = ru.a_2.a(new FeedModuleFactory(pitchApi2Provider, 1));
    // Depends on both pitchApi2Provider and transferRepositoryProvider. It lives at app level,
    // although only the session component exposes it.
    this.ticketDetailsRepositoryProvider = ru.a_2.a(new DatabaseDaoProvider(pitchApi2Provider, transferRepositoryProvider));
  }

  @Override
  public ContextHolder getUtils() {
    return contextHolderProvider.get();
  }

  @Override
  public FeedRepository getSessionState() {
    return feedRepositoryProvider.get();
  }

  @Override
  public UserSessionRepository getTeamState() {
    return userSessionRepositoryProvider.get();
  }

  @Override
  public FeedDependencies getAnalytics() {
    return feedDependenciesProvider.get();
  }

  @Override
  public PitchApi getApi() {
    return pitchApiProvider.get();
  }

  @Override
  public ApiClientHolder getPreferences() {
    return apiClientHolderProvider.get();
  }

  public AccountAuthenticator getConfig() {
    return accountAuthenticatorProvider.get();
  }

  @Override
  public SdkWrapper getNetworkClient() {
    return sdkWrapperProvider.get();
  }

  public ForzaDatabase getDatabase() {
    return databaseProvider.get();
  }

  @Override
  public ApiClientHolder3 getStorage() {
    return apiClientHolder3Provider.get();
  }

  @Override
  public AdController getImageLoader() {
    return adControllerProvider.get();
  }

  @Override
  public ChallengeRepository getMatchRepository() {
    return challengeRepositoryProvider.get();
  }

  @Override
  public MatchLineupsRepository getNotifications() {
    return matchLineupsRepositoryProvider.get();
  }

  @Override
  public BiometricRepository getBiometricPromptManager() {
    return biometricRepositoryProvider.get();
  }

  @Override
  public DateFeedLoader getCalendar() {
    return dateFeedLoaderProvider.get();
  }

  @Override
  public SecurityPreferences getClub() {
    return securityPreferencesProvider.get();
  }

  @Override
  public AdBannerRepository getLocalization() {
    return adBannerRepositoryProvider.get();
  }

  @Override
  public OnboardingRepository getSocialLogin() {
    return onboardingRepositoryProvider.get();
  }

  /**
   * Not held in a field. Every call builds a new PinCodeRepository from the current results of
   * three providers.
   */
  @Override
  public PinCodeRepository getPinCodeRepository() {
    return new PinCodeRepository(challengeRepositoryProvider.get(), aeadProvider.get(), securityPreferencesProvider.get());
  }

  /**
   * A non-static inner class that reads the outer provider fields directly. It can only be created
   * from an AppComponentImpl whose constructor has returned, so every outer field it reads is
   * already assigned.
   */
  public final class SessionComponentImpl implements SessionComponent {
    public UtilsFactory matchRepositoryFactory;

    public ViewModelFactory standingRepositoryFactory;

    public ManagerFactory referenceRepositoryFactory;

    public tx.a_2<ChannelRepository> channelRepositoryProvider;

    public tx.a_2<LikeRepository> likeRepositoryProvider;

    public tx.a_2<CommentRepository> commentRepositoryProvider;

    public tx.a_2<StoryCommentRepository> storyCommentRepositoryProvider;

    public tx.a_2<SportsDataRepository> sportsDataRepositoryProvider;

    public tx.a_2<NavigationStack> navigationStackProvider;

    public tx.a_2<ApiHolder> apiHolderProvider;

    public tx.a_2<TeamSlugApiHolder> teamSlugApiHolderProvider;

    public tx.a_2<PitchContentRepository> pitchContentRepositoryProvider;

    public tx.a_2<ChatActiveStepRepository> chatActiveStepRepositoryProvider;

    public tx.a_2<QuizRepository> quizRepositoryProvider;

    public tx.a_2<ClubRepository> clubRepositoryProvider;

    public tx.a_2<MiveTixRepository> miveTixRepositoryProvider;

    public tx.a_2<RetryActionV2> retryActionProvider;

    public tx.a_2<SeriesRepository> seriesRepositoryProvider;

    public tx.a_2<BillingService> billingServiceProvider;

    public tx.a_2<ApiHolder2> apiHolder2Provider;

    /**
     * Every instance builds its own provider fields. Providers taken from AppComponentImpl are the
     * same objects for all instances.
     */
    public SessionComponentImpl() {

      initialize();
    }

    private void initialize() {
      // A new RetryModule per session component. Only retryActionProvider uses it.
      RetryModule retryModule = new RetryModule();
      // These three are stored as raw factories, not passed through ru.a_2.a. They are constructor
      // arguments for the repository factories below.
      this.matchRepositoryFactory = new UtilsFactory(matchRepositoryProvider, 0);
      this.standingRepositoryFactory = new ViewModelFactory(standingRepositoryProvider, 0);
      this.referenceRepositoryFactory = new ManagerFactory(referenceRepositoryProvider, 0);
      // Many later providers take this one, so it must be assigned before likeRepositoryProvider
      // and everything after it.
      this.channelRepositoryProvider = ru.a_2.a(new ViewModelFactory(accountAuthenticatorProvider, 3));
      // Needs referenceRepositoryFactory and channelRepositoryProvider, both assigned above.
      this.likeRepositoryProvider = ru.a_2.a(new ApiV5Factory(applicationContextFactory, referenceRepositoryFactory, channelRepositoryProvider));
      // Reads matchRepositoryFactory, standingRepositoryFactory and likeRepositoryProvider from
      // this class; the other seven providers come from AppComponentImpl.
      this.commentRepositoryProvider = ru.a_2.a(new CommentRepositoryFactory(pitchApiProvider, clubApiProvider, pitchApi2Provider, feedRepositoryProvider, matchRepositoryFactory, standingRepositoryFactory, likeRepositoryProvider, userSessionRepositoryProvider, channelRepositoryProvider, gsonProvider));
      // Local only. It exists to be passed into StoryCommentRepositoryFactory and is not reachable
      // afterwards.
      PresenterFactory goalAndShirtFactory = new PresenterFactory(goalRepositoryProvider, shirtRepositoryProvider, 0);
      this.storyCommentRepositoryProvider = ru.a_2.a(new StoryCommentRepositoryFactory(applicationContextFactory, pitchApiProvider, accountAuthenticatorProvider, gsonProvider, goalAndShirtFactory, channelRepositoryProvider, likeRepositoryProvider, userSessionRepositoryProvider));
      // These five local factories wrap the coach, stats, scorer, assist and player providers of
      // AppComponentImpl for SportsDataRepositoryFactory alone.
      AdapterFactory coachFactory = new AdapterFactory(coachRepositoryProvider, 0);
      InteractorFactory statsFactory = new InteractorFactory(statsRepositoryProvider, 0);
      GsonFactory scorerFactory = new GsonFactory(scorerRepositoryProvider, 0);
      LoaderFactory assistFactory = new LoaderFactory(assistRepositoryProvider, 0);
      InterceptorFactory playerFactory = new InterceptorFactory(playerRepositoryProvider, 0);
      this.sportsDataRepositoryProvider = ru.a_2.a(new SportsDataRepositoryFactory(applicationContextFactory, pitchApiProvider, clubApiProvider, pitchApi2Provider, gsonProvider, coachFactory, statsFactory, scorerFactory, channelRepositoryProvider, assistFactory, playerFactory));
      this.navigationStackProvider = ru.a_2.a(new NavigationStackFactory(pitchApi2Provider, clubApiProvider, channelRepositoryProvider, gsonProvider));
      this.apiHolderProvider = ru.a_2.a(new ApiHolderFactory(pitchApi2Provider, clubApiProvider, channelRepositoryProvider, gsonProvider));
      this.teamSlugApiHolderProvider = ru.a_2.a(new ManagerFactory(pitchApiProvider, 2));
      this.pitchContentRepositoryProvider = ru.a_2.a(new PitchContentRepositoryFactory(pitchApiProvider, channelRepositoryProvider, gsonProvider));
      this.chatActiveStepRepositoryProvider = ru.a_2.a(new FeedModuleFactory(applicationContextFactory, 0));
      this.quizRepositoryProvider = ru.a_2.a(new AdapterFactory(pitchApiProvider, 1));
      this.clubRepositoryProvider = ru.a_2.a(new RepositoryFactory(remoteClientProvider, 1));
      this.miveTixRepositoryProvider = ru.a_2.a(new MiveTixRepositoryFactory(pitchApiProvider, imageUploadServiceProvider));
      // The only session provider that reads purchaseRepositoryProvider. It is also the only user
      // of retryModule.
      this.retryActionProvider = ru.a_2.a(new RetryActionV2Factory(retryModule, applicationContextFactory, pitchApiProvider, purchaseRepositoryProvider));
      RepositoryFactory lineupFactory = new RepositoryFactory(lineupRepositoryProvider, 0);
      // lineupFactory is local and used only here. likeRepositoryProvider must already be
      // assigned.
      this.seriesRepositoryProvider = ru.a_2.a(new ShopApiFactory(pitchApiProvider, lineupFactory, likeRepositoryProvider));
      this.billingServiceProvider = ru.a_2.a(new FeedModuleFactory(pitchApi2Provider, 2));
      this.apiHolder2Provider = ru.a_2.a(new ViewModelFactory(clubApiProvider, 2));
    }

    // :: Interfaces ::

    @Override
    public StoryCommentRepository getStoryCommentRepository() {
        return storyCommentRepositoryProvider.get();
    }

    @Override
    public SportsDataRepository getPresenter() {
        return sportsDataRepositoryProvider.get();
    }

    @Override
    public ShopStreamFactory getListBinder() {
        // Not held in a field. Every call returns a new ShopStreamFactory around the current
        // pitchApi2Provider result.
        return new ShopStreamFactory(pitchApi2Provider.get());
    }

    @Override
    public QuizRepository getQuizRepository() {
        return quizRepositoryProvider.get();
    }

    @Override
    public PitchContentRepository getPitchContentRepository() {
        return pitchContentRepositoryProvider.get();
    }

    @Override
    public ApiHolder getErrorHandler() {
        return apiHolderProvider.get();
    }

    @Override
    public CommentRepository getRouter() {
        return commentRepositoryProvider.get();
    }

    @Override
    public LikeRepository getNavigator() {
        return likeRepositoryProvider.get();
    }

    @Override
    public ApiHolder2 getDialogFactory() {
        return apiHolder2Provider.get();
    }

    @Override
    public BillingService getCache() {
        return billingServiceProvider.get();
    }

    @Override
    public ChatActiveStepRepository getLogger() {
        return chatActiveStepRepositoryProvider.get();
    }

    @Override
    public ApiClientHolder2 getResources2() {
        return apiClientHolder2Provider.get();
    }

    @Override
    public MiveTixRepository getMiveTixRepository() {
        return miveTixRepositoryProvider.get();
    }

    @Override
    public ChannelRepository getLifecycle() {
        return channelRepositoryProvider.get();
    }

    @Override
    public TeamSlugApiHolder getFeatureFlags() {
        return teamSlugApiHolderProvider.get();
    }

    @Override
    public SeriesRepository getPlayerController() {
        return seriesRepositoryProvider.get();
    }

    @Override
    public NavigationStack getClock() {
      return navigationStackProvider.get();
    }

    @Override
    public TicketDetailsRepository getTicketDetailsRepository() {
        return ticketDetailsRepositoryProvider.get();
    }

    @Override
    public RetryActionV2 getConfig() {
        return retryActionProvider.get();
    }
  }
}
