/*
 * Abstract closeable resource whose close() closes the stream its subclass supplies, and which
 * exposes its source; the nested factory creates a context-bound factory that yields a resource.
 */
package internal;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

@KMutableProperty
public abstract class ManagedResource implements Closeable {
   ManagedResource() {
   }

   @Override
   public void close() throws IOException {
      this.getStream().close();
   }

   abstract ResourceStream getStream();

   public abstract ResourceSource getSource();

   interface Factory {
      Factory create(Context context);

      ManagedResource getResource();
   }
}
