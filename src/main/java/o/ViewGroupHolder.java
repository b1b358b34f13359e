/*
 * Holds a single package-visible ViewGroup reference that stays null until something assigns it.
 */
package o;

import android.view.ViewGroup;

public final class ViewGroupHolder
{
    ViewGroup viewGroup;
}
