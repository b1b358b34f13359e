// Stand-in for the PDF SDK, which no registry serves; how an action is run (the stand-in runs none).
package o;

public class ActionOptions {
}
