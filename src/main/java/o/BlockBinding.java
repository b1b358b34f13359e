package o;

/** A binding of a block, as a BindingProvider lists them. */
public class BlockBinding {
}
