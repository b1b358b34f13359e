package o;

import java.util.Collection;

/** Makes the value of the fields it names. */
public abstract class FieldHandler {
    public abstract Collection<String> getFieldNames();

    public abstract Object createValue(ValueReader reader, ReaderConfig config, ParseContext paramKit);
}
