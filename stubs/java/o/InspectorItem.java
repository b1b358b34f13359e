// Stand-in for the PDF SDK, which no registry serves; one entry of the annotation property inspector.
package o;

public interface InspectorItem {
}
