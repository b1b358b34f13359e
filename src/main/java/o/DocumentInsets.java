/*
 * Holds a list of int arrays and a list of strings, both initially empty.
 */
package o;

import java.util.ArrayList;
import java.util.List;

final class DocumentInsets {

    private final List<int[]> rectangles = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
}
