// Stand-in for the PDF SDK, which no registry serves; the controller of the property inspector that a
// panel is bound to while it is shown.
package o;

public interface InspectorPanelController {
}
