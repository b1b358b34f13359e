// Stand-in for the PDF SDK, which no registry serves; the application's policy: whether an action
// (an event of the policy) is allowed.
package com.pspdfkit.configuration.policy;

public abstract class ApplicationPolicy {
    public enum PolicyEvent {
        TEXT_COPY_PASTE
    }

    public abstract boolean hasPermissionForEvent(PolicyEvent event);
}
