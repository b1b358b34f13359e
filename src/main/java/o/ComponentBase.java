package o;

/** The base of the components (ItemCreator). */
public interface ComponentBase {
}
