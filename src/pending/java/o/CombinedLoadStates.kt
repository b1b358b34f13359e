/*
 * Bundles the refresh, prepend and append load states with the source states and optional mediator
 * states into one value that is compared field by field. equals, hashCode and toString all cover
 * the same five fields, so two bundles built from equal parts match and hash alike.
 */
package o

class CombinedLoadStates(
    @JvmField val refresh: PagingLoadState,
    @JvmField val prepend: PagingLoadState,
    @JvmField val append: PagingLoadState,
    @JvmField val source: PagingLoadStates,
    @JvmField val mediator: PagingLoadStates? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares runtime classes, so null or any other type returns false before the cast below.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as CombinedLoadStates
        if (refresh != other.refresh) {
            return false
        }
        if (prepend != other.prepend) {
            return false
        }
        if (append != other.append) {
            return false
        }
        if (source != other.source) {
            return false
        }
        return mediator == other.mediator
    }

    override fun hashCode(): Int {
        var result = refresh.hashCode()
        result = 31 * result + prepend.hashCode()
        result = 31 * result + append.hashCode()
        result = 31 * result + source.hashCode()
        // A null mediator adds 0, which agrees with equals treating two null mediators as equal.
        result = 31 * result + (mediator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, mediator=$mediator)"
    }

    companion object {
        /**
         * Runs once when the companion is first initialized and builds an instance from three
         * incomplete not-loading states, idle source states and no mediator.
         */
        init {
            CombinedLoadStates(
                PagingLoadState.NotLoadingState.incomplete(),
                PagingLoadState.NotLoadingState.incomplete(),
                PagingLoadState.NotLoadingState.incomplete(),
                PagingLoadStates.idle()
            )
        }
    }
}
