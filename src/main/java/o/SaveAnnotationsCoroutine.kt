/*
 * Presents a PDF reader screen by turning toolbar, lifecycle, document and annotation-mode
 * callbacks into show/hide and enable/disable calls on the ReaderControls view, gated by the flags
 * of the optional DocumentNavDoc. initialize registers this object as listener and configures
 * features. onDocumentLoaded then stores the document and, when annotations are allowed, fetches
 * server annotations in a coroutine and adds them to the pages. Leaving creation or editing mode
 * with modifications serializes all note and highlight annotations through buildDocMap and posts
 * them with savePdfAnnotations; both network paths build their request id by reflectively invoking
 * a method with nodeUrl, eid and docId. closeDocument tears the view down only once the document
 * has no unsaved changes, and onDocumentSaved re-enters it.
 */
package o

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.prirero.android.models.navdoc.DocumentNavDoc
import com.prirero.android.models.pdf.PdfAnnotation
import com.prirero.android.models.pdf.PdfAnnotationAnswer
import com.prirero.android.models.pdf.PdfAnnotationDocument
import com.prirero.android.models.pdf.PdfAnnotationType
import com.prirero.android.models.pdf.PdfRect
import com.prirero.android.models.pdf.QuadPoints
import com.prirero.android.models.result.NetworkResult

import java.io.IOException
import java.lang.reflect.Method
import java.util.EnumSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.Injection as ServiceLocator
import common.ClassResolver as HiddenClassLoader
import common.Logger
import common.MainApplication as App

import o.AnnotationListenerRegistry.CreationModeListener as AnnotationCreationModeListener
import o.AnnotationListenerRegistry.EditingModeListener as AnnotationEditingModeListener
import o.ToolbarActions.UserActionsListener as BackPressListener
import o.ViewActions.Callbacks as ReaderControls
import o.TextSelectionListeners.TextSelectionModeChangeListener as TextSelectionModeListener
import com.pspdfkit.document.PdfDocument as PdfDocumentHandle
import com.pspdfkit.listeners.DocumentListener
import o.AnnotationCreationCallback as AnnotationCreationController
import o.AnnotationEditingCallback as AnnotationEditingController

/**
 * navDoc may be null; a null navDoc enables search, sharing and the thumbnail-bar toggle but
 * disables grid, editing and all annotation fetching and saving.
 */
class SaveAnnotationsCoroutine(private val view: ReaderControls, private val navDoc: DocumentNavDoc?) :
    BackPressListener, DocumentListener, AnnotationCreationModeListener, AnnotationEditingModeListener, TextSelectionModeListener {

    /**
     * Set only in onDocumentLoaded; showCreationMode and the annotation-mode exit callbacks read
     * it without an isInitialized check, so if they run before a document has loaded, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var document: PdfDocumentHandle
    /**
     * Set by onPause when the search view is showing and cleared by onResume after showing it
     * again; the grid flag below works the same way.
     */
    var searchWasVisible = false
    var gridWasVisible = false
    /**
     * Page index from onPageChanged; stays 0 until the first page change and decides which page's
     * text showCreationMode checks.
     */
    private var currentPage: Int = 0
    /**
     * Assigned in initialize, where it is used to seed the creator name.
     */
    private lateinit var prefs: AnnotationPrefs
    private var decision = ServiceLocator.provideEventRepository()
    /**
     * Application instance; initialize casts it to Context to obtain prefs.
     */
    private var timeoutObserver = App.getInstance()

    /**
     * Mirror of the four registrations in initialize; closeDocument calls it only when the
     * document has no unsaved changes.
     */
    private fun unregisterListeners() {
        view.unregisterDocumentListener(this)
        view.unregisterAnnotationCreationModeChangeListener(this)
        view.unregisterAnnotationEditingModeChangeListener(this)
        view.unregisterTextSelectionModeChangeListener(this)
    }

    // Set by closeDocument (onStop) and cleared by initialize (onStart): only then does a finished
    // save close the document, not a save made while the reader stays open (e.g. for sharing).
    private var closeRequested = false

    /**
     * Teardown is skipped while document.wasModified() is true, leaving the listeners registered
     * so onDocumentSaved can re-enter here after the save; orientation is reset to portrait on
     * every call, including re-entries from the save callbacks.
     */
    override fun closeDocument() {
        closeRequested = true
        if (this::document.isInitialized) {
            if (!document.wasModified())  {
                view.unbindAnnotationEditingController()
                view.unbindAnnotationCreationController()
                view.unbindTextSelectionController()
                view.removeToolbar()
                unregisterListeners()
            }
        }
        view.setOrientationPortraitMode()
    }

    /**
     * Grid and creation views are hidden first, so after a toggle at most one of search, grid and
     * creation is open.
     */
    override fun toggleSearch() {
        view.hideGridView()
        view.hideCreationView()
        if (view.isSearchViewVisible()) {
            view.hideSearchView()
        } else {
            view.showSearchView()
        }
    }

    override fun toggleGrid() {
        view.hideSearchView()
        view.hideCreationView()
        if (view.isGridViewVisible()) {
            view.hideGridView()
        } else {
            view.showGridView()
        }
    }

    /**
     * Closes search, grid and the toolbar before opening the creation panel; text highlighting is
     * offered only when the current page's text is non-empty.
     */
    override fun showCreationMode() {
        view.hideSearchView()
        view.hideGridView()
        view.hideToolbar()
        view.showCreationView()
        val pageText = document.getPageText(currentPage)
        if (pageText.isNotEmpty()) {
            view.enableTextHighlight()
        } else {
            view.disableTextHighlight()
        }
    }

    /**
     * Pending changes are saved before sharing; IO and license failures are only logged and the
     * share view is still shown. Nothing happens before a document has loaded.
     */
    override fun onShare() {
        if (this::document.isInitialized) {
            try {
                document.saveIfModified()
            } catch (e: IOException) {
                Logger.warn(e.message)
            } catch (e: InvalidPSPDFKitLicenseException) {
                Logger.warn(e.message)
            }
            view.showShareView(navDoc?.title ?: "")
        }
    }

    /**
     * Closes one panel per press in the priority order creation, grid, search and returns true;
     * false means no panel was open and the press is left to the caller.
     */
    override fun onBackPressed(): Boolean {
        when {
            view.isCreationViewVisible() -> {
                view.hideCreationView()
                return true
            }
            view.isGridViewVisible() -> {
                view.hideGridView()
                return true
            }
            view.isSearchViewVisible() -> {
                view.hideSearchView()
                return true
            }
            else -> return false
        }
    }

    /**
     * Records grid and search visibility for onResume; the creation view is hidden here and is not
     * restored on resume.
     */
    override fun onPause() {
        if (view.isGridViewVisible()) {
            gridWasVisible = true
        }
        if (view.isSearchViewVisible()) {
            searchWasVisible = true
        }
        if (view.isCreationViewVisible()) {
            view.hideCreationView()
        }
    }

    override fun onResume() {
        if (gridWasVisible) {
            gridWasVisible = false
            view.showGridView()
        }
        if (searchWasVisible) {
            searchWasVisible = false
            view.showSearchView()
        }
    }

    /**
     * The document is handed to the thumbnail bar, search view and grid, then stored in the field
     * that the later callbacks read.
     */
    override fun onDocumentLoaded(document: PdfDocumentHandle) {
        view.setThumbnailBarDocument(document)
        view.setModularSearchViewDocument(document)
        view.setThumbnailGridDocument(document)
        this.document = document

        // Without navDoc, or with annotations disallowed, no server annotations are fetched; the
        // first case only logs, the second shows a toast.
        if (navDoc == null) {
            Logger.log("Annotations not allowed")
        } else {
            if (navDoc.isAnyAnnotationsAllowed) {
                // The coroutine runs on a new Job with Dispatchers.Main, not tied to any lifecycle
                // scope; any exception, including one rethrown from the reflective call, ends in
                // the handler and is only logged.
                navDoc?.also { navDoc ->
                    CoroutineScope(Job() + Dispatchers.Main).launch(CoroutineExceptionHandler { _, throwable ->
                        Logger.logError(throwable)
                    }) {
                        val event = ServiceLocator.provideEventRepository().event
                        val nodeUrl = event.nodeUrl
                        val eid = event.eid
                        val docId = navDoc.docId
                        // the URL builder is resolved reflectively and cached by id
                        val id: String = try {
                            // Key 593682306 is shared with saveAnnotations, so whichever path runs
                            // first resolves the method and the other reuses it.
                            var method: Any? = HiddenClassLoader.methodCache.get(593682306)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = (HiddenClassLoader.resolveClass(
                                    32 - TextUtils.getOffsetBefore("", 0),
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 17087).toChar(),
                                    1531 - View.MeasureSpec.getSize(0)
                                ) as Class<*>).getMethod(
                                    "native_onBookmarkMouseUpEvent",
                                    String::class.java, String::class.java, String::class.java
                                )
                                HiddenClassLoader.methodCache.put(593682306, method)
                            }
                            (method as Method).invoke(null, nodeUrl, eid, docId) as String
                        } catch (e: Throwable) {
                            // Method.invoke wraps failures of the target in
                            // InvocationTargetException; rethrowing the cause hands the underlying
                            // exception to the handler.
                            throw e.cause ?: e
                        }
                        // The returned string is the only request parameter; a non-Success result
                        // is ignored, leaving the document without server annotations.
                        val networkResult = ServiceLocator.provideEventRepository().fetchPdfAnnotations(id)
                        if (networkResult is NetworkResult.Success<*>) {
                            val annotationDoc = networkResult.data as PdfAnnotationDocument
                            // Highlights are added before notes, and each annotation is added and
                            // then announced to the view one at a time.
                            addHighlightAnnotations(document, annotationDoc)
                            addNoteAnnotations(document, annotationDoc)
                        }
                    }
                }
            } else {
                view.showToastMessage("Annotations not allowed")
            }
        }

        // launch returns at once, so this single-page check does not wait for the fetch.
        if (document.pageCount == 1) {
            view.hideThumbnailBar()
        }
    }

    /**
     * Called from the creation and editing exit callbacks when the document reports modifications;
     * without navDoc nothing is sent. The whole note and highlight set is rebuilt and posted each
     * time, not just the changes.
     */
    private fun saveAnnotations(document: PdfDocumentHandle) {
        navDoc?.also { navDoc ->
            CoroutineScope(Job() + Dispatchers.Main).launch(
                CoroutineExceptionHandler { _, throwable ->
                    Logger.logError(throwable)
                }) {
                val event = ServiceLocator.provideEventRepository().event
                val nodeUrl = event.nodeUrl
                val eid = event.eid
                val docId = navDoc.docId
                // the URL builder is resolved reflectively and cached by id
                val id: String = try {
                    var method: Any? = HiddenClassLoader.methodCache.get(593682306)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (HiddenClassLoader.resolveClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 31,
                            (17088 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1531
                        ) as Class<*>).getMethod(
                            "native_onBookmarkMouseUpEvent",
                            String::class.java, String::class.java, String::class.java
                        )
                        HiddenClassLoader.methodCache.put(593682306, method)
                    }
                    (method as Method).invoke(null, nodeUrl, eid, docId) as String
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val doc = buildDocMap(document)
                val body = mutableMapOf<String, Any?>("doc" to doc)
                val networkResult = ServiceLocator.provideEventRepository().savePdfAnnotations(id, body)
                if (networkResult is NetworkResult.Success<*>) {
                    val annotationAnswer = networkResult.data as PdfAnnotationAnswer
                    // Once the first save creates the server document, its id is kept in
                    // navDoc.docId, so later saves include _id and fp_ext_id and pass the new
                    // docId into the id builder.
                    if (annotationAnswer.documentStatus == "created") {
                        navDoc.docId = annotationAnswer.documentId
                    }
                } else {
                    val error = networkResult as NetworkResult.Error<*>
                    // A failed save only toasts and logs; the local annotations stay in the
                    // document.
                    view.showToastMessage("Error while trying to save the pdf annotations")
                    Logger.logError(error.exception)
                }
            }
        }
    }

    /**
     * Re-enters closeDocument so teardown can run once the requested save has completed.
     */
    override fun onDocumentSaved(document: PdfDocumentHandle) {
        if (closeRequested) {
            closeDocument()
        }
    }

    /**
     * Failure and cancellation call closeDocument whether or not a close was requested; teardown
     * there still depends on wasModified.
     */
    override fun onDocumentSaveFailed(document: PdfDocumentHandle, throwable: Throwable) {
        Logger.error("onDocumentSaveFailed: ${throwable.message}")
        closeDocument()
    }

    override fun onDocumentSaveCancelled(document: PdfDocumentHandle) {
        closeDocument()
    }

    /**
     * Returns true only while the creation view is visible, consuming the click without touching
     * the toolbar or thumbnail bar; otherwise it toggles the toolbar, then toggles the thumbnail
     * bar when navDoc is null or has the page bar enabled, and returns false.
     */
    override fun onPageClick(
        document: PdfDocumentHandle,
        pageIndex: Int,
        event: MotionEvent?,
        pagePosition: PointF?,
        clickedAnnotation: AnnotationBase?
    ): Boolean {
        var tooltipDisplayed = false
        when {
            view.isCreationViewVisible() -> tooltipDisplayed = true
            view.isToolbarVisible() -> view.hideToolbar()
            else -> view.showToolbar()
        }
        if (tooltipDisplayed) {
            return true
        }

        if (navDoc == null) {
            when {
                view.isThumbnailBarVisible() -> view.hideThumbnailBar()
                else -> view.showThumbnailBar()
            }
        } else if (navDoc.isPageBarEnabled) {
            when {
                view.isThumbnailBarVisible() -> view.hideThumbnailBar()
                else -> view.showThumbnailBar()
            }
        }

        return tooltipDisplayed
    }

    // keep currentPage up to date
    override fun onPageChanged(document: PdfDocumentHandle, pageIndex: Int) {
        currentPage = pageIndex
    }

    override fun onEnterAnnotationCreationMode(controller: AnnotationCreationController) {
        view.bindAnnotationCreationController(controller)
        view.hideToolbar()
    }

    /**
     * Saves to the server only if the document reports changes, then unbinds and restores the
     * toolbar; onExitAnnotationEditingMode follows the same order.
     */
    override fun onExitAnnotationCreationMode(controller: AnnotationCreationController) {
        if (document.wasModified()) {
            saveAnnotations(document)
        }
        view.unbindAnnotationCreationController()
        view.showToolbar()
    }

    /**
     * Editing and text-selection modes also show the thumbnail bar, which creation mode leaves as
     * it is.
     */
    override fun onEnterAnnotationEditingMode(controller: AnnotationEditingController) {
        view.bindAnnotationEditingController(controller)
        view.hideToolbar()
        view.showThumbnailBar()
    }

    override fun onExitAnnotationEditingMode(controller: AnnotationEditingController) {
        if (document.wasModified()) {
            saveAnnotations(document)
        }
        view.unbindAnnotationEditingController()
        view.showToolbar()
    }

    override fun onEnterTextSelectionMode(controller: TextSelectionController) {
        view.bindTextSelectionController(controller)
        view.hideToolbar()
        view.showThumbnailBar()
    }

    /**
     * Unlike the annotation modes, leaving text selection never saves.
     */
    override fun onExitTextSelectionMode(controller: TextSelectionController) {
        view.unbindTextSelectionController()
        view.showToolbar()
    }

    /**
     * Serializes the document's note and highlight annotations into the map sent as "doc"; other
     * annotation types are left out. _id and fp_ext_id both carry the current docId and are
     * omitted while it is null, e.g. before the first save creates the server document.
     */
    private fun buildDocMap(kd: PdfDocumentHandle): Map<String, Any?> {
        if (navDoc == null) {
            return emptyMap()
        } else {
            val doc = mutableMapOf<String, Any?>()
            navDoc.docId?.let {
                doc["_id"] = it
                doc["fp_ext_id"] = it
            }
            doc["parent_doc_id"] = navDoc.parentDocId
            val event = ServiceLocator.provideEventRepository().event
            doc["fp_owner"] = event.pid
            doc["type"] = "pdf"
            doc["fp_type"] = "note"
            val allAnnotations = kd.annotationProvider.getAllAnnotationsOfType(
                EnumSet.of(AnnotationType.NOTE, AnnotationType.HIGHLIGHT))

            val annotations = mutableListOf<PdfAnnotation>()
            for (annotation in allAnnotations) {
                if (annotation.annotationType == AnnotationType.HIGHLIGHT) {
                    val highlight = annotation as HighlightAnnotation
                    // Each rect becomes its own entry sharing the highlight's uuid, so a highlight
                    // over three text lines yields three PdfAnnotation entries.
                    highlight.rects.forEach {
                        // The page is the value read from properties plus one, undone by the page
                        // - 1 when server annotations are added. Quad points run left/top,
                        // right/top, left/bottom, right/bottom, and the timestamp is the time
                        // divided by 1000 (1699999999999 gives 1699999999), or 0 when absent.
                        annotations.add(
                            PdfAnnotation(
                                highlight.properties.a(1, Integer.MIN_VALUE) + 1,
                                listOf(QuadPoints(it.left, it.top, it.right, it.top, it.left, it.bottom, it.right, it.bottom)),
                                PdfAnnotationType.HIGHLIGHT.stringValue,
                                highlight.properties.b(7)?.time?.div(1000)
                                    ?: 0,
                                highlight.uuid,
                                PdfRect(
                                    lowerLeftY = it.bottom,
                                    upperRightY = it.top,
                                    lowerLeftX = it.left,
                                    upperRightX = it.right
                                ),
                                contents = highlight.contents ?: ""
                            )
                        )
                    }
                }
                // A note is stored with its bounds' left and top minus 30 and without uuid or
                // rect; e.g. bounds at left 100, top 200 are saved as 70, 170.
                if (annotation.annotationType == AnnotationType.NOTE) {
                    val note = annotation as NoteAnnotation
                    annotations.add(
                        PdfAnnotation(
                            page = note.properties.a(1, Integer.MIN_VALUE) + 1,
                            type = PdfAnnotationType.TEXT.stringValue,
                            contents = note.contents ?: "",
                            dateCreatedTimestamp = note.properties.b(7)?.time?.div(1000) ?: 0,
                            notePosX = note.getBounds(null).left - 30,
                            notePosY = note.getBounds(null).top - 30
                        )
                    )
                }
            }

            doc["annotations"] = annotations
            return doc
        }
    }

    /**
     * Does nothing without navDoc; otherwise the view is notified of a highlight only when highlight
     * annotations are allowed, and of a note when annotations are allowed at all.
     */
    private fun notifyAnnotationChanged(annotation: AnnotationBase) {
        navDoc?.also {
            if (if (annotation.annotationType == AnnotationType.HIGHLIGHT) it.isHighlightAnnotationsAllowed else it.isAnyAnnotationsAllowed) {
                view.notifyAnnotationHasChanged(annotation)
            } else {
                view.showToastMessage("Annotations not allowed!")
            }
        }
    }

    /**
     * Each server highlight becomes one HighlightAnnotation holding its single rect, or no rect
     * when highlightPdfRect is null. The RectF takes left = lowerLeftX, top = upperRightY, right =
     * upperRightX, bottom = lowerLeftY, the inverse of the PdfRect mapping in buildDocMap.
     */
    private suspend fun addHighlightAnnotations(kd: PdfDocumentHandle, annotationDoc: PdfAnnotationDocument) {
        val filteredAnnotations = annotationDoc.annotations.filter { it.type == PdfAnnotationType.HIGHLIGHT.stringValue }
        for (annotation in filteredAnnotations) {
            val rects = mutableListOf<RectF>()
            annotation.highlightPdfRect?.let {
                rects.add(RectF(it.lowerLeftX, it.upperRightY, it.upperRightX, it.lowerLeftY))
            }
            // page - 1 undoes the + 1 applied in buildDocMap.
            val highlight = HighlightAnnotation(annotation.page - 1, rects)
            highlight.properties.a(10, com.pspdfkit.internal.k5.d(-256))
            highlight.contents = annotation.contents
            // The annotation is added to the page before the view is notified, so it exists even
            // when notification is refused.
            kd.annotationProvider.addAnnotationToPage(highlight)
            withContext(Dispatchers.Main) {
                notifyAnnotationChanged(highlight)
            }
        }
    }

    /**
     * Server entries of the TEXT type become NoteAnnotations titled "Note".
     */
    private suspend fun addNoteAnnotations(kd: PdfDocumentHandle, annotationDoc: PdfAnnotationDocument) {
        val filteredAnnotations = annotationDoc.annotations.filter { it.type == PdfAnnotationType.TEXT.stringValue }
        for (annotation in filteredAnnotations) {
            // Stored positions get the 30 back and a 30 by 30 box; notePosX 70, notePosY 170 gives
            // RectF(100, 200, 130, 230). Unless both coordinates are present, the note goes to (0,
            // 0, 30, 30).
            val boundingBox = if (annotation.notePosX != null && annotation.notePosY != null) {
                RectF(annotation.notePosX + 30, annotation.notePosY + 30, annotation.notePosX + 60, annotation.notePosY + 60)
            } else {
                RectF(0f, 0f, 30f, 30f)
            }
            val note = NoteAnnotation(annotation.page - 1, boundingBox, annotation.contents, "Note")
            note.properties.a(10, com.pspdfkit.internal.k5.d(-256))
            kd.annotationProvider.addAnnotationToPage(note)
            withContext(Dispatchers.Main) {
                notifyAnnotationChanged(note)
            }
        }
    }

    /**
     * Seeds prefs, registers this object for the document and mode callbacks that
     * unregisterListeners later removes, and configures the toolbar from navDoc.
     */
    override fun initialize() {
        closeRequested = false
        prefs = AnnotationPrefs.get(timeoutObserver as Context)

        // The creator name is written only once: a stored name is kept, and nothing is written
        // without navDoc or a current event.
        if (prefs.preferences.a("pref_annotation_creator_name", null) == null && navDoc != null
            && ServiceLocator.provideEventRepository().event != null) {
            val representationName = ServiceLocator.provideEventRepository().event.representationName
            prefs.preferences.a().putString("pref_annotation_creator_name", representationName).apply()
        }

        view.registerDocumentListener(this)
        view.registerAnnotationCreationModeChangeListener(this)
        view.registerAnnotationEditingModeChangeListener(this)
        view.registerTextSelectionModeChangeListener(this)

        view.addToolbar()

        // Without navDoc, grid and editing are disabled, search and sharing are enabled and the
        // thumbnail bar is left visible; with navDoc each follows its own flag, and live slides or
        // live voting also disable the grid.
        if (navDoc == null || navDoc.isLiveSlidesEnabled || navDoc.isLiveVotingEnabled) {
            view.disableGrid()
        } else {
            view.enableGrid()
        }

        if (navDoc == null) {
            view.enableSearch()
        } else {
            if (navDoc.isTextSearchEnabled) {
                view.enableSearch()
            } else {
                view.disableSearch()
            }
        }

        if (navDoc == null) {
            view.enableSharing()
        } else {
            if (navDoc.isFileSharingEnabled) {
                view.enableSharing()
            } else {
                view.disableSharing()
            }
        }

        if (navDoc == null || !navDoc.isAnyAnnotationsAllowed) {
            view.disableEdit()
        } else {
            view.enableEdit()
        }

        if (navDoc != null && !navDoc.isPageBarEnabled) {
            view.hideThumbnailBar()
        }

        view.disableQnA()

        view.setToolbarTitle(navDoc?.title ?: "")
        // Orientation is unlocked unless navDoc is portrait-only; closeDocument sets portrait
        // again.
        if (navDoc == null || !navDoc.isPortraitOnly) {
            view.setOrientationUnspecified()
        }
    }

    /**
     * Mode changes within creation or editing need no handling; saving happens on exit.
     */
    override fun onChangeAnnotationEditingMode(controller: AnnotationEditingController) {
    }

    override fun onChangeAnnotationCreationMode(controller: AnnotationCreationController) {
    }

    companion object
}
