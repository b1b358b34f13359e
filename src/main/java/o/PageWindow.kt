/*
 * Holds a slice of pages with its start offset and count.
 */
package o

class PageWindow(internal val start: Int, internal val count: Int, val pages: ItemList<Page>)
