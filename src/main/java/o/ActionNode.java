/*
 * Abstract tree node for actions: each node reports its action type and holds child nodes, either
 * the given list or an empty immutable list.
 */
package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.Collections;

public abstract class ActionNode {
    public final java.util.List<ActionNode> children;

    public abstract ActionType getActionType();

    public ActionNode(java.util.List<ActionNode> list) {
        this.children = list;
    }

    protected ActionNode() {
        this.children = Collections.emptyList();
    }
}
