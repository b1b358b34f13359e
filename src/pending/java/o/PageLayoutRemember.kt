/*
 * Remembers a PageLayoutChange and its state entries across recompositions; each entry is created
 * once, refreshed when its values change, and listed in change.entries only while composed.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberPageLayoutChange(): PageLayoutChange {
	// setup() runs on every recomposition, not just on creation.
	return remember {
		PageLayoutChange()
	}.apply { setup() }
}

@Composable
fun <T, V: SessionValue> rememberStateHolder(
	change: PageLayoutChange,
	loadingValue: T,
	stateValue: T,
	session: Session<T, V>,
	ob: ObjectRef<T>,
): StateHolder<T> {

	val entry = remember {
		change.Entry(
			loadingValue = loadingValue,
			defaultValue = stateValue,
			session = session,
			ob = ob,
		)
	}

	CoroutineScopeFactory.runSideEffect {
		// update values if changed across recompositions.
		if (loadingValue != entry.first || stateValue != entry.second) {
			entry.first = loadingValue
			entry.second = stateValue
			// ob is only replaced when one of the two values changes; a new ob alone is ignored.
			entry.ob = ob
			entry.state = NativeState(ob, entry.session, loadingValue, stateValue)
			change.visible.value = true
			entry.initialized = false
			entry.ready = true
		}
	}

	// make this entry active while bound to this composable's lifecycle.
	CoroutineScopeFactory.bindEntry(entry) {
		change.entries.add(entry)
		change.visible.value = true
		OnDispose {
			// The index check skips removal if the entry is already gone.
			val i = change.entries.indexOf(entry)
			if (i >= 0) {
				change.entries.removeAt(i)
			}
		}
	}

	return entry
}

@Composable
fun rememberFloatStateHolder(
	change: PageLayoutChange,
	defaultValue: Float,
	ob: ObjectRef<Float>,
): StateHolder<Float> {
	// Float entries always start loading from 0f.
	return rememberStateHolder(
		change = change,
		loadingValue = 0f,
		stateValue = defaultValue,
		session = Float.session(),
		ob = ob,
	)
}
