// Stand-in for the PDF SDK, which no registry serves; the builder of a group of the PDF screen's
// settings.
package o;

public interface NavigationSettingsBuilder<B extends NavigationSettingsBuilder<B>> {
}
