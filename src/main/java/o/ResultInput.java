package o;

/** The argument a HandledResult's handler takes. */
public class ResultInput {
}
