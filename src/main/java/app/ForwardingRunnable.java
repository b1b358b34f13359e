package app;

import o.getIsInPictureInPicture;

public final class ForwardingRunnable implements Runnable
{
    public final getIsInPictureInPicture.findIgnoreUnknownProperties properties;
    public final getIsInPictureInPicture target;

    @Override
    public final void run() {
        // The two fields of properties are read only when run executes, not at construction, so
        // later changes are picked up.
        final getIsInPictureInPicture target = this.target;
        final getIsInPictureInPicture.findIgnoreUnknownProperties properties = this.properties;
        target.BuiltInFictitiousFunctionClassFactory(properties.native_onBookmarkMouseUpEvent, properties.BuiltInFictitiousFunctionClassFactory);
    }
    
    public ForwardingRunnable(final getIsInPictureInPicture.findIgnoreUnknownProperties properties, final getIsInPictureInPicture target) {
        this.properties = properties;
        this.target = target;
    }
}
