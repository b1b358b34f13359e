/*
 * Combines many capability interfaces into one session type. The nested Builder chains each
 * parent's setters so that they return Builder, and build() produces the SessionFactory. The
 * static create method returns a Builder for a given Context.
 */
package o;

import android.content.Context;

public interface SessionFactory extends Configurable, Holder, SessionIdProvider, CreationDated, StateConstraint, CrashlyticsReportFilesPayloadBuilder, ButtonToolbarBinding, HeaderBuilder, HandshakeSession, Facing {
    interface Builder extends Configurable.Chainable<SessionFactory.Builder>, RawValueWritable<SessionFactory.Builder>, CheckableRow<SessionFactory.Builder>, CreationDated.Chainable<SessionFactory.Builder>, StateConstraint.Chainable<SessionFactory.Builder>, ChannelSettable<SessionFactory.Builder>, VersionPolicy<SessionFactory.Builder>, HeaderBuilder.Builder<SessionFactory.Builder>, Visitable<SessionFactory.Builder>, MonthChronology<SessionFactory.Builder> {
        @Override
        SessionFactory build();
    }

    static Builder create(Context context) {
        return new com.pspdfkit.internal.ha(context);
    }
}
