/*
 * Text transformation that first runs an optional wrapped transformation, then passes the result
 * through EmojiCompat once that library is ready. Focus changes are forwarded to the wrapped
 * method, and layout-editor previews show the raw text untouched.
 */
package o;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;
import androidx.emoji2.text.EmojiCompat;

class ProcessingTransformationMethod implements TransformationMethod {
    private final TransformationMethod delegate;

    ProcessingTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        CharSequence _charSequence = charSequence;
        // With no delegate, the raw input goes straight to emoji processing.
        if (transformationMethod != null) {
            _charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Text is only processed once the processor reports load state 1
        if (_charSequence != null && EmojiCompat.get().getLoadState() == 1) {
            return EmojiCompat.get().process(_charSequence);
        }
        // A null result or any other load state returns the delegate's output unprocessed, so text
        // still shows before emoji support is ready.
        return _charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, previouslyFocusedRect);
        }
    }

    public TransformationMethod getWrappedMethod() {
        return this.delegate;
    }
}
