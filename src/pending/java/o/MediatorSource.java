/*
 * Extends MediatorCore with a Continuation-based initialize yielding a
 * RemoteMediator.InitializeAction, plus a StateFlow of MediatorState for observers.
 */
package o;

import androidx.paging.RemoteMediator;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface MediatorSource<Key extends Object, Value extends Object> extends MediatorCore<Key, Value> {
   Object initialize(Continuation<? super RemoteMediator.InitializeAction> continuation);

   StateFlow<MediatorState> getState();
}
