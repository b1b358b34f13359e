import com.prirero.android.PrireRoActivity
import java.io.File
import o.DsUrlOverride
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import org.robolectric.RobolectricTestRunner
import testing.Screen

/**
 * The README's start command: `mvn -B -q test -Dtest=Launch [-Dlaunch.uri='prirero://act?CODE']`.
 * Starts the backend stand-in, then the app from its manifest under Robolectric, prints the texts
 * of the screen it reaches and writes a picture of it to target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launch {
    @Test
    fun start() {
        val server = StubServer.start(0)
        try {
            DsUrlOverride.update(server.baseUrl())
            val activity = Screen.launch(System.getProperty("launch.uri"))
            Screen.settle(System.getProperty("launch.wait", "3000").toLong())
            val destination = (activity as? PrireRoActivity)?.navController?.currentDestination
            val where = destination?.let { activity.resources.getResourceEntryName(it.id) } ?: "-"
            println("== ${activity.javaClass.simpleName} at $where: the screen shows ==")
            Screen.texts(activity).forEach { println("  $it") }
            val png = File(System.getProperty("launch.png", "target/launch.png"))
            Screen.png(activity, png)
            println("== picture: ${png.absolutePath} ==")
        } finally {
            server.stop()
        }
    }
}
