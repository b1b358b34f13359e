/*
 * Holds one Firebase Provider in a public final field, assigned once by the constructor.
 */
package o;

import com.google.firebase.inject.Provider;

public class ProviderWrapper {
   public final Provider provider;

   public ProviderWrapper(Provider provider) {
      this.provider = provider;
   }
}
