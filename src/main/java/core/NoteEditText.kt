package core

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText
import com.prirero.android.notes.model.NoteDocument

/**
 * The text field of one text part of a note. It is given, as a function, the element the note's
 * presenter is editing now (the one that follows the caret).
 */
class NoteEditText(
    context: Context?,
    val currentElement: () -> NoteDocument.NoteElement?
) : AppCompatEditText(context!!)
