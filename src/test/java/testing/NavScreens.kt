package testing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric

/**
 * A nav screen's view as its fragment makes it, for the screens whose creation stops (NavFrg.onCreate reads the
 * hidden home lookup, see README "Hidden strings and code"): the screen is added to an activity, which attaches it
 * (its onCreate stops there), then its view is made as the fragment manager makes it (performCreateView: the
 * screen's onCreateView, with the view's lifecycle owner) and shown in the activity. The view's lifecycle stays
 * INITIALIZED, so work that waits for it to be created or started does not run.
 */
object NavScreens {
    fun open(screen: Fragment): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        runCatching { activity.supportFragmentManager.beginTransaction().add(screen, null).commitNow() }
        check(screen.isAdded) { "$screen was not attached" }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        Fragment::class.java.getDeclaredMethod("performCreateView", LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java)
            .apply { isAccessible = true }.invoke(screen, screen.layoutInflater, content, null)
        content.addView(screen.requireView())
        return screen.requireView()
    }
}
