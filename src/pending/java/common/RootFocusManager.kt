/*
 * Acts as the focus host rooted at focusTargetNode: it moves and clears focus and routes key and
 * rotary events through the modifier chain around the active focus node. moveFocus first tries the
 * active node's customFocusSearch, then a tree search from the root, and then tryMoveFocus, which
 * clears focus and retries once for Enter or Exit. Key and rotary dispatch first run a pre-event
 * pass over the ancestors in reverse list order, then the node's own pre and normal handlers, then
 * the ancestors in list order, stopping at the first handler that returns true. setLayoutDirection
 * must run before moveFocus. Scheduled focus, config and change events are handed to a
 * FocusEventDispatcher built from the owner's request callback.
 */
package common

import android.view.KeyEvent

import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.unit.LayoutDirection

import common.NodeHolder.Node

class RootFocusManager(onRequestFocusForOwner: ((() -> Unit) -> Unit)) : FocusHost {

    /**
     * Root focus target; focus lookups and searches start from this node.
     */
    var focusTargetNode: FocusTargetModifierNode = FocusTargetModifierNode()

    /**
     * Reading this before setLayoutDirection throws UninitializedPropertyAccessException, and
     * moveFocus reads it.
     */
    private lateinit var layoutDirection: LayoutDirection

    private val focusEventDispatcher = FocusEventDispatcher(onRequestFocusForOwner)

    /**
     * The node getter reads focusTargetNode on every call, so the holder follows any reassignment.
     * findNode casts and throws ClassCastException for other node types. Equality is by identity,
     * while the hash follows the current target.
     */
    override val focusNodeHolder: NodeHolder = object : FocusNodeHolder() {
        override val node: Node get() = focusTargetNode
        override fun findNode(properties: Node): Node {
            return properties as FocusTargetModifierNode
        }

        override fun hashCode(): Int {
            return focusTargetNode.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return other === this
        }
    }

    override fun setLayoutDirection(layoutDirection: LayoutDirection) {
        this.layoutDirection = layoutDirection
    }

    override fun activateFocus() {
        // Only Inactive is promoted to Active; every other state is left untouched.
        if (focusTargetNode.BuiltInFictitiousFunctionClassFactory == FocusStateImpl.Inactive) {
            focusTargetNode.BuiltInFictitiousFunctionClassFactory = FocusStateImpl.Active
        }
    }

    override fun clearFocus() {
        focusSearchHandler.clearFocus(focusTargetNode, force = true, refreshFocusEvents = true)
    }

    override fun clearFocus(force: Boolean) {
        clearFocus(force = force, refreshFocusEvents = true)
    }

    override fun clearFocus(force: Boolean, refreshFocusEvents: Boolean) {
        // The state is captured before clearing so that the result can be mapped from the
        // pre-clear value.
        val currentFocusState = focusTargetNode.BuiltInFictitiousFunctionClassFactory
        if (focusSearchHandler.clearFocus(
                focusTargetNode,
                force,
                refreshFocusEvents
            )
        ) {
            // After a successful clear, any focused state (Active, ActiveParent or Captured)
            // becomes Active on the root, and Inactive stays Inactive.
            focusTargetNode.BuiltInFictitiousFunctionClassFactory = when (currentFocusState) {
                FocusStateImpl.Active, FocusStateImpl.ActiveParent, FocusStateImpl.Captured ->
                    FocusStateImpl.Active

                FocusStateImpl.Inactive -> FocusStateImpl.Inactive
            }
        }
    }

    override fun moveFocus(focusDirection: FocusDirection): Boolean {
        // With no active focus node there is nothing to move from, so the result is false.
        val source = focusTargetNode.findActiveFocusNode() ?: return false

        val destination = source.customFocusSearch(
            focusDirection = focusDirection,
            layoutDirection = layoutDirection
        )

        // Cancel ends the move at once, while Default means the node made no custom choice and the
        // tree search runs instead.
        if (destination == FocusRequester.Cancel) {
            return false
        }

        return if (destination != FocusRequester.Default) {
            destination.focus { focusSearchHandler.requestFocus(it) }
        } else {
            // The callback rejects the source itself so that the search cannot land back on it. If
            // the search fails, tryMoveFocus gets the last chance.
            focusTargetNode.focusSearch(focusDirection, layoutDirection) {
                if (it == source) {
                    false
                } else {
                    // Node kind mask 1024: focus target. Every found node must lie below one.
                    checkNotNull(it.nearestAncestor(1024) as? FocusTargetModifierNode) {
                        "Focus search landed at the root."
                    }
                    focusSearchHandler.requestFocus(it)
                }
            } || tryMoveFocus(focusDirection)

        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val currentFocusTarget = checkNotNull(focusTargetNode.findActiveFocusNode()) {
            "Event can't be processed because we do not have an active focus target."
        }

        check(currentFocusTarget.node.isAttached)
        val targetNode = currentFocusTarget.node

        // Last key input node (mask 8192) in the target's own chain, stopping at the next
        // focus target (mask 1024).
        var currentFocusNode: KeyInputModifierNode? = null
        // 0x2400 is 0x2000 | 0x400, which combines the key input mask 8192 with the focus target
        // mask 1024. The walk is skipped when neither kind sits below the target. Otherwise it
        // keeps overwriting, so the deepest key input node before the next focus target wins.
        if ((targetNode.childKindMask and 0x2400) != 0) {
            var child = targetNode.child
            while (child != null) {
                if ((child.kindMask and 0x2400) != 0) {
                    if ((child.kindMask and 0x400) != 0) {
                        break
                    }
                    check(child is KeyInputModifierNode)
                    currentFocusNode = child
                }
                child = child.child
            }
        }
        if (currentFocusNode == null) {
            // With none found in the target's own chain, the nearest key input ancestor handles
            // the event.
            currentFocusNode = currentFocusTarget.nearestAncestor(8192) as? KeyInputModifierNode
        }
        if (currentFocusNode == null) {
            // No key input node: the event is not consumed.
            return false
        }

        // A null list means no key input ancestors, so only the node's own handlers run.
        val ancestors = currentFocusNode.ancestors(8192)
        if (ancestors != null) {
            for (i in ancestors.indices.reversed()) {
                if ((ancestors[i] as KeyInputModifierNode).onPreKeyEvent(event)) return true
            }
        }

        if (currentFocusNode.onPreKeyEvent(event)) return true
        if (currentFocusNode.onKeyEvent(event)) return true

        if (ancestors != null) {
            for (i in ancestors.indices) {
                if ((ancestors[i] as KeyInputModifierNode).onKeyEvent(event)) return true
            }
        }

        return false
    }

    /**
     * Unlike key dispatch, the rotary path takes only the nearest rotary ancestor of the active
     * node and never walks its child chain.
     */
    override fun dispatchRotaryEvent(event: RotaryScrollEvent): Boolean {
        // Node kind mask 16384: rotary input.
        val currentFocusNode = focusTargetNode.findActiveFocusNode()
            ?.nearestAncestor(16384) as? RotaryInputModifierNode ?: return false

        val ancestors = currentFocusNode.ancestors(16384)
        if (ancestors != null) {
            for (i in ancestors.indices.reversed()) {
                if ((ancestors[i] as RotaryInputModifierNode).onPreRotaryScrollEvent(event)) return true
            }
        }

        if (currentFocusNode.onPreRotaryScrollEvent(event)) return true
        if (currentFocusNode.onRotaryScrollEvent(event)) return true

        if (ancestors != null) {
            for (i in ancestors.indices) {
                if ((ancestors[i] as RotaryInputModifierNode).onRotaryScrollEvent(event)) return true
            }
        }
        return false
    }

    override fun scheduleFocusTargetEvent(node: FocusTargetModifierNode) {
        // Each schedule call only forwards to the dispatcher on the channel for its kind.
        focusEventDispatcher.dispatch(focusEventDispatcher.focusTargetNodeEvent, node)
    }

    override fun scheduleConfigEvent(config: FocusConfigNode) {
        focusEventDispatcher.dispatch(focusEventDispatcher.configEvent, config)
    }

    override fun scheduleFocusChangeEvent(event: FocusChangeEvent) {
        focusEventDispatcher.dispatch(focusEventDispatcher.focusChangeEvent, event)
    }

    /**
     * Returns null when no node holds active focus.
     */
    override fun getContentBlock(): ContentBlock? =
        focusTargetNode.findActiveFocusNode()?.toContentBlock()

    /**
     * Acts only for Enter or Exit on a root whose focus is held below it. The move is retried
     * once if the root itself is focused after a non-forced clear. The retry cannot loop, because a
     * focused root skips this branch.
     */
    private fun tryMoveFocus(focusDirection: FocusDirection): Boolean {
        val currentState = focusTargetNode.BuiltInFictitiousFunctionClassFactory
        if (currentState.hasFocus && !currentState.isFocused) {
            if (focusDirection == FocusDirection.Enter || focusDirection == FocusDirection.Exit) {
                clearFocus(force = false, refreshFocusEvents = true)
                if (focusTargetNode.BuiltInFictitiousFunctionClassFactory.isFocused) {
                    return moveFocus(focusDirection)
                }
            }
        }
        return false
    }
}
