package o;

/** The items of a list as an event carries them. */
public class ListItems {
    /** Where the items come from. */
    public interface Source {
    }
}
