/*
 * Mutable box holding one Object in a package-visible field.
 */
package o;

public final class ObjectHolder {
   Object value;

   public ObjectHolder(Object value) {
      this.value = value;
   }
}
