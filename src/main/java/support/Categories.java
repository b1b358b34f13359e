package support;

/** The categories a ContentSpec may carry; a new builder starts with DEFAULT. */
public enum Categories implements Category {
    DEFAULT
}
