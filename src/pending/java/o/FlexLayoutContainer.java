/*
 * Describes a container that lays out child views in flex lines. It exposes layout settings such
 * as direction, alignment, justification and the maximum line count, along with padding and
 * indexed access to flex items. It also holds the list of computed lines of type height, which
 * callers can read, append to or replace.
 */
package o;

import android.view.View;

import java.util.List;

public interface FlexLayoutContainer {
    int getFlexDirection();

    int getAlignContent();

    int getLargestMainSize(int i, int i2, int i3);

    List<height> getFlexLines();

    int getFlexItemIndex(View view);

    int measureChildCross(View view, int i, int i2);

    View getReorderedFlexItemAt(int i);

    View getFlexItemAt(int i);

    void addFlexItem(View view, int i, int i2, height flexLine);

    void addViewAt(int i, View view);

    int getFlexItemCount();

    void addFlexLine(height flexLine);

    int getAlignItems();

    int getSumOfSizes(int i, int i2, int i3);

    int getPaddingBottom();

    int getPaddingEnd();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingStart();

    int getPaddingTop();

    int getMaxLine();

    int getJustifyContent();

    int getFlexLineCount();

    /**
     * Replaces the whole line list, whereas addFlexLine appends a single line.
     */
    void setFlexLines(List<height> list);

    boolean isMainAxisHorizontal();

    int getSumOfCrossSize();
}
