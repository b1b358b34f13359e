/*
 * Shows a full-screen dialog before a video call, where the user grants camera and microphone
 * access, sees a live camera preview, and chooses whether to join with video and audio. Each
 * onStart requests camera permission, sometimes behind an explanation dialog. When every requested
 * permission comes back granted, both toggle buttons are selected and setupCamera fetches the
 * camera provider, whose listener binds a preview to this fragment's lifecycle. The selected state
 * of the two toggle buttons is the shared state: permission callbacks and click handlers set it,
 * and the join handler copies it into the navigation bundle.
 */
package com.prirero.android.ui.videocall

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import com.prirero.android.databinding.DialogVideoCallOnboardingBinding
import androidx.camera.core.CameraSelector as Selector
import androidx.camera.core.Preview as PreviewUseCase
import androidx.camera.core.impl.LensFacingCameraFilter as LensFilter
import androidx.camera.lifecycle.ProcessCameraProvider as CameraProvider
import androidx.core.content.ContextCompat as MainThread
import app.EventRepository
import app.Injection as Services
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import com.google.common.util.concurrent.ListenableFuture as ProviderFuture
import common.Initials as EventTextFormatter
import o.MobileSegmentPaddingCompanion as PermissionPrompts
import o.PermissionHelper as VideoCallPermissions
import o.VideoCallCoordinator
import o.WindowHelpers
import util.gone as boot
import util.setVisibleOrGone
import util.show

class OnBoardingDialogFragment(
  private val repository: EventRepository = Services.eventRepository(),
  private val videoCallCoordinator: VideoCallCoordinator = Services.videoCallCoordinator()
) : DialogFragment(R.layout.dialog_video_call_onboarding) {
  /**
   * Set in onViewCreated and cleared in onDestroyView; reading binding outside that window throws
   * a NullPointerException through the !! in its getter.
   */
  private var _binding: DialogVideoCallOnboardingBinding? = null
  private val binding: DialogVideoCallOnboardingBinding
    get() = _binding!!

  /**
   * Nulled in onDestroyView, so a provider listener that finishes after that sees null and does
   * nothing.
   */
  private var _cameraProviderFuture: ProviderFuture<CameraProvider>? = null
  private val cameraProviderFuture: ProviderFuture<CameraProvider>
    get() = _cameraProviderFuture!!

  /**
   * Registered in onViewCreated and unregistered in onDestroyView, so it is non-null only while
   * the view exists.
   */
  private var _permissionsRequest: ActivityResultLauncher<Array<String>>? = null
  private val permissionsRequest: ActivityResultLauncher<Array<String>>
    get() = _permissionsRequest!!

  private var sessionId: String? = null
  /**
   * Read in onCreate, which throws if neither saved state nor arguments hold the key.
   */
  private lateinit var conversationId: String

  /**
   * An empty grants map means the request was interrupted or cancelled: nothing was granted, so the
   * buttons stay as they are.
   */
  private val cameraPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
    if (grants.isNotEmpty()) {
      // The return inside forEach leaves the whole result callback, not just one iteration. So the
      // first denied entry shows one toast and skips the button and camera updates. For example,
      // with two entries, one true and one false, a single toast appears and nothing else changes.
      grants.entries.forEach { if (!it.value) {
        Toast.makeText(requireActivity(), Services.provideTrHelper().translate("general.camera_no_access.error_message"), Toast.LENGTH_SHORT).show()
        return@registerForActivityResult
      } }
    } else return@registerForActivityResult

    binding.noVideoPlaceholder.boot()
    binding.fabDisableCamera.isSelected = true
    binding.fabMute.isSelected = true

    // Reached only when every entry in the map was granted.
    setupCamera()
  }

  private val microphonePermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
    if (grants.isNotEmpty()) {
      // Same rule as the camera callback: any denied entry shows one toast and leaves fabMute
      // unchanged.
      grants.entries.forEach { if (!it.value) {
        Toast.makeText(requireActivity(), Services.provideTrHelper().translate("general.microphone_no_access.error_message"), Toast.LENGTH_SHORT).show()
        return@registerForActivityResult
      } }
    } else return@registerForActivityResult

    // Only the mute button changes here; the camera button and preview stay as they were.
    binding.fabMute.isSelected = true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Saved state wins over arguments, so a recreated dialog keeps the ids it saved rather than
    // the ones it was first given; the session id may be null.
    sessionId = savedInstanceState
      ?.getString("VideoCallActivity.SESSION_ID_KEY")
      ?: arguments?.getString("VideoCallActivity.SESSION_ID_KEY")

    conversationId = savedInstanceState
      ?.getString("VideoCallActivity.CONVERSATION_ID_KEY")
      ?: arguments!!.getString("VideoCallActivity.CONVERSATION_ID_KEY")!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Must come before the with block, because every view reference below goes through binding.
    _binding = DialogVideoCallOnboardingBinding.bind(view)

    with (binding) {
      // This callback ignores the grants map and checks the current permissions. Because
      // allPermissions is checked first, the audio-only branch runs only when the full set is not
      // granted.
      _permissionsRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
      ) { _ ->
        when {
          VideoCallPermissions.hasPermissions(*VideoCallPermissions.allPermissions) -> {
            noVideoPlaceholder.boot()
            fabDisableCamera.isSelected = true
            fabMute.isSelected = true
            setupCamera()
          }
          VideoCallPermissions.hasPermissions(*VideoCallPermissions.audioPermissions) -> {
            noVideoPlaceholder.show()
            fabMute.isSelected = true
            fabDisableCamera.isSelected = false
          }
          else -> {
            noVideoPlaceholder.show()
            fabDisableCamera.isSelected = false
            fabMute.isSelected = false
          }
        }
      }

      val translations = Services.provideTrHelper()

      title.text = translations.translate("video_calls.onboard.title")

      subtitle.text = translations.translate("video_calls.onboard.intro")

      join.text = translations.translate("video_calls.actions.join")

      close.setOnClickListener {
        activity?.finishAfterTransition()
      }

      join.setOnClickListener {
        // The selected states are read when joinCall calls back, not when Join is tapped, so they
        // reflect the buttons at that moment.
        videoCallCoordinator.joinCall(sessionId, conversationId) { bundle ->
          bundle.putBoolean(
            "VideoCallFragment.START_WITH_VIDEO",
            fabDisableCamera.isSelected
          )
          bundle.putBoolean(
            "VideoCallFragment.START_WITH_AUDIO",
            fabMute.isSelected
          )
          // The bundle carries the two flags above, and selected means the call starts with that
          // stream on.
          NavHostFragment
            .findNavController(this@OnBoardingDialogFragment)
            .navigate(
              R.id.to_fragment_video_call,
              bundle
            )
        }
      }

      fabMute.setOnClickListener {
        // Without audio permission the tap requests it and does not toggle; the microphone
        // callback selects the button once access is granted.
        if (VideoCallPermissions.hasPermissions(*VideoCallPermissions.audioPermissions)) toggleButton(it)
        else requestMicrophonePermission()
      }

      fabDisableCamera.setOnClickListener {
        if (VideoCallPermissions.hasPermissions(*VideoCallPermissions.allPermissions)) {
          toggleButton(it)
          // The placeholder shows exactly when the camera button is not selected.
          noVideoPlaceholder.setVisibleOrGone(!it.isSelected)
        }
        else requestCameraPermission()
      }

      // With no event in the repository, the placeholder keeps its text from the layout.
      if (repository.event != null) {
        val eventName = repository.event!!.representationName.toString()
        noVideoPlaceholder.text = EventTextFormatter.from(eventName)
      }
    }
  }

  private fun requestMicrophonePermission() {
    val dialogShown = showPrePermissionRequestDialog(
      permissions = VideoCallPermissions.audioPermissions,
      title = PermissionPrompts.PermissionMessages.Microphone.title(),
      rationale = PermissionPrompts.PermissionMessages.Microphone.rationale()
    ) {
      // When the explanation dialog is shown, the system request starts only from its Continue
      // button; Cancel launches nothing.
      microphonePermissionRequest.launch(VideoCallPermissions.audioPermissions)
    }

    // No explanation dialog means the system request starts at once.
    if (!dialogShown) {
      microphonePermissionRequest.launch(VideoCallPermissions.audioPermissions)
    }
  }

  private fun requestCameraPermission() {
    val dialogShown = showPrePermissionRequestDialog(
      permissions = VideoCallPermissions.allPermissions,
      title = PermissionPrompts.PermissionMessages.CameraVideo.title(),
      rationale = PermissionPrompts.PermissionMessages.CameraVideo.rationale(),
    ) {
      cameraPermissionRequest.launch(VideoCallPermissions.allPermissions)
    }

    if (!dialogShown) {
      cameraPermissionRequest.launch(VideoCallPermissions.allPermissions)
    }
  }

  // Explains the permissions before the system prompt; returns true if the explanation was shown.
  private fun showPrePermissionRequestDialog(
    permissions: Array<String>,
    title: String,
    rationale: String,
    onAllow: () -> Unit
  ): Boolean {
    // The explanation appears only when isFlaggedSource() is true and the permissions are not all
    // held yet; otherwise the callers launch the request directly.
    return if (PermissionPrompts.isFlaggedSource() && !VideoCallPermissions.hasPermissions(*permissions)) {
      DialogBuilder(requireContext(), R.style.CustomDialogTheme)
        .setTitle(title)
        .setPositiveButton(Services.provideTrHelper().translate("general.continue")) { _, _ -> onAllow() }
        .setNegativeButton(Services.provideTrHelper().translate("general.cancel"), null)
        .setMessage(rationale)
        .create()
        .apply { show() }

      // The dialog is shown but not kept, so returning true only tells the caller not to launch
      // the request itself.
      true
    } else {
      false
    }
  }

  override fun onStart() {
    super.onStart()

    dialog?.also {
      WindowHelpers.primary
        .prepare()

      with(it) {
        // A transparent window background and a MATCH_PARENT layout make the dialog fill the
        // screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      }
    }

    // Runs on every start. With permissions already held and no explanation shown, the request
    // still launches, and its callback calls setupCamera again. That is why bindPreview unbinds
    // first.
    requestCameraPermission()
  }

  @SuppressLint("RestrictedApi")
  internal fun setupCamera() {
    // Each call replaces the previous future, and the listener runs on the main thread. get() is
    // called inside the listener, after the future has completed; when the view was destroyed
    // before that (future and binding cleared), there is nothing left to bind.
    _cameraProviderFuture = CameraProvider.getInstance(requireContext())
    cameraProviderFuture.addListener({
      // Checking the backing fields avoids the throwing getters after onDestroyView.
      if (_cameraProviderFuture == null || _binding == null) return@addListener
      val cameraProvider = cameraProviderFuture.get()

      bindPreview(cameraProvider)
    }, MainThread.getMainExecutor(requireContext()))
  }

  @SuppressLint("RestrictedApi")
  fun bindPreview(cameraProvider: CameraProvider) {
    // A new Preview use case is built on every call and given the preview view's surface provider.
    val preview: PreviewUseCase = PreviewUseCase.Builder().build()

    // The selector only accepts cameras matching the lens filter
    val selectorBuilder = Selector.Builder()
    // The filter is passed to the selector builder, so bindToLifecycle only picks a camera that
    // the filter accepts.
    selectorBuilder.addCameraFilter(LensFilter(0))
    val cameraSelector = selectorBuilder.build()

    preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

    // Each start binds a new preview, so the one bound by the start before is released first.
    cameraProvider.unbindAll()
    // The preview is bound to the fragment itself as lifecycle owner, so CameraX starts and stops
    // it with the fragment's lifecycle.
    cameraProvider.bindToLifecycle(this@OnBoardingDialogFragment, cameraSelector, preview)
  }

  private fun toggleButton(view: View) {
    // isSelected is the only state kept per button; join and the placeholder read it back.
    view.isSelected = !view.isSelected
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    with(outState) {
      // Saved under the same keys onCreate reads, so the ids survive recreation; sessionId may be
      // stored as null.
      putString("VideoCallActivity.SESSION_ID_KEY", sessionId)
      putString("VideoCallActivity.CONVERSATION_ID_KEY", conversationId)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Listeners are cleared before _binding is nulled, because the binding getter throws once it
    // is null.
    with (binding) {
      close.setOnClickListener(null)
      join.setOnClickListener(null)
      fabDisableCamera.setOnClickListener(null)
      fabMute.setOnClickListener(null)
    }

    _binding = null
    // Clearing the future makes any pending setupCamera listener return early.
    _cameraProviderFuture = null

    // The launcher is unregistered because onViewCreated registers a new one each time the view is
    // created.
    permissionsRequest.unregister()
    _permissionsRequest = null
  }

  companion object {
    /**
     * Builds arguments under the keys onCreate reads; conversationId is required there, while
     * sessionId may be null.
     */
    @JvmStatic
    fun dialogArgs(sessionId: String?, conversationId: String) = bundleOf(
      "VideoCallActivity.SESSION_ID_KEY" to sessionId,
      "VideoCallActivity.CONVERSATION_ID_KEY" to conversationId,
    )
  }
}
