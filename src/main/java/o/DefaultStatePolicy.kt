package o

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** The state policy used when none is named: a write that equals the current value is no change. */
object DefaultStatePolicy : SnapshotMutationPolicy<Any?> by structuralEqualityPolicy()
