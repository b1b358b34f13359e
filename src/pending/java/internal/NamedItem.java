package internal;

public final class NamedItem extends BaseNamedItem {
   /**
    * Adds nothing to BaseNamedItem; the value is passed straight through.
    */
   public NamedItem(String value) {
      super(value);
   }
}
