// Stand-in for the PDF SDK, which no registry serves; a document action: its type and, for a go-to
// action, the page it goes to (-1 for none).
package app;

import com.pspdfkit.annotations.actions.ActionType;

public class ElementAction {
    private final ActionType type;
    private final int pageIndex;

    public ElementAction(ActionType type, int pageIndex) {
        this.type = type;
        this.pageIndex = pageIndex;
    }

    public ActionType getType() {
        return type;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
