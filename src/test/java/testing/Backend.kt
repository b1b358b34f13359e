package testing

import app.EventRepository
import app.Injection
import o.DsUrlOverride
import org.junit.rules.ExternalResource
import stubserver.StubServer

/** The backend stand-in for one test: started, with the app's DS URL setting pointed at it, and stopped after (the app's current event cleared). */
class Backend : ExternalResource() {
    lateinit var server: StubServer
        private set

    override fun before() {
        server = StubServer.start(0)
        DsUrlOverride.update(server.baseUrl())
    }

    override fun after() {
        DsUrlOverride.update("")
        server.stop()
        // the app's repository keeps the event a test set: the next test starts with none
        EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }
            .set(Injection.provideEventRepository(), null)
    }

    /** The app as a new process starts it: no login configuration loaded yet (the landing page and the links load it). */
    fun noLoginConfiguration() = shared.ActivationPagePresenter::class.java.getDeclaredField("currentActivationInfo")
        .apply { isAccessible = true }.set(null, null)
}
