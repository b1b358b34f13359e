// Stand-in for the PDF SDK, which no registry serves; a screen holding one PdfFragment, which gets
// this fragment's arguments.
package com.pspdfkit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * In this stub the screen is only a frame holding the PdfFragment, unlike the SDK's PdfUiFragment,
 * which also shows its toolbars, thumbnail bar and other viewer controls.
 */
public class PdfUiFragment extends Fragment {
  private static final String PDF_FRAGMENT_TAG = "PSPDFKit.PdfFragment";

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FrameLayout layout = new FrameLayout(inflater.getContext());
    layout.setId(View.generateViewId());
    return layout;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getChildFragmentManager().findFragmentByTag(PDF_FRAGMENT_TAG) == null) {
      PdfFragment fragment = new PdfFragment();
      fragment.setArguments(getArguments());
      getChildFragmentManager().beginTransaction().add(view.getId(), fragment, PDF_FRAGMENT_TAG).commitNow();
    }
  }

  /** Shows a page of the document, once its PdfFragment is there. */
  public void BuiltInFictitiousFunctionClassFactory(int pageIndex) {
    Fragment fragment = getChildFragmentManager().findFragmentByTag(PDF_FRAGMENT_TAG);
    if (fragment instanceof PdfFragment) {
      ((PdfFragment) fragment).setPageIndex(pageIndex);
    }
  }

  @NonNull
  public PdfFragment requirePdfFragment() {
    Fragment fragment = getChildFragmentManager().findFragmentByTag(PDF_FRAGMENT_TAG);
    if (!(fragment instanceof PdfFragment)) {
      throw new IllegalStateException("The PdfFragment is not created yet.");
    }
    return (PdfFragment) fragment;
  }
}
