/*
 * Cannot be instantiated; it only groups Provider, which keeps the ComponentDependency it is
 * given.
 */
package o;

public final class SharedComponent {
    private SharedComponent() {
    }

    public static final class Provider {
        public final ComponentDependency dependency;

        public Provider(ComponentDependency dependency) {
            this.dependency = dependency;
        }
    }
}
