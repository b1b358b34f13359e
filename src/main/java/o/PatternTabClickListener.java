/*
 * Click handler bound to one pattern tab. It moves the dialog's pattern pager to the tab's fixed
 * position.
 */
package o;

import android.view.View;

import com.pspdfkit.document.editor.page.NewPageDialog;

public final class PatternTabClickListener implements View.OnClickListener {
    private NewPageDialog.BuiltInFictitiousFunctionClassFactory factory;
    private int position;

    public PatternTabClickListener(NewPageDialog.BuiltInFictitiousFunctionClassFactory factory, int position) {
        this.factory = factory;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NewPageDialog.BuiltInFictitiousFunctionClassFactory factory = this.factory;
        int position = this.position;
        // The pager is read from the factory's enclosing dialog at click time, and true asks it to
        // scroll smoothly rather than jump.
        factory.this$0.patternsViewPager.setCurrentItem(position, true);
    }
}
