/*
 * Forwards reaction maps from the listener callback to ClapView.updateClapCount.
 */
package o

class ClapViewReactionListener (private val view: ClapView): ReactionListener {
    override fun onReactions(reactions: Map<String, Any>?) {
        super.onReactions(reactions)
        view.updateClapCount(reactions)
    }
}
