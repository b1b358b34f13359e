/*
 * Gives typed access to the camera layout, which is a PreviewView inside a FrameLayout root that
 * also serves as cameraSurfaceFrame. inflate builds R.layout.fragment_scanner_camera and passes
 * the root to bind. bind throws if the preview is absent, so every instance holds both views.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import com.prirero.android.R;

public final class FragmentScannerCameraBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PreviewView cameraPreviewView;

    /**
     * Filled by bind with the root itself, so it and rootView are one object.
     */
    @NonNull
    public final FrameLayout cameraSurfaceFrame;

    private FragmentScannerCameraBinding(@NonNull FrameLayout rootView,
            @NonNull PreviewView cameraPreviewView, @NonNull FrameLayout cameraSurfaceFrame) {
        this.rootView = rootView;
        this.cameraPreviewView = cameraPreviewView;
        this.cameraSurfaceFrame = cameraSurfaceFrame;
    }

    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    @NonNull
    public final FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentScannerCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScannerCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and addView
        // attaches when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_scanner_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScannerCameraBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so if the preview is missing the exception below names
        // cameraPreviewView.
        missingId: {
            id = R.id.cameraPreviewView;
            PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewView == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById does not match
            // rootView itself; a root that is not a FrameLayout throws ClassCastException.
            FrameLayout cameraSurfaceFrame = (FrameLayout) rootView;

            return new FragmentScannerCameraBinding((FrameLayout) rootView, cameraPreviewView,
                    cameraSurfaceFrame);
        }
        // Runs only after the break, and cameraPreviewView is the only view that can be reported
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
