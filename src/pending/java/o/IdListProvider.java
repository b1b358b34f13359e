/*
 * Provider contract exposing an integer id list together with an IdSource.
 */
package o;

import java.util.List;

public interface IdListProvider extends BaseProvider {
    List<Integer> getIds();

    IdSource getIdSource();
}
