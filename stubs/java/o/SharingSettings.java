// Stand-in for the PDF SDK, which no registry serves; a group of the PDF screen's settings (the
// stand-in keeps no values in it).
package o;

public interface SharingSettings {
}
