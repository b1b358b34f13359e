/*
 * Abstract description of content by MIME type, category and integer code, created through a
 * static factory that returns a ContentSpecImpl builder.
 */
package support;

public abstract class ContentSpec {

    public static abstract class Builder {
        public abstract ContentSpec build();

        public abstract Builder setCode(int i);

        public abstract Builder setCategory(Category category);
    }

    public abstract String mimeType();

    public abstract Category category();

    public abstract int code();

    /**
     * The MIME type can only be given here, because the abstract Builder has no setter for it.
     */
    public static Builder builder(String mimeType) {
        ContentSpecImpl.Builder builder = new ContentSpecImpl.Builder();
        // A null MIME type fails at once, before any builder is returned.
        if (mimeType == null) {
            throw new NullPointerException("Null mimeType");
        }
        builder.mimeType = mimeType;
        // Each new builder passes through applyCategory with Categories.DEFAULT.
        return builder.applyCategory(Categories.DEFAULT);
    }
}
