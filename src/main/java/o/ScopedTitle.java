package o;

/**
 * Classes implementing this interface provide a title and a MemberScope object.
 */
public interface ScopedTitle {

        CharSequence getTitle();

        MemberScope getMemberScope();
}
