// Stand-in for the PDF SDK, which no registry serves; the rule by which a contextual toolbar groups
// its items when there is too little room. The stand-in's toolbars show every item, so it only keeps
// its context.
package o;

import android.content.Context;

public class MenuGroupingRule {
    protected final Context context;

    public MenuGroupingRule(Context context) {
        this.context = context;
    }
}
