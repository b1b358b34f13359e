package o;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A component made of the given parts, in order. */
public final class CompositeComponent implements Component {
    public final List<Component> parts;

    public CompositeComponent(Component... components) {
        this.parts = Collections.unmodifiableList(Arrays.asList(components));
    }
}
