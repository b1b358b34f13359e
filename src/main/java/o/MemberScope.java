package o;

/** The scope of members a ScopedTitle belongs to. */
public interface MemberScope {
}
