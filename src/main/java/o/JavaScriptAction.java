/*
 * Action of JavaScript type holding one script. Its equality and hash depend only on that script,
 * not on the next actions.
 */
package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.List;

public final class JavaScriptAction extends BaseAction {
    public final String script;

    @Override
    public final ActionType getType() {
        return ActionType.JAVASCRIPT;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JavaScriptAction)) {
            return false;
        }
        JavaScriptAction that = (JavaScriptAction) o;
        return this.script.equals(that.script);
    }

    @Override
    public final int hashCode() {
        return this.script.hashCode();
    }

    public JavaScriptAction(String script, List<BaseAction> nextActions) {
        super(nextActions);
        // Null becomes an empty string, so equals and hashCode never meet a null script.
        this.script = script == null ? "" : script;
    }
}
