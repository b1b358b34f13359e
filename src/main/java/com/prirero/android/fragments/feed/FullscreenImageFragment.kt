/*
 * Shows one image, given by URL, over the whole screen with a translucent toolbar for going back.
 * The URL is read from saved state first, then from the fragment arguments, and it is written back
 * in onSaveInstanceState so it survives recreation. onViewCreated installs the toolbar as the
 * activity's action bar, then asks ImageLoader for the URL and puts the result into the ImageView
 * as a bitmap. onResume and onPause bracket the visible period: they tell the activity the image
 * is shown and unlock the orientation, then undo both.
 */
package com.prirero.android.fragments.feed

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.prirero.android.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.functions.ResetNavigationFunction
import app.ImageLoader

class FullscreenImageFragment : CoreFragment(R.layout.fragment_image_fullscreen) {

    private lateinit var imagePreview: ImageView
    private lateinit var translucentToolbar: Toolbar

    private lateinit var imageUrl: String

    companion object {
        const val BACKSTACK_TAG = "ExpandedImageDialog"
        const val ARGS_IMAGE_URL = "imageBitmap"

        // Arguments that open this fragment fullscreen, without the host toolbar.
        @JvmStatic
        fun fullscreenArgs(imageUrl: String): Bundle = bundleOf(
            "fullscreen" to true,
            "with_toolbar" to false,
            ARGS_IMAGE_URL to imageUrl
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments, so a restored value is used after recreation. Both
        // bundles use the same key.
        imageUrl = savedInstanceState?.getString(ARGS_IMAGE_URL) ?: arguments?.getString(ARGS_IMAGE_URL) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translucentToolbar = view.findViewById(R.id.toolbar)!!

        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(translucentToolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setTitle(" ")
        }

        translucentToolbar.setNavigationOnClickListener {
            // navigateUp returns false when there is no destination to go up to. In that case,
            // ResetNavigationFunction handles the back action instead.
            if (!translucentToolbar.findNavController().navigateUp()) {
                ResetNavigationFunction().execute(this)
            }
        }

        imagePreview = view.findViewById(R.id.imagePreview)!!

        ImageLoader.preloadImage(imageUrl,
                context = requireContext(),
                listener = object : ImageLoader.ImageLoadListener() {
                    override fun onLoadingComplete(drawable: Drawable?) {
                        super.onLoadingComplete(drawable)
                        // A null drawable leaves the view unchanged.
                        drawable?.let {
                            imagePreview.setImageBitmap(it.toBitmap())
                        }
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        (activity as? PrireRoActivity)?.setFullscreenImageShown(true)
        // Let the image rotate freely while it is shown
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onPause() {
        super.onPause()
        (activity as? PrireRoActivity)?.setFullscreenImageShown(false)
        // Leaving the screen locks the activity back to portrait. The fullscreen flag is cleared
        // first.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener captures this fragment, so it is dropped once the view is gone.
        translucentToolbar.setNavigationOnClickListener(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARGS_IMAGE_URL, imageUrl)
    }
}
