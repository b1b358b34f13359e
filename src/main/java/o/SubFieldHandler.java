/*
 * Field handler for the field name "sub" that creates a new SubFieldValue on each call, ignoring
 * reader, config and context.
 */
package o;

import java.util.Collection;
import java.util.Collections;

public final class SubFieldHandler extends FieldHandler {
   @Override
   public final Collection<String> getFieldNames() {
      return Collections.singleton("sub");
   }

   @Override
   public final Object createValue(ValueReader reader, ReaderConfig config, ParseContext paramKit) {
      return new SubFieldValue();
   }
}
