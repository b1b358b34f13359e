/*
 * Holds two keyed composable lambdas with different keys and the same body. Each one skips when
 * the composer allows it, and otherwise renders SingletonContent.INSTANCE with fixed arguments.
 */
package o

object NullToEmptyMap {
  @Suppress("UNCHECKED_CAST")
  val primaryContent: Function2<Composer2, Int, Unit> =
      KeyedLambda(182187156, false).apply {
        update { composer: Composer2, changed: Int ->
          // Skip when nothing changed and the composer allows skipping
          if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
          } else {
            SingletonContent.INSTANCE.render(null, 0.0f, 0L, composer, 3072, 7)
          }
        }
      } as Function2<Composer2, Int, Unit>

  @Suppress("UNCHECKED_CAST")
  val secondaryContent: Function2<Composer2, Int, Unit> =
      KeyedLambda(-1480449365, false).apply {
        update { composer: Composer2, changed: Int ->
          // Skip when nothing changed and the composer allows skipping
          if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
          } else {
            // Same call as in primaryContent, so both lambdas render identical output.
            SingletonContent.INSTANCE.render(null, 0.0f, 0L, composer, 3072, 7)
          }
        }
      } as Function2<Composer2, Int, Unit>
}
