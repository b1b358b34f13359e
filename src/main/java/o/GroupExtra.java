package o;

/** An extra value of an ItemGroup. */
public class GroupExtra {
}
