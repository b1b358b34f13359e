/*
 * Creates one composable lambda when the object is initialised, wraps it through de_2 with a fixed
 * key, and exposes it as content.
 */
package o

public object ComposableSingletons {
  @JvmStatic
  public val content: Function3<removeAnnotation, ab, Int, Unit>

  init {
    val block: (removeAnnotation, ab, Int) -> Unit = { scope, composer, changed ->
        var dirty = changed
        // Skip recomposition when the scope did not change
        if ((dirty and 0xe) == 0) {
            // When the low change bits are unset, this ORs in 4 or 2 according to the composer's
            // check of scope.
            dirty = dirty or if (composer.BuiltInFictitiousFunctionClassFactory(scope)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.printStackTrace()) {
            composer.hasFeature()
        } else {
            // Passes the scope on with only the masked change bits and two null arguments.
            ScopeContent.render(scope, null, null, composer, dirty and 0xe, 6)
        }
    }
    val lambda = de_2(895288908, false)
    lambda.native_onBookmarkMouseUpEvent(block)
    content = lambda as Function3<removeAnnotation, ab, Int, Unit>
  }
}
