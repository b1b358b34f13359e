/*
 * Shows a scan result in a bottom-sheet dialog: a header block stays visible while collapsed and,
 * when the result carries a nav, a nav fragment is revealed on expansion. onCreateDialog builds an
 * undimmed dialog that ignores back presses, and onCreateView reads the ScanResult from arguments,
 * inflates the layout and wires the click listeners. The dialog's show listener then captures the
 * BottomSheetBehavior, builds the header block and, once the header's height is known, applies the
 * peek height, initial state and hideable flag from arguments. Nav data comes from a cached map or
 * a background task and is converted to a NavDoc. That NavDoc is then added as a child fragment in
 * the nav container.
 */
package com.prirero.android.lock.event.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prirero.android.R
import com.prirero.android.concurrent.AsyncTask
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.modules.qrscanner.ScanResult
import com.prirero.android.utils.ObjectMapperFactory
import common.ErrorLogger
import androidx.fragment.app.FragmentTransaction as FragmentOps
import app.AppNavigation
import app.Injection
import common.MainApplication
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import org.apache.commons.lang3.NotImplementedException

/**
 * Expects arguments keyed by the companion constants: EXTRA_SCAN_RESULT supplies the ScanResult,
 * while EXTRA_STATE and EXTRA_DISMISSABLE fall back to collapsed and hideable when absent.
 */
class LockBottomSheet : BottomSheetDialogFragment() {

    private var headerLayout: FrameLayout? = null
    private var navLayout: FrameLayout? = null
    private var closeSheetButton: ImageButton? = null
    private var scanResult: ScanResult? = null

    /**
     * Captured in the show listener from the dialog's design_bottom_sheet view, so it is null
     * until the dialog has been shown.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    private var listener: SheetListener? = null

    interface SheetListener {
    }

    fun setListener(listener: SheetListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // activity!! requires the fragment to be attached when the dialog is created; the empty
        // onBackPressed override keeps the sheet open on back.
        val dialog = object : SheetDialog(activity!!, theme) {

            override fun onBackPressed() {
                // Back presses don't close the sheet
            }
        }

        // Keep the content behind the sheet undimmed
        if (dialog.window != null) dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Left null when the argument is absent, but resultHasNav and the show listener
        // dereference it with !!, so callers must supply it.
        if (arguments != null && arguments!!.getSerializable(EXTRA_SCAN_RESULT) != null)
            scanResult = arguments!!.getSerializable(EXTRA_SCAN_RESULT) as ScanResult

        // Attach to root will addView automatically
        val rootView = inflater.inflate(R.layout.bottom_sheet_scanner, container, true) as ViewGroup

        // These casts require the bottom_sheet_scanner layout to use FrameLayouts for header and
        // nav and an ImageButton for closeSheetButton.
        headerLayout = rootView.findViewById<View>(R.id.header) as FrameLayout
        navLayout = rootView.findViewById<View>(R.id.nav) as FrameLayout
        closeSheetButton = rootView.findViewById<View>(R.id.closeSheetButton) as ImageButton

        // Runs before the dialog is shown, so the show listener registered in initDialogListener
        // fires later, on the first show.
        initListeners()

        return rootView
    }

    private fun initListeners() {
        initHeaderListener()
        initButtonListener()
        initDialogListener()
    }

    private fun initHeaderListener() {
        // Expanding from a header tap happens only when a nav exists; taps before the first show
        // are ignored because the behavior is still null.
        headerLayout!!.setOnClickListener {
            if (bottomSheetBehavior != null && resultHasNav())
                bottomSheetBehavior!!.state = STATE_EXPANDED
        }
    }

    private fun initButtonListener() {
        closeSheetButton!!.setOnClickListener {
            // Steps the sheet down one level: expanded goes to collapsed, and collapsed goes to
            // hidden only when hideable; dragging or settling states do nothing.
            when (bottomSheetBehavior!!.state) {
                STATE_EXPANDED -> bottomSheetBehavior!!.state = STATE_COLLAPSED
                STATE_COLLAPSED -> if (bottomSheetBehavior!!.isHideable) bottomSheetBehavior!!.state = STATE_HIDDEN
                else -> {
                }
            }
        }
    }

    private fun initDialogListener() {
        dialog!!.setOnShowListener { dialog ->
            // Save reference to dialog bottomSheetBehavior
            bottomSheetBehavior = BottomSheetBehavior.from(
                    (dialog as SheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)

            // Creates the header card block inside headerLayout; its lazy data loads first, and
            // only then is the view set up and themed.
            val header = scanResult!!.headerCardBlock.newBlockCreator.createNewBlockView(headerLayout!!, 1).registerReloadTriggers()
            header.loadLazyBlockData { header.setupBlockView().themeBlockView() }

            val blockView = header.viewHolder.blockView

            // Wait until the header is laid out, then set the initial
            // peek height, state and hideable flag
            blockView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int) {
                    // Fires only for a nonzero height that differs from the previous one; for
                    // example, a first layout from 0 to 120 px sets a peek height of 120. Removing
                    // the listener first stops later relayouts from resetting the state.
                    if (view.height != 0 && view.height != oldBottom - oldTop) {
                        blockView.removeOnLayoutChangeListener(this)

                        bottomSheetBehavior!!.peekHeight = view.height
                        // Without these arguments, the sheet starts collapsed and stays hideable.
                        bottomSheetBehavior!!.state = arguments!!.getInt(EXTRA_STATE, BottomSheetBehavior.STATE_COLLAPSED)
                        bottomSheetBehavior!!.isHideable = arguments!!.getBoolean(EXTRA_DISMISSABLE, true)
                    }
                }
            })

            // The view is added only after the layout listener is attached, so its first layout is
            // caught.
            headerLayout!!.addView(blockView)

            // With no nav, no callback is set, so the header stays opaque and reaching
            // STATE_HIDDEN does not dismiss the fragment.
            if (resultHasNav()) {
                // Cross-fade header and nav as the sheet moves
                bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            STATE_COLLAPSED -> {
                                headerLayout!!.alpha = 1f
                                navLayout!!.alpha = 0f
                                // bringToFront reorders the two layers so the visible one is drawn
                                // above the other.
                                headerLayout!!.bringToFront()
                            }
                            STATE_EXPANDED -> {
                                navLayout!!.bringToFront()
                                headerLayout!!.alpha = 0f
                                navLayout!!.alpha = 1f
                            }
                            STATE_HIDDEN -> {
                                // Hiding the sheet, whether by drag or by the close button from
                                // collapsed, dismisses the fragment.
                                dismiss()
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // slideOffset runs from 0 when collapsed to 1 when expanded; at 0.25 the
                        // header is 0.75 opaque and the nav 0.25.
                        headerLayout!!.alpha = 1f - slideOffset
                        navLayout!!.alpha = slideOffset
                    }
                })

                loadNav(scanResult!!.nav)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the dialog exists, so the BottomSheetDialog's touch_outside
        // view can be found.
        disableDismissWhenTouchOutside()
    }

    private fun disableDismissWhenTouchOutside() {
        // Clearing the click listener on touch_outside stops taps outside the sheet from
        // cancelling it.
        dialog!!.window!!.decorView?.findViewById<View>(R.id.touch_outside)!!.setOnClickListener(null)
    }

    private fun resultHasNav(): Boolean {
        return scanResult!!.nav != null
    }

    /**
     * Looks the nav up by its _id in the map returned from MainApplication.dispatch. A hit is
     * copied and shown at once, while a miss starts an AsyncTask.
     */
    private fun loadNav(nav: HashMap<String, Any>) {
        val blockMeta = MainApplication.dispatch(arrayOf<Any?>(MainApplication.instance), 1956949465, -1956949463,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context)
                        .applicationContext.applicationInfo.targetSdkVersion - 1256475214) as Map<*, *>
        val id = nav["_id"] as String?

        // If nav doc is already downloaded
        if (blockMeta.containsKey(id)) {
            // Work on a copy of the cached nav doc
            val navCopy = HashMap<String, Any>()
            @Suppress("UNCHECKED_CAST")
            navCopy.putAll(blockMeta[id] as Map<String, Any>)

            displayNav(navCopy)

            // Fetching the nav doc is not implemented yet; the task fails and its error is ignored
        } else {
            object : AsyncTask<Void, Void, Map<String, Any>>() {

                override fun doInBackground(vararg voids: Void?): Map<String, Any>? {
                    throw NotImplementedException("Need to execute appScripts with return value")
                }

                override fun onSuccess(data: Map<String, Any>) {
                    displayNav(data)
                }

                override fun onError(e: Throwable) {
                }
            }.execute()
        }
    }

    /**
     * Converts the map to a NavDoc with the shared JSON mapper and instantiates the fragment class
     * named by its nav direction type. It passes arguments built by AppNavigation.ToNavDoc, and
     * any other exception is logged, leaving the nav container empty.
     */
    private fun displayNav(data: Map<String, Any>) {
        try {
            val navDoc = ObjectMapperFactory.jsonMapper().convertValue(data, NavDoc::class.java)

            // The translated scan section title replaces the doc's title only when a target
            // fragment is set.
            if (targetFragment != null)
                navDoc.setTitle(Injection.provideTrHelper().tr("section_title.scan"))

            val navFragment: Fragment
            try {
                navFragment = navDoc.navDirectionsType.fragmentClass.newInstance() as NavFragment<*, *>
                navFragment.arguments = AppNavigation.ToNavDoc(navDoc, false, true).arguments
            } catch (e: IllegalStateException) {
                return
            }

            // Add the nav fragment to the nav container and commit
            val fragmentManager = childFragmentManager
            // Using childFragmentManager ties the nav fragment's lifecycle to this sheet rather
            // than to the host activity.
            val transaction: FragmentOps = fragmentManager.beginTransaction()
            transaction.add(R.id.nav, navFragment, null)
            transaction.commit()
        } catch (e: Exception) {
            ErrorLogger.logError(e, "Exception while adding nav to Scanner Bottom Sheet")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        /**
         * These argument keys are shared between callers building the arguments bundle and the
         * reads in onCreateView and the layout listener.
         */
        const val EXTRA_STATE = "ScannerBottomSheet#State"
        const val EXTRA_DISMISSABLE = "ScannerBottomSheet#Dismissable"
        const val EXTRA_SCAN_RESULT = "ScannerBottomSheet#ScanResult"
    }
}
