/*
 * Extends BaseCallback with a single onReset callback that receives a long id.
 */
package o;

public interface ResetCallback extends BaseCallback {

    void onReset(long id);

}
