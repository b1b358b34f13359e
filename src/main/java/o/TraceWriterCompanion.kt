/*
 * Read-only enabled and selected flags, with no behavior attached.
 */
package o

interface TraceWriterCompanion {
    val isEnabled: Boolean
    val isSelected: Boolean
}
