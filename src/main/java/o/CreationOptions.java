package o;

/** How an ObjectCreator makes its object. */
public class CreationOptions {
}
