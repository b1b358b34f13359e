// Stand-in for the PDF SDK, which no registry serves; the builder of a group of the PDF screen's
// settings.
package o;

public interface SharingSettingsBuilder<B extends SharingSettingsBuilder<B>> {
}
