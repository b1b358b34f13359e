/*
 * Builds and maintains the contextual toolbar shown while an annotation is selected for editing.
 * It turns the selected annotation's type, flags, configuration and share features into a list of
 * menu items, and routes item clicks to the editing-mode controller, the undo manager or the paste
 * manager. A constructor runs setUp, which loads icons and colors from the theme.
 * setAnnotationEditingMode then registers this toolbar on the controller's annotation manager and
 * undo manager and builds the first item list. After that, editing-mode changes rebuild the items,
 * annotation updates refresh only their enabled and visible state, and undo history changes
 * refresh the undo/redo group. The controller, the undo manager and the pending share are shared
 * state that release unregisters and clears.
 */
package o

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources as DrawableResources
import com.pspdfkit.R
import com.pspdfkit.annotations.AnnotationFlags
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.sound.AudioEncoding
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.internal.h5
import com.pspdfkit.internal.kk
import com.pspdfkit.internal.ye
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem
import java.util.ArrayList
import o.AnnotationBase as Annotation
import o.AnnotationEditingCallback as AnnotationEditingModeController
import o.AnnotationProvider.OnAnnotationUpdatedListener as AnnotationUpdateListener
import o.UndoHistory as AnnotationUndoManager

/**
 * A special implementation of the contextual toolbar that is designed to host the annotation editing UI.
 *
 *
 * Every item id starts with `pspdf__annotation_editing_toolbar_`.
 */
open class AnnotationEditingToolbar : BaseContextualToolbar<AnnotationEditingModeController>, UndoHistoryChangeListener,
    AnnotationUpdateListener, AnnotationListenerRegistry.EditingModeListener {

    /** The annotation the editing mode this editing menu is linked to.  */
    @JvmField
    internal var annotationEditingMode: AnnotationEditingModeController? = null
    /**
     * Set by each share click and replaced on the next one; release calls a() on it and then drops
     * it.
     */
    private var pendingShare: com.pspdfkit.internal.d2? = null

    /** The editing mode whose annotation manager holds this toolbar's listeners.  */
    private var registeredEditingMode: AnnotationEditingModeController? = null

    /**
     * This field and the icon resource fields below are filled once by loadIcons from theme
     * attributes. Each falls back to a bundled drawable, so they are zero only before setUp has
     * run.
     */
    private var editIconRes: Int = 0

    private var deleteIconRes: Int = 0

    private var shareIconRes: Int = 0

    private var noteIconRes: Int = 0

    private var instantCommentIconRes: Int = 0

    private var cutIconRes: Int = 0

    private var copyIconRes: Int = 0

    private var undoIconRes: Int = 0

    private var redoIconRes: Int = 0

    private var playIconRes: Int = 0

    private var recordIconRes: Int = 0

    /** The color of the item's icons.  */
    private var iconColor: Int = 0

    /** The color of the item's icons when the item is activated.  */
    private var iconColorActivated: Int = 0

    /** The undo manager instance this view is attached to.  */
    private var undoManager: AnnotationUndoManager? = null

    /** Special action item holding the state of the undo or redo group.  */
    private var undoRedoHolder: com.pspdfkit.internal.dq? = null

    /**
     * Every constructor calls setUp after the superclass constructor, so the view id, icons,
     * colors and grouping rule exist before any menu item is created.
     */
    constructor(context: Context) : super(context) {
        setUp(context)
    }

    /**
     * Same setup as the one-argument constructor; attrs goes only to the superclass, because
     * loadIcons reads icon attributes from the theme and not from this AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp(context)
    }

    /**
     * Same setup again; defStyleAttr is passed to the superclass only, and loadIcons always uses
     * DEFAULT_STYLE_ATTR.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp(context)
    }

    /**
     * Creates new menu items for a given annotation selection controller.
     *
     * @param annotationEditingMode The annotation editing mode to be used for creating this list of menu items.
     *
     * @return A new list of menu items defined for the given annotation.
     */
    private fun createMenuItems(annotationEditingMode: AnnotationEditingModeController): List<ContextualToolbarMenuItem> {
        // Items are added in a fixed order, and each one is built with
        // ContextualToolbarMenuItem.aHX_ from an id, a drawable, a description and the two loaded
        // icon colors.
        val context = getContext()
        val annotation = annotationEditingMode.getCurrentlySelectedAnnotation()
        val fragment = annotationEditingMode.getFragment()
        // The capacity of 4 only sizes the list at the start; it grows as items are added.
        val menuItems = ArrayList<ContextualToolbarMenuItem>(4)

        // With nothing selected, the caller receives an empty list and the toolbar shows no
        // annotation items.
        if (annotation == null) {
            return menuItems
        }

        val pdfViewInternal = com.pspdfkit.internal.uf.j()
        // Both calls run while holding the lock of pdfViewInternal, so other code synchronized on
        // that object cannot change it between the d() and s() reads.
        val removeToolEnabled: Boolean = synchronized(pdfViewInternal) { !pdfViewInternal.d() && pdfViewInternal.s() }
        // When both checks pass, the list is cut down to a single delete item at the END position.
        // The early return below skips undo/redo, note, picker, share, copy and cut.
        if (removeToolEnabled && annotation.properties.a(2000, false)) {
            menuItems.add(
                ContextualToolbarMenuItem.aHX_(
                    context,
                    R.id.pspdf__annotation_editing_toolbar_item_delete,
                    DrawableResources.getDrawable(context, deleteIconRes),
                    ye.a(context, R.string.pspdf__delete, null),
                    iconColor,
                    iconColorActivated,
                    ContextualToolbarMenuItem.Position.END,
                    false
                )
            )
            // Returning here also skips updateUndoRedo, so undoRedoHolder keeps whatever value it
            // had from an earlier build.
            return menuItems
        }

        // The configuration may be null. Every check on it below treats null as passing, so with
        // no configuration both the undo and the redo items are added.
        val configuration = annotationEditingMode.getConfiguration()

        // An instant comment removes the picker, share, delete, copy and cut items further down.
        // It also swaps the note and edit icons and descriptions for their comment variants.
        val isInstantComment = annotation.commentSupport.hasInstantComments()
        // This reads the field, not the parameter. Both shown callers assign the same controller
        // to the field just before calling. A selected FILE annotation gets no undo/redo entries
        // at all.
        if (this.annotationEditingMode != null && this.annotationEditingMode!!
                .getCurrentlySelectedAnnotation() != null && this.annotationEditingMode!!.getCurrentlySelectedAnnotation()!!.getType() != AnnotationType.FILE
        ) {
            // The undo item, the optional redo item and the group are all added only when the
            // configuration is null or its Q() returns true.
            if (configuration == null || configuration.Q()) {
                menuItems.add(
                    ContextualToolbarMenuItem.aHX_(
                        context,
                        R.id.pspdf__annotation_editing_toolbar_item_undo,
                        DrawableResources.getDrawable(context, undoIconRes),
                        ye.a(context, R.string.pspdf__undo, null),
                        iconColor,
                        iconColorActivated,
                        ContextualToolbarMenuItem.Position.END,
                        false
                    )
                )

                // Add the redo menu item only if the undo is enabled. If the undo menu item is not visible then
                // also the redo menu item should remain hidden.
                if (configuration == null || configuration.M()) {
                    menuItems.add(
                        ContextualToolbarMenuItem.aHX_(
                            context,
                            R.id.pspdf__annotation_editing_toolbar_item_redo,
                            DrawableResources.getDrawable(context, redoIconRes),
                            ye.a(context, R.string.pspdf__redo, null),
                            iconColor,
                            iconColorActivated,
                            ContextualToolbarMenuItem.Position.END,
                            false
                        )
                    )
                }

                // Add the state holder and keep a reference to it.
                undoRedoHolder = com.pspdfkit.internal.dq(
                    context,
                    configuration == null || configuration.Q(),
                    configuration == null || configuration.M(),
                    undoIconRes,
                    redoIconRes
                )
                // The holder item reuses the undo id but draws with the dq instance instead of a
                // resource drawable. It is the item the group below carries. onMenuItemClicked
                // handles both the undo id and the group id as an undo.
                val undoRedoHolderItem = ContextualToolbarMenuItem.aHX_(
                    context,
                    R.id.pspdf__annotation_editing_toolbar_item_undo,
                    undoRedoHolder!!,
                    ye.a(context, R.string.pspdf__undo, null),
                    iconColor,
                    iconColorActivated,
                    ContextualToolbarMenuItem.Position.END,
                    false
                )
                // Add a group for the undo/redo icons.
                val undoRedoGroup = ContextualToolbarMenuItem.BuiltInFictitiousFunctionClassFactory(
                    R.id.pspdf__annotation_editing_toolbar_group_undo_redo,
                    ContextualToolbarMenuItem.Position.END,
                    false,
                    ArrayList(),
                    undoRedoHolderItem
                )
                // The undo+redo group neither opens its submenu on click nor closes it on item click.
                undoRedoGroup.setOpenSubmenuOnClick(false)
                undoRedoGroup.setCloseSubmenuOnItemClick(false)
                // The group is added after the separate undo and redo items. updateUndoRedo later
                // sets the visibility of all three by id.
                menuItems.add(undoRedoGroup)

                // Called right after undoRedoHolder is created, so its states match the undo
                // manager before the toolbar shows. It does nothing while no undo manager is
                // observed, for example when Q() was false during observeUndoManager.
                updateUndoRedo()
            }
        }

        // Add a note editor button.
        val annotationNoteSupported = fragment.getAnnotationConfiguration()
            .isAnnotationPropertySupported(annotation.getType(), AnnotationProperty.ANNOTATION_NOTE)
        // Since && binds tighter than ||, the note item appears in two cases. The first is when
        // kk.n(annotation) holds and the note property is supported. The second is for FREETEXT,
        // when the property is supported and uf.j().b returns true for the fragment configuration.
        if (kk.n(annotation) && annotationNoteSupported
            || annotation.getType() == AnnotationType.FREETEXT && annotationNoteSupported
            && com.pspdfkit.internal.uf.j().b(fragment.getConfiguration())
        ) {
            // If note or freetext annotation with an instant comment, add the appropriate icon.
            val iconRes = if (isInstantComment) instantCommentIconRes else noteIconRes
            // For example, a note-capable annotation with instant comments gets
            // instantCommentIconRes and pspdf__note_icon_comment; without them it gets noteIconRes
            // and pspdf__edit_menu_note.
            val descriptionRes = if (isInstantComment) R.string.pspdf__note_icon_comment else R.string.pspdf__edit_menu_note
            val noteItem = ContextualToolbarMenuItem.aHX_(
                context,
                R.id.pspdf__annotation_editing_toolbar_item_annotation_note,
                DrawableResources.getDrawable(context, iconRes),
                ye.a(context, descriptionRes, null),
                iconColor,
                iconColorActivated,
                ContextualToolbarMenuItem.Position.END,
                false
            )
            // Prevent the menu item from being hidden.
            noteItem.setDisplayOutsideOfSubmenuIfPossible(true)
            // A click on this id calls showEditor(true).
            menuItems.add(noteItem)
        }

        // The picker item is skipped for instant comments and for NOTE and SOUND annotations.
        if (!isInstantComment) {
            if (annotation.getType() != AnnotationType.NOTE && annotation.getType() != AnnotationType.SOUND) {
                // The first icon comes from h5.a with both toolbar colors. updateItems later
                // rebuilds it with the annotation's own color in place of iconColorActivated.
                val attachmentItem = ContextualToolbarMenuItem.aHX_(
                    context,
                    R.id.pspdf__annotation_editing_toolbar_item_picker,
                    h5.a(context, iconColor, iconColorActivated),
                    ye.a(context, R.string.pspdf__edit_menu_color, null),
                    iconColor,
                    iconColorActivated,
                    ContextualToolbarMenuItem.Position.END,
                    false
                )
                // Tinting is turned off, so the colors passed to h5.a stay as drawn and the
                // toolbar tint does not replace them.
                attachmentItem.setTintingEnabled(false)
                menuItems.add(attachmentItem)
            }
        }

        // A NOTE gets an edit item. Its click calls showEditor(false), which for notes still opens
        // the note editor, because showEditor handles NOTE before looking at its flag.
        if (annotation.getType() == AnnotationType.NOTE) {
            val iconRes = if (isInstantComment) instantCommentIconRes else editIconRes
            val descriptionRes = if (isInstantComment) R.string.pspdf__note_icon_comment else R.string.pspdf__edit
            menuItems.add(
                ContextualToolbarMenuItem.aHX_(
                    context,
                    R.id.pspdf__annotation_editing_toolbar_item_edit,
                    DrawableResources.getDrawable(context, iconRes),
                    ye.a(context, descriptionRes, null),
                    iconColor,
                    iconColorActivated,
                    ContextualToolbarMenuItem.Position.END,
                    false
                )
            )
        }
        // A SOUND gets both play and record items here. updateItems then shows or hides each one
        // through shouldDisplayPlayAudioButton and shouldDisplayRecordAudioButton.
        if (annotation.getType() == AnnotationType.SOUND) {
            val playItem = ContextualToolbarMenuItem.aHX_(
                context,
                R.id.pspdf__annotation_editing_toolbar_item_play,
                DrawableResources.getDrawable(context, playIconRes),
                ye.a(context, R.string.pspdf__audio_play, null),
                iconColor,
                iconColorActivated,
                ContextualToolbarMenuItem.Position.END,
                false
            )
            // Prevent our play menu item from being hidden.
            playItem.setDisplayOutsideOfSubmenuIfPossible(true)
            menuItems.add(playItem)
            // The record item comes right after play, so the two stay next to each other at the
            // END position.
            val recordItem = ContextualToolbarMenuItem.aHX_(
                context,
                R.id.pspdf__annotation_editing_toolbar_item_record,
                DrawableResources.getDrawable(context, recordIconRes),
                ye.a(context, R.string.pspdf__audio_record, null),
                iconColor,
                iconColorActivated,
                ContextualToolbarMenuItem.Position.END,
                false
            )
            // Prevent our record menu item from being hidden.
            recordItem.setDisplayOutsideOfSubmenuIfPossible(true)
            menuItems.add(recordItem)
        }


        // These checks look only at the annotation type and the enabled share features. Whether
        // the item is enabled comes later from canShare in updateItems, which also requires
        // contents, a shareable payload and the EXTRACT permission.
        if (!isInstantComment && (canShareFreeTextOrNote() || canShareFile() || canShareImage() || canShareSound())) {
            val shareItem = ContextualToolbarMenuItem.aHX_(
                context,
                R.id.pspdf__annotation_editing_toolbar_item_share,
                DrawableResources.getDrawable(context, shareIconRes),
                ye.a(context, R.string.pspdf__share, null),
                iconColor,
                iconColorActivated,
                ContextualToolbarMenuItem.Position.END,
                false
            )
            // Prevent our share menu item from being hidden.
            shareItem.setDisplayOutsideOfSubmenuIfPossible(true)
            menuItems.add(shareItem)
        }
        // Delete is added for any selection that is neither an instant comment nor a FILE.
        // updateItems disables it when the annotation is locked, but does not remove it.
        if (!isInstantComment && this.annotationEditingMode != null && this.annotationEditingMode!!
                .getCurrentlySelectedAnnotation() != null && this.annotationEditingMode!!.getCurrentlySelectedAnnotation()!!.getType() != AnnotationType.FILE
        ) {
            menuItems.add(
                ContextualToolbarMenuItem.aHX_(
                    context,
                    R.id.pspdf__annotation_editing_toolbar_item_delete,
                    DrawableResources.getDrawable(context, deleteIconRes),
                    ye.a(context, R.string.pspdf__delete, null),
                    iconColor,
                    iconColorActivated,
                    ContextualToolbarMenuItem.Position.END,
                    false
                )
            )
        }
        // Copy needs no instant comment, a fragment configuration whose F() is true, and uf.d().a
        // returning true for the selection. Copy and cut are the only items placed at START.
        if (!isInstantComment && this.annotationEditingMode != null && this.annotationEditingMode!!.getFragment()
                .getConfiguration().F() && this.annotationEditingMode!!
                .getCurrentlySelectedAnnotation() != null && com.pspdfkit.internal.uf.d().a(
                this.annotationEditingMode!!.getCurrentlySelectedAnnotation()!!
            )
        ) {
            menuItems.add(
                ContextualToolbarMenuItem.aHX_(
                    context,
                    R.id.pspdf__annotation_editing_toolbar_item_copy,
                    DrawableResources.getDrawable(context, copyIconRes),
                    ye.a(context, R.string.pspdf__copy, null),
                    iconColor,
                    iconColorActivated,
                    ContextualToolbarMenuItem.Position.START,
                    false
                )
            )
            // Cut is checked only inside the copy branch, so it never appears without copy. It is
            // also left out when the annotation is locked or carries LOCKEDCONTENTS.
            if (this.annotationEditingMode != null && this.annotationEditingMode!!
                    .getCurrentlySelectedAnnotation() != null && !this.annotationEditingMode!!
                    .getCurrentlySelectedAnnotation()!!.isLocked && !this.annotationEditingMode!!
                    .getCurrentlySelectedAnnotation()!!.hasFlag(AnnotationFlags.LOCKEDCONTENTS)
            ) {
                menuItems.add(
                    ContextualToolbarMenuItem.aHX_(
                        context,
                        R.id.pspdf__annotation_editing_toolbar_item_cut,
                        DrawableResources.getDrawable(context, cutIconRes),
                        ye.a(context, R.string.pspdf__cut, null),
                        iconColor,
                        iconColorActivated,
                        ContextualToolbarMenuItem.Position.START,
                        false
                    )
                )
            }
        }
        // For example, a SOUND with no instant comment, a null configuration, sound sharing on and
        // copy checks failing produces undo, redo, the undo/redo group, play, record, share and
        // delete, plus the note item if its check passes.
        return menuItems
    }

    private fun loadIcons(context: Context) {
        val theme = context.getTheme()
        // The null AttributeSet means only the theme and the style named by DEFAULT_STYLE_ATTR
        // supply values; the last argument 0 gives no default style resource.
        val array = theme.obtainStyledAttributes(null, STYLEABLE_ATTRS, DEFAULT_STYLE_ATTR, 0)

        // Falls back to defaultIconColor when the theme and style leave the attribute unset;
        // iconColorActivated below works the same way with its own default.
        iconColor = array.getColor(
            R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__iconsColor,
            defaultIconColor
        )
        iconColorActivated = array.getColor(
            R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__iconsColorActivated,
            defaultIconColorActivated
        )

        // Each getResourceId call returns the bundled drawable when the attribute is missing, so
        // no icon field stays zero after this method.
        editIconRes = array.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__editIcon, R.drawable.pspdf__ic_edit)
        deleteIconRes = array.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__deleteIcon, R.drawable.pspdf__ic_delete)
        shareIconRes = array.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__shareIcon, R.drawable.pspdf__ic_share)
        noteIconRes = array.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__annotationNoteIcon, R.drawable.pspdf__ic_replies)
        instantCommentIconRes = array.getResourceId(
            R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__annotationInstantCommentIcon,
            R.drawable.pspdf__ic_instant_comment
        )
        copyIconRes = array.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__copyIcon, R.drawable.pspdf__ic_content_copy)
        cutIconRes = array.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__cutIcon, R.drawable.pspdf__ic_content_cut)
        undoIconRes = array.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__undoIcon, R.drawable.pspdf__ic_undo)
        redoIconRes = array.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__redoIcon, R.drawable.pspdf__ic_redo)
        playIconRes = array.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__playIcon, R.drawable.pspdf__ic_play)
        recordIconRes = array.getResourceId(
            R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__recordIcon,
            R.drawable.pspdf__ic_record
        )

        // The TypedArray has to be recycled once read. All values were copied into fields first,
        // so nothing reads the array afterwards.
        array.recycle()
    }

    private fun setUp(context: Context) {
        // A fixed id lets the view be looked up by id. It also lets the view system match it
        // across state saving.
        id = R.id.pspdf__annotation_editing_toolbar

        loadIcons(context)
        // The close button and applyIconColor both use iconColor, so loadIcons must run first.
        // Otherwise they would get the initial 0.
        closeButton.setIconColor(iconColor)

        applyIconColor(iconColor)

        // Passes the view context into a new AnnotationEditingToolbarGroupingRule; the rule
        // decides how the added items are grouped.
        setMenuItemGroupingRule(AnnotationEditingToolbarGroupingRule(getContext()))
    }

    /**
     * Shows the editor depending on the selected annotation.
     *
     * @param useColors Whether to show the annotation editor instead of toggling the annotation inspector.
     */
    private fun showEditor(useColors: Boolean) {
        // Both early returns make clicks do nothing when there is no controller or no selection.
        if (annotationEditingMode == null) {
            return
        }
        val annotation = annotationEditingMode!!.getCurrentlySelectedAnnotation()
        if (annotation == null) {
            return
        }
        // A NOTE always opens the editor with the NoteAnnotation cast, whatever the flag says. For
        // other types, true opens the editor and false toggles the inspector; for example, a
        // picker click on a FREETEXT toggles the inspector.
        if (annotation.getType() == AnnotationType.NOTE) {
            annotationEditingMode!!.showAnnotationEditor(annotation as NoteAnnotation)
            return
        }
        if (useColors) {
            annotationEditingMode!!.showAnnotationEditor(annotation)
        } else {
            annotationEditingMode!!.toggleAnnotationInspector()
        }
    }

    /**
     * @return `true` if the share button should be displayed for free text or note annotations.
     */
    private fun canShareFreeTextOrNote(): Boolean {
        if (annotationEditingMode == null) {
            return false
        }
        val annotation = annotationEditingMode!!.getCurrentlySelectedAnnotation() ?: return false
        // Only FREETEXT and NOTE can pass, each against its own share feature; any other type, or
        // no selection, gives false.
        return if (annotation.getType() == AnnotationType.FREETEXT) {
            hasSharingFeature(ShareFeatures.FREE_TEXT_ANNOTATION_SHARING)
        } else if (annotation.getType() == AnnotationType.NOTE) {
            hasSharingFeature(ShareFeatures.NOTE_ANNOTATION_SHARING)
        } else {
            false
        }
    }

    /**
     * @return `true` if we should share a file.
     */
    private fun canShareFile(): Boolean {
        // True only for a FILE selection while EMBEDDED_FILE_SHARING is enabled; the feature check
        // runs first and also fails when no controller is set.
        return hasSharingFeature(ShareFeatures.EMBEDDED_FILE_SHARING) && annotationEditingMode != null
                && annotationEditingMode!!.getCurrentlySelectedAnnotation() != null && annotationEditingMode!!.getCurrentlySelectedAnnotation()!!
                .getType() == AnnotationType.FILE
    }

    /**
     * @return `true` if we should share an image.
     */
    private fun canShareImage(): Boolean {
        // A STAMP also needs StampAnnotation.canShare(). The cast is reached only after the type
        // check, so it cannot meet another annotation class here.
        return hasSharingFeature(ShareFeatures.IMAGE_SHARING) && annotationEditingMode != null
                && annotationEditingMode!!.getCurrentlySelectedAnnotation() != null && annotationEditingMode!!.getCurrentlySelectedAnnotation()!!
                .getType() == AnnotationType.STAMP && (annotationEditingMode!!.getCurrentlySelectedAnnotation() as StampAnnotation).canShare()
    }

    /**
     * @return `true` if we should share a sound.
     */
    private fun canShareSound(): Boolean {
        // True only for a SOUND selection while SOUND_SHARING is enabled. Encoding and sound state
        // are checked later in canShare.
        return hasSharingFeature(ShareFeatures.SOUND_SHARING) && annotationEditingMode != null
                && annotationEditingMode!!.getCurrentlySelectedAnnotation() != null && annotationEditingMode!!.getCurrentlySelectedAnnotation()!!
                .getType() == AnnotationType.SOUND
    }

    /**
     * @param condition Feature flag to check for.
     * @return `true` if the given feature is found within enabledSharingFeatures flags.
     */
    private fun hasSharingFeature(condition: ShareFeatures): Boolean {
        // False with no controller. Otherwise it tests membership in the collection returned by
        // the configuration's OverwritingInputMerger().
        return annotationEditingMode != null && annotationEditingMode!!.getFragment().getConfiguration().OverwritingInputMerger()
            .contains(condition)
    }

    /** @return `true` if the document allows extracting text content.
     */
    private fun canExtractText(): Boolean {
        // False when the fragment has no document loaded, so nothing is shareable before a
        // document is open.
        return annotationEditingMode != null && annotationEditingMode!!.getFragment()
            .getDocument() != null && annotationEditingMode!!.getFragment().getDocument()!!.getPermissions().contains(DocumentPermissions.EXTRACT)
    }

    /**
     * Decide if we can show the share menu item. Valid targets:
     *
     *  * free text and note annotations with contents
     *  * embedded file annotations
     *  * stamp annotations
     *  * sound annotations
     *
     */
    private val canShare: Boolean
        get() {
            // Every branch needs its type check plus the EXTRACT permission. TextUtils.isEmpty
            // treats null and "" alike, so a FREETEXT with empty contents fails here, matches no
            // later branch, and the share item stays disabled.
            if (canShareFreeTextOrNote() && canExtractText()) {
                if (annotationEditingMode != null && annotationEditingMode!!.getCurrentlySelectedAnnotation() != null
                    && !TextUtils.isEmpty(annotationEditingMode!!.getCurrentlySelectedAnnotation()!!.getContents())
                ) {
                    return true
                }
            }
            // A FILE also needs canShareFile() on the FileAnnotation to return non-null.
            if (canShareFile() && canExtractText()) {
                if (annotationEditingMode != null && annotationEditingMode!!
                        .getCurrentlySelectedAnnotation() != null && annotationEditingMode!!
                        .getCurrentlySelectedAnnotation()!!.getType() == AnnotationType.FILE && (annotationEditingMode!!
                        .getCurrentlySelectedAnnotation() as FileAnnotation).canShareFile() != null
                ) {
                    return true
                }
            }
            // A STAMP needs nothing beyond canShareImage and the permission.
            if (canShareImage() && canExtractText()) {
                return true
            }
            if (canShareSound() && canExtractText()) {
                if (annotationEditingMode != null && annotationEditingMode!!
                        .getCurrentlySelectedAnnotation() != null && annotationEditingMode!!.getCurrentlySelectedAnnotation()!!
                        .getType() == AnnotationType.SOUND
                ) {
                    // The cast is safe at this point because the enclosing condition has just
                    // confirmed the SOUND type.
                    val soundAnnotation = annotationEditingMode!!.getCurrentlySelectedAnnotation() as SoundAnnotation

                    // Only sounds with signed encoding can be shared.
                    if (soundAnnotation.soundState != null
                        && soundAnnotation.soundState!!
                            .j()
                    ) {
                        // The lookup result is compared by identity with AudioEncoding.SIGNED,
                        // which is enough for enum constants, since each constant exists only
                        // once.
                        if (soundAnnotation.soundState != null && soundAnnotation.soundState!!
                                .j() && soundAnnotation.properties
                                .a(
                                    10004,
                                    AudioEncoding::class.java,
                                    AudioEncoding.SIGNED
                                ) === AudioEncoding.SIGNED
                        ) {
                            return true
                        }
                    }
                }
            }
            // Reached when no branch matched. updateItems then disables the share item, and the
            // share click handler starts no share.
            return false
        }

    /**
     * Observes the undo manager for this toolbar.
     */
    private fun observeUndoManager() {
        // Called only from setAnnotationEditingMode, so it needs a controller to be set first.
        if (annotationEditingMode == null) {
            return
        }

        // Get the undo management for this fragment.
        val fragment = annotationEditingMode!!.getFragment()
        // The undo manager is observed only when the configuration's Q() is true. Otherwise
        // undoManager stays null, and updateUndoRedo and the undo and redo clicks do nothing.
        if (fragment.getConfiguration().Q()) {
            undoManager = fragment.getUndoManager()
            undoManager!!.addOnUndoHistoryChangeListener(this)
        }
    }

    /**
     * The history argument is ignored, and updateUndoRedo reads the stored undoManager instead.
     */
    final override fun onUndoHistoryChanged(history: AnnotationUndoManager) {
        updateUndoRedo()
    }

    /**
     * Updates the undo button visibility.
     */
    private fun updateUndoRedo() {
        // Without an observed undo manager, the undo/redo items keep the visibility they were
        // created with.
        if (undoManager == null) {
            return
        }

        val configuration = annotationEditingMode?.getConfiguration()
        val isUndoEnabled = configuration == null || configuration.Q()
        val isRedoEnabled = configuration == null || configuration.M()
        val undoVisible = undoManager!!.canUndo()
        val redoVisible = undoManager!!.canRedo()

        // The group is visible when at least one action is both enabled and available. For
        // example, with a null configuration, canUndo true and canRedo false, the group and the
        // undo item are visible and redo is hidden.
        setItemVisibility(
            R.id.pspdf__annotation_editing_toolbar_group_undo_redo,
            isUndoEnabled && undoVisible || isRedoEnabled && redoVisible
        )

        // The single items follow canUndo and canRedo only, without the configuration checks that
        // the group uses.
        setItemVisibility(R.id.pspdf__annotation_editing_toolbar_item_undo, undoVisible)
        setItemVisibility(R.id.pspdf__annotation_editing_toolbar_item_redo, redoVisible)

        // undoRedoHolder is null until createMenuItems has built the undo items; when set, it is
        // told the undo state through b and the redo state through a.
        if (undoRedoHolder != null) {
            undoRedoHolder!!.b(undoVisible)
            undoRedoHolder!!.a(redoVisible)
        }
    }

    /**
     * Updates the item's visual status if needed.
     */
    private fun updateItems() {
        // Runs after every annotation update, so it only adjusts existing items found by id and
        // never rebuilds the list.
        if (annotationEditingMode == null || annotationEditingMode!!.getCurrentlySelectedAnnotation() == null) {
            return
        }

        // Update the state of the attachment item according to the current annotation.
        val attachmentsItem = getMenuItemById(R.id.pspdf__annotation_editing_toolbar_item_picker)
        if (attachmentsItem != null) {
            // A visible picker gets a fresh icon in the annotation's color from kk.a. With
            // LOCKEDCONTENTS it stays visible but disabled; when shouldDisplayPicker is false it
            // is GONE.
            if (annotationEditingMode!!.shouldDisplayPicker()) {
                val isLocked =
                    annotationEditingMode!!.getCurrentlySelectedAnnotation()!!.hasFlag(AnnotationFlags.LOCKEDCONTENTS)
                val annotationColor = kk.a(annotationEditingMode!!.getCurrentlySelectedAnnotation()!!)
                attachmentsItem.setIcon(h5.a(getContext(), iconColor, annotationColor))
                attachmentsItem.setEnabled(!isLocked)
                attachmentsItem.setVisibility(View.VISIBLE)
            } else {
                attachmentsItem.setVisibility(View.GONE)
            }
        }

        // Update the "delete" button state.
        val deleteItem = getMenuItemById(R.id.pspdf__annotation_editing_toolbar_item_delete)
        // Delete checks only isLocked and not LOCKEDCONTENTS, so a selection with only locked
        // contents can still be deleted.
        deleteItem?.setEnabled(!annotationEditingMode!!.getCurrentlySelectedAnnotation()!!.isLocked)

        // Update the share button state.
        val shareItem = getMenuItemById(R.id.pspdf__annotation_editing_toolbar_item_share)
        // canShare is evaluated again on each update, so editing a FREETEXT's contents from empty
        // to non-empty enables sharing without a rebuild.
        shareItem?.setEnabled(canShare)

        // Update the "play" button visibility.
        val playItem = getMenuItemById(R.id.pspdf__annotation_editing_toolbar_item_play)
        if (playItem != null) {
            // Both audio items are hidden with GONE rather than removed, so they can reappear on a
            // later update.
            if (annotationEditingMode!!.shouldDisplayPlayAudioButton()) {
                playItem.setVisibility(View.VISIBLE)
            } else {
                playItem.setVisibility(View.GONE)
            }
        }
        val recordItem = getMenuItemById(R.id.pspdf__annotation_editing_toolbar_item_record)
        if (recordItem != null) {
            if (annotationEditingMode!!.shouldDisplayRecordAudioButton()) {
                recordItem.setVisibility(View.VISIBLE)
            } else {
                recordItem.setVisibility(View.GONE)
            }
        }
    }


    /**
     * Frees the resources used by the toolbar.
     */
    fun release() {
        // The annotation manager listeners are removed from the mode they were registered on,
        // and the undo listener is removed whether or not a mode is still attached.
        val registered = registeredEditingMode ?: annotationEditingMode
        // Listeners are removed from registeredEditingMode because onChangeAnnotationEditingMode
        // may have replaced or nulled annotationEditingMode while they stay on the manager they
        // were added to. The field is the fallback when nothing was recorded.
        if (registered != null) {
            registered.getAnnotationManager().removeOnAnnotationUpdatedListener(this)
            registered.getAnnotationManager().removeOnAnnotationEditingModeChangeListener(this)
            registeredEditingMode = null
        }
        // After this, hasController returns false and onMenuItemClicked ignores all clicks.
        annotationEditingMode = null

        // The undo listener is removed even when no controller was set, since undoManager is
        // cleared independently.
        if (undoManager != null) {
            undoManager!!.removeOnUndoHistoryChangeListener(this)
            undoManager = null
        }

        // Any share still referenced gets a() before being dropped, so repeated release calls find
        // it null and skip it.
        if (pendingShare != null) {
            pendingShare!!.a()
            pendingShare = null
        }
    }

    /**
     * True while any controller is attached, including one set by an editing-mode change.
     */
    final override fun hasController(): Boolean {
        return annotationEditingMode != null
    }

    /**
     * An annotation update only refreshes state. The item list is rebuilt only on editing-mode
     * changes and in setAnnotationEditingMode.
     */
    override fun onAnnotationUpdated(annotation: Annotation) {
        updateItems()
    }


    /**
     * The field is assigned even when null. In that case the old items stay in place, but clicks
     * return early because there is no controller.
     */
    override fun onChangeAnnotationEditingMode(newAnnotation: AnnotationEditingModeController?) {
        annotationEditingMode = newAnnotation
        if (newAnnotation != null) {
            // setMenuItems must come first, because updateItems and updateUndoRedo look the new
            // items up by id.
            setMenuItems(createMenuItems(newAnnotation))
            updateItems()
            updateUndoRedo()
        }
    }

    /**
     * Sets the default editing mode for this toolbar.
     *
     * @param defaultMode New annotations editing mode.
     */
    fun setAnnotationEditingMode(defaultMode: AnnotationEditingModeController) {
        // The listeners are registered on this controller's annotation manager. release removes
        // them from this same controller.
        annotationEditingMode = defaultMode
        // Recorded separately so release can find this controller after later mode changes
        // overwrite annotationEditingMode.
        registeredEditingMode = defaultMode
        defaultMode.getAnnotationManager().addOnAnnotationUpdatedListener(this)
        defaultMode.getAnnotationManager().addOnAnnotationEditingModeChangeListener(this)
        // Must run before createMenuItems below, so the updateUndoRedo call inside it finds the
        // undo manager and sets the holder state.
        observeUndoManager()

        // Set the items if the current mode is available, otherwise this will be executed after
        // the first mode change.
        if (annotationEditingMode != null) {
            // Same sequence as a mode change: build and install the items, then refresh their
            // state and the undo/redo visibility.
            setMenuItems(createMenuItems(annotationEditingMode!!))
            updateItems()
            updateUndoRedo()
        }
    }

    /**
     * Entering a mode does not rebuild the items; only onChangeAnnotationEditingMode does.
     */
    override fun onEnterAnnotationEditingMode(newAnnotation: AnnotationEditingModeController?) {}

    /**
     * Exiting also leaves the items untouched; release is what detaches the toolbar.
     */
    override fun onExitAnnotationEditingMode(annotationEditingModeController: AnnotationEditingModeController?) {}

    /**
     * When the clicked item has a non-null BuiltInFictitiousFunctionClassFactory, the dispatch
     * below uses that item's id and enabled state instead.
     */
    final override fun onMenuItemClicked(item: ContextualToolbarMenuItem) {
        var item = item
        if (item.BuiltInFictitiousFunctionClassFactory != null) {
            item = item.BuiltInFictitiousFunctionClassFactory
        }

        // Disabled items do nothing, so a click on delete while the annotation is locked is
        // ignored.
        if (annotationEditingMode == null || !item.isEnabled()) {
            return
        }

        val id = item.getId()
        // Click on the close button.
        if (id == closeButton.getId()) {
            // The close button check comes first, since its id is compared before any toolbar item
            // id.
            annotationEditingMode!!.exitActiveMode()
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_edit || id == R.id.pspdf__annotation_editing_toolbar_item_picker) {
            showEditor(false)
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_annotation_note) {
            // Click on annotation note add/view button.
            showEditor(true)
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_share) {
            // Click on the share button.
            if (annotationEditingMode != null) {
                // canShare is checked again at click time, because the annotation may have changed
                // since updateItems last set the item state.
                val annotation = annotationEditingMode!!.getCurrentlySelectedAnnotation()
                if (annotation != null && canShare) {
                    // Kept in pendingShare so release can call a() on it; b() starts it right
                    // after it is stored.
                    pendingShare = com.pspdfkit.internal.d2.a(
                        annotationEditingMode!!.getFragment(), annotation
                    )
                    pendingShare!!.b()
                }
            }
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_delete) {
            // Click on the delete/eraser button.
            annotationEditingMode!!.deleteCurrentlySelectedAnnotation()
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_undo || id == R.id.pspdf__annotation_editing_toolbar_group_undo_redo) {
            // Click on the undo button.
            if (undoManager != null && undoManager!!.canUndo()) {
                // The canUndo guard makes a click with an empty history do nothing, including a
                // click on the undo/redo group.
                undoManager!!.undo()
            }
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_redo) {
            // Click on the redo button.
            if (undoManager != null && undoManager!!.canRedo()) {
                // Guarded the same way by canRedo; both branches need the undo manager that
                // observeUndoManager set.
                undoManager!!.redo()
            }
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_play) {
            // Click on the play button.
            annotationEditingMode!!.enterAudioPlaybackMode()
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_record) {
            // Click on the record audio button.
            annotationEditingMode!!.enterAudioRecordingMode()
        } else {
            // Copy and cut need both a selection and a paste manager. Copy subscribes with a
            // CopyCallback for this toolbar, while cut subscribes with no callback.
            val annotation = annotationEditingMode!!.getCurrentlySelectedAnnotation()
            val pasteManager = annotationEditingMode!!.getFragment().getInternal().getPasteManager()
            if (annotation != null && pasteManager != null) {
                if (id == R.id.pspdf__annotation_editing_toolbar_item_copy) {
                    // Click on the copy button.
                    pasteManager.a(annotation).subscribe(CopyCallback(this))
                } else if (item.getId() == R.id.pspdf__annotation_editing_toolbar_item_cut) {
                    // Click on the cut button.
                    pasteManager.b(annotation).subscribe()
                }
            }
        }
    }

    /**
     * Creating, removing or reordering annotations does not change the toolbar; only updates
     * trigger updateItems.
     */
    override fun onAnnotationCreated(annotation: Annotation) {}

    override fun onAnnotationRemoved(annotation: Annotation) {}

    override fun onAnnotationZOrderChanged(pageIndex: Int, oldOrder: List<Annotation>, newOrder: List<Annotation>) {}

    /**
     * Read only by loadIcons to obtain the styled attributes for the icons and colors.
     */
    companion object {
        /** Styleable attributes we will load this items icons from.  */
        private val STYLEABLE_ATTRS = R.styleable.pspdf__AnnotationEditingToolbarIcons

        /** Default style attribute to be used when loading [STYLEABLE_ATTRS].  */
        private val DEFAULT_STYLE_ATTR = R.attr.pspdf__annotationEditingToolbarIconsStyle
    }
}
