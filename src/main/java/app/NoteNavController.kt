/*
 * Drives a note editor screen by keeping an ordered list of note elements (text and image) whose
 * positions are assumed to match the child views of the nav UI, so element i is shown by child
 * view i. On creation it either builds a fresh document holding one empty text element, or loads a
 * document asynchronously from the nav doc's source loader and then renders it through showNote.
 * Image insertion and element removal edit noteElements, push the list back to the UI, set
 * hasChanges and call refreshEditor so that an edit text follows a trailing image. Saving filters
 * the document's elements, converts the document to a map and hands it to the nav doc's save
 * script. Rich-media handling depends on the allow_rich_media_text feature; without it the note is
 * shown as plain content.
 */
package app

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.lifecycle.coroutineScope
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.notes.NoteNavUi
import com.prirero.android.notes.model.NoteDocument
import com.prirero.android.models.navdoc.NoteNavDoc
import com.prirero.android.notes.model.NoteParentInfo
import com.prirero.android.utils.ObjectMapperFactory
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.Injection as Services

class NoteNavController(
    noteNavUi: NoteNavUi,
    noteNavDoc: NoteNavDoc,
    rootView: View?
) :
    BaseNavController<NoteNavDoc, NoteNavUi>(noteNavUi, noteNavDoc, rootView),
    NoteEditor.Listener {

    /**
     * Text element whose edit text is the target for insertImage; when it is null or not in
     * noteElements, the image and a new text element are appended at the end.
     */
    var pendingElement: `NoteDocument`.`NoteElement`? = null
    /**
     * Overwritten by every createTextElement call, so it holds only the most recently created text
     * element.
     */
    var textElement: `NoteDocument`.`TextNoteElement`? = null
    /**
     * Must stay in step with the UI's child views by index; in rich-media mode showNote replaces
     * it with the loaded document's element list.
     */
    var noteElements: MutableList<`NoteDocument`.`NoteElement`> = ArrayList()
    /**
     * Set in init for a new note, or inside the load coroutine for an existing one; reading it
     * before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var noteDocument: `NoteDocument`
    var isNewNote: Boolean = false
    /**
     * Set to true after each successful element removal and after each image insertion.
     */
    var hasChanges: Boolean = false

    init {

        if (hasRichMediaFeature()) {
            getNavUi()!!.showMediaBar()
        } else {
            getNavUi()!!.hideMediaBar()
        }

        // A note counts as empty and new only when the nav doc has no docId and isNewNote is
        // false.
        if (isEmptyNewNote()) {
            getNavUi()!!.removeNoteParent()
            noteDocument = `NoteDocument`()
            // Copies the parent id from the nav doc so the new document keeps its parent link.
            noteDocument.parentDocId = navDoc!!.parentDocId
            insertElementAt(null, createTextElement())
            getNavUi()!!.createEditTextOnBottom()
            refreshEditor()
        } else {
            // Load the existing note from the nav doc's data source
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                // With no loader the coroutine ends and nothing is shown.
                val loader = navDoc!!.sourceLoader ?: return@launch
                // Takes only the first value the flow emits; a null flow, an empty flow or a null
                // document leaves the note unshown.
                val document = loader.load<`NoteDocument`>()?.firstOrNull()
                if (document != null) {
                    noteDocument = document
                    showNote()
                }
            }
        }

        // Runs synchronously, so for an existing note it is called before the load coroutine has
        // finished.
        onCreated()
    }

    private fun createTextElement(): `NoteDocument`.`TextNoteElement` {
        // The element is also kept in textElement.
        textElement = `NoteDocument`.`TextNoteElement`()
        textElement!!.type = `NoteDocument`.`NoteElement`.Type.TEXT
        return textElement!!
    }

    fun isEmptyNewNote(): Boolean {
        return navDoc!!.docId == null && !isNewNote
    }

    /**
     * Adds a bottom edit text view (no element) only in rich-media mode when the list is empty or
     * ends in an image, e.g. [TEXT, IMAGE] gets one and [IMAGE, TEXT] does not.
     */
    private fun refreshEditor() {
        if (hasRichMediaFeature() && (noteElements.isEmpty() || noteElements[noteElements.size - 1].type === `NoteDocument`.`NoteElement`.Type.IMAGE)) {
            getNavUi()!!.createEditTextOnBottom()
        }
        getNavUi()!!.updateHintLabels()
    }


    /**
     * Example: removing IMAGE from [TEXT "a", IMAGE, TEXT "b"] leaves [TEXT "a", TEXT "b"]; the
     * view at index 0 is focused, "\nb" is appended to its edit text, the second text element and
     * its view are removed, and the caret moves to the end.
     */
    fun removeElement(element: `NoteDocument`.`NoteElement`?, view: View?) {
        val position = noteElements.indexOf(element)
        // An element that is not in the list is ignored completely, and hasChanges is left as it
        // is.
        if (position != -1) {
            noteElements.remove(element)
            getNavUi()!!.removeView(view!!)
            if (position > 0) {
                val editText = getNavUi()!!.getChildAt(position - 1)
                editText.requestFocus()
                if (editText is EditText) {
                    if (position < noteElements.size && noteElements[position].type === `NoteDocument`.`NoteElement`.Type.TEXT) {
                        val nextTextElement = noteElements[position] as `NoteDocument`.`TextNoteElement`
                        val nextTyped = nextTextElement.text
                        editText.text = editText.text.append("\n").append(nextTyped ?: "")
                        noteElements.remove(nextTextElement)
                        getNavUi()!!.removeViewAt(position)
                    }
                    editText.setSelection(editText.text.length)
                }
            } else if (getNavUi()!!.getChildCount() > 0) {
                getNavUi()!!.getChildAt(position).requestFocus()
            } else if (noteElements.isNotEmpty() && noteElements[0].type === `NoteDocument`.`NoteElement`.Type.TEXT) {
                getNavUi()!!.getChildAt(0).requestFocus()
            } else {
                getNavUi()!!.createEditTextOnBottom()
            }
            // filterElements drops empty text, empty-url images and unknown types in place; the UI
            // is rebuilt only when that changed the count.
            val count = noteElements.size
            filterElements(noteElements)
            if (noteElements.size != count) getNavUi()!!.setNoteItems(noteElements)
            refreshEditor()
            hasChanges = true
        }
    }

    @Throws(IOException::class)
    fun saveNote(data: `NoteDocument`) {
        // Filters noteDocument's element list rather than the data argument, and returns silently
        // when that filter reports nothing to save.
        if (!filterElements(noteDocument.noteElements)) return
        val saveAction: AppScriptInfo? = navDoc!!.actions.save
        if (saveAction != null) {
            try {
                val map: Map<*, *> =
                    ObjectMapperFactory.getMapper().convertValue(data, MutableMap::class.java) as Map<*, *>
                // Replaces the save action's params with a single "note" entry holding the
                // converted document.
                saveAction.params = mapOf("note" to map)
                val scriptsExecutor: AppScriptsExecutor = Services.appScriptsExecutor()
                scriptsExecutor.executeAppScript(saveAction)
            } catch (e: Throwable) {
                // Any failure in conversion or script execution reaches the caller as an
                // IOException that wraps the cause.
                throw IOException("Unable to save note: js is failed.", e)
            }
        }
    }

    override fun createDelegate(): BaseNavController.Delegate? {
        return null
    }

    /**
     * Outside rich-media mode it returns true and leaves the list untouched; in rich-media mode it
     * returns false for a null document list or an empty input list.
     */
    private fun filterElements(elements: MutableList<`NoteDocument`.`NoteElement`>): Boolean {
        if (hasRichMediaFeature()) {
            if (noteDocument.noteElements == null || elements.size == 0) {
                return false
            }
            // Removing through the iterator allows deleting elements during the loop; example:
            // [TEXT "", IMAGE with url, other type] becomes [IMAGE] and the method returns true.
            val elementIterator = elements.iterator()
            while (elementIterator.hasNext()) {
                val element = elementIterator.next()
                when (element.type) {
                    `NoteDocument`.`NoteElement`.Type.IMAGE -> {
                        val imageData = element as `NoteDocument`.`ImageNoteElement`
                        if (TextUtils.isEmpty(imageData.url)) {
                            elementIterator.remove()
                        }
                    }
                    `NoteDocument`.`NoteElement`.Type.TEXT -> {
                        val text = (element as `NoteDocument`.`TextNoteElement`).text
                        if (TextUtils.isEmpty(text)) {
                            elementIterator.remove()
                        }
                    }
                    else -> {
                        elementIterator.remove()
                    }
                }
            }
            // Returns false when every element was removed.
            return elements.isNotEmpty()
        }
        return true
    }

    fun insertImage(imageUri: Uri) {
        val imageElement: `NoteDocument`.`ImageNoteElement` = `NoteDocument`.`ImageNoteElement`()
        imageElement.url = imageUri.toString()
        imageElement.type = `NoteDocument`.`NoteElement`.Type.IMAGE
        // This is seconds since the epoch.
        imageElement.timestamp = System.currentTimeMillis() / 1000L
        // The image is described as JPEG data and its data entry holds the URI string, not the
        // bytes.
        val imageData: HashMap<String, Any> = HashMap()
        imageData["content_type"] = "image/jpeg"
        imageData["data"] = imageUri.toString()
        imageElement.imageData = imageData
        val currentElement = pendingElement
        if (currentElement != null) {
            // Both indexes come from the same lookup; if the view at that index is not an
            // EditText, nothing is inserted, yet the UI is still refreshed and hasChanges is set.
            if (noteElements.indexOf(currentElement) != -1) {
                val pendingIndex = noteElements.indexOf(currentElement)
                val focusIndex = noteElements.indexOf(currentElement)
                val focusedView = if (focusIndex == -1) null else getNavUi()!!.getChildAt(focusIndex)
                if (focusedView is EditText) {
                    val editText = focusedView
                    val focusedElement = noteElements[pendingIndex]
                    val text = editText.text.toString()
                    // Caret at the start: an empty text element is replaced by the image plus a
                    // text element at the end; otherwise the image goes before the text.
                    if (editText.selectionStart == 0) {
                        if (text.isEmpty()) {
                            removeElement(focusedElement, editText)
                            insertElementAt(pendingIndex, imageElement)
                            insertElementAt(null, createTextElement())
                        } else {
                            insertElementAt(pendingIndex, imageElement)
                        }
                    } else if (editText.selectionStart == text.length) {
                        editText.setText(
                            StringBuilder()
                                .append(text).append(" ").toString()
                        )
                        insertElementAt(pendingIndex + 1, imageElement)
                        insertElementAt(null, createTextElement())
                    } else {
                        val firstHalf =
                            text.substring(0, editText.selectionStart).trimEnd().toString()
                        val secondHalf = text.substring(editText.selectionStart).trimStart().toString()
                        (currentElement as `NoteDocument`.`TextNoteElement`).text = "$firstHalf "
                        insertElementAt(pendingIndex + 1, imageElement)
                        val firstTextNoteElement = createTextElement()
                        firstTextNoteElement.text = secondHalf
                        insertElementAt(pendingIndex + 2, firstTextNoteElement)
                    }
                }
            } else {
                insertElementAt(null, imageElement)
                insertElementAt(null, createTextElement())
            }
        } else {
            insertElementAt(null, imageElement)
            insertElementAt(null, createTextElement())
        }
        getNavUi()!!.setNoteItems(noteElements)
        refreshEditor()
        hasChanges = true
    }

    /**
     * A null position appends; a non-null one must be in 0..size or the list throws
     * IndexOutOfBoundsException.
     */
    private fun insertElementAt(position: Int?, noteElement: `NoteDocument`.`NoteElement`) {
        if (position != null) {
            noteElements.add(position, noteElement)
        } else {
            noteElements.add(noteElement)
        }
    }

    fun hasRichMediaFeature(): Boolean {
        val feature = navDoc!!.features["allow_rich_media_text"]
        // True only when the feature value is Boolean true; a missing value gives false, and a
        // non-Boolean value fails the cast.
        return feature as Boolean? == true
    }

    /**
     * When the last child is not an EditText, a new bottom edit text is created (with no element)
     * and the keyboard is shown for it; with no children nothing happens.
     */
    fun focusLastEditText() {
        if (getNavUi()!!.getChildCount() > 0) {
            var last: View = getNavUi()!!.getChildAt(getNavUi()!!.getChildCount() - 1)
            val editText = last as? EditText
            if (editText != null) {
                editText.requestFocus()
            } else {
                last = getNavUi()!!.createEditTextOnBottom()
            }
            getNavUi()!!.showKeyboard(last)
        }
    }

    /**
     * Scans from the end and returns the last image element; an exception during the scan yields
     * null.
     */
    private fun lastImageElement(): `NoteDocument`.`ImageNoteElement`? {
        try {
            var i = noteElements.size - 1
            while (i >= 0) {
                if (noteElements[i] is `NoteDocument`.`ImageNoteElement`) {
                    return noteElements[i] as `NoteDocument`.`ImageNoteElement`
                }
                i--
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    private fun showNote() {
        // Elements are rendered only while the UI is active, but the parent lookup below runs
        // either way.
        if (getNavUi()!!.isActive()) {
            if (hasRichMediaFeature()) {
                noteElements = noteDocument.noteElements
                getNavUi()!!.setNoteItems(noteElements)
                // A note that is empty or ends in an image gets both a bottom edit text view and a
                // matching text element, keeping the two aligned.
                if (noteElements.isEmpty() || noteElements[noteElements.size - 1].type === `NoteDocument`.`NoteElement`.Type.IMAGE) {
                    getNavUi()!!.createEditTextOnBottom()
                    insertElementAt(null, createTextElement())
                }
            } else {
                getNavUi()!!.setNoteContents(noteDocument.content)
            }
        }
        // The parent is shown only when the note has a non-empty parentDocId and the nav doc has a
        // parent action; in every other case the parent area is removed.
        if (!TextUtils.isEmpty(noteDocument.parentDocId)) {
            if (navDoc!!.actions.parent != null) {
                val parent: AppScriptInfo = navDoc!!.actions.parent
                val params: MutableMap<String, Any> = LinkedHashMap()
                params["id"] = noteDocument.parentDocId!!
                // Sets the shared parent action's params to the single entry {"id": parentDocId}
                // before it runs.
                parent.params = params
                // Resolve the parent document and show it above the note
                fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    val parentInfo = Services.appScriptsExecutor().executeForResult(parent, NoteParentInfo::class.java)
                    if (parentInfo != null) {
                        prepareParentActions(parentInfo)
                        getNavUi()!!.showNoteParent(parentInfo.title, parentInfo.actions)
                    } else {
                        getNavUi()!!.removeNoteParent()
                    }
                }
            } else {
                getNavUi()!!.removeNoteParent()
            }
        } else {
            getNavUi()!!.removeNoteParent()
        }
        refreshEditor()
        focusLastEditText()
    }

    /**
     * Removes the last image element through removeElement, which may also merge the text elements
     * on either side of it.
     */
    fun removeImageElement() {
        val imageNoteElement: `NoteDocument`.`ImageNoteElement`? = lastImageElement()
        if (imageNoteElement != null) {
            val imageView = getNavUi()!!.getChildAt(noteElements.indexOf(imageNoteElement))
            if (imageView != null) {
                removeElement(imageNoteElement, imageView)
            }
        }
    }

    companion object {

        // Gives every action a params map and turns run-script actions into app script infos
        @JvmStatic
        fun prepareParentActions(info: NoteParentInfo) {
            for (actionData in info.actionsData) {
                // The method is compared ignoring case, so "RunScript" counts; such an action gets
                // an empty nested "params" map if its params lack one, then its params are
                // converted into an AppScriptInfo and appended to info.actions.
                if (actionData["method"] != null && (actionData["method"] as String?).equals("runscript", ignoreCase = true)) {
                    if (actionData["params"] != null) {
                        val params = actionData["params"] as HashMap<String, Any>?
                        if (params!!["params"] as HashMap<*, *>? == null) {
                            (actionData["params"] as HashMap<String, Any>?)!!["params"] = HashMap<String, Any>()
                        }
                    }
                    info.actions.add(
                        ObjectMapperFactory.getMapper().convertValue(actionData["params"], AppScriptInfo::class.java)
                    )
                    continue
                }
                // Actions other than runscript get an empty params map when theirs is missing, and
                // are not added to info.actions.
                if (actionData["params"] == null) {
                    actionData["params"] = HashMap<String, Any>()
                }
            }
        }
    }
}
