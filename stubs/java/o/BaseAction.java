// Stand-in for the PDF SDK, which no registry serves; an action of a link or form (go to a page,
// open a URI, run a script), with the actions that follow it.
package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseAction {
    private final List<BaseAction> subActions;

    protected BaseAction() {
        this(null);
    }

    protected BaseAction(List<? extends BaseAction> subActions) {
        this.subActions = subActions == null ? Collections.emptyList() : new ArrayList<>(subActions);
    }

    public abstract ActionType getType();

    public List<BaseAction> getSubActions() {
        return subActions;
    }
}
