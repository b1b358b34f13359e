/*
 * Casts each input to com.pspdfkit.internal.ld and returns that same object.
 */
package o;

public final class LdMapper implements ObjectTransformer {

   @Override
   public final Object apply(Object input) {
      return (com.pspdfkit.internal.ld) input;
   }
}
