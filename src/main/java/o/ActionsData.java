package o;

/** The data of actions an ActionsVisitor visits. */
public interface ActionsData {
}
