/*
 * Callback interface that receives a string key paired with a VisitableItem.
 */
package o;

public interface KeyedConsumer {
   void accept(String key, VisitableItem value);
}
