/*
 * Builds and hands out the app's shared objects: the passphrase-keyed database, the HTTP clients,
 * Retrofit instances and services, repositories, image loaders and helpers. initInjection must run
 * once at startup. It runs the startup task, clears old external database files once, reads or
 * creates the database passphrase, opens the database, sets up the legal-document objects,
 * initializes the client layer and obtains the broadcast manager. Everything else is built on
 * first access through Kotlin lazy, which is synchronized by default, so each is created once even
 * when several threads reach it first. One access can build a whole chain of lazies, and a chain
 * that reaches the database, the legal objects or progressScheduler fails before initInjection.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.datadog.android.DatadogEventListener
import com.datadog.android.rum.RumInterceptor
import com.datadog.android.tracing.TracingInterceptor
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.appscripts.LocalAppScriptsExecutor
import com.prirero.android.attendancescanner.SessionCheckInRepository
import com.prirero.android.attendancescanner.api.participants.ParticipantsRemoteDataSource
import com.prirero.android.attendancescanner.api.participants.ParticipantsRemoteDataSourceImpl
import com.prirero.android.attendancescanner.api.participants.ParticipantsService
import com.prirero.android.attendancescanner.api.sessions.SessionsRemoteDataSource
import com.prirero.android.attendancescanner.api.sessions.SessionsRemoteDataSourceImpl
import com.prirero.android.attendancescanner.api.sessions.SessionsService
import com.prirero.android.attendancescanner.db.ParticipantsLocalDataSource
import com.prirero.android.attendancescanner.db.SessionsLocalDataSource
import com.prirero.android.contentupdates.ContentChangeService
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.contentupdates.ContentUpdateManagerImpl
import com.prirero.android.di.ComponentManager
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.legalrequirements.CachedLegalDocumentsStoreManager
import com.prirero.android.legalrequirements.LegalRequirementsManagerImpl
import androidx.localbroadcastmanager.content.LocalBroadcastManager as ProgressScheduler
import coil.ImageLoader as AppImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache as ImageDiskCache
import common.ConfigurationManager as TaskScheduler
import common.AppIdlingResource
import core.ComponentLogger
import core.ConnectivityHolder
import o.AnalyticsApi
import o.AnalyticsConfig
import o.AnalyticsEventStore
import o.DatadogBootstrap
import o.DbAnalyticsEventStore
import common.ErrorReporter
import common.PrireRoRepository as ConfigRepository
import common.TranslationHelper as UpdateNotifier
import common.TranslationHelper as UpdateNotifierImpl
import o.AppWebSocketClient as ContentUpdatePreferences
import core.PictureInPictureEvents
import o.VideoCallCoordinator
import o.ServerErrorInterceptor
import common.TrHelper
import common.MainApplication as AppContextHolder
import o.EventTracker
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.sqlcipher.database.SQLiteDatabase
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Holds the app-wide singletons. The lazy components are built on first access. Any of them that
 * reach prireRoDb, legalManager, legalDocumentsStore or progressKey need initInjection to have
 * finished first.
 */
object Injection {
    /**
     * Used twice: as the name of the encrypted preferences file (and so as its master key alias)
     * and as the boolean key inside it that records the one-time cleanup.
     */
    private const val dbCleanedKey = "db_cleaned_key"
    /**
     * Assigned only in initInjection. Read it through prireRoDB, which checks initialization,
     * unless a clear error before startup does not matter.
     */
    private lateinit var prireRoDb: PrireRoDB
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope itself.
     * Uncaught exceptions from launched coroutines go to ErrorReporter instead of crashing the
     * app. Work started here runs on the main thread unless it switches dispatcher.
     */
    val appScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, ex ->
        ErrorReporter.report(ex)
    })
    /**
     * These three fields are assigned near the end of initInjection. Their public getters do no
     * check, so reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var legalManager: LegalRequirementsManagerImpl
    private lateinit var legalDocumentsStore: CachedLegalDocumentsStoreManager
    private lateinit var progressKey: ProgressScheduler

    val prireRoDB: PrireRoDB
        get() {
            // Throws IllegalStateException with a readable message when initInjection has not yet
            // assigned the database.
            check(::prireRoDb.isInitialized) { "Injection#initInjection should be called before accessing components." }
            return prireRoDb
        }
    val legalRequirementsManager: LegalRequirementsManagerImpl get() = legalManager
    val cachedLegalDocumentsStoreManager: CachedLegalDocumentsStoreManager get() = legalDocumentsStore
    val progressScheduler: ProgressScheduler get() = progressKey

    /**
     * Only this object can reassign it. Until then every reader gets DefaultAppEnvironment.
     */
    var appEnvironment: AppEnvironment = DefaultAppEnvironment
        private set
    /**
     * Created when the object is first touched, and run as the first step of initInjection.
     */
    val startupTask: StartupTask = DefaultStartupTask()

    @JvmStatic
    @Throws(IOException::class, GeneralSecurityException::class)
    fun initInjection(context: Context) {
        startupTask.run()
        val cleanedPrefs = getEncryptedPreferences(dbCleanedKey)
        // The flag is written only after cleanDatabaseFiles succeeds, so a failed cleanup is
        // retried on the next start. If getExternalFilesDir returns null, nothing happens and the
        // flag stays false.
        if (cleanedPrefs.getBoolean(dbCleanedKey, false).not()) {
            context.getExternalFilesDir("db")?.let { oldFilesDirectory ->
                try {
                    oldFilesDirectory.cleanDatabaseFiles()
                    cleanedPrefs.edit().putBoolean(dbCleanedKey, true).apply()
                }
                catch (ex: Exception) {
                    ErrorReporter.report(ex)
                }
            }
        }

        // An empty default means a missing entry and an empty stored value are handled the same
        // way in the next step.
        var pp = PrireRoDB.getPasswordPreferences(context).getString("db_password_prefs", "")

        if (pp.isNullOrEmpty()) {
            // First start: create the database passphrase and keep it for later starts
            val passwordPrefs = PrireRoDB.getPasswordPreferences(context)
            pp = PrireRoDB.generatePassword()
            // apply writes asynchronously. The generated value in pp is what opens the database on
            // this start. Later starts must read back the same passphrase, because the database
            // file is keyed with it.
            passwordPrefs.edit().putString("db_password_prefs", pp).apply()
        }

        // Every migration from version 1 to 11 is registered, so an install at any of those
        // versions can be upgraded in steps. Adding a schema version means adding its migration
        // here.
        prireRoDb = DatabaseBuilders.databaseBuilder(context, PrireRoDB::class.java, "PrireRoDb")
            .addMigrations(
                PrireRoDB.migration1To2,
                PrireRoDB.migration2To3,
                PrireRoDB.migration3To4,
                PrireRoDB.migration4To5,
                PrireRoDB.migration5To6,
                PrireRoDB.migration6To7,
                PrireRoDB.migration7To8,
                PrireRoDB.migration8To9,
                PrireRoDB.migration9To10,
                PrireRoDB.migration10To11
            )
            .openHelperFactory(EncryptedOpenHelperFactory(SQLiteDatabase.getBytes(pp.toCharArray())))
            .build()

        // The store is created first because the manager takes it as a constructor argument.
        legalDocumentsStore = CachedLegalDocumentsStoreManager()
        legalManager = LegalRequirementsManagerImpl(legalDocumentsStore = legalDocumentsStore)

        // Reading okHttpClient here builds the main client, along with its cookie jar and HTTP
        // cache, if nothing has built them yet.
        ClientInitializer.initialize(context, okHttpClient, appScope)

        // Assigned last. Until this line, progressScheduler, broadcastManager, broadcaster and
        // every lazy that takes progressScheduler throw.
        progressKey = ProgressScheduler.getInstance(context)
    }

    /**
     * Returns a new SharedPreferences instance on each call. The name serves as both the file name
     * and the master key alias, so each name gets its own AES256-GCM key. It uses
     * AppContextHolder.context rather than a passed context, so that context must be available
     * before the first call, including the one in initInjection.
     */
    @JvmStatic fun getEncryptedPreferences(name: String) : SharedPreferences {
        val context = AppContextHolder.context
        return EncryptedSharedPreferences.create(
            context,
            name,
            MasterKey.Builder(context, name)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Builds a new ApiClient on each call; nothing here caches it.
     */
    @JvmStatic fun createApiClient(): ApiClient = ApiClientFactory.create(DefaultApiClientConfig())

    /* Singleton components */
    val cookieJar: AppCookieJar get() = cookieJarLazy.value
    /**
     * The lazy-backed properties below are all read-only. The first read builds the instance, and
     * later reads return the same one.
     */
    val okHttpClient: OkHttpClient get() = okHttpClientLazy.value
    /**
     * Shares everything with okHttpClient except redirects: a 3xx response is returned to the
     * caller.
     */
    val plainHttpClient: OkHttpClient get() = plainOkHttpClientLazy.value
    val retrofit: Retrofit get() = plainRetrofitLazy.value
    val retrofitNoAuth: Retrofit get() = retrofitNoAuthLazy.value
    val retrofitShared: Retrofit get() = retrofitSharedLazy.value
    val firebaseRemoteConfigWrapper: ConfigRepository get() = configRepositoryLazy.value
    val participantsService: ParticipantsService get() = participantsServiceLazy.value
    val sessionsService: SessionsService get() = sessionsServiceLazy.value
    val appScriptsRunner: AppScriptsRunner get() = appScriptsRunnerLazy.value
    val participantsRemote: ParticipantsRemoteDataSource get() = participantsRemoteLazy.value
    val participantsLocal: ParticipantsLocalDataSource get() = participantsLocalLazy.value
    val sessionsRemote: SessionsRemoteDataSource get() = sessionsRemoteLazy.value
    val sessionsLocal: SessionsLocalDataSource get() = sessionsLocalLazy.value
    val sessionCheckInRepository: SessionCheckInRepository get() = sessionCheckInLazy.value
    val redirectResolver: RedirectResolver get() = redirectResolverLazy.value
    val publicApiManager: PublicApiManager get() = publicApiManagerLazy.value
    val configReader: ConfigReader get() = configReaderLazy.value
    val preconditionViolationRecorder: PreconditionViolationRecorder get() = preconditionViolationRecorderLazy.value
    val connectivityMonitor: ConnectivityMonitor get() = connectivityMonitorLazy.value
    val updateNotifier: UpdateNotifier get() = updateNotifierLazy.value
    val permissionsHelper: PermissionsHelper get() = permissionsHelperLazy.value
    val contrastModeHelper: ContrastModeHelper get() = contrastModeLazy.value
    val configSynchronizer: ConfigSynchronizer get() = configSynchronizerLazy.value
    val appScriptsExecutor: AppScriptsExecutor get() = appScriptsLazy.value
    val localAppScriptsExecutor: LocalAppScriptsExecutor get() = localAppScriptsLazy.value
    val appStateStore: AppStateStore get() = appStateStoreLazy.value
    val contentUpdatePreferences: ContentUpdatePreferences get() = contentUpdatePreferencesLazy.value
    val scopedTaskRunner: ScopedTaskRunner get() = scopedTaskRunnerLazy.value
    val eventTracker: EventTracker get() = eventTrackerLazy.value
    val displayPolicy: DisplayPolicy get() = displayPolicyLazy.value
    val localCache: LocalCache get() = localCacheLazy.value
    val componentManager: ComponentManager get() = componentManagerLazy.value
    val settingsService: SettingsService get() = settingsServiceLazy.value
    val accessService: AccessService get() = accessServiceLazy.value
    val legalDocumentLauncher: LegalDocumentsService get() = offscreenPageLimitLazy.value
    val contentChangeService: ContentChangeService get() = contentChangeLazy.value
    val syncCoordinator: SyncCoordinator get() = syncCoordinatorLazy.value
    val databaseCleaner: DatabaseCleaner get() = databaseCleanerLazy.value
    val activityTracker: ActivityTracker get() = activityTrackerLazy.value
    val taskScheduler: TaskScheduler get() = taskSchedulerLazy.value
    val imageLoader: AppImageLoader get() = imageLoaderLazy.value
    val contentUpdateManager: ContentUpdateManager get() = contentUpdateLazy.value
    val secondaryImageLoader: AppImageLoader get() = secondaryImageLoaderLazy.value

    /**
     * 100L * 1024 * 1024 = 104,857,600 bytes, in the http_cache folder of the app cache directory.
     * The main client and every client derived from it share this one cache.
     */
    fun getHttpCache() = cacheLazy.value

    /* Analytics and monitoring */
    val analyticsConfig: AnalyticsConfig get() = AnalyticsConfig.getInstance()
    val analyticsApi: AnalyticsApi get() = analyticsApiLazy.value
    val analyticsEventStore: AnalyticsEventStore get() = analyticsEventStoreLazy.value
    val analyticsTracker: core.AnalyticsTracker get() = analyticsTrackerLazy.value
    val connectivityHolder: ConnectivityHolder get() = connectivityHolderLazy.value
    val componentLogger: ComponentLogger get() = componentLoggerLazy.value
    val pictureInPictureEvents: PictureInPictureEvents get() = pictureInPictureEventsLazy.value

    /**
     * Built on retrofit, so analytics calls go through the main client's interceptors, cookies and
     * authenticator.
     */
    private val analyticsApiLazy = lazy {
        retrofit.create(AnalyticsApi::class.java)
    }

    private val analyticsEventStoreLazy = lazy<AnalyticsEventStore> {
        // Goes through the checked prireRoDB getter, so first use before initInjection fails with
        // IllegalStateException.
        DbAnalyticsEventStore(prireRoDB)
    }

    private val analyticsTrackerLazy = lazy {
        // The first use also builds eventTracker, and the tracker runs on appScope.
        core.AnalyticsTracker(eventTracker, analyticsConfig, appScope)
    }

    private val connectivityHolderLazy = lazy {
        // Obtains its own ConnectivityManager; connectivityMonitor fetches a separate reference in
        // the same way.
        ConnectivityHolder(AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    private val componentLoggerLazy = lazy {
        ComponentLogger(DatadogBootstrap())
    }

    /* What the app's components take by default */
    @JvmStatic fun provideEventRepository(): EventRepository = eventRepositoryLazy.value
    @JvmStatic fun provideIdlingResource(): AppIdlingResource = idlingResourceLazy.value
    @JvmStatic fun provideTrHelper(): TrHelper = trHelperLazy.value
    /**
     * This function and the other EventRepository-returning ones below all return the single
     * instance held by eventRepositoryLazy.
     */
    @JvmStatic fun eventSession(): EventRepository = provideEventRepository()
    @JvmStatic fun state(): EventRepository = provideEventRepository()
    @JvmStatic fun current(): EventRepository = provideEventRepository()
    @JvmStatic fun repository(): EventRepository = provideEventRepository()
    @JvmStatic fun conversationRepository(): EventRepository = provideEventRepository()
    @JvmStatic fun translator(): TrHelper = provideTrHelper()
    /**
     * Both names return progressScheduler, so they throw until initInjection has finished.
     */
    @JvmStatic fun broadcastManager(): ProgressScheduler = progressScheduler
    @JvmStatic fun broadcaster(): ProgressScheduler = progressScheduler
    @JvmStatic fun eventRepository(): EventRepository = provideEventRepository()
    @JvmStatic fun sessionChecker(): EventRepository = provideEventRepository()
    @JvmStatic fun analytics(): EventTracker = eventTracker
    @JvmStatic fun appScriptsExecutor(): AppScriptsExecutor = appScriptsExecutor
    @JvmStatic fun getPushRepository(): PushRepository = pushRepositoryLazy.value
    /**
     * Its RemoteApi comes from retrofit, so push calls use the authenticated main client.
     */
    private val pushRepositoryLazy = lazy { PushRepository(provideEventRepository(), retrofit.create(o.RemoteApi::class.java)) }
    val session: AppStateStore get() = appStateStore
    val scriptsExecutor: AppScriptsExecutor get() = appScriptsExecutor
    /**
     * Not lazy: every read constructs a new NotificationSettings.
     */
    val settings: o.NotificationSettings get() = o.NotificationSettings(AppContextHolder.context)
    @JvmStatic fun eventActivationMonitor(): EventActivationMonitor = eventActivationMonitorLazy.value
    private val eventActivationMonitorLazy = lazy { EventActivationMonitor() }
    @JvmStatic fun inAppNotifications(): shared.InAppNotifications = inAppNotificationsLazy.value
    private val inAppNotificationsLazy = lazy { shared.InAppNotifications() }
    @JvmStatic fun getReplicationManager(): ReplicationManager = replicationManagerLazy.value
    private val replicationManagerLazy = lazy { ReplicationManager() }
    @JvmStatic fun appState(): AppStateStore = appStateStore
    @JvmStatic fun defaultLockRepository(): o.LockRepository = lockRepositoryLazy.value
    /**
     * A new object on each call. Creating it is always possible, but reading database goes through
     * the checked getter each time and fails before initInjection.
     */
    @JvmStatic fun defaultAccountSource(): o.AccountSource = object : o.AccountSource {
        override val database: PrireRoDB get() = prireRoDB
    }
    @JvmStatic fun defaultStringProvider(): o.StringTable = provideTrHelper()
    @JvmStatic fun strings(): o.StringTable = defaultStringProvider()
    /**
     * Not cached: every call returns a new RebrandingRepository.
     */
    @JvmStatic fun rebrandingRepository(): o.RebrandingRepository = o.RebrandingRepository()
    /**
     * Returns the client that does not follow redirects, not okHttpClient.
     */
    @JvmStatic fun httpClient(): OkHttpClient = plainHttpClient
    @JvmStatic fun videoCallCoordinator(): VideoCallCoordinator = videoCallCoordinatorLazy.value

    private val lockRepositoryLazy = lazy<o.LockRepository> {
        o.AppLockStorage()
    }

    private val pictureInPictureEventsLazy = lazy {
        PictureInPictureEvents()
    }

    private val videoCallCoordinatorLazy = lazy {
        VideoCallCoordinator()
    }

    private val eventRepositoryLazy = lazy {
        EventRepository()
    }

    /* What the event repository takes by default */
    val scope: CoroutineScope get() = appScope
    /**
     * A delegated lazy, built on first read like the explicit lazy fields.
     */
    val featureFlags: core.FeatureFlags by lazy { core.ManifestFeatureFlags() }
    /**
     * A new anonymous ChangeListener on each call. It overrides nothing, so only the interface's
     * default members apply.
     */
    @JvmStatic fun changeListener(): ChangeListener = object : ChangeListener {}

    private val idlingResourceLazy = lazy {
        AppIdlingResource()
    }

    private val trHelperLazy = lazy {
        // Before an event is current, the texts are the login configuration's.
        TrHelper {
            // The lambda is evaluated each time TrHelper invokes it, so the texts follow the
            // current event when it changes. With no current event and no loaded activation page,
            // it yields null.
            val events = provideEventRepository()
            if (events.hasCurrentEvent) events.currentEvent.i18n
            else shared.ActivationPagePresenter.takeIf { it.isLoaded() }?.activationInfo()?.i18n
        }
    }

    private val cookieJarLazy = lazy {
        AppCookieJar()
    }

    private val cacheLazy = lazy {
        Cache(File(AppContextHolder.context.cacheDir, "http_cache"), 100L * 1024 * 1024)
    }

    private val okHttpClientLazy = lazy {
        // Application interceptors run in the order added: RumInterceptor, then ApiInterceptor,
        // then SessionInterceptor, then ServerErrorInterceptor (a 5xx or a lost connection is
        // signalled as a ServerEvent). TracingInterceptor runs as a network interceptor, once per
        // network request, including each redirect hop. The authenticator is asked for credentials
        // on 401 responses. Redirects are followed, except those that switch between http and
        // https.
        OkHttpClient.Builder()
            .addInterceptor(RumInterceptor())
            .addNetworkInterceptor(TracingInterceptor())
            .eventListenerFactory(DatadogEventListener.Factory())
            .cookieJar(cookieJar)
            .addInterceptor(ApiInterceptor())
            .addInterceptor(SessionInterceptor())
            .addInterceptor(ServerErrorInterceptor())
            .authenticator(ApiAuthenticator())
            .followSslRedirects(false)
            .followRedirects(true)
            .cache(getHttpCache())
            .build()
    }

    /**
     * newBuilder copies the interceptors, authenticator, cookie jar and cache of okHttpClient, and
     * shares its connection pool. Only redirect following changes.
     */
    private val plainOkHttpClientLazy = lazy {
        okHttpClient.newBuilder()
            .followRedirects(false)
            .build()
    }

    private val retrofitSharedLazy = lazy {
        // Same base URL and converter as retrofit, but backed by plainHttpClient, so services made
        // from it see redirect responses instead of their targets.
        retrofit.newBuilder()
            .client(plainHttpClient)
            .build()
    }

    private val plainRetrofitLazy = lazy {
        // Every service created from this instance uses okHttpClient and the converter supplied by
        // ConfigRepository.
        Retrofit.Builder()
            .baseUrl("https://www.app.example/")
            .client(okHttpClient)
            .addConverterFactory(ConfigRepository.converterFactory())
            .build()
    }

    private val retrofitNoAuthLazy = lazy {
        // Authenticator.NONE means a 401 goes back to the caller and is not retried with
        // credentials. The other interceptors, cookies and cache are still copied from
        // okHttpClient.
        retrofit.newBuilder()
            .client(okHttpClient.newBuilder().authenticator(Authenticator.NONE).build()).build()
    }

    private val configRepositoryLazy = lazy {
        // Takes the database through the checked getter, and many components below depend on this
        // repository, so most of them indirectly need initInjection.
        ConfigRepository(
            retrofit.create(ConfigService::class.java),
            prireRoDB
        )
    }

    private val participantsServiceLazy = lazy {
        retrofit.create(ParticipantsService::class.java)
    }

    private val sessionsServiceLazy = lazy {
        retrofit.create(SessionsService::class.java)
    }

    private val appScriptsRunnerLazy = lazy {
        // Building it can build appScriptsExecutor, localAppScriptsExecutor, taskScheduler, the
        // config repository and configSynchronizer in one go.
        AppScriptsRunner(appScriptsExecutor, firebaseRemoteConfigWrapper, configSynchronizer, appScope)
    }

    private val participantsRemoteLazy = lazy<ParticipantsRemoteDataSource> {
        ParticipantsRemoteDataSourceImpl(participantsService)
    }

    private val participantsLocalLazy = lazy {
        // Reads the lateinit field directly, bypassing the check in prireRoDB. Before initInjection
        // this throws UninitializedPropertyAccessException. The same applies to
        // databaseCleanerLazy and contentUpdateLazy.
        ParticipantsLocalDataSource(prireRoDb)
    }

    private val sessionsRemoteLazy = lazy<SessionsRemoteDataSource> {
        SessionsRemoteDataSourceImpl(sessionsService)
    }

    private val sessionsLocalLazy = lazy {
        SessionsLocalDataSource()
    }

    private val sessionCheckInLazy = lazy {
        // Builds up to five collaborators. participantsLocal reads the database field directly, so
        // this needs initInjection.
        SessionCheckInRepository(
            firebaseRemoteConfigWrapper,
            participantsRemote,
            participantsLocal,
            sessionsRemote,
            sessionsLocal
        )
    }

    private val redirectResolverLazy = lazy {
        // Uses the non-redirecting Retrofit instance, so ConfigService responses reach the
        // resolver with their redirect status intact.
        RedirectResolver(retrofitShared.create(ConfigService::class.java))
    }

    private val publicApiManagerLazy = lazy<PublicApiManager> {
        // Uses retrofitNoAuth, so these calls are never retried through ApiAuthenticator. It also
        // takes progressScheduler and needs initInjection.
        PublicApiManagerImpl(
            firebaseRemoteConfigWrapper,
            retrofitNoAuth.create(PublicApiService::class.java),
            progressScheduler
        )
    }

    private val configReaderLazy = lazy {
        ConfigReader(firebaseRemoteConfigWrapper)
    }

    private val preconditionViolationRecorderLazy = lazy<PreconditionViolationRecorder> {
        PreconditionViolationRecorderImpl()
    }

    private val connectivityMonitorLazy = lazy {
        val manager = AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Its first use builds legalDocumentLauncher and the config repository, and it needs
        // progressScheduler, so it can only be built after initInjection.
        ConnectivityMonitor(manager, firebaseRemoteConfigWrapper, legalDocumentLauncher, progressScheduler, appScope)
    }

    private val updateNotifierLazy = lazy<UpdateNotifier> {
        UpdateNotifierImpl()
    }

    private val permissionsHelperLazy = lazy<PermissionsHelper> {
        PermissionsHelperImpl()
    }

    private val contrastModeLazy = lazy {
        ContrastModeHelper()
    }

    private val configSynchronizerLazy = lazy {
        ConfigSynchronizer(firebaseRemoteConfigWrapper)
    }

    private val appScriptsLazy = lazy {
        // Its first use builds localAppScriptsExecutor, and through it taskScheduler.
        AppScriptsExecutor(localAppScriptsExecutor = localAppScriptsExecutor)
    }

    private val localAppScriptsLazy = lazy {
        LocalAppScriptsExecutor(taskScheduler)
    }

    private val appStateStoreLazy = lazy {
        AppStateStore()
    }

    private val contentUpdatePreferencesLazy = lazy {
        ContentUpdatePreferences()
    }

    private val scopedTaskRunnerLazy = lazy {
        ScopedTaskRunner(appScope)
    }

    private val eventTrackerLazy = lazy {
        EventTracker()
    }

    private val displayPolicyLazy = lazy<DisplayPolicy> {
        DisplayPolicyImpl()
    }

    private val localCacheLazy = lazy {
        LocalCache()
    }

    private val componentManagerLazy = lazy {
        ComponentManager()
    }

    private val settingsServiceLazy = lazy {
        retrofit.create(SettingsService::class.java)
    }

    private val accessServiceLazy = lazy {
        retrofit.create(AccessService::class.java)
    }

    /**
     * Backs legalDocumentLauncher and creates LegalDocumentsService from retrofit.
     */
    private val offscreenPageLimitLazy = lazy {
        retrofit.create(LegalDocumentsService::class.java)
    }

    private val contentChangeLazy = lazy {
        retrofit.create(ContentChangeService::class.java)
    }

    private val syncCoordinatorLazy = lazy {
        SyncCoordinator()
    }

    private val databaseCleanerLazy = lazy<DatabaseCleaner> {
        DatabaseCleanerImpl(prireRoDb)
    }

    private val activityTrackerLazy = lazy {
        ActivityTracker()
    }

    private val taskSchedulerLazy = lazy<TaskScheduler> {
        TaskSchedulerImpl()
    }

    private val imageLoaderLazy = lazy {
        val builder = AppImageLoader.Builder(AppContextHolder.context)
        builder.diskCache {
            val cacheBuilder = ImageDiskCache.Builder()
            // Image files go to the image_cache folder of the app cache directory, which is
            // separate from the HTTP cache folder.
            cacheBuilder.directory(AppContextHolder.context.cacheDir.resolve("image_cache"))
            cacheBuilder.build()
        }
        builder.components {
            // API 28 and above use ImageDecoderDecoder. Older devices fall back to GifDecoder.
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        // Images are fetched with okHttpClient, so they pass through the same interceptors, cookie
        // jar, authenticator and HTTP cache as API calls.
        builder.callFactory { okHttpClient }
        builder.build()
    }

    private val contentUpdateLazy = lazy<ContentUpdateManager> {
        // Needs the database, progressScheduler and the config repository, so it can only be built
        // after initInjection. Its first use also builds contentChangeService, taskScheduler,
        // updateNotifier and contentUpdatePreferences.
        ContentUpdateManagerImpl(
            firebaseRemoteConfigWrapper,
            contentUpdatePreferences,
            progressScheduler,
            appScope,
            contentChangeService,
            prireRoDb,
            taskScheduler,
            updateNotifier
        )
    }

    // Same loader as imageLoader, with the default option switched off
    private val secondaryImageLoaderLazy = lazy {
        // Building this builds imageLoader first, and newBuilder carries over its disk cache,
        // decoders and call factory.
        val builder = imageLoader.newBuilder()
        builder.allowHardware(false)
        builder.build()
    }
}
