/*
 * Component contract with one method returning a Holder for an index and page.
 */
package o;

import android.content.Context;

public interface ItemCreator<T>
        extends ComponentBase {

    Holder<T> create(Context context, Holder<T> holder, int index, int observerPage);
}
