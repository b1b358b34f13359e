/*
 * An action that jumps to a page, identified by its page index, optionally carrying sub-actions
 * that are handed to the base class.
 */
package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.List;

public final class GoToAction extends BaseAction {
    public final int pageIndex;

    public GoToAction(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public final ActionType getType() {
        return ActionType.GOTO;
    }

    /**
     * Equality checks only pageIndex and never calls the base class, so two actions to the same
     * page are equal even if their sub-actions differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoToAction)) {
            return false;
        }
        GoToAction goToAction = (GoToAction) obj;
        if (this.pageIndex != goToAction.pageIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The page index itself is the hash, which keeps it consistent with equals.
        return this.pageIndex;
    }

    @Override
    public final String toString() {
        return com.pspdfkit.internal.v.a("GoToAction{pageIndex=").append(this.pageIndex).append('}').toString();
    }

    public GoToAction(int pageIndex, List<BaseAction> subActions) {
        super(subActions);
        this.pageIndex = pageIndex;
    }
}
