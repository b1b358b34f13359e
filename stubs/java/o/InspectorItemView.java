// Stand-in for the PDF SDK, which no registry serves; the view of one annotation property inspector
// entry.
package o;

public interface InspectorItemView {
}
