package app;

import android.content.Context;

import o.MenuGroupingRule;

/**
 * The rule that groups the annotation creation toolbar's tools when there is too little room. The
 * toolbar base shows every item, so the rule keeps only its context.
 */
public class AnnotationCreationGroupingRule extends MenuGroupingRule {
    public AnnotationCreationGroupingRule(Context context) {
        super(context);
    }
}
