/*
 * Callback that receives a FlowEmitter on subscription and may throw any Exception.
 */
package o;

public interface OnSubscribeHandler<T> {
   void subscribe(FlowEmitter<T> emitter) throws Exception;
}
