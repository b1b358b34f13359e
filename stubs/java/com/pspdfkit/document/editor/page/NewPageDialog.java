// Stand-in for the PDF SDK, which no registry serves; the page editor's new-page dialog, with the
// pager of its page patterns.
package com.pspdfkit.document.editor.page;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewpager.widget.ViewPager;

public class NewPageDialog extends AppCompatDialogFragment {
  public ViewPager patternsViewPager;

  /** The pattern tabs' adapter, with the dialog it belongs to. */
  public static class BuiltInFictitiousFunctionClassFactory {
    public final NewPageDialog this$0;

    public BuiltInFictitiousFunctionClassFactory(NewPageDialog dialog) {
      this.this$0 = dialog;
    }
  }
}
