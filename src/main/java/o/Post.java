package o;

/** A post that a PostLoader loads. */
public class Post {
}
