/*
 * Builds a text input block. setupBlockView runs the base setup first, then sets the field's hint.
 * The view holder looks up the EditText and its TextInputLayout once, when it is created.
 */
package com.prirero.android.models.block.common;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;
import com.prirero.android.models.block.BlockContent;
import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.NewBlockCreator;

/**
 * A text field whose hint is the block's title.
 */
public class HintEditTextBlockCreator extends NewBlockCreator<BlockContent, HintEditTextBlockCreator.HintEditTextViewHolder> {

    @Override
    public HintEditTextBlockCreator setupBlockView() {
        super.setupBlockView();
        // The hint goes on the TextInputLayout, not the EditText. The title goes through
        // optionalRender, so a title written as a template shows its rendered value.
        viewHolder.editTextInput.setHint(optionalRender(getBlockContent().getTitleText()));
        return this;
    }

    public static class HintEditTextViewHolder extends BlockCreator.BlockViewHolder {

        final EditText editText;
        final TextInputLayout editTextInput;

        public HintEditTextViewHolder(ViewGroup baseView) {
            super(baseView);
            editText = baseView.findViewById(R.id.editText);
            editTextInput = baseView.findViewById(R.id.editTextInput);
        }
    }
}
