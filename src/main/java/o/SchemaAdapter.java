package o;


/**
 * Extends zbue, passing SchemaMessage's default instance to every superclass constructor.
 */
public final class SchemaAdapter extends zbue implements zbvy {

  // Both constructors bind to the default message instance.
  private SchemaAdapter() {
    super(SchemaMessage.DEFAULT_INSTANCE);
  }

  SchemaAdapter(byte b) {
    super(SchemaMessage.DEFAULT_INSTANCE);
  }
}
