/*
 * Callback given a SourceEmitter on subscription. It may throw any Exception.
 */
package o;

public interface OnSubscribe {
   void subscribe(SourceEmitter emitter) throws Exception;
}
