/*
 * Shows a dialog built from the compressing_video_dialog layout that cannot be cancelled and has
 * no title, styled with the platform's light Material dialog theme set in onCreate.
 */
package com.prirero.android.fragments.dialogs.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.prirero.android.R;

public class CompressingVideoDialog extends DialogFragment {

    public static CompressingVideoDialog newInstance() {
        return new CompressingVideoDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        int theme = android.R.style.Theme_Material_Light_Dialog;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Back presses and outside touches cannot dismiss it, so whoever shows it must dismiss it
        // in code.
        setCancelable(false);
        // requestWindowFeature only takes effect before the window's content is set, and
        // onCreateView runs before the dialog receives this view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.compressing_video_dialog, container,
                false);
    }
}
