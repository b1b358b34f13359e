/*
 * Shows one note as a vertical stack of editable text fields and image views, and lets the user
 * add pictures from the gallery or camera, share the note, or leave it. onCreateView finds the
 * views, and onActivityCreated then builds the NotePresenter from the nav document and root view
 * before attaching the listeners that call it. The presenter drives the screen through the public
 * methods here, while text watchers write edits back into presenter state and set hasChanges.
 * Adding an image chains activity-result launchers: a permission request, then the picker or
 * camera, then presenter.insertImage. Going back either saves the note and navigates up, or, for
 * an existing note left empty, runs its delete script.
 */
package com.prirero.android.notes

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import com.fasterxml.jackson.databind.node.NullNode
import com.prirero.android.R
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ShareHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.notes.model.NoteDocument
import com.prirero.android.models.navdoc.NoteNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import app.ImageLoader
import util.ContextProvider
import common.ErrorLogger
import core.ImageNoteView
import core.ImageUtils
import core.NoteEditText
import app.NoteNavController as NotePresenter
import app.Injection as Services
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import core.PermissionUtils
import core.SystemUtils
import o.MobileSegmentPaddingCompanion as PermissionMessages
import util.setOnDebouncedClickListener
import java.io.File
import java.io.IOException
import java.util.Date

open class NoteNavUi : NavFragment<NoteNavDoc, NotePresenter>() {

    private lateinit var notesLayout: LinearLayout
    private lateinit var noteParent: View
    private lateinit var scrollView: ScrollView
    private lateinit var parentTitle: TextView
    private lateinit var separator: View
    private lateinit var popupMenuAnchor: View
    private lateinit var attachImages: View
    private lateinit var gallery: ImageView
    private lateinit var camera: ImageView

    /**
     * Assigned in onActivityCreated; because it is lateinit, any access before that throws instead
     * of returning null.
     */
    protected lateinit var presenter: NotePresenter
    /**
     * Counts image elements still loading during the first render. setNoteItems raises it and each
     * load callback lowers it, so the one-time scroll to the bottom waits until every image has
     * loaded or failed.
     */
    private var imagesToLoad = 0
    /**
     * Becomes true after the first scroll to the bottom. From then on setNoteItems stops counting
     * images and scrollOnInitialLoad does nothing.
     */
    private var alreadyScrolled = false

    /**
     * Set when a gallery image was inserted and reset in every onResume; other code reads it
     * through isOpenedFromResult.
     */
    private var openedFromResult = false

    /**
     * Opens the system content picker rather than asking for a permission. A null Uri means the
     * picker returned nothing, and then nothing is inserted.
     */
    private val pickImagePermissionRequest = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            presenter.insertImage(it)
            openedFromResult = true
        }
    }

    /**
     * On grant, the picker opens filtered to image MIME types. On denial, a dialog offers to open
     * the app settings screen, and Cancel just closes it.
     */
    private val storagePermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            granted -> pickImagePermissionRequest.launch("image/*")
            else -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Grant permissions")
                    .setPositiveButton("Settings") { _, _ ->
                        PermissionUtils.openAppSettings(requireActivity())
                    }
                    .setNegativeButton("Cancel", null)
                    .setMessage("You have to grant access to the storage in order to select a photo")
                    .create()
                    .show()
            }
        }
    }

    /**
     * Uri string of the file the camera is asked to write to. TakePicture reports only success or
     * failure, so the target must be kept here. It is saved in onSaveInstanceState and restored in
     * onCreate.
     */
    private var pendingImageUri = ""

    /**
     * Inserts the photo only when the camera reported success and a target Uri was stored before
     * launch.
     */
    private val takePhotoPermissionRequest = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it && pendingImageUri.isNotEmpty()) {
            presenter.insertImage(Uri.parse(pendingImageUri))
        }
    }

    private val cameraPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            granted -> {
                // The current time in milliseconds makes each capture file name distinct from
                // earlier ones.
                val imageFileName = "note_image_" + System.currentTimeMillis()
                val storageDir = File(ContextProvider.getContext().cacheDir, "internal_media")
                // mkdir returns false when the folder already exists; the result is ignored, so
                // later captures reuse the same folder.
                storageDir.mkdir()
                val image = File(storageDir, imageFileName)
                // FileProvider turns the cache file into a content Uri that another app can write
                // to. The authority string must match a provider declared in the app manifest.
                val imageUri = FileProvider.getUriForFile(ContextProvider.getContext(), "com.prirero.wipo.fileprovider", image)
                // Stored before launching, because the TakePicture callback receives no Uri of its
                // own.
                pendingImageUri = imageUri.toString()

                takePhotoPermissionRequest.launch(imageUri)
            }
            else -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Grant permissions")
                    .setPositiveButton("Settings") { _, _ ->
                        PermissionUtils.openAppSettings(requireActivity())
                    }
                    .setNegativeButton("Cancel", null)
                    .setMessage("You have to grant permissions in order to take a photo")
                    .create()
                    .show()
            }
        }
    }

    override fun onReloadTriggered() {
        // nop
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target after the fragment is recreated, so the TakePicture result
        // can still find its Uri.
        if (savedInstanceState != null) {
            pendingImageUri = savedInstanceState.getString(URI_KEY, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflateFragmentView(inflater, container, R.layout.fragment_note)

        initViews(view)

        return view
    }

    /**
     * Looks up every view this fragment drives; the !! makes a missing id fail here rather than on
     * first use.
     */
    private fun initViews(view: View) {
        notesLayout = view.findViewById<LinearLayout>(R.id.notesLayout)!!
        noteParent = view.findViewById<View>(R.id.noteParent)!!
        parentTitle = view.findViewById<TextView>(R.id.parentTitle)!!
        separator = view.findViewById<View>(R.id.noteSeparator)!!
        popupMenuAnchor = view.findViewById<View>(R.id.popupMenuAnchor)!!
        scrollView = view.findViewById<ScrollView>(R.id.noteScrollView)!!
        attachImages = view.findViewById<View>(R.id.attachImagesLayout)!!
        gallery = view.findViewById<ImageView>(R.id.ivGallery)!!
        camera = view.findViewById<ImageView>(R.id.ivCamera)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed with the view. The system back
        // button thus follows the same save-or-delete path as the toolbar home button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })

        // The presenter receives the root view created in onCreateView. Listeners are attached
        // only after it exists, since their lambdas call into it.
        presenter = NotePresenter(this, navDoc, view)
        initListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        themeUIForContrastMode()
    }

    /**
     * Only non-default appearances change anything; in the default appearance the layout keeps its
     * own colors.
     */
    private fun themeUIForContrastMode() {
        // when appearance is not default, make changes
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            // Uses view!!, which is valid here because this runs from onViewCreated.
            Themer.applyBackground(
                view!!.findViewById(R.id.noteRL),
                NullNode.instance,
                ContrastModeColor.Background4
            )
            Themer.applyBackground(
                attachImages,
                NullNode.instance,
                ContrastModeColor.Background4
            )

            // Color.WHITE is the fallback passed to contrastModeHelper.color when resolving
            // Foreground1.
            gallery.imageTintList = ColorStateList.valueOf(
                contrastModeHelper.color(ContrastModeColor.Foreground1, Color.WHITE)
            )
            camera.imageTintList = ColorStateList.valueOf(
                contrastModeHelper.color(ContrastModeColor.Foreground1, Color.WHITE)
            )
        }
    }

    private fun initListeners() {
        // Tapping the list area outside any child focuses the last text field.
        notesLayout.setOnClickListener { presenter.focusLastEditText() }
        // Both media buttons use setOnDebouncedClickListener with a 2000 ms interval and hide the
        // keyboard before the permission flow starts.
        gallery.setOnDebouncedClickListener(2000L) {
            hideKeyboard()
            requestStoragePermission()
        }
        camera.setOnDebouncedClickListener(2000L) {
            hideKeyboard()
            requestCameraPermission()
        }
    }

    private fun requestStoragePermission() {
        val storagePermission = when {
            // From API 33 the storage permission name comes from PermissionUtils; older versions
            // ask for READ_EXTERNAL_STORAGE.
            SystemUtils.isTiramisuOrAbove() -> {
                PermissionUtils.storagePermissionApi33()
            }
            else -> Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // When the explanatory dialog is shown, the request is left to that dialog's Continue
        // button.
        if (showPrePermissionRequestDialog(storagePermission)) {
            return
        }

        storagePermissionRequest.launch(storagePermission)
    }

    private fun requestCameraPermission() {
        if (showPrePermissionRequestDialog(Manifest.permission.CAMERA)) {
            return
        }

        cameraPermissionRequest.launch(Manifest.permission.CAMERA)
    }

    /**
     * Returns true only when it showed its own explanatory dialog, whose Continue button launches
     * the matching launcher. It returns false when PermissionMessages.isFlaggedSource() is false,
     * when shouldShowRationale is true, or when there is no context, and the caller then launches
     * directly. Any permission other than CAMERA gets the file-storage texts.
     */
    private fun showPrePermissionRequestDialog(permission: String): Boolean {
        if (PermissionMessages.isFlaggedSource() && !PermissionUtils.shouldShowRationale(permission)) {
            context?.let {
                MaterialAlertDialogBuilder(it, R.style.CustomDialogTheme)
                    .setTitle(
                        if (permission == Manifest.permission.CAMERA) PermissionMessages.PermissionMessages.CameraPhoto.title() else PermissionMessages.PermissionMessages.FileStorage.title()
                    )
                    .setPositiveButton(trHelper.translate("general.continue")) { _, _ ->
                        if (permission == Manifest.permission.CAMERA) {
                            cameraPermissionRequest.launch(permission)
                        } else {
                            storagePermissionRequest.launch(permission)
                        }
                    }
                    .setNegativeButton(trHelper.translate("general.cancel"), null)
                    .setMessage(
                        if (permission == Manifest.permission.CAMERA) PermissionMessages.PermissionMessages.CameraPhoto.rationale() else PermissionMessages.PermissionMessages.FileStorage.rationale()
                    )
                    .create()
                    .show()
                // Leaves showPrePermissionRequestDialog from inside let; the elvis branch runs
                // only when context is null.
                return true
            } ?: return false
        }
        return false
    }

    override fun providesOptionsMenu(): Boolean {
        return true
    }

    /**
     * Home and share are handled here, and every item, including unknown ones, returns true as
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.menu_share) {
            // every note element becomes one shared item
            val shareDoc = HashMap<String, Any>()
            val items = ArrayList<Map<String, String>>()
            for (element in presenter.noteElements) {
                val shareItem = HashMap<String, String>()
                if (element is NoteDocument.TextNoteElement) {
                    shareItem["type"] = "text"
                    shareItem["mime_type"] = "text/plain"
                    shareItem["content"] = element.text ?: ""
                } else if (element is NoteDocument.ImageNoteElement) {
                    shareItem["type"] = "image"
                    shareItem["mime_type"] = "image/*"
                    shareItem["content"] = element.url ?: ""
                }
                items.add(shareItem)
            }
            shareDoc["title"] = "Shared notes"
            shareDoc["data"] = items
            // shareDoc carries a fixed title plus the item list under data.
            presenter.getNavUi()!!.shareAllNotesItems(shareDoc)
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        setToolbarMenu()
    }

    private fun setToolbarMenu() {
        // The menu is inflated into the fragment's toolbar, not into the Menu passed to
        // onCreateOptionsMenu.
        toolbar.inflateMenu(R.menu.new_note_menu)

        val shareItem = if (toolbar.menu != null) {
            toolbar.menu.findItem(R.id.menu_share)
        } else {
            null
        }

        // Tinted only when the share item was found in the toolbar menu.
        shareItem?.let {
            Themer.tintMenuItem(shareItem, ContrastModeColor.Primary)
        }
    }

    override fun onResume() {
        super.onResume()
        openedFromResult = false
    }

    fun onBackPressed() {
        // an existing note left without any content is removed through its delete action
        presenter.apply {
            // Kotlin binds && tighter than ||, so a note is kept when it is new, when it has the
            // rich media feature and at least one element, or when it lacks the feature and has
            // non-empty content. For example, an existing rich note whose last element was removed
            // falls to the delete branch.
            if (isNewNote || hasRichMediaFeature() && noteElements.isNotEmpty() || !hasRichMediaFeature() && noteDocument.content?.isNotEmpty() == true) {
                // a new note, or one that still has content
                if (hasChanges) {
                    // Rich notes copy the presenter's element list into the document before
                    // saving; this path does not touch the timestamps.
                    if (hasRichMediaFeature()) {
                        noteDocument.noteElements = noteElements
                        saveNote(noteDocument)
                        hasChanges = true
                    } else {
                        val body = noteDocument.content
                        noteDocument.content = body
                        val date = Date()
                        // Timestamps are stored in whole seconds: 1,234,567 ms divides to 1234.
                        noteDocument.timestampEdited = date.time / 1000
                        // timestampPersistent is set only for a new note, so on later saves it
                        // keeps its first value while timestampEdited changes.
                        if (isNewNote) {
                            noteDocument.timestampPersistent = date.time / 1000
                        }
                        saveNote(noteDocument)

                        hasChanges = true
                    }
                }

                // Navigates up whether or not anything was saved.
                NavHostFragment.findNavController(this@NoteNavUi).navigateUp()
            } else {
                // This branch never navigates by itself; without a delete action the back press
                // does nothing.
                val deleteButton = (navDoc as NoteNavDoc).actions.deleteButton ?: return@apply
                try {
                    val internalParams: MutableMap<String, Any> = deleteButton.cloneParams()

                    // Jackson converts the whole note document into a plain map, which the script
                    // receives under the key note.
                    val documentAsScriptParam: Map<String, Any?> =
                        ObjectMapperFactory.createMapper()
                            .convertValue(noteDocument, Map::class.java) as Map<String, Any?>
                    internalParams["note"] = documentAsScriptParam
                    deleteButton.params = internalParams

                    Services.appScriptsExecutor().executeAppScript(deleteButton)
                } catch (t: Throwable) {
                    throw IOException("Unable to delete note: js is failed.", t)
                }
            }
        }
    }

    fun setNoteItems(noteElements: List<NoteDocument.NoteElement>?) {
        // A null or empty list leaves the current views untouched. Otherwise the layout is cleared
        // and rebuilt in list order.
        if (noteElements != null && noteElements.isNotEmpty()) {

            this.notesLayout.removeAllViews()
            // Images are counted only before the first scroll, so later rebuilds do not hold back
            // a scroll that has already happened.
            if (!alreadyScrolled) {
                noteElements.forEach {
                    if (it.type == NoteDocument.NoteElement.Type.IMAGE) {
                        imagesToLoad++
                    }
                }
            }

            for (it in noteElements) {
                when (it.type) {
                    NoteDocument.NoteElement.Type.TEXT -> {
                        createEditTextView(it as NoteDocument.TextNoteElement).also { editText ->
                            notesLayout.addView(editText)
                        }
                    }
                    NoteDocument.NoteElement.Type.IMAGE -> {
                        val holder = ImageNoteView(context)
                        val textNoteElement = it as NoteDocument.ImageNoteElement
                        // The element timestamp is the view tag that removeImageView and
                        // getImageViewWithTag search for; findViewWithTag returns the first
                        // matching view.
                        holder.tag = textNoteElement.timestamp
                        holder.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        holder.selectionOverlay.backgroundTintList = ColorStateList.valueOf(Themer.primaryColor())
                        holder.progress.indeterminateDrawable.setColorFilter(Themer.primaryColor(), PorterDuff.Mode.SRC_ATOP)
                        notesLayout.addView(holder)
                        // The spinner stays until either callback runs. On failure the image view
                        // is left without a bitmap.
                        holder.progress.visibility = View.VISIBLE
                        ImageLoader.loadImageWithListener(textNoteElement.url, holder.image, object : ImageLoader.ImageLoadListener() {
                            override fun onLoadingFailed(e: Exception?) {
                                holder.progress.visibility = View.GONE
                                imagesToLoad--
                                scrollOnInitialLoad()
                            }

                            override fun onLoadingComplete(drawable: Drawable?) {
                                holder.progress.visibility = View.GONE
                                imagesToLoad--
                                scrollOnInitialLoad()
                                holder.image.setImageBitmap(ImageUtils.toBitmap(drawable))
                            }
                        })
                        // A focused image becomes presenter.pendingElement, the same way focused
                        // text fields do.
                        holder.setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                presenter.pendingElement = it
                            }
                        }
                        // A long press highlights the image and shows a share/delete popup
                        // anchored to popupMenuAnchor. Returning false reports the long click as
                        // not consumed.
                        holder.setOnLongClickListener { _ ->
                            holder.selectionOverlay.visibility = View.VISIBLE
                            val popUpMenu = PopupMenu(context, popupMenuAnchor)
                            popUpMenu.menu.add(0, MENU_ID_SHARE, 0, trHelper.translate(I18N_SHARE))
                            popUpMenu.menu.add(0, MENU_ID_DELETE, 0, trHelper.translate(I18N_DELETE))

                            popUpMenu.setOnMenuItemClickListener { item ->
                                when (item.itemId) {
                                    MENU_ID_DELETE -> {
                                        presenter.removeElement(it, holder)
                                        true
                                    }
                                    MENU_ID_SHARE -> {
                                        shareImage(it as NoteDocument.ImageNoteElement)
                                        true
                                    }
                                    else -> false
                                }
                            }

                            // Dismissal follows both a chosen item and a cancel, so the highlight
                            // is always cleared.
                            popUpMenu.setOnDismissListener {
                                holder.selectionOverlay.visibility = View.GONE
                            }

                            popUpMenu.show()
                            false
                        }
                        // The delete key on a focused image removes it and marks the note changed.
                        // If that leaves the layout empty, a new bottom text field is added so the
                        // note keeps a place to type. Returning false lets the key event go on to
                        // other handlers.
                        holder.setOnKeyListener { _, keyCode, _ ->
                            if (holder.hasFocus() && keyCode == KeyEvent.KEYCODE_DEL) {
                                presenter.hasChanges = true
                                presenter.removeElement(it, holder)
                                if (notesLayout.childCount == 0) {
                                    createEditTextOnBottom()
                                }
                            }
                            false
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun shareImage(element: NoteDocument.ImageNoteElement) {
        // Requires a non-null url; the current time in milliseconds makes the shared file name
        // distinct.
        ShareHelper().shareImage(element.url!!, "note_image_" + System.currentTimeMillis() + ".jpg", this)
    }

    private fun scrollOnInitialLoad() {
        if (!alreadyScrolled && imagesToLoad == 0) {
            // post defers the scroll until after pending layout, so fullScroll sees the height of
            // the added views.
            scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
            alreadyScrolled = true
        }
    }

    /**
     * Appends a trailing text field bound to presenter.textElement rather than to a passed
     * element, and returns it to the caller. The NoteEditText lambda reads
     * presenter.pendingElement each time it is called.
     */
    fun createEditTextOnBottom(): EditText {
        val editTextLineItem = NoteEditText(context) {
            presenter.pendingElement
        }
        editTextLineItem.id = R.id.notes_edit_text_bottom
        editTextLineItem.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        editTextLineItem.background = null
        notesLayout.addView(editTextLineItem)

        editTextLineItem.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                presenter.pendingElement = presenter.textElement
            }
        }
        editTextLineItem.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                // With the rich media feature, edits go into presenter.textElement, which must be
                // non-null here; without it, they replace the whole noteDocument.content.
                if (presenter.hasRichMediaFeature()) {
                    presenter.hasChanges = true
                    presenter.textElement!!.text = text.toString()
                } else {
                    presenter.hasChanges = true
                    presenter.noteDocument.content = text.toString()
                }

                // Once this field is emptied while the nav UI reports more than one child, the
                // field and presenter.textElement are removed. With a single child the field
                // stays.
                if (TextUtils.isEmpty(text.toString()) && presenter.getNavUi()!!.getChildCount() > 1) {
                    presenter.removeElement(presenter.textElement, editTextLineItem)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing happens
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing happens
            }
        })

        styleEditTextForContrastMode(editTextLineItem)
        return editTextLineItem
    }

    /**
     * Plain EditText for notes kept as one content string. Its edits go straight to
     * noteDocument.content, and unlike the other fields it gets no focus listener or contrast
     * styling.
     */
    @Deprecated("")
    fun setNoteContents(contents: String?) {
        // this is to deal deprecated notes
        val editTextLineItem = EditText(context)
        editTextLineItem.id = R.id.notes_edit_text
        editTextLineItem.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        editTextLineItem.setText(contents)
        editTextLineItem.background = null
        editTextLineItem.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                presenter.hasChanges = true
                presenter.noteDocument.content = text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing happens
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing happens
            }
        })
        notesLayout.addView(editTextLineItem)
    }

    fun showNoteParent(parentName: String?, actions: List<AppScriptInfo>) {
        noteParent.visibility = View.VISIBLE
        // Clicking runs every action in list order; a script that throws is logged and the rest
        // still run.
        noteParent.setOnClickListener {
            actions.forEach {
                try {
                    Services.appScriptsExecutor().executeAppScript(it)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }
        }
        parentTitle.text = parentName
        separator.visibility = View.VISIBLE
        // Grows the separator horizontally from zero to full width around its center, keeping the
        // vertical scale at 1. It waits 400 ms, runs for 400 ms, and fillAfter keeps the final
        // state.
        val anim = ScaleAnimation(0f,
            1f,
            1f,
            1f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f).apply {
            interpolator = DecelerateInterpolator()
            startOffset = 400
            fillAfter = true
            duration = 400
        }
        separator.startAnimation(anim)
    }

    fun removeNoteParent() {
        noteParent.visibility = View.GONE
        separator.visibility = View.GONE
    }

    /**
     * Edits are written into the given element itself, so the presenter's element list sees them
     * without any copy-back step.
     */
    private fun createEditTextView(noteElement: NoteDocument.TextNoteElement): EditText {
        val editTextLineItem = NoteEditText(context) {
            presenter.pendingElement
        }
        editTextLineItem.id = R.id.notes_edit_text
        editTextLineItem.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        editTextLineItem.setText(noteElement.text)
        editTextLineItem.background = null
        editTextLineItem.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                presenter.hasChanges = true
                noteElement.text = text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing happens
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing happens
            }
        })

        // Focusing this field makes its element presenter.pendingElement, which the NoteEditText
        // lambda then returns.
        editTextLineItem.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                presenter.pendingElement = noteElement
            }
        }

        styleEditTextForContrastMode(editTextLineItem)

        return editTextLineItem
    }

    /**
     * Foreground1 colors the text and Foreground2 the hint, both falling back to white; the
     * default appearance leaves the field unchanged.
     */
    private fun styleEditTextForContrastMode(editTextLineItem: EditText) {
        // when appearance is not default, make changes
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            editTextLineItem.setTextColor(
                contrastModeHelper.color(ContrastModeColor.Foreground1, Color.WHITE)
            )

            editTextLineItem.setHintTextColor(
                contrastModeHelper.color(ContrastModeColor.Foreground2, Color.WHITE)
            )
        }
    }

    fun showMediaBar() {
        attachImages.visibility = View.VISIBLE
    }

    fun hideMediaBar() {
        attachImages.visibility = View.GONE
    }

    fun updateHintLabels() {
        // Only the child at index 0 gets the hint, and only if it is an EditText. For example,
        // with children [image, text] no hint shows, because the text field sits at index 1.
        for (index in 0 until notesLayout.childCount) {
            val child = notesLayout.getChildAt(index)
            if (child is EditText) {
                child.hint = if (index == 0) {
                    trHelper.translate(I18N_NOTE_HINT)
                } else {
                    null
                }
            }
        }
    }

    /**
     * These accessors let the presenter inspect and change the child list without holding the
     * layout; indexes follow notesLayout order.
     */
    fun getChildAt(index: Int): View {
        return notesLayout.getChildAt(index)
    }

    fun getChildCount(): Int {
        return notesLayout.childCount
    }

    fun removeImageView(tag: Long) {
        // When no child carries the tag, nothing is removed.
        val view = notesLayout.findViewWithTag<View>(tag)
        view?.let {
            removeView(it)
        }
    }

    fun getImageViewWithTag(tag: Long): ImageNoteView? {
        return notesLayout.findViewWithTag(tag)
    }

    fun removeView(childAt: View) {
        notesLayout.removeView(childAt)
    }

    fun removeViewAt(index: Int) {
        notesLayout.removeViewAt(index)
    }

    /**
     * Reports whether a gallery image arrived since the last onResume.
     */
    fun isOpenedFromResult(): Boolean {
        return openedFromResult
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Pairs with the restore in onCreate.
        outState.putString(URI_KEY, pendingImageUri)
    }

    fun showKeyboard(view: View) {
        SystemUtils.showKeyboard(context, view)
    }

    fun hideKeyboard() {
        SystemUtils.hideKeyboardFromFocus(activity)
    }

    fun closeView() {
        // Leaves without the save or delete logic of onBackPressed, hiding the keyboard first.
        SystemUtils.hideKeyboardFromFocus(activity)
        NavHostFragment.findNavController(this).navigateUp()
    }

    fun shareAllNotesItems(shareDoc: Map<String, Any>) {
        ShareHelper().shareExternal(this, shareDoc)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the views' click listeners, whose lambdas reference the fragment.
        notesLayout.setOnClickListener(null)
        gallery.setOnClickListener(null)
        camera.setOnClickListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters all four launchers when the fragment is destroyed.
        pickImagePermissionRequest.unregister()
        takePhotoPermissionRequest.unregister()
        cameraPermissionRequest.unregister()
        storagePermissionRequest.unregister()
    }

    companion object {
        /**
         * The two menu ids only need to differ from each other inside the image popup; URI_KEY is
         * the saved-state key for pendingImageUri.
         */
        private const val MENU_ID_DELETE = 1
        private const val MENU_ID_SHARE = 2
        private const val I18N_NOTE_HINT = "note_nav.write_note_hint"
        private const val I18N_DELETE = "general.delete"
        private const val I18N_SHARE = "general.share"
        private const val URI_KEY = "NoteNavUi.pendingImageUri"
    }
}
