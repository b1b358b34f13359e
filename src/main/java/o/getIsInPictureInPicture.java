package o;

/** Forwards two values of its properties (a mangled name of the first commit's). */
public interface getIsInPictureInPicture {
    void BuiltInFictitiousFunctionClassFactory(Object first, Object second);

    /** The properties whose values are forwarded. */
    class findIgnoreUnknownProperties {
        public Object native_onBookmarkMouseUpEvent;
        public Object BuiltInFictitiousFunctionClassFactory;
    }
}
