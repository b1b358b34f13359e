/*
 * Binds the fragment_enum_nav layout, whose root is a ScrollView holding one required LinearLayout
 * under R.id.content. inflate creates the view tree and passes it to bind, which checks only that
 * child and then wraps the root.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentEnumNavBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout content;

    /**
     * The same object as rootView, since bind casts the root once for this field and again for
     * rootView.
     */
    @NonNull
    public final ScrollView scroller;

    private FragmentEnumNavBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content,
            @NonNull ScrollView scroller) {
        this.rootView = rootView;
        this.content = content;
        this.scroller = scroller;
    }

    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    @NonNull
    public final ScrollView getRootView() {
        return rootView;
    }

    public static FragmentEnumNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEnumNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_enum_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEnumNavBinding bind(@NonNull View rootView) {
        int id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        // content is the only required child, so its absence is the sole case that throws
        // NullPointerException; the message carries the id's resource name from getResourceName.
        if (content == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a ScrollView fails this cast with ClassCastException.
        ScrollView scroller = (ScrollView) rootView;
        return new FragmentEnumNavBinding((ScrollView) rootView, content, scroller);
    }
}
