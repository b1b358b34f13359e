// Stand-in for the PDF SDK, which no registry serves; what hosts the property inspector's controllers
// (the coordinator the inspector is shown in).
package o;

public interface PresenterHost {
}
