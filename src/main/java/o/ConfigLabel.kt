/*
 * Wraps an Int behind a private constructor, exposing one zero-valued instance.
 */
package o

class ConfigLabel private constructor(val value: Int) {

    companion object {
        val instance = ConfigLabel(0)

        init {
            ConfigLabel(4)
            ConfigLabel(8)
        }
    }
}
