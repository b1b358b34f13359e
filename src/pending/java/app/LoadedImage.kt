/*
 * Composes an image loaded from a model, with composer groups and change flags handled explicitly.
 * image() resolves defaulted arguments from a bitmask and passes the model's request through
 * resolveTransform, which supplies a size resolver when none is explicit. It then obtains a
 * painter from the resolved request and calls content(). content() emits one layout node that
 * draws the painter, with optional semantics and a graphics layer. Both functions register a
 * restart lambda that reruns them with the same arguments.
 */
package app

import androidx.compose.ui.unit.LayoutDirection

object LoadedImage {
    /**
     * Loads [model] and draws the resulting painter. Each bit of [defaults], from
     * [modifier] on, marks a parameter that takes its default value.
     */
    @JvmStatic
    fun image(
        model: Any?,
        contentDescription: String?,
        imageLoader: ImageLoader2,
        modifier: Modifier2?,
        stateTransform: ((ModelPainter.State) -> ModelPainter.State)?,
        onState: ((ModelPainter.State) -> Unit)?,
        alignment: Alignment2?,
        contentScale: ContentScale2?,
        alpha: Float,
        colorFilter: ColorFilter2?,
        filterQuality: Int,
        composer: Composer2,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val restartComposer = composer.beginRestartGroup(-2030202961)
        // Worked case: defaults = 0x48 sets bits 0x8 and 0x40, so the modifier becomes the
        // Modifier2 companion and the alignment becomes center, while the other arguments are used
        // as passed. A null modifier with bit 0x8 clear stays null.
        val resolvedModifier: Modifier2? = if ((defaults and 0x8) != 0) Modifier2 else modifier
        val resolvedStateTransform = if ((defaults and 0x10) != 0) ModelPainter.defaultTransform() else stateTransform
        val resolvedOnState = if ((defaults and 0x20) != 0) null else onState
        val resolvedAlignment = if ((defaults and 0x40) != 0) Alignment2.center() else alignment
        val resolvedContentScale = if ((defaults and 0x80) != 0) ContentScale2.fit() else contentScale
        val resolvedAlpha = if ((defaults and 0x100) != 0) 1.0f else alpha
        val resolvedColorFilter = if ((defaults and 0x200) != 0) null else colorFilter
        val resolvedFilterQuality =
            if ((defaults and 0x400) != 0) CanvasScope.defaultFilterQuality() else filterQuality

        // The painter and the modifier chain below both read this resolved request, so it must be
        // built first.
        val transform = resolveTransform(
            RequestFactory.requestFor(model, restartComposer),
            resolvedContentScale,
            restartComposer
        )
        val changedShifted = changed shr 9

        val painter = PainterFactory.rememberPainter(
            transform,
            imageLoader,
            resolvedStateTransform,
            resolvedOnState,
            resolvedContentScale,
            resolvedFilterQuality,
            restartComposer,
            0
        )

        // A layout-bound size resolver also has to be attached to the modifier chain.
        val sizeResolver = transform.sizeResolver
        // A LayoutSizeResolver is chained onto the modifier with then, which needs a non-null
        // modifier; a null one throws NullPointerException at the !!.
        content(
            if (sizeResolver is LayoutSizeResolver) resolvedModifier!!.then(sizeResolver) else resolvedModifier,
            painter,
            contentDescription,
            resolvedAlignment,
            resolvedContentScale,
            resolvedAlpha,
            resolvedColorFilter,
            restartComposer,
            // Change flags of the forwarded parameters, moved to their positions in content()
            (changedShifted and 0x1c00) or ((changed shl 3) and 0x380) or (0xe000 and changedShifted) or
                (changedShifted and 0x70000) or (0x380000 and changedShifted)
        )

        // The rerun passes the same defaults mask, so defaulted parameters resolve again to the
        // same values; bit 0 of changed is set on that call.
        val scope = restartComposer.finishRestartGroup()
        if (scope != null) {
            scope.updateScope { scopeComposer: Composer2, _: Int ->
                image(
                    model,
                    contentDescription,
                    imageLoader,
                    resolvedModifier,
                    resolvedStateTransform,
                    resolvedOnState,
                    resolvedAlignment,
                    resolvedContentScale,
                    resolvedAlpha,
                    resolvedColorFilter,
                    resolvedFilterQuality,
                    scopeComposer,
                    changed or 1,
                    changed1,
                    defaults
                )
            }
        }
    }

    /**
     * Returns the request unchanged when it has an explicit size resolver. Otherwise it rebuilds
     * the request with a resolver chosen from the content scale and with the resolved size
     * resolver, scale and layout resolver cleared to null.
     */
    @JvmStatic
    fun resolveTransform(
        transform: LoadRequest,
        contentScale: ContentScale2?,
        composer: Composer2
    ): LoadRequest {
        composer.beginReplaceableGroup(402368983)
        val resolved = if (transform.definedValues.explicitSizeResolver == null) {
            // When the content scale equals none, the size is fixed to SizeValue.ORIGINAL and no
            // layout-bound resolver is created.
            val resolver: SizeResolver2 = if (contentScale == ContentScale2.none()) {
                FixedSizeResolver(SizeValue.ORIGINAL)
            } else {
                composer.beginReplaceableGroup(-492369756)
                var transformResolverOrFallback = composer.storedValue()
                // The LayoutSizeResolver is created only when the slot still holds the empty
                // value, then stored, so later recompositions read back the same instance.
                if (transformResolverOrFallback === Composer2.emptyValue()) {
                    transformResolverOrFallback = LayoutSizeResolver()
                    composer.storeValue(transformResolverOrFallback)
                }
                composer.finishReplaceableGroup()
                transformResolverOrFallback as SizeResolver2
            }
            val builder = LoadRequest.newBuilder(transform)
            builder.requestedSizeResolver = resolver
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            builder.resolvedLayoutResolver = null
            builder.build()
        } else {
            transform
        }
        composer.finishReplaceableGroup()
        return resolved
    }

    /**
     * Unlike image(), this takes no defaults mask, so every argument is used as passed.
     */
    @JvmStatic
    fun content(
        modifier: Modifier2?,
        painter: PainterResource,
        contentDescription: String?,
        alignment: Alignment2?,
        contentScale: ContentScale2?,
        alpha: Float,
        colorFilter: ColorFilter2?,
        composer: Composer2,
        changed: Int
    ) {
        val restartComposer = composer.beginRestartGroup(10290533)
        var describedModifier = modifier
        // Semantics are added only when a description exists, setting it together with the image
        // role; without one the modifier passes through unchanged.
        if (contentDescription != null) {
            describedModifier = SemanticsModifiers.semantics(modifier, false, collect@ { sc: ValueSetter ->
                SemanticsProperties2.setContentDescription(sc, contentDescription)
                SemanticsProperties2.setRole(sc, Role2.imageRole())
                return@collect
            })
        }

        // The painter draw modifier is chained after the graphics layer, so alignment, scale,
        // alpha and color filter apply as the painter draws.
        val layoutModifier = GraphicsLayers.withLayer(
            describedModifier!!,
            0f,
            0f,
            0f,
            0f,
            0f,
            0L,
            null,
            true,
            0L,
            0L,
            0,
            126975
        ).then(PainterDrawModifier(painter, alignment, contentScale, alpha, colorFilter))

        val measurePolicy: MeasurePolicy2 = MinSizeMeasurePolicy

        // Emits a single layout node carrying the policy, locals and modifier.
        restartComposer.beginReplaceableGroup(544976794)
        // Density, layout direction and view configuration are read from composition locals at
        // this call site and are set on the node below.
        val density = restartComposer.readLocal(Locals2.density()) as Density2
        val layoutDirection = restartComposer.readLocal(Locals2.layoutDirection()) as LayoutDirection
        val viewConfiguration = restartComposer.readLocal(Locals2.viewConfiguration()) as ViewConfiguration2
        val materialized = ModifierMaterializer.materialize(restartComposer, layoutModifier)
        val nodeFactory = UiNode2.nodeFactory()
        restartComposer.beginReplaceableGroup(1405779621)
        // A node can only be emitted under an Applier2; any other applier fails before the node is
        // started.
        if (restartComposer.currentApplier() !is Applier2) {
            throw IllegalStateException("Invalid applier")
        }
        restartComposer.beginReusableNode()
        // On insertion a new node comes from the factory; on recomposition the existing node is
        // reused. Reuse stays disabled while the five setters run.
        if (restartComposer.isInserting()) {
            restartComposer.createNode { nodeFactory.invoke() }
        } else {
            restartComposer.reuseNode()
        }
        restartComposer.disableReuse()
        NodeUpdater.set(restartComposer, measurePolicy, UiNode2.measurePolicySetter())
        NodeUpdater.set(restartComposer, density, UiNode2.densitySetter())
        NodeUpdater.set(restartComposer, layoutDirection, UiNode2.layoutDirectionSetter())
        NodeUpdater.set(restartComposer, viewConfiguration, UiNode2.viewConfigurationSetter())
        NodeUpdater.set(restartComposer, materialized, UiNode2.modifierSetter())
        restartComposer.enableReuse()
        // finishNode and the two finishReplaceableGroup calls close, in reverse order, the node
        // and the groups opened above; each begin must stay paired with its finish.
        restartComposer.finishNode()
        restartComposer.finishReplaceableGroup()
        restartComposer.finishReplaceableGroup()

        val scope = restartComposer.finishRestartGroup()
        if (scope != null) {
            // The rerun receives the original modifier, not the semantics-wrapped one, so
            // semantics are rebuilt each time.
            scope.updateScope { scopeComposer: Composer2, _: Int ->
                content(
                    modifier,
                    painter,
                    contentDescription,
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter,
                    scopeComposer,
                    changed or 1
                )
            }
        }
    }

    /** Sizes the layout to the minimum of its constraints and places nothing. */
    object MinSizeMeasurePolicy : MeasurePolicy2 {
        override fun measure(
            scope: MeasureScope2,
            measurables: List<Measurable2>,
            constraints: Long
        ): MeasureResult2 {
            // The measurables are neither measured nor placed. For example, width constraints of 0
            // to 300 and height constraints of 50 to 200 give a 0 by 50 layout.
            return MeasureScope2.layout(
                scope,
                ConstraintsValues.minWidth(constraints),
                ConstraintsValues.minHeight(constraints),
                null,
                { },
                4,
                null
            )
        }
    }
}
