// Stand-in for the PDF SDK, which no registry serves; a contextual toolbar that the user can drag to
// another edge (the stand-in's coordinator does not move toolbars).
package common;

public interface MovableToolbar {
}
