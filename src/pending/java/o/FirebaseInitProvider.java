/*
 * Operator that forwards items from a source but drops any item whose key, taken by keySelector,
 * the comparer judges equal to the key of the item just before it. subscribeActual picks one of
 * two nested implementations by the subscriber's type. Both keep hasValue and lastKey per
 * subscription and filter pushed items in onNext and pulled items in
 * findIgnoreUnknownProperties(). Both also report each dropped item by passing 1L to an inherited
 * member.
 */
package o;

public final class FirebaseInitProvider<T, K> extends SupervisorKt<T, T> {
    /**
     * Called with (previous key, current key); a true result marks the current item as a repeat.
     */
    private getThreadGroup<? super K, ? super K> comparer;
    private setCornerRadius<? super T, K> keySelector;

    public FirebaseInitProvider(CoroutineScope<T> source, setCornerRadius<? super T, K> keySelector, getThreadGroup<? super K, ? super K> comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public final void subscribeActual(RequiresOptInLevel<? super T> requiresOptInLevel) {
        // A notifyObservers subscriber gets DistinctObserver, and any other subscriber gets
        // DistinctSubscriber wrapped around it; both receive the same keySelector and comparer.
        if (requiresOptInLevel instanceof notifyObservers) {
            this.source.subscribe(new DistinctObserver((notifyObservers) requiresOptInLevel, this.keySelector, this.comparer));
        } else {
            this.source.subscribe(new DistinctSubscriber(requiresOptInLevel, this.keySelector, this.comparer));
        }
    }

    // Drops items whose key equals the key of the previous item
    static final class DistinctObserver<T, K> extends showPreviousWebPageIfPossible<T, T> {
        private getThreadGroup<? super K, ? super K> comparer;
        /**
         * Stays false until a first key is computed, so that first item is emitted without
         * consulting the comparer.
         */
        private boolean hasValue;
        private setCornerRadius<? super T, K> keySelector;
        /**
         * Key of the most recent item seen, whether that item was emitted or dropped.
         */
        private K lastKey;

        @Override
        public final int native_onBookmarkMouseUpEvent(int i) {
            // Passes the requested int straight to the inherited ProtoBufTypeBuilder(int).
            return ProtoBufTypeBuilder(i);
        }

        DistinctObserver(notifyObservers<? super T> downstream, setCornerRadius<? super T, K> keySelector, getThreadGroup<? super K, ? super K> comparer) {
            super(downstream);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public final void onNext(T t) {
            // A false result means the item was dropped, so 1L goes to findIgnoreUnknownProperties
            // on the inherited BuiltInFictitiousFunctionClassFactory field; emitted items and
            // items that failed with an error get no such call.
            if (!native_onBookmarkMouseUpEvent(t)) {
                this.BuiltInFictitiousFunctionClassFactory.findIgnoreUnknownProperties(1L);
            }
        }

        @Override
        public final boolean native_onBookmarkMouseUpEvent(T t) {
            // Once the inherited ProtoBufTypeBuilder flag is set, every item is rejected.
            if (this.ProtoBufTypeBuilder) {
                return false;
            }
            // With a non-zero inherited mode, the item goes to effectTypeIsVoIP without any key
            // check, and that call's answer is returned.
            if (this.native_onBookmarkMouseUpEvent != 0) {
                return this.effectTypeIsVoIP.native_onBookmarkMouseUpEvent(t);
            }
            try {
                // keySelector.apply and the comparer may throw, and any Throwable is caught below.
                K key = this.keySelector.apply(t);
                if (this.hasValue) {
                    boolean same = this.comparer.BuiltInFictitiousFunctionClassFactory(this.lastKey, key);
                    // lastKey moves to the current key even for a dropped item, so each item is
                    // compared with its immediate predecessor; keys 1, 1, 1, 2 emit only the first
                    // 1 and the 2.
                    this.lastKey = key;
                    if (same) {
                        return false;
                    }
                } else {
                    this.hasValue = true;
                    this.lastKey = key;
                }
            } catch (Throwable th) {
                // The error goes to the inherited
                // BuiltInFictitiousFunctionClassFactory(Throwable), and true is returned so that
                // onNext does not also pass 1L for an item that was never emitted.
                BuiltInFictitiousFunctionClassFactory(th);
                return true;
            }
            // Reached for the first item and for any item whose key the comparer calls different.
            this.effectTypeIsVoIP.onNext(t);
            return true;
        }

        @Override
        public final T findIgnoreUnknownProperties() throws Exception {
            // Loops until a value passes or the source yields null, consuming duplicates without
            // returning them.
            while (true) {
                T value = this.findIgnoreUnknownProperties.findIgnoreUnknownProperties();
                // Null means no value is available now and is returned as is.
                if (value == null) {
                    return null;
                }
                // Unlike the pushed path, exceptions from keySelector or the comparer are not
                // caught here and propagate out through the declared throws Exception.
                K key = this.keySelector.apply(value);
                if (!this.hasValue) {
                    this.hasValue = true;
                    this.lastKey = key;
                    return value;
                } else if (!this.comparer.BuiltInFictitiousFunctionClassFactory(this.lastKey, key)) {
                    this.lastKey = key;
                    return value;
                } else {
                    // The key is updated before the value is skipped, matching the pushed path.
                    this.lastKey = key;
                    // In every mode except 1, each skipped value also passes 1L to the inherited
                    // counter call.
                    if (this.native_onBookmarkMouseUpEvent != 1) {
                        this.BuiltInFictitiousFunctionClassFactory.findIgnoreUnknownProperties(1L);
                    }
                }
            }
        }
    }

    /**
     * Applies the same key filtering as DistinctObserver, but implements notifyObservers itself
     * and pushes to its inherited BuiltInFictitiousFunctionClassFactory field. Its stop flag,
     * mode, count target and pull source are read from other inherited fields.
     */
    static final class DistinctSubscriber<T, K> extends NativeImageFactory<T, T> implements notifyObservers<T> {
        private getThreadGroup<? super K, ? super K> comparer;
        private boolean hasValue;
        private setCornerRadius<? super T, K> keySelector;
        private K lastKey;

        @Override
        public final int native_onBookmarkMouseUpEvent(int i) {
            return ProtoBufTypeBuilder(i);
        }

        DistinctSubscriber(RequiresOptInLevel<? super T> downstream, setCornerRadius<? super T, K> keySelector, getThreadGroup<? super K, ? super K> comparer) {
            super(downstream);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public final void onNext(T t) {
            if (!native_onBookmarkMouseUpEvent(t)) {
                this.findIgnoreUnknownProperties.findIgnoreUnknownProperties(1L);
            }
        }

        @Override
        public final boolean native_onBookmarkMouseUpEvent(T t) {
            if (this.native_onBookmarkMouseUpEvent) {
                return false;
            }
            // Unlike DistinctObserver, a non-zero mode emits the item directly and always reports
            // it as accepted.
            if (this.effectTypeIsVoIP != 0) {
                this.BuiltInFictitiousFunctionClassFactory.onNext(t);
                return true;
            }
            try {
                K key = this.keySelector.apply(t);
                if (this.hasValue) {
                    boolean same = this.comparer.BuiltInFictitiousFunctionClassFactory(this.lastKey, key);
                    // As in DistinctObserver, lastKey follows every item, so the comparison is
                    // always against the previous item's key.
                    this.lastKey = key;
                    if (same) {
                        return false;
                    }
                } else {
                    this.hasValue = true;
                    this.lastKey = key;
                }
            } catch (Throwable th) {
                // Same error path as DistinctObserver: the error is reported once and the item
                // counts as accepted.
                BuiltInFictitiousFunctionClassFactory(th);
                return true;
            }
            this.BuiltInFictitiousFunctionClassFactory.onNext(t);
            return true;
        }

        @Override
        public final T findIgnoreUnknownProperties() throws Exception {
            while (true) {
                // Pulls from the inherited ProtoBufTypeBuilder field; the first non-null value
                // sets hasValue and is returned.
                T value = this.ProtoBufTypeBuilder.findIgnoreUnknownProperties();
                if (value == null) {
                    return null;
                }
                K key = this.keySelector.apply(value);
                if (!this.hasValue) {
                    this.hasValue = true;
                    this.lastKey = key;
                    return value;
                } else if (!this.comparer.BuiltInFictitiousFunctionClassFactory(this.lastKey, key)) {
                    this.lastKey = key;
                    return value;
                } else {
                    this.lastKey = key;
                    // Skipped values pass 1L to findIgnoreUnknownProperties on the inherited field
                    // of that name unless the mode is 1.
                    if (this.effectTypeIsVoIP != 1) {
                        this.findIgnoreUnknownProperties.findIgnoreUnknownProperties(1L);
                    }
                }
            }
        }
    }
}
