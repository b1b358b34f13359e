/*
 * Intercepts paste menu actions and drops that carry no local state on views that declare
 * receivable MIME types, and routes their clip data to ViewContentSupport.performReceiveContent.
 * Each entry point returns false when it does not handle the event and true when it consumed it,
 * and both return false on Android S and later. Drops also need Android N or later and a view
 * hosted in an Activity, which grants drag-and-drop permissions before the content is passed on.
 */
package o;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Clipboard and drag and drop handler for Android versions before S. Instead of handling Clipboard and
 * Drag&Drop in all EditText/TextView derived views by ourselves, we handle Clipboard and Drag&Drop events
 * for all views at one place.
 */
final class ClipboardDropHandler {
    static boolean handlePaste(TextView view, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || ViewContentSupport.getReceivableMimeTypes(view) == null) {
            return false;
        }

        switch (id) {
            case android.R.id.paste:
            case android.R.id.pasteAsPlainText:
                final ClipboardManager clipboard =
                        (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipData paste = clipboard == null ? null : clipboard.getPrimaryClip();

                // A missing or empty clip still returns true, so the action counts as handled even
                // though nothing is inserted.
                if (paste == null || paste.getItemCount() <= 0) {
                    return true;
                }

                // The paste id maps to flags 0 and pasteAsPlainText to flags 1; both use source
                // value 1.
                ViewContentSupport.performReceiveContent(view,
                        new ContentPayload.Builder(paste, 1).setFlags(id == android.R.id.paste ? 0 : 1).build());

                return true;
            default:
                return false;
        }
    }

    static boolean handleDrop(View view, DragEvent dragEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                || dragEvent.getLocalState() != null
                || ViewContentSupport.getReceivableMimeTypes(view) == null) {
            return false;
        }

        final Activity activity = findActivity(view);
        if (activity == null) {
            return false;
        }

        final int action = dragEvent.getAction();
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            // At drag start, a view that is not a TextView claims the drag with true, while a
            // TextView gets false.
            return !(view instanceof TextView);
        } else if (action == DragEvent.ACTION_DROP) {
            return (view instanceof TextView) ? DropHandler.dropOnTextView(dragEvent, (TextView) view, activity) : DropHandler.dropOnView(dragEvent, view, activity);
        }

        // Any other drag action, such as location, enter or exit updates, returns false.
        return false;
    }

    /**
     * Extracts an Activity from a Context object.
     *
     * @param view the View from which the Activity is searched.
     * @return the parent Activity or null if it was not found.
     */
    static Activity findActivity(View view) {
        Context context = view.getContext();

        // Unwraps ContextWrapper layers until an Activity appears; for example, a
        // ContextThemeWrapper around an Activity resolves after one step, while a context that is
        // not a wrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static final class DropHandler {
        static boolean dropOnTextView(DragEvent dragEvent, TextView textView, Activity activity) {
            // Requests the Activity's permission to access the URIs in the dropped clip before its
            // content is used.
            activity.requestDragAndDropPermissions(dragEvent);

            // Get the Position of the touch as text offset.
            final int position = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
            // The batch edit groups the caret move and the insertion, and the finally block closes
            // it even if receiving throws.
            textView.beginBatchEdit();
            try {
                // Collapses the selection to the drop offset; the cast requires the TextView to
                // hold Spannable text.
                Selection.setSelection((Spannable) textView.getText(), position);
                ViewContentSupport.performReceiveContent(textView,
                        new ContentPayload.Builder(dragEvent.getClipData(), 3).build());
            } finally {
                textView.endBatchEdit();
            }

            return true;
        }

        static boolean dropOnView(DragEvent dragEvent, View view, Activity activity) {
            // Unlike a drop on a TextView, no selection is set here; the whole clip goes straight
            // to the view.
            activity.requestDragAndDropPermissions(dragEvent);

            ViewContentSupport.performReceiveContent(view,
                    new ContentPayload.Builder(dragEvent.getClipData(), 3).build());

            return true;
        }
    }
}
