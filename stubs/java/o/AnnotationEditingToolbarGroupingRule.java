// Stand-in for the PDF SDK, which no registry serves; the rule by which the annotation editing toolbar
// groups its items when there is too little room (the stand-in's toolbars show every item).
package o;

import android.content.Context;

public class AnnotationEditingToolbarGroupingRule extends MenuGroupingRule {
    public AnnotationEditingToolbarGroupingRule(Context context) {
        super(context);
    }
}
