/*
 * Returns a byteRangeContains built around a View read from the composer. A stored instance is
 * reused while that View is unchanged, and a new one is stored when the View changes.
 */
package app;

import android.view.View;

import o.ProtoBufEffectOrBuilder;
import o.ab;
import o.byteRangeContains;
import o.collectInitialPrefetchPositions;
import o.oo;

public final class RememberedViewFactory
{
    public static final byteRangeContains rememberView(final ab composer) {
        composer.native_onBookmarkMouseUpEvent(-1031410916);
        final View view = (View)composer.effectTypeIsVoIP((collectInitialPrefetchPositions)oo.setIconSize());
        composer.native_onBookmarkMouseUpEvent(1157296644);
        final boolean changed = composer.BuiltInFictitiousFunctionClassFactory(view);
        Object remembered = composer.SubSequence();
        // Creation is skipped only when the view is unchanged and the stored value is not the
        // sentinel from ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory(); a changed
        // view or an empty slot both rebuild.
        lookup: {
            if (!changed) {
                final ab.effectTypeIsVoIP companion = ab.effectTypeIsVoIP_3;
                if (remembered != ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                    break lookup;
                }
            }
            // The new wrapper is written back through ProtoBufTypeBuilder, so the next call with
            // the same view finds it.
            remembered = new ProtoBufEffectOrBuilder(view);
            composer.ProtoBufTypeBuilder(remembered);
        }
        // One toViewConnectivity call follows for each of the two native_onBookmarkMouseUpEvent
        // calls above.
        composer.toViewConnectivity();
        // Whatever was stored must be a byteRangeContains; a stored value of any other type throws
        // ClassCastException here.
        final byteRangeContains byteRangeContains = (byteRangeContains)remembered;
        composer.toViewConnectivity();
        return byteRangeContains;
    }
}
