package com.prirero.android.activation

import android.widget.EditText
import android.widget.TextView
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import o.AppDeps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.Backend
import testing.Screen

/** The universal login: a branding code is checked with the server, applied, and the brand's login pages follow. */
@RunWith(RobolectricTestRunner::class)
class UniversalLoginBrandingTest {
    @get:Rule
    val backend = Backend()

    @After
    fun defaultBrand() = AppDeps.defaultSource().setValue("")

    @Test
    fun `an unknown code is refused and stays, a known one is applied and the login pages open`() {
        val activity = Screen.launch() as PrireRoActivity
        activity.navController!!.navigate(R.id.to_fragment_universal_login)
        Screen.settle(500)
        val view = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first().requireView()
        val input = view.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.brandingTextInput).editText as EditText
        val button = view.requireViewById<TextView>(R.id.button)
        assertEquals(false, button.isEnabled)

        input.setText("nobrand")
        button.performClick()
        Screen.settle(1000)
        assertEquals("rebranding.brand_error_text", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragment_universal_login, activity.navController?.currentDestination?.id)

        input.setText("demo")
        button.performClick()
        Screen.settle(2000)
        assertEquals("demo", AppDeps.defaultSource().value)
        assertEquals(R.id.fragment_activation_list, activity.navController?.currentDestination?.id)
    }
}
