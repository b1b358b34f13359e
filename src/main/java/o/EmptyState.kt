/*
 * A singleton state made by passing null to the BaseState constructor.
 */
package o

object EmptyState : BaseState(null) {
}
