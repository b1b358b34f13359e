/*
 * Click callbacks a toolbar host implements for grid, edit, Q&A, share and search.
 */
package o;

public interface ToolbarCallbacks {

  interface Listener {
    void onGridClicked();
    void onEditClicked();
    void onQnAClicked();
    void onShareClicked();
    void onSearchClicked();
  }
}
