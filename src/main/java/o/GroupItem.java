package o;

/** One entry of an ItemGroup. */
public class GroupItem {
}
