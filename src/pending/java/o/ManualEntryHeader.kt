/*
 * Hosts a header inside a SubcomposeLayout and measures it with the caller's measure block. The
 * header's content comes from an item content factory built once per state holder, which reads the
 * latest header through updated state. The layout state reuses subcompositions through a policy
 * over that factory. Prefetching is attached only when a prefetch state is passed.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.unit.Constraints

@Composable
fun ManualEntryHeader(
  header: LeadHeader,
  modifier: Modifier = Modifier,
  prefetchState: PrefetchState? = null,
  measure: ItemMeasureScope.(Constraints) -> MeasureResult
) {
  // Lets the factory's remembered lambda see the newest header without rebuilding the factory.
  val state = rememberUpdatedState(header)
  StateHolderProvider { stateHolder ->
    val itemContentFactory = remember {
      ItemContentFactory(stateHolder) { state.value }
    }
    // Remembered once so subcompositions and their reuse survive recomposition.
    val layoutState = remember {
      SubcomposeLayoutState(ItemReusePolicy(itemContentFactory))
    }
    if (prefetchState != null) {
      Prefetcher(prefetchState, itemContentFactory, layoutState)
    }
    // The measure policy is remembered, keyed on the factory and the measure block, so it is
    // rebuilt only when either changes.
    SubcomposeLayout(
      layoutState,
      modifier,
      remember(itemContentFactory, measure) {
        // Runs the caller's measure block inside a scope bound to the item content factory.
        { constraints -> measure(ItemMeasureScopeImpl(itemContentFactory, this), constraints) }
      }
    )
  }
}
