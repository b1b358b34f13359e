/*
 * Interface for a settable page index, a page count, and paired navigation hooks.
 */
package o;

public interface CacheControl {

  public int getPageIndex();

  public void setPageIndex(int page);

  public int getPageCount();
  
  public void beginNavigation();

  public void endNavigation();
  
}
