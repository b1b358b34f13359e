/*
 * Records once, at construction, whether RequiredQuirk is present in the given quirks.
 */
package internal;

public class QuirkCheck {
   private final boolean matches;

   public QuirkCheck(androidx.camera.core.impl.Quirks quirks) {
      this.matches = quirks.contains(RequiredQuirk.class);
   }

   public boolean shouldApply() {
      return this.matches;
   }
}
