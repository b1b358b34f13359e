/*
 * Immutable value wrapper around a non-null Throwable; the constructor rejects null, and equals,
 * hashCode and toString depend only on the wrapped error.
 */
package o;

final class ErrorWrapperImpl extends ErrorWrapperHolder.ErrorWrapper {
   private final Throwable error;

   ErrorWrapperImpl(Throwable error) {
      if (error == null) {
         throw new NullPointerException("Null error");
      } else {
         this.error = error;
      }
   }

   @Override
   public final Throwable getError() {
      return this.error;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ErrorWrapperHolder.ErrorWrapper) {
         ErrorWrapperHolder.ErrorWrapper wrapper = (ErrorWrapperHolder.ErrorWrapper)other;
         return this.error.equals(wrapper.getError());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hash mixes the error's hash with 1000003; it stays consistent with equals because both
      // read only the error.
      return this.error.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      java.lang.StringBuilder builder = new java.lang.StringBuilder();
      builder.append("ErrorWrapper{error=");
      builder.append(this.error);
      builder.append("}");
      return builder.toString();
   }
}
