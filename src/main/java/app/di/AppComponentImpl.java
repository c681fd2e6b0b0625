/*
 * Builds and holds the app-wide object graph: initialize creates one provider per dependency, and
 * most are wrapped by DoubleCheck so each object is made on its first request and then reused. The
 * public getters hand those objects out. Data flows from the Application instance through
 * applicationContextFactory into the security, database and SDK providers. It also flows through
 * one shared OkHttpClient (authenticator, interceptor set, cache) and Gson into several Retrofit
 * instances and their API interfaces, while separate remote and upload client stacks feed their
 * own Retrofit instances. SessionComponentImpl reads the outer fields to build a second,
 * per-instance layer of providers, so it can only be built after the outer constructor returns.
 */
package app.di;

import ads.AdController;
import ads.AdRequestFactory;
import ads.ContextBoundFactory;
import ads.GamAdLoader;

import android.app.Application;

import com.google.crypto.tink.Aead;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.google.gson.Gson;

import api.ClubApi;
import api.ImageUploadService;
import api.OAuthLoginApi;
import api.PitchApi;
import api.PitchApi2;
import api.RemoteClient;


import app.auth.AppAccountAuthenticator;
import app.auth.TokenAuthenticator;

import app.biometric.BiometricSigner;

import app.billing.BillingPurchaseManager;
import app.billing.BillingService;

import app.cache.CacheStore;

import app.channel.ChannelRepository;

import app.club.ClubRepository;

import app.common.AppModule;
import app.common.RetryModule;

import app.di2.RetrofitFactory;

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
import app.di2.AppModuleFactory;
import app.di2.ApplicationContextFactory;
import app.di2.AuthModule;
import app.di2.ClubApiFactory;
import app.di2.DatabaseModule;
import app.di2.GsonModuleFactory;
import app.di2.ModuleHolder;
import app.di2.OAuthLoginApiFactory;
import app.di2.PitchApi2Factory;
import app.di2.PitchApiFactory;
import app.di2.RemoteClientFactory;
import app.di2.RepositoryFactory;
import app.di2.TicketingApiProvider;
import app.di2.BaseRetrofitFactory;
import app.di2.ContextRepositoryProvider;
import app.di2.DatabaseCacheFactory;
import app.di2.DatabaseClientFactory;
import app.di2.DatabaseDaoProvider;
import app.di2.DefaultRetrofitFactory;
import app.di2.EncryptedPreferencesFactory;
import app.di2.HttpInterceptorFactory;
import app.di2.LoggingInterceptorFactory;
import app.di2.MatchDaoProvider;
import app.di2.OkHttpClientFactory;
import app.di2.PlayerDaoProvider;
import app.di2.RemoteInterceptorFactory;
import app.di2.RepositoryProvider;
import app.di2.RetrofitFactory;
import app.di2.SdkModule;
import app.di2.ForzaSdkWrapper;
import app.di2.SdkWrapperProvider;
import app.di2.ServiceFactory;
import app.di2.ServiceFactory2;
import app.di2.StatsDaoProvider;
import app.di2.TinkAeadFactory;

import app.feed2.AdBannerRepository;
import app.feed2.ApiClientHolder;
import app.feed2.ApiHolder;
import app.feed2.ApiHolder2;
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
import app.feed2.Starting11Repository;
import app.feed2.Starting11RepositoryFactory;
import app.feed2.NavigationStackFactory;
import app.feed2.OnboardingRepository;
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


import app.security.BiometricRepositoryFactory;

import app.sync2.AdapterFactory;
import app.sync2.GsonFactory;
import app.sync2.InteractorFactory;
import app.sync2.ManagerFactory;
import app.sync2.ServiceProvider;
import app.sync2.UtilsFactory;
import app.sync2.ViewModelFactory;

import app.ui.preferences.RemoteConfigStore;

import se.velrivik.pitch.db.ForzaDatabase;
import se.velrivik.pitch.repository.biometric.BiometricRepository;
import se.velrivik.pitch.repository.biometric.PinCodeRepository;
import se.velrivik.pitch.utils.ContextHolder;


/**
 * Each field is assigned once, in initialize, and is then read by the getters and by
 * SessionComponentImpl. Because most are DoubleCheck providers, one AppComponentImpl yields one
 * shared instance of each such type, however many callers or sessions ask for it.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Wraps the Application given to the constructor, so get() returns that same object rather than
   * building one.
   */
  public Factory<Application> applicationProvider;

  public Provider<AppAccountAuthenticator> accountAuthenticatorProvider;

  public ApplicationContextFactory applicationContextFactory;

  public Provider<TokenAuthenticator> defaultHandlerProvider;

  public Provider<Interceptor> utilsInterceptorProvider;

  public Provider<Interceptor> feedInterceptorProvider;

  public Provider<Interceptor> httpInterceptorProvider;

  public Provider<Interceptor> preferencesInterceptorProvider;

  public Provider<Interceptor> aeadInterceptorProvider;

  public Provider<Interceptor> interactorInterceptorProvider;

  public Provider<Interceptor> loggingInterceptorProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new Set. The interceptors inside it are the
   * cached ones from the seven providers above, and only httpClientProvider reads it, at the
   * moment the client is first built.
   */
  public SetFactory<Interceptor> interceptorsProvider;

  public Provider<Cache> httpCacheProvider;

  /**
   * The main client, shared by the pitch, second pitch, OAuth and club Retrofit instances. The
   * remote and upload stacks below build their own clients with their own interceptors.
   */
  public Provider<OkHttpClient> httpClientProvider;

  /**
   * Serializer shared by every Retrofit here except the remote one, which uses remoteGsonProvider.
   */
  public Provider<Gson> gsonProvider;

  public Provider<Retrofit> pitchRetrofitProvider;

  public Provider<PitchApi> pitchApiProvider;

  public Provider<Retrofit> pitchRetrofit2Provider;

  public Provider<PitchApi2> pitchApi2Provider;

  public Provider<FeedRepository> feedRepositoryProvider;

  /**
   * Single database instance. Every repository built from databaseDaoProvidersModule below takes
   * it, so the first get() on any of them opens it for all.
   */
  public Provider<ForzaDatabase> databaseProvider;

  public Provider<SecurityPreferences> securityPreferencesProvider;

  public Provider<UserSessionRepository> userSessionRepositoryProvider;

  public Provider<DateFeedLoader> dateFeedLoaderProvider;

  public Provider<Retrofit> oauthRetrofitProvider;

  public Provider<OAuthLoginApi> oauthLoginApiProvider;

  public Provider<OnboardingRepository> onboardingRepositoryProvider;

  public Provider<RemoteConfigStore> remoteConfigStoreProvider;

  public Provider<FeedDependencies> feedDependenciesProvider;

  public Provider<BiometricSigner> biometricSignerProvider;

  public Provider<ChallengeRepository> challengeRepositoryProvider;

  public Provider<Aead> aeadProvider;

  public Provider<BiometricRepository> biometricRepositoryProvider;

  public Provider<ContextHolder> contextHolderProvider;

  public Provider<AdBannerRepository> adBannerRepositoryProvider;

  public Provider<ApiClientHolder> apiClientHolderProvider;

  public Provider<ForzaSdkWrapper> sdkWrapperProvider;

  public Provider<MatchLineupsRepository> matchLineupsRepositoryProvider;

  /**
   * One of three ApiClientHolder providers, all fed by pitchApi2Provider through different
   * factories. getPreferences, getStorage and getResources2 therefore return three distinct
   * objects of the same type.
   */
  public Provider<ApiClientHolder> apiClientHolder3Provider;

  public Provider<Retrofit> clubRetrofitProvider;

  public Provider<ClubApi> clubApiProvider;

  public Provider<Interceptor> remoteInterceptorProvider;

  /**
   * Client for the remote stack, built only from authModule and remoteInterceptorProvider. It does
   * not carry the authenticator, interceptor set or cache of httpClientProvider.
   */
  public Provider<OkHttpClient> remoteHttpClientProvider;

  public Provider<Gson> remoteGsonProvider;

  public Provider<Retrofit> remoteRetrofitProvider;

  public Provider<RemoteClient> remoteClientProvider;

  public Provider<MatchRepository> matchRepositoryProvider;

  public Provider<ReferenceRepository> referenceRepositoryProvider;

  public Provider<TransferRepository> transferRepositoryProvider;

  public Provider<AdRequestFactory> adRequestFactoryProvider;

  public Provider<GamAdLoader> gamAdLoaderProvider;

  public Provider<AdController> adControllerProvider;

  public Provider<StandingRepository> standingRepositoryProvider;

  public Provider<GoalRepository> goalRepositoryProvider;

  public Provider<ShirtRepository> shirtRepositoryProvider;

  public Provider<CoachRepository> coachRepositoryProvider;

  public Provider<StatsRepository> statsRepositoryProvider;

  public Provider<ScorerRepository> scorerRepositoryProvider;

  public Provider<AssistRepository> assistRepositoryProvider;

  public Provider<PlayerRepository> playerRepositoryProvider;

  public Provider<Interceptor> uploadInterceptorProvider;

  /**
   * Client for the upload stack, built from uploadInterceptorProvider alone.
   */
  public Provider<OkHttpClient> uploadHttpClientProvider;

  public Provider<Retrofit> uploadRetrofitProvider;

  public Provider<ImageUploadService> imageUploadServiceProvider;

  public Provider<PurchaseRepository> purchaseRepositoryProvider;

  public Provider<LineupRepository> lineupRepositoryProvider;

  public Provider<ApiClientHolder> apiClientHolder2Provider;

  public Provider<TicketDetailsRepository> ticketDetailsRepositoryProvider;

  /**
   * Takes every module the factories need plus the Application. Only the Application is checked
   * for null here, and the other arguments go straight into factory constructors.
   */
  public AppComponentImpl(
      ContextModule contextModule,
      AppModule appModule,
      AppBinder appBinder,
      NetworkModule networkModule,
      SdkModule sdkModule,
      AuthModule authModule,
      RetrofitFactory retrofitModule,
      DatabaseModule databaseDaoProvidersModule,
      RemoteConfigModule remoteConfigModule,
      ModuleHolder securityModule,
      Application instance) {

    // Runs all wiring before the constructor returns, so each getter reads fields that are already
    // assigned.
    initialize(contextModule, appModule, appBinder, networkModule, sdkModule, authModule, retrofitModule, databaseDaoProvidersModule, remoteConfigModule, securityModule, instance);
  }

  /**
   * Factories receive provider objects, not values, when they are constructed, so each dependency
   * field must be assigned before any line that passes it on. Moving a line above its inputs would
   * hand a factory a null provider, which fails only when get() is first called. For example,
   * userSessionRepositoryProvider needs the account authenticator, both pitch APIs, feed
   * repository, context, database and security preferences, and so sits after all of them.
   */
  private void initialize(final ContextModule contextModule, final AppModule appModule, final AppBinder appBinder, final NetworkModule networkModule, final SdkModule sdkModule, final AuthModule authModule, final RetrofitFactory retrofitModule, final DatabaseModule databaseDaoProvidersModule, final RemoteConfigModule remoteConfigModule, final ModuleHolder securityModule, final Application instance) {
    // Checks before InstanceFactory.create, so a missing Application fails at construction with a
    // message naming the argument.
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    this.applicationProvider = InstanceFactory.create(instance);
    // Factories are passed through raw Provider casts, so the compiler does not check that a
    // factory's output matches the field type. A mismatch would surface as a ClassCastException
    // where the object is used. The same factory class is reused with different argument lists
    // throughout, so the field type, not the factory's name, tells what each line yields.
    this.accountAuthenticatorProvider = DoubleCheck.provider((Provider) new AppModuleFactory(appBinder, applicationProvider, 0));
    // Unlike the other fields, this one is kept as its concrete factory type and not passed
    // through DoubleCheck.provider. Many providers below take it as their context source.
    this.applicationContextFactory = new ApplicationContextFactory(contextModule, applicationProvider);
    // The TokenAuthenticator is later handed both to the OkHttpClient (354) and to TinkAeadFactory
    // (338), so those lines must stay below this one.
    this.defaultHandlerProvider = DoubleCheck.provider((Provider) new AccountAuthenticatorFactory(authModule, applicationContextFactory, accountAuthenticatorProvider));
    // The seven interceptors are each built once from authModule and then collected into
    // interceptorsProvider. Their position in the builder below, not their order here, decides the
    // order in the set's input.
    this.utilsInterceptorProvider = DoubleCheck.provider((Provider) new UtilsFactory(authModule, 2));
    this.feedInterceptorProvider = DoubleCheck.provider((Provider) new FeedModuleFactory(authModule, 3));
    this.httpInterceptorProvider = DoubleCheck.provider((Provider) new HttpInterceptorFactory(authModule, 0));
    this.preferencesInterceptorProvider = DoubleCheck.provider((Provider) new EncryptedPreferencesFactory(authModule, applicationContextFactory, 1));
    // Takes defaultHandlerProvider rather than the context, unlike the aeadProvider built at 372
    // from securityModule. These are two separate objects.
    this.aeadInterceptorProvider = DoubleCheck.provider((Provider) new TinkAeadFactory(authModule, defaultHandlerProvider, 1));
    this.interactorInterceptorProvider = DoubleCheck.provider((Provider) new AdapterFactory(authModule, 1));
    this.loggingInterceptorProvider = DoubleCheck.provider((Provider) new LoggingInterceptorFactory(authModule));
    // Set of the seven interceptors above, with no collection contributions
    SetFactory.Builder interceptors = SetFactory.builder(7, 0);
    // The add calls set the order of the list given to SetFactory. Keep the count passed to
    // SetFactory.builder in step with the number of adds.
    interceptors.addProvider(utilsInterceptorProvider);
    interceptors.addProvider(feedInterceptorProvider);
    interceptors.addProvider(httpInterceptorProvider);
    interceptors.addProvider(preferencesInterceptorProvider);
    interceptors.addProvider(aeadInterceptorProvider);
    interceptors.addProvider(interactorInterceptorProvider);
    interceptors.addProvider(loggingInterceptorProvider);
    // Freezes the set of seven providers. An interceptor added to it must also get a provider
    // field assigned above this line.
    this.interceptorsProvider = interceptors.build();
    // HTTP cache built from the application context. It is resolved only when the client is first
    // built.
    this.httpCacheProvider = DoubleCheck.provider((Provider) new DatabaseCacheFactory(authModule, applicationContextFactory, 1));
    // On the first get() of any pitch, OAuth or club API, this builds the authenticator, the seven
    // interceptors and the cache once, in that dependency chain. Later API lookups reuse this same
    // client.
    this.httpClientProvider = DoubleCheck.provider((Provider) new OkHttpClientFactory(authModule, defaultHandlerProvider, interceptorsProvider, httpCacheProvider));
    this.gsonProvider = DoubleCheck.provider((Provider) new GsonModuleFactory(appModule, 0));
    // Two Retrofit instances are built from the same client and Gson through different factories
    // (ServiceFactory2 and BaseRetrofitFactory). They feed PitchApi and PitchApi2 respectively.
    this.pitchRetrofitProvider = DoubleCheck.provider((Provider) new ServiceFactory2(retrofitModule, httpClientProvider, gsonProvider));
    this.pitchApiProvider = DoubleCheck.provider((Provider) new PitchApiFactory(networkModule, pitchRetrofitProvider, 0));
    this.pitchRetrofit2Provider = DoubleCheck.provider((Provider) new BaseRetrofitFactory(retrofitModule, httpClientProvider, gsonProvider));
    this.pitchApi2Provider = DoubleCheck.provider((Provider) new PitchApi2Factory(networkModule, pitchRetrofit2Provider, 0));
    this.feedRepositoryProvider = DoubleCheck.provider((Provider) new AppModuleFactory(applicationContextFactory, gsonProvider));
    this.databaseProvider = DoubleCheck.provider((Provider) new DatabaseClientFactory(databaseDaoProvidersModule, applicationContextFactory, 0));
    this.securityPreferencesProvider = DoubleCheck.provider((Provider) new EncryptedPreferencesFactory(securityModule, applicationContextFactory, 0));
    // Seven dependencies are passed in, and every one is assigned above. Challenge, biometric and
    // onboarding providers below depend on this one, so it must stay ahead of them.
    this.userSessionRepositoryProvider = DoubleCheck.provider((Provider) new UserSessionRepositoryFactory(accountAuthenticatorProvider, pitchApiProvider, pitchApi2Provider, feedRepositoryProvider, applicationContextFactory, databaseProvider, securityPreferencesProvider));
    // The date feed loader depends only on PitchApi. Creating it does not build PitchApi2 or the
    // database.
    this.dateFeedLoaderProvider = DoubleCheck.provider((Provider) new GsonModuleFactory(pitchApiProvider, 1));
    // The OAuth Retrofit shares the main client and Gson. It differs from the pitch Retrofits only
    // in the factory used to build it.
    this.oauthRetrofitProvider = DoubleCheck.provider((Provider) new DefaultRetrofitFactory(retrofitModule, httpClientProvider, gsonProvider));
    this.oauthLoginApiProvider = DoubleCheck.provider((Provider) new OAuthLoginApiFactory(networkModule, oauthRetrofitProvider, 0));
    // This ServiceFactory2 is the app.di2 class from the imports. The one on the next line is
    // app.sync2.ServiceFactory2, a different class with the same simple name, so the fully
    // qualified names must be kept.
    this.onboardingRepositoryProvider = DoubleCheck.provider((Provider) new ServiceFactory2(pitchApiProvider, oauthLoginApiProvider, userSessionRepositoryProvider));
    this.remoteConfigStoreProvider = DoubleCheck.provider((Provider) new app.sync2.ServiceFactory2(remoteConfigModule, 2));
    // Combines the remote config store with PitchApi, so the first getAnalytics call also builds
    // the whole main network chain.
    this.feedDependenciesProvider = DoubleCheck.provider((Provider) new ServiceProvider(remoteConfigStoreProvider, pitchApiProvider, 1));
    this.biometricSignerProvider = DoubleCheck.provider((Provider) new ServiceProvider(securityModule));
    this.challengeRepositoryProvider = DoubleCheck.provider((Provider) new ChallengeRepositoryFactory(pitchApiProvider, userSessionRepositoryProvider, securityPreferencesProvider, feedRepositoryProvider, biometricSignerProvider));
    // Built from securityModule and the context. It is used only by getPinCodeRepository, which
    // fetches it on each call but receives the one cached instance.
    this.aeadProvider = DoubleCheck.provider((Provider) new TinkAeadFactory(securityModule, applicationContextFactory, 0));
    // Combines signer, challenge repository, security preferences, context and user session.
    // Asking for it builds all of them, including the main HTTP chain through the user session.
    this.biometricRepositoryProvider = DoubleCheck.provider((Provider) new BiometricRepositoryFactory(biometricSignerProvider, challengeRepositoryProvider, securityPreferencesProvider, applicationContextFactory, userSessionRepositoryProvider));
    this.contextHolderProvider = DoubleCheck.provider((Provider) new UtilsFactory(applicationContextFactory, 1));
    this.adBannerRepositoryProvider = DoubleCheck.provider((Provider) new ViewModelFactory(pitchApi2Provider, 1));
    this.apiClientHolderProvider = DoubleCheck.provider((Provider) new app.sync2.RepositoryFactory(pitchApi2Provider, 1));
    this.sdkWrapperProvider = DoubleCheck.provider((Provider) new SdkWrapperProvider(sdkModule, applicationContextFactory));
    // Depends on sdkWrapperProvider from the line above, so the SDK wrapper is created no later
    // than the lineups repository.
    this.matchLineupsRepositoryProvider = DoubleCheck.provider((Provider) new ContextRepositoryProvider(applicationContextFactory, sdkWrapperProvider));
    this.apiClientHolder3Provider = DoubleCheck.provider((Provider) new ManagerFactory(pitchApi2Provider, 1));
    this.clubRetrofitProvider = DoubleCheck.provider((Provider) new ServiceFactory(retrofitModule, httpClientProvider, gsonProvider));
    // Club API built from its own Retrofit (380), which still shares the main client and Gson.
    this.clubApiProvider = DoubleCheck.provider((Provider) new ClubApiFactory(networkModule, clubRetrofitProvider, 0));
    // Remote stack: interceptor, then client (383), a separate Gson (384), Retrofit (385) and
    // RemoteClient (386). Each step takes the previous provider, so these five lines must keep
    // their order.
    this.remoteInterceptorProvider = DoubleCheck.provider((Provider) new RemoteInterceptorFactory(authModule));
    this.remoteHttpClientProvider = DoubleCheck.provider((Provider) new AppModuleFactory(authModule, remoteInterceptorProvider, 2));
    this.remoteGsonProvider = DoubleCheck.provider((Provider) new GsonFactory(appModule, 1));
    this.remoteRetrofitProvider = DoubleCheck.provider((Provider) new TicketingApiProvider(retrofitModule, remoteHttpClientProvider, remoteGsonProvider));
    this.remoteClientProvider = DoubleCheck.provider((Provider) new RemoteClientFactory(networkModule, remoteRetrofitProvider));
    this.matchRepositoryProvider = DoubleCheck.provider((Provider) new DatabaseCacheFactory(databaseDaoProvidersModule, databaseProvider, 0));
    this.referenceRepositoryProvider = DoubleCheck.provider((Provider) new RepositoryProvider(databaseDaoProvidersModule, databaseProvider));
    this.transferRepositoryProvider = DoubleCheck.provider((Provider) new OAuthLoginApiFactory(databaseDaoProvidersModule, databaseProvider, 1));
    // Ad request factory and ad loader both need only the context. The ad controller on 392
    // combines them, so both must be assigned first.
    this.adRequestFactoryProvider = DoubleCheck.provider((Provider) new HttpInterceptorFactory(applicationContextFactory, 1));
    this.gamAdLoaderProvider = DoubleCheck.provider((Provider) new ContextBoundFactory(applicationContextFactory));
    this.adControllerProvider = DoubleCheck.provider((Provider) new RepositoryProvider(gamAdLoaderProvider, adRequestFactoryProvider));
    this.standingRepositoryProvider = DoubleCheck.provider((Provider) new AppModuleFactory(databaseDaoProvidersModule, databaseProvider, 1));
    this.goalRepositoryProvider = DoubleCheck.provider((Provider) new ApiModuleFactory(databaseDaoProvidersModule, databaseProvider, 1));
    this.shirtRepositoryProvider = DoubleCheck.provider((Provider) new PlayerDaoProvider(databaseDaoProvidersModule, databaseProvider));
    this.coachRepositoryProvider = DoubleCheck.provider((Provider) new ContextRepositoryProvider(databaseDaoProvidersModule, databaseProvider));
    this.statsRepositoryProvider = DoubleCheck.provider((Provider) new DatabaseDaoProvider(databaseDaoProvidersModule, databaseProvider));
    this.scorerRepositoryProvider = DoubleCheck.provider((Provider) new StatsDaoProvider(databaseDaoProvidersModule, databaseProvider));
    this.assistRepositoryProvider = DoubleCheck.provider((Provider) new PitchApiFactory(databaseDaoProvidersModule, databaseProvider, 1));
    this.playerRepositoryProvider = DoubleCheck.provider((Provider) new PitchApi2Factory(databaseDaoProvidersModule, databaseProvider, 1));
    // Upload stack: its own interceptor and client, then a Retrofit (403) that reuses the main
    // gsonProvider, then the upload service (404).
    this.uploadInterceptorProvider = DoubleCheck.provider((Provider) new InteractorFactory(authModule, 1));
    this.uploadHttpClientProvider = DoubleCheck.provider((Provider) new DatabaseClientFactory(authModule, uploadInterceptorProvider, 1));
    this.uploadRetrofitProvider = DoubleCheck.provider((Provider) new ApiServiceFactory(retrofitModule, uploadHttpClientProvider, gsonProvider));
    this.imageUploadServiceProvider = DoubleCheck.provider((Provider) new ApiModuleFactory(networkModule, uploadRetrofitProvider, 0));
    this.purchaseRepositoryProvider = DoubleCheck.provider((Provider) new ClubApiFactory(databaseDaoProvidersModule, databaseProvider, 1));
    this.lineupRepositoryProvider = DoubleCheck.provider((Provider) new MatchDaoProvider(databaseDaoProvidersModule, databaseProvider));
    this.apiClientHolder2Provider = DoubleCheck.provider((Provider) new FeedModuleFactory(pitchApi2Provider, 1));
    this.ticketDetailsRepositoryProvider = DoubleCheck.provider((Provider) new ApiModuleFactory(pitchApi2Provider, transferRepositoryProvider));
  }

  @Override
  public ContextHolder getUtils() {
    // The getters below each return the cached object of their provider. The first call creates it
    // along with any of its dependencies not yet built.
    return contextHolderProvider.get();
  }

  @Override
  public FeedRepository getSessionState() {
    return feedRepositoryProvider.get();
  }

  @Override
  public UserSessionRepository getTeamState() {
    // Returns the UserSessionRepository. The first call builds the main HTTP chain, both pitch
    // APIs, the feed repository, the database and the security preferences.
    return userSessionRepositoryProvider.get();
  }

  @Override
  public FeedDependencies getAnalytics() {
    return feedDependenciesProvider.get();
  }

  @Override
  public PitchApi getAdvertising() {
    return pitchApiProvider.get();
  }

  @Override
  public ApiClientHolder getPreferences() {
    return apiClientHolderProvider.get();
  }

  /**
   * Returns the AppAccountAuthenticator created from appBinder and the Application.
   */
  public AppAccountAuthenticator getConfig() {
    return accountAuthenticatorProvider.get();
  }

  @Override
  public ForzaSdkWrapper getNetworkClient() {
    return sdkWrapperProvider.get();
  }

  /**
   * Returns the shared database that also backs every database repository above.
   */
  public ForzaDatabase getDatabase() {
    return databaseProvider.get();
  }

  @Override
  public ApiClientHolder getStorage() {
    // Returns the ApiClientHolder from apiClientHolder3Provider, not the one from getPreferences.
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
  public BiometricRepository getBiometricRepository() {
    return biometricRepositoryProvider.get();
  }

  @Override
  public DateFeedLoader getSubscriptions2() {
    return dateFeedLoaderProvider.get();
  }

  @Override
  public SecurityPreferences getPlayerRepository() {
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

  @Override
  public PinCodeRepository getPinCodeRepository() {
    // Not cached: each call builds a new PinCodeRepository. The three objects passed in are the
    // shared cached instances, so separate PinCodeRepository objects share that state.
    return new PinCodeRepository(challengeRepositoryProvider.get(), aeadProvider.get(), securityPreferencesProvider.get());
  }

  /**
   * Inner class, so it reads the outer component's providers directly. Objects it wraps in
   * DoubleCheck are cached per SessionComponentImpl instance, while objects it takes from outer
   * fields stay shared across all instances.
   */
  public final class SessionComponentImpl implements ScreenComponent {
    /**
     * Built from the outer matchRepositoryProvider. It is passed into CommentRepositoryFactory and
     * is not cached here.
     */
    public UtilsFactory matchRepositoryFactory;

    public ViewModelFactory standingRepositoryFactory;

    public ManagerFactory referenceRepositoryFactory;

    /**
     * Channel repository that most per-session repositories below take as a dependency.
     */
    public Provider<ChannelRepository> channelRepositoryProvider;

    public Provider<LikeRepository> likeRepositoryProvider;

    public Provider<CommentRepository> commentRepositoryProvider;

    public Provider<StoryCommentRepository> storyCommentRepositoryProvider;

    public Provider<SportsDataRepository> sportsDataRepositoryProvider;

    public Provider<NavigationStack> navigationStackProvider;

    public Provider<Starting11Repository> starting11RepositoryProvider;

    public Provider<ApiHolder> apiHolderProvider;

    public Provider<TeamSlugApiHolder> teamSlugApiHolderProvider;

    public Provider<CacheStore> pitchContentRepositoryProvider;

    public Provider<ChatActiveStepRepository> chatActiveStepRepositoryProvider;

    public Provider<QuizRepository> quizRepositoryProvider;

    public Provider<ClubRepository> clubRepositoryProvider;

    public Provider<MiveTixRepository> miveTixRepositoryProvider;

    /**
     * Also exposed through billingServiceProvider, which is the same provider object.
     */
    public Provider<BillingPurchaseManager> retryActionProvider;

    public Provider<SeriesRepository> seriesRepositoryProvider;

    public Provider<BillingService> billingServiceProvider;

    public Provider<ApiHolder2> apiHolder2Provider;

    /**
     * Builds every per-session provider. The outer component must already be initialized, which
     * holds because an inner instance needs a constructed outer one.
     */
    public SessionComponentImpl() {

      initialize();
    }

    private void initialize() {
      // A new RetryModule per session. It is used only by the BillingPurchaseManager factory at
      // 579.
      RetryModule retryModule = new RetryModule();
      // These three are stored as raw factories, not passed through DoubleCheck.provider. They are constructor
      // arguments for the repository factories below.
      this.matchRepositoryFactory = new UtilsFactory(matchRepositoryProvider, 0);
      // These wrap the outer standing and reference repository providers. Each is used only as a
      // factory argument below.
      this.standingRepositoryFactory = new ViewModelFactory(standingRepositoryProvider, 0);
      this.referenceRepositoryFactory = new ManagerFactory(referenceRepositoryProvider, 0);
      // Built from the outer account authenticator. It must be assigned before like, comment,
      // story comment and every other repository below that takes channelRepositoryProvider.
      this.channelRepositoryProvider = DoubleCheck.provider((Provider) new ViewModelFactory(accountAuthenticatorProvider, 3));
      // Takes the uncached referenceRepositoryFactory together with the cached channel provider.
      // It must come after both assignments above it.
      this.likeRepositoryProvider = DoubleCheck.provider((Provider) new ServiceFactory(applicationContextFactory, referenceRepositoryFactory, channelRepositoryProvider));
      // Ten dependencies mix outer singletons (APIs, feed, user session, Gson) with per-session
      // providers (like, channel) and the two raw factories. It must follow the like repository
      // line.
      this.commentRepositoryProvider = DoubleCheck.provider((Provider) new CommentRepositoryFactory(pitchApiProvider, clubApiProvider, pitchApi2Provider, feedRepositoryProvider, matchRepositoryFactory, standingRepositoryFactory, likeRepositoryProvider, userSessionRepositoryProvider, channelRepositoryProvider, gsonProvider));
      // Local factory over the outer goal and shirt repositories. It is not stored in a field or
      // cached, and is only passed into the story comment factory.
      ServiceProvider goalAndShirtFactory = new ServiceProvider(goalRepositoryProvider, shirtRepositoryProvider, 0);
      this.storyCommentRepositoryProvider = DoubleCheck.provider((Provider) new StoryCommentRepositoryFactory(applicationContextFactory, pitchApiProvider, accountAuthenticatorProvider, gsonProvider, goalAndShirtFactory, channelRepositoryProvider, likeRepositoryProvider, userSessionRepositoryProvider));
      // Five local, uncached factories over the outer coach, stats, scorer, assist and player
      // repositories. They feed only the sports data factory on 569.
      app.sync2.ServiceFactory2 coachFactory = new app.sync2.ServiceFactory2(coachRepositoryProvider, 0);
      AdapterFactory statsFactory = new AdapterFactory(statsRepositoryProvider, 0);
      GsonFactory scorerFactory = new GsonFactory(scorerRepositoryProvider, 0);
      app.sync2.RepositoryFactory assistFactory = new app.sync2.RepositoryFactory(assistRepositoryProvider, 0);
      InteractorFactory playerFactory = new InteractorFactory(playerRepositoryProvider, 0);
      this.sportsDataRepositoryProvider = DoubleCheck.provider((Provider) new SportsDataRepositoryFactory(applicationContextFactory, pitchApiProvider, clubApiProvider, pitchApi2Provider, gsonProvider, coachFactory, statsFactory, scorerFactory, channelRepositoryProvider, assistFactory, playerFactory));
      this.navigationStackProvider = DoubleCheck.provider((Provider) new NavigationStackFactory(pitchApi2Provider, clubApiProvider, channelRepositoryProvider, gsonProvider));
      this.starting11RepositoryProvider = DoubleCheck.provider((Provider) new Starting11RepositoryFactory(pitchApi2Provider, clubApiProvider, channelRepositoryProvider, gsonProvider));
      // Holder over PitchApi, cached per session. It is separate from apiHolder2Provider on 584.
      this.apiHolderProvider = DoubleCheck.provider((Provider) new ManagerFactory(pitchApiProvider, 2));
      this.teamSlugApiHolderProvider = DoubleCheck.provider((Provider) new ViewModelFactory(clubApiProvider, 2));
      this.pitchContentRepositoryProvider = DoubleCheck.provider((Provider) new PitchContentRepositoryFactory(pitchApiProvider, channelRepositoryProvider, gsonProvider));
      this.chatActiveStepRepositoryProvider = DoubleCheck.provider((Provider) new FeedModuleFactory(pitchApiProvider, 0));
      // The lambda reads pitchApiProvider, channelRepositoryProvider and gsonProvider when get()
      // first runs, not at this line. It therefore sees whatever those fields hold at that time,
      // unlike the factories above, which capture the providers now.
      this.quizRepositoryProvider = DoubleCheck.provider((Provider<QuizRepository>) () -> new QuizRepository(pitchApiProvider.get(), channelRepositoryProvider.get(), gsonProvider.get()));
      // Built on the outer remote RemoteClient, so the first get() builds the whole remote HTTP
      // stack.
      this.clubRepositoryProvider = DoubleCheck.provider((Provider) new app.sync2.ServiceFactory(remoteClientProvider, 1));
      this.miveTixRepositoryProvider = DoubleCheck.provider((Provider) new MiveTixRepositoryFactory(pitchApi2Provider, clubApiProvider, channelRepositoryProvider, gsonProvider));
      // Combines the per-session RetryModule, the context, PitchApi and the outer purchase
      // repository into the BillingPurchaseManager.
      this.retryActionProvider = DoubleCheck.provider((Provider) new RepositoryFactory(retryModule, applicationContextFactory, pitchApiProvider, purchaseRepositoryProvider));
      app.sync2.ServiceFactory lineupFactory = new app.sync2.ServiceFactory(lineupRepositoryProvider, 0);
      // Takes the uncached lineup factory from the line above and the per-session like repository.
      this.seriesRepositoryProvider = DoubleCheck.provider((Provider) new ApiServiceFactory(pitchApiProvider, lineupFactory, likeRepositoryProvider));
      // BillingPurchaseManager is the BillingService of the session
      this.billingServiceProvider = (Provider) retryActionProvider;
      // app.sync2.ServiceFactory2 again, here over PitchApi with a different argument list than on
      // 368 and 564.
      this.apiHolder2Provider = DoubleCheck.provider((Provider) new app.sync2.ServiceFactory2(pitchApiProvider, 1));
    }

    // :: Interfaces ::

    @Override
    public StoryCommentRepository getToolbarBinder() {
        // Each getter returns its provider's object. The per-session ones are created on a
        // session's first call and reused by that session.
        return storyCommentRepositoryProvider.get();
    }

    @Override
    public SportsDataRepository getMenuBinder() {
        return sportsDataRepositoryProvider.get();
    }

    @Override
    public ShopStreamFactory getListBinder() {
        // Not cached: each call wraps the shared PitchApi2 in a new ShopStreamFactory.
        return new ShopStreamFactory(pitchApi2Provider.get());
    }

    @Override
    public QuizRepository getViewState() {
        return quizRepositoryProvider.get();
    }

    @Override
    public CacheStore getCache() {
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
    public BillingService getPlayerController() {
        // Same object that getConfig returns, because billingServiceProvider is
        // retryActionProvider, so both getters hand out one instance per session.
        return billingServiceProvider.get();
    }

    @Override
    public ChatActiveStepRepository getLogger() {
        return chatActiveStepRepositoryProvider.get();
    }

    @Override
    public ApiClientHolder getResources2() {
        // Reads the outer apiClientHolder2Provider, so every session gets the same instance.
        return apiClientHolder2Provider.get();
    }

    @Override
    public MiveTixRepository getFormatter() {
        return miveTixRepositoryProvider.get();
    }

    @Override
    public ChannelRepository getLifecycle() {
        // The channel repository instance that this session's other repositories were given, so
        // callers and those repositories share its state.
        return channelRepositoryProvider.get();
    }

    @Override
    public TeamSlugApiHolder getPresenter() {
        return teamSlugApiHolderProvider.get();
    }

    @Override
    public SeriesRepository getTracker() {
        return seriesRepositoryProvider.get();
    }

    @Override
    public NavigationStack getClock() {
      return navigationStackProvider.get();
    }

    @Override
    public Starting11Repository getStarting11Repository() {
      return starting11RepositoryProvider.get();
    }

    @Override
    public TicketDetailsRepository getFeatureFlags() {
        // Reads the outer ticketDetailsRepositoryProvider, so this object is shared by all
        // sessions rather than cached per session.
        return ticketDetailsRepositoryProvider.get();
    }

    @Override
    public BillingPurchaseManager getConfig() {
        // Same instance as getPlayerController returns within this session.
        return retryActionProvider.get();
    }
  }
}
