package o;

/** An item of a subtitle (a mangled name of the first commit's). */
public class getActionsData {
}
