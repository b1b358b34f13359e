// Stand-in for the PDF SDK, which no registry serves; a container of the items shown over a document:
// it is their hide listener, and its listeners are builders that are built once their items are bound.
package o;

import com.pspdfkit.internal.di;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Container {
    public final Listeners listeners = new Listeners();

    /** Builds the container's contents from the document and its items. */
    public static class Builder {
        public DocumentSource document;
        public final List<di> items = new ArrayList<>();

        public Container build() {
            return new Container();
        }
    }

    /** The container's registered builders; an action is applied to each. */
    public static class Listeners {
        private final List<Builder> builders = new ArrayList<>();

        public void add(Builder builder) {
            builders.add(builder);
        }

        public void a(Consumer<Builder> action) {
            for (Builder builder : new ArrayList<>(builders)) {
                action.accept(builder);
            }
        }
    }
}
