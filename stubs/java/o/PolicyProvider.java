// Stand-in for the PDF SDK, which no registry serves; the SDK's holder of the application policy. No
// policy is set here, so the SDK's default one applies: every event is allowed.
package o;

import com.pspdfkit.configuration.policy.ApplicationPolicy;

public final class PolicyProvider {
    private static final ApplicationPolicy DEFAULT_POLICY = new ApplicationPolicy() {
        @Override
        public boolean hasPermissionForEvent(PolicyEvent event) {
            return true;
        }
    };

    private PolicyProvider() {
    }

    public static ApplicationPolicy getApplicationPolicy() {
        return DEFAULT_POLICY;
    }
}
