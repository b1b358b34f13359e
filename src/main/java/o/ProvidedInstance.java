package o;

/** An object a factory provides. */
public class ProvidedInstance {
}
