/*
 * Pairs a Config.Builder with a single effect-enabled flag.
 */
package o

class ConfigBuilderEntry(
        val builder: Config.Builder,
        val effectEnabled: Boolean)
