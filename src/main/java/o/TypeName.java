package o;

/** The name of a type an ActionsVisitor visits. */
public interface TypeName {
}
