package o

/** The services a form screen sends through. */
class AppServices(val api: FormApi) {
    companion object {
        /** Whether the device is online, from the app's connectivity holder. */
        fun connectionStateProvider(): ConnectionStateProvider = ConnectionStateProvider(app.Injection.connectivityHolder)
    }
}
