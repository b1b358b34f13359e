/*
 * Shows the video call onboarding dialog on a themed activity with a fake camera from Robolectric
 * shadows, and checks two cases around permissions and the camera. If the permission request ends
 * without an answer, neither the camera toggle nor the microphone toggle is selected. If
 * permissions are granted and the camera comes up, dismissing the dialog right away leaves no
 * view. Each show stores an empty event in the repository, and teardown removes the fake camera
 * and clears the event field.
 */
package com.prirero.android.ui.videocall

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ShadowCameraDevice
import testing.ShadowProcessCameraProvider

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraDevice::class, ShadowProcessCameraProvider::class],
    instrumentedPackages = ["androidx.camera.core", "androidx.camera.lifecycle"])
class OnBoardingDialogFragmentTest {
    /**
     * Built when the test instance is built, so each test gets its own activity and dialog.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    private val dialog = OnBoardingDialogFragment().apply { arguments = OnBoardingDialogFragment.dialogArgs(null, "conv-1") }

    @After fun noCamera() {
        ShadowCameraDevice.remove()
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
    }

    private fun show() {
        Injection.provideEventRepository().event = PrireRoEvent()
        dialog.show(activity.supportFragmentManager, "onboarding")
        activity.supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun anInterruptedPermissionRequestEnablesNeitherCameraNorMicrophone() {
        show()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // Empty permission and result arrays are what the platform delivers when a permission
        // request is interrupted.
        activity.onRequestPermissionsResult(request.requestCode, emptyArray(), IntArray(0))
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        // The test fails if either toggle is selected.
        assertFalse(view.findViewById<View>(R.id.fab_disable_camera)!!.isSelected || view.findViewById<View>(R.id.fab_mute)!!.isSelected)
    }

    @Test
    fun closingBeforeTheCameraIsReadyBindsNothing() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ShadowCameraDevice.install()
        show()
        // The granted request answers at once; the ready camera's listener is then queued behind it.
        while (!dialog.requireView().findViewById<View>(R.id.fab_disable_camera)!!.isSelected) shadowOf(Looper.getMainLooper()).runOneTask()
        dialog.dismissNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the dismissal and the queued work have run, the dialog must have no view left.
        assertTrue(dialog.view == null)
    }
}
