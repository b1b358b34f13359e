/*
 * Resolves the annotation note hinter's look from the context's theme once, at construction, and
 * keeps it in public fields. Each value is read from the pspdf__AnnotationNoteHinter styleable;
 * when the theme leaves a value unset, it falls back to a library dimension, color, integer or
 * drawable resource.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.pspdfkit.R;

public final class NoteHinterAttributes {
    public final boolean useIntrinsicSize;
    public final int color;
    public final int width;
    public final int alpha;
    /**
     * Unlike the other fields, the two icon IDs are not final and can be replaced after
     * construction.
     */
    public int instantCommentIconRes;
    public int iconRes;
    public final int height;
    public final int textMarkupLeftPadding;

    public NoteHinterAttributes(Context context) {
        Resources resources = context.getResources();
        // A null AttributeSet means values come only from the style named by the theme attribute
        // pspdf__annotationNoteHinterStyle, or from PSPDFKit.AnnotationNoteHinter when the theme
        // lacks that attribute.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(null, R.styleable.pspdf__AnnotationNoteHinter, R.attr.pspdf__annotationNoteHinterStyle, R.style.PSPDFKit_AnnotationNoteHinter);
        this.useIntrinsicSize = obtainStyledAttributes.getBoolean(R.styleable.pspdf__AnnotationNoteHinter_pspdf__useNoteHinterIntrinsicSize, false);
        // Dimensions are converted to whole pixels.
        this.width = obtainStyledAttributes.getDimensionPixelSize(R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterWidth, resources.getDimensionPixelSize(R.dimen.pspdf__annotation_note_hinter_width));
        this.height = obtainStyledAttributes.getDimensionPixelSize(R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterHeight, resources.getDimensionPixelSize(R.dimen.pspdf__annotation_note_hinter_height));
        this.color = obtainStyledAttributes.getColor(R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterColor, androidx.core.content.ContextCompat.getColor(context, R.color.pspdf__annotation_note_hinter_color));
        this.alpha = obtainStyledAttributes.getInteger(R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterAlpha, resources.getInteger(R.integer.pspdf__annotation_note_hinter_alpha));
        this.textMarkupLeftPadding = obtainStyledAttributes.getDimensionPixelSize(R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterTextMarkupLeftPadding, resources.getDimensionPixelSize(R.dimen.pspdf__annotation_note_hinter_text_markup_left_padding));
        this.iconRes = obtainStyledAttributes.getResourceId(R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterIcon, R.drawable.pspdf__ic_replies);
        this.instantCommentIconRes = obtainStyledAttributes.getResourceId(R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterInstantCommentIcon, R.drawable.pspdf__ic_instant_comment);
        // Recycled last, after every read; the TypedArray must not be used afterwards.
        obtainStyledAttributes.recycle();
    }
}
