/*
 * Mutable holder of public fields with no behaviour; selectedIndex starts at -1, indices at null
 * and themes as an empty list.
 */
package o;

import java.util.ArrayList;

public final class DocumentState {
    public int start;
    public CardBlockTheme theme;
    public int end;
    public int rowCount;
    public int columnCount;
    public boolean isEnabled;
    public int offset;
    public int headIndex;
    public int[] indices = null;
    public int counter = 0;
    public int count = 0;
    public final java.util.List<CardBlockTheme> themes = new ArrayList<CardBlockTheme>();
    public int selectedIndex = -1;

}
