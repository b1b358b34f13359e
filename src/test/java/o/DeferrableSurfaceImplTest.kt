/*
 * Checks that the surface future of DeferrableSurfaceImpl yields the very Surface object passed to
 * its constructor.
 */
package o

import android.graphics.SurfaceTexture
import android.view.Surface
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeferrableSurfaceImplTest {
    @Test
    fun aUseCaseGetsTheSurfaceItWasBuiltWith() {
        val surface = Surface(SurfaceTexture(0))

        assertSame(surface, DeferrableSurfaceImpl(surface).surface.get())
    }
}
