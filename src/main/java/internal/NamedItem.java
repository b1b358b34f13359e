package internal;

public final class NamedItem extends o.NamedItem<String> {
   /**
    * Adds nothing to o.NamedItem; the value is passed straight through.
    */
   public NamedItem(String value) {
      super(value);
   }
}
