// Stand-in for the PDF SDK, which no registry serves; the sharing of an annotation: the text of a note or
// free text goes to the system's share sheet. The stand-in holds no file, image or sound data, so
// other annotations share nothing.
package com.pspdfkit.internal;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.AnnotationBase;

public final class d2 {
  private Fragment fragment;
  private AnnotationBase annotation;

  private d2(Fragment fragment, AnnotationBase annotation) {
    this.fragment = fragment;
    this.annotation = annotation;
  }

  /** A share of the annotation, started from the fragment. */
  public static d2 a(Fragment fragment, AnnotationBase annotation) {
    return new d2(fragment, annotation);
  }

  /** Starts the share. */
  public void b() {
    if (fragment == null || annotation == null || TextUtils.isEmpty(annotation.getContents())) {
      return;
    }
    FragmentActivity activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    Intent send = new Intent(Intent.ACTION_SEND);
    send.setType("text/plain");
    send.putExtra(Intent.EXTRA_TEXT, annotation.getContents());
    activity.startActivity(Intent.createChooser(send, null));
  }

  /** Drops the share. */
  public void a() {
    fragment = null;
    annotation = null;
  }
}
