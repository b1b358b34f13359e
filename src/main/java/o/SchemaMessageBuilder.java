package o;


/**
 * Extends zbue, passing SchemaMessage's default instance to every superclass constructor.
 */
public final class SchemaMessageBuilder extends zbue implements zbvy {

  // Both constructors bind to the default message instance.
  private SchemaMessageBuilder() {
    super(SchemaMessage.DEFAULT_INSTANCE);
  }

  SchemaMessageBuilder(byte b) {
    super(SchemaMessage.DEFAULT_INSTANCE);
  }
}
