package common

/** The instances the local app-script executor runs with. */
object Injector {
    private val trHelper by lazy { TrHelper { provideEventRepository().currentEvent.i18n } }

    @JvmStatic
    fun provideEventRepository(): EventRepository = AppModule.provideEventRepository()

    @JvmStatic
    fun provideTrHelper(): TrHelper = trHelper
}
