// Stand-in for the PDF SDK, which no registry serves; asked before an action runs, and may take it
// over.
package o;

public interface DocumentActionListener {
    boolean onExecuteAction(BaseAction action);
}
