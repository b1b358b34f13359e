/*
 * Callback interface for visiting a TypeName, with a deprecated list overload that does nothing by
 * default.
 */
package o;

import java.util.List;

public interface ActionsVisitor {
    @Deprecated
    default void visit(List<ActionsData> list) {
    }

    void visit(TypeName typeName);
}
