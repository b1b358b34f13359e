/*
 * Shows a dialog listing duration rows from an adapter the caller supplies, and reports the tapped
 * row's duration and title to a listener before closing. The caller must call setDurationsAdapter
 * and setDurationSelectDialogListener before the dialog is built and tapped, because the non-null
 * getters use !! and throw NullPointerException when unset. onDestroyView drops both references.
 */
package com.prirero.android.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.modules.meeting.NewMeetingNavUi
import app.Injection as DefaultProvider
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import common.TrHelper as Translator

class DurationSelectDialog(val trHelper: Translator = DefaultProvider.translator()) : DialogFragment() {
    interface DurationSelectDialogListener {

        fun onDurationSelected(duration: Int?, durationText: String)
    }

    private var _durationSelectDialogListener: DurationSelectDialogListener? = null
    private var _durationsAdapter: ArrayAdapter<NewMeetingNavUi.FormRow>? = null

    /**
     * Throws if read before setDurationsAdapter or after onDestroyView.
     */
    private val durationsAdapter: ArrayAdapter<NewMeetingNavUi.FormRow>
        get() = _durationsAdapter!!

    private val durationSelectDialogListener: DurationSelectDialogListener
        get() = _durationSelectDialogListener!!

    fun setDurationSelectDialogListener(durationSelectDialogListener: DurationSelectDialogListener?) {
        _durationSelectDialogListener = durationSelectDialogListener
    }

    /**
     * The adapter and listener belong to the screen that showed the dialog and are not kept, so a
     * dialog the system re-creates closes at once rather than reading them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = this
        // Throws if the fragment is not attached to an activity.
        val ctx = activity!!

        val customTitle = TextView(ctx)
        customTitle.text = trHelper.translate("newmeeting_nav.select_duration")
        customTitle.textSize = 16f
        customTitle.setTypeface(customTitle.typeface, Typeface.BOLD)
        customTitle.setTextColor(Color.parseColor("#000000"))
        // Padding is 16 dp converted with the system density, for example 16 × 2.0 gives 32 px on
        // the left, top and right sides.
        val marginPx = Resources.getSystem().displayMetrics.density
        customTitle.setPadding((16 * marginPx).toInt(), (16 * marginPx).toInt(), (16 * marginPx).toInt(), 0)

        return DialogBuilder(ctx)
                .setCustomTitle(customTitle)
                .setCancelable(true)
                .setAdapter(durationsAdapter, { _: DialogInterface, which: Int ->
                    val selectedOption = dialog.durationsAdapter.getItem(which)!!
                    // A missing or non-numeric duration passes null, and a missing title passes an
                    // empty string; a fractional value such as 30.5 becomes 30 through toInt.
                    dialog.durationSelectDialogListener.onDurationSelected(
                            CouchTyper.toNumber(selectedOption.source["duration"])?.toInt(),
                            selectedOption.source["title"]?.toString() ?: ""
                    )
                    // The listener runs before dismiss, so it still gets the value if it throws
                    // nothing.
                    dialog.dismiss()
                })
                .create()
    }

    fun setDurationsAdapter(durationsAdapter: ArrayAdapter<NewMeetingNavUi.FormRow>) {
        _durationsAdapter = durationsAdapter
    }


    override fun onDestroyView() {
        // After this, reading either getter throws until both setters are called again.
        _durationsAdapter = null
        _durationSelectDialogListener = null
        super.onDestroyView()
    }
}
