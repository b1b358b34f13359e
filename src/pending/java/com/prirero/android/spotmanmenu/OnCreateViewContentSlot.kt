/*
 * Reacts to the view model's screen stack during composition. It collects the stack as state and
 * remembers one coroutine scope. It then acts on the stack's first item and shows a dialog whose
 * visibility follows the stack's overwriting flag.
 */
package com.prirero.android.spotmanmenu

import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.Composer
import o.CoroutineScopeFactory
import o.CoroutineScopeHolder
import o.ComposableLambdas
import o.ContentPartial
import o.DialogDefaults
import o.DialogHost
import o.DialogState
import o.ItemReference
import o.NavigateRequest
import o.ReloadRequest
import o.Remembering
import o.ScopeData
import o.ScopeDataFactory
import o.ScreenStack
import o.ScreenState
import o.StateFactory
import o.StateHolder

internal class OnCreateViewContentSlot(
  private val fragment: SpotManMenuComposeFragment,
  private val partial: ContentPartial
) : Lambda<Any?>(3), Function3<ScreenState, Composer?, Int?, Any?> {
  override fun invoke(scaffoldState: ScreenState, composer: Composer?, int: Int?): Any {
    val _composer = composer!!

    val changed = int!!

    // Skips only when changed masked with 81 equals 16 and the composer is skipping; changed 16
    // can skip, while changed 17 always renders.
    if (changed and 81 == 16 && _composer.skipping) {
      _composer.skipToGroupEnd()

      return Unit
    }

    val effectKey = fragment.viewModel
    // Looks up the view model's state flow.
    val args = arrayOfNulls<Any>(1)
    args[0] = effectKey
    val collectedResolutionStack: StateHolder = StateFactory.collectAsState(
      Remembering.remember(args, 315700817, -315700816, System.identityHashCode(effectKey)) as StateFlow<*>,
      _composer,
    )
    val dialogState: ScopeData = ScopeDataFactory.create(_composer)

    // Reads the state's value on each call, so the two calls below each see the stack that is
    // current at that point.
    fun resolutionStack(): ScreenStack =
      collectedResolutionStack.value as ScreenStack

    // Groups must close in reverse order: the inner group ends before the scope is read, and the
    // outer one ends after.
    _composer.startReplaceableGroup(773894976)

    _composer.startReplaceableGroup(-492369756)

    val rememberedValue = _composer.rememberedValue()

    val value: CoroutineScopeHolder

    // Remembers one coroutine scope for this composition.
    if (rememberedValue === Composer.Empty) {
      value = CoroutineScopeHolder(CoroutineScopeFactory.create(
          EmptyCoroutineContext, _composer))

      _composer.updateRememberedValue(value)
    } else {
      value = rememberedValue as CoroutineScopeHolder
    }

    _composer.endReplaceableGroup()

    val coroutineScope: CoroutineScope = value.scope

    _composer.endReplaceableGroup()
    // An empty stack gives null and nothing is dispatched; only the first item is handled per
    // pass.
    val resolution: ItemReference? = resolutionStack().items.firstOrNull()

    if (resolution != null) {
      val launchScope = coroutineScope

      val launchPartial = partial

      val spotManMenuComposeFragment = fragment

      // A reload runs at once inside composition; a navigation is launched in the remembered scope
      // with the shared partial.
      if (resolution == ReloadRequest) {
        spotManMenuComposeFragment.reloadWithCurrentNavDoc()
      } else if (resolution is NavigateRequest) {
        launchScope.launch(block = OnCreateViewLaunch(launchPartial, spotManMenuComposeFragment, resolution, null))
      }

      // Runs after either branch, and also for items that are neither a reload nor a navigation.
      fragment.viewModel.handleReference(resolution.reference)
    }

    val isShown: DialogState = DialogHost.rememberDialogState(resolutionStack().overwriting, _composer)

    // Passes the scope, the dialog state and the stack holder into the dialog body's actions.
    DialogHost.showDialog(isShown, OnCreateViewDismiss(fragment), null, false, 0.0F, null, null, DialogDefaults.shape(), false, ComposableLambdas.composableLambda(_composer, 2083057028, OnCreateViewBodyActions(fragment, coroutineScope, dialogState, collectedResolutionStack)), _composer, 817889280, 380)

    return Unit
  }
}
