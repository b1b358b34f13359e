/*
 * Registry and Node have private constructors and no members besides nested types; ListenerHandle,
 * the only public constructor, keeps a listener in a final field.
 */
package o;

public final class ListenerSupport {
    private ListenerSupport() {
    }

    public static final class Registry {
        private Registry() {
        }

        public static final class Node {
            private Node() {
            }

            /** One registered listener. */
            public static final class ListenerHandle<T> {
                public final T listener;

                public ListenerHandle(T listener) {
                    this.listener = listener;
                }
            }
        }
    }
}
