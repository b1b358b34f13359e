/*
 * Holds a mime type, a category and a code, built by the nested Builder, which gathers the values
 * and checks for a mime type before it creates the instance. The fields are final and set only
 * through the private constructor, so a spec cannot change once built. Equality, hashing and the
 * text form all use the same three fields, so two specs with equal values compare equal and hash
 * alike.
 */
package support;

/** The value ContentSpec.builder builds: a mime type, a category and a code. */
final class ContentSpecImpl extends ContentSpec {
    private final String mimeType;
    private final Category category;
    private final int code;

    private ContentSpecImpl(String mimeType, Category category, int code) {
        this.mimeType = mimeType;
        this.category = category;
        this.code = code;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public Category category() {
        return category;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContentSpec)) {
            return false;
        }
        ContentSpec that = (ContentSpec) o;
        // Reads the other side through its accessors, so any ContentSpec with the same three
        // values counts as equal, not only another ContentSpecImpl.
        return mimeType.equals(that.mimeType()) && category.equals(that.category()) && code == that.code();
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this is (((mimeHash * 1000003) ^ categoryHash)
        // * 1000003) ^ code; int overflow just wraps, which a hash allows.
        return ((mimeType.hashCode() * 1000003) ^ category.hashCode()) * 1000003 ^ code;
    }

    @Override
    public String toString() {
        return "ContentSpec{mimeType=" + mimeType + ", category=" + category + ", code=" + code + "}";
    }

    static final class Builder extends ContentSpec.Builder {
        String mimeType;
        private Category category;
        private int code;

        /** Sets the category (a null one throws at once). */
        Builder applyCategory(Category category) {
            if (category == null) {
                throw new NullPointerException("Null category");
            }
            this.category = category;
            return this;
        }

        @Override
        public ContentSpec.Builder setCategory(Category category) {
            // The public setter goes through applyCategory, so a null category is refused here
            // too, at the call rather than at build time.
            return applyCategory(category);
        }

        @Override
        public ContentSpec.Builder setCode(int code) {
            this.code = code;
            return this;
        }

        @Override
        public ContentSpec build() {
            // Only the mime type is checked; an int code that was never set stays 0.
            if (mimeType == null) {
                throw new IllegalStateException("Missing required property: mimeType");
            }
            return new ContentSpecImpl(mimeType, category, code);
        }
    }
}
