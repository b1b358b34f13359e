/*
 * Builds themed list rows in Jetpack Compose by calling the runtime's group and node API directly.
 * menuRow is the shared building block: a column holding a 72dp clickable row with a title, an
 * optional image and a numeric badge, plus an optional divider, all faded when disabled. syncRow,
 * itemRow and tabBarItemRow unpack their row models and delegate to it, and syncRow adds a colored
 * strip above and a last-update caption below. headerRow draws a section title, and profileRow
 * arranges a background image, title, subtitle, events link, avatar and divider with
 * ConstraintLayout, handing the avatar image to profileAvatar. Every function opens a restart
 * group, must close each group it starts in reverse order, and registers a scope that calls itself
 * again with rewritten change flags.
 */
package o

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.LayoutDirection
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.ProfileRow
import com.prirero.android.spotmanmenu.rows.SyncRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow

/**
 * Holds no state of its own. Each function takes the current Composer and a changed bit mask, so
 * it can only be called during composition, and it emits its nodes into the caller's layout.
 */
object MenuRowViews {

   /**
    * Emits three siblings into the parent: a full-width 16dp colored strip, the shared menuRow
    * with no badge and never disabled, and a padded box holding the translated last-update
    * caption. The strip and the caption box use the same background choice, so together they frame
    * the row in one color.
    */
   @JvmStatic
   fun syncRow(
      row: SyncRow,
      hideDivider: Boolean,
      onClick: () -> Unit,
      parentComposer: Composer,
      changed: Int
   ) {
      // Everything emitted here sits inside this restart group. The endRestartGroup call at the
      // bottom must pair with it, or the slot table goes out of step.
      val composer = parentComposer.startRestartGroup(-1864837914)
      // Read once and reused for the strip, the caption box and the caption color.
      val contrastModeHelper = composer.consume(AppCompositionLocals.contrastModeHelper()) as ContrastModeHelper
      // The strip has no children, so only its background shows.
      val boxSize = SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier.EMPTY), Dps.of(16.0f))
      // In Dark appearance the helper's Background2 color is used, otherwise a fixed constant. In
      // both branches the 32-bit color int is moved into the upper half of the Long before
      // wrapping, and the constant is first masked down to its low 32 bits.
      val boxModifier = BackgroundModifiers.background(
         boxSize,
         if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark)
            ColorValue.create(contrastModeHelper.colorFor(ContrastModeColor.Background2).toLong() shl 32)
         else
            ColorValue.create((3656906743L and 0xffffffffL) shl 32),
         RectangleShapes.rectangle()
      )
      // Box emission begins. The two groups opened here are closed by the pair of
      // endReplaceableGroup calls after endNode, innermost first.
      composer.startReplaceableGroup(733328855)
      // Top-start alignment. The box has no children, so the policy only sizes the strip itself.
      val boxPolicy = BoxLayouts.measurePolicy(Alignment.Companion.topStart(), false, composer)
      composer.startReplaceableGroup(-1323940314)
      // Density, layout direction and view configuration come from composition locals, so a new or
      // reused node always gets the current values.
      val density1 = composer.consume(UiCompositionLocals.density()) as Density
      val layoutDirection1 = composer.consume(UiCompositionLocals.layoutDirection()) as LayoutDirection
      val viewConfiguration1 = composer.consume(UiCompositionLocals.viewConfiguration()) as ViewConfiguration
      val factory1 = UiNode.Companion.factory()
      val materializer1 = Layouts.materializerOf(boxModifier)
      // Emitting a layout node needs the layout applier. Any other applier fails hard here instead
      // of silently doing nothing.
      if (composer.applier !is Applier<*>) {
         throw IllegalStateException("Invalid applier")
      }
      composer.startReusableNode()
      // On first insertion a fresh node is built from the factory. On recomposition the node
      // already at this position is reused.
      if (composer.inserting) {
         composer.createNode(factory1)
      } else {
         composer.useNode()
      }
      composer.disableReusing()
      // Updater.set writes a property only when inserting or when the value differs from the one
      // the node last held, so unchanged recompositions touch nothing.
      Updater.set(composer, boxPolicy, UiNode.Companion.setMeasurePolicy())
      Updater.set(composer, density1, UiNode.Companion.setDensity())
      Updater.set(composer, layoutDirection1, UiNode.Companion.setLayoutDirection())
      Updater.set(composer, viewConfiguration1, UiNode.Companion.setViewConfiguration())
      composer.enableReusing()
      // The modifier chain is applied to the node after its properties are set and before its
      // content group.
      materializer1.invoke(SkippableUpdater(composer), composer, 0)
      composer.startReplaceableGroup(2058660585)
      val boxScope: BoxScope = BoxScopeInstance
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      // Badge is null and disabled is false. The mask maps this function's flags onto menuRow's
      // parameter fields: a shift of 9 moves hideDivider's bits 4-6 to bits 13-15, and a shift of
      // 12 moves onClick's bits 7-9 to bits 19-21. The constant 0x31030 sets bits 4-5 for the
      // literal badge, bit 12 for themeOverride and bits 16-17 for the literal disabled. A
      // defaults value of 0 makes menuRow use onClick as given.
      menuRow(
         row.title,
         null,
         row.imgUrl,
         row.rowThemeOverride,
         hideDivider,
         false,
         onClick,
         composer,
         ((changed shl 9) and 0xe000) or 0x31030 or ((changed shl 12) and 0x380000),
         0
      )
      val textAlignment = Alignment.Companion.centerStart()
      // Modifier order matters here. The background comes first, then full width, then 16dp
      // padding on every side, so the padding area is colored too.
      val textBoxModifier = PaddingModifiers.padding(
         SizeModifiers.fillMaxWidth(
            BackgroundModifiers.background(
               Modifier.EMPTY,
               if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark)
                  ColorValue.create(contrastModeHelper.colorFor(ContrastModeColor.Background2).toLong() shl 32)
               else
                  ColorValue.create((3656906743L and 0xffffffffL) shl 32),
               RectangleShapes.rectangle()
            )
         ),
         Dps.of(16.0f)
      )
      composer.startReplaceableGroup(733328855)
      // Same emission sequence as the strip box, this time with the caption Text as the only
      // child.
      val textBoxPolicy = BoxLayouts.measurePolicy(textAlignment, false, composer)
      composer.startReplaceableGroup(-1323940314)
      val density2 = composer.consume(UiCompositionLocals.density()) as Density
      val layoutDirection2 = composer.consume(UiCompositionLocals.layoutDirection()) as LayoutDirection
      val viewConfiguration2 = composer.consume(UiCompositionLocals.viewConfiguration()) as ViewConfiguration
      val factory2 = UiNode.Companion.factory()
      val materializer2 = Layouts.materializerOf(textBoxModifier)
      if (composer.applier !is Applier<*>) {
         throw IllegalStateException("Invalid applier")
      }
      composer.startReusableNode()
      if (composer.inserting) {
         composer.createNode(factory2)
      } else {
         composer.useNode()
      }
      composer.disableReusing()
      Updater.set(composer, textBoxPolicy, UiNode.Companion.setMeasurePolicy())
      Updater.set(composer, density2, UiNode.Companion.setDensity())
      Updater.set(composer, layoutDirection2, UiNode.Companion.setLayoutDirection())
      Updater.set(composer, viewConfiguration2, UiNode.Companion.setViewConfiguration())
      composer.enableReusing()
      materializer2.invoke(SkippableUpdater(composer), composer, 0)
      composer.startReplaceableGroup(2058660585)
      val textBoxScope: BoxScope = BoxScopeInstance
      // Built from the translation of the sync.last_update key, one space, then the row's date as
      // given. For example, translation T and date D give "T D".
      val lastUpdateText = StringBuilder()
         .append((composer.consume(AppCompositionLocals.translator()) as Translator).translate("sync.last_update"))
         .append(' ')
         .append(row.lastUpdateDate)
         .toString()
      // Font size 12. The float's raw bits fill the low 32 bits of the packed value, and bit 32 is
      // set as the unit tag.
      val fontSize = TextUnits.pack((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
      // The caption color follows the same Dark test: Foreground2 from the helper there, a fixed
      // constant otherwise.
      Texts.text(
         lastUpdateText, null,
         if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark)
            ColorValue.create(contrastModeHelper.colorFor(ContrastModeColor.Foreground2).toLong() shl 32)
         else
            ColorValue.create((4285822326L and 0xffffffffL) shl 32),
         fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
         null, composer, 3072, 0, 131058
      )
      // Closes the content group, then the node, then the two box groups, in reverse of the order
      // they were opened.
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      // endRestartGroup returns a scope only when something here can be invalidated, and the
      // lambda runs syncRow again with the same arguments. Bit 0 is forced on. In each 3-bit
      // field, a value of only the middle bit becomes only the low bit, while 01 and 11 keep their
      // bits and the top bits pass through. For example, changed = 0b100 gives flags 0b101, high
      // 0b100 and result 0b011.
      composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
         val flags = changed or 1
         val low = 0x12492492 and flags
         val high = 0x24924924 and flags
         syncRow(
            row, hideDivider, onClick, nextComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
         )
      }
   }

   /**
    * Shared row used by the sync, item and tab-bar rows. It draws a column holding a 72dp
    * clickable row and, unless hideDivider is set, a faint divider below it. The row theme and
    * title style are remembered once per call site, so they reflect the theme, themeNode and
    * themeOverride seen on first composition. When disabled, everything fades to 0.1 alpha and
    * clicks are ignored.
    */
   @JvmStatic
   fun menuRow(
      title: String,
      badge: String?,
      imgUrl: String?,
      themeOverride: JsonNode,
      hideDivider: Boolean,
      disabled: Boolean,
      onClick: (() -> Unit)?,
      parentComposer: Composer,
      changed: Int,
      defaults: Int
   ) {
      val composer = parentComposer.startRestartGroup(1633803896)
      // Bit 0x40 of the defaults mask means no click action was supplied
      val clickAction: (() -> Unit)? = if ((defaults and 0x40) != 0) ({}) else onClick
      // The style provider, theme node and theme helper all come from composition locals, so the
      // caller's providers decide the look.
      val styles = composer.consume(AppCompositionLocals.styleProvider()) as ThemeStyleProvider
      val themeNode = composer.consume(AppCompositionLocals.themeNode()) as JsonNode
      val themeHelper = composer.consume(AppCompositionLocals.themeHelper()) as ThemeHelper
      // Remembered with no key, so getRow runs only the first time this slot is composed. Later
      // recompositions reuse that JsonNode even if themeOverride or the current theme changes.
      composer.startReplaceableGroup(-492369756)
      var rememberedRow = composer.rememberedValue()
      // Composer.Companion.empty() marks a slot that has never been filled. The same test guards
      // every remember in this object.
      if (rememberedRow === Composer.Companion.empty()) {
         rememberedRow = themeHelper.currentTheme().getRow(RowRenderType.SpotManItemRow, themeNode, themeOverride)
         composer.updateRememberedValue(rememberedRow)
      }
      composer.endReplaceableGroup()
      val rowTheme = rememberedRow as JsonNode
      composer.startReplaceableGroup(-492369756)
      var rememberedStyle = composer.rememberedValue()
      // Same keyless remember for the title style, which is resolved from the "title" entry of
      // rowTheme with Foreground2 passed in.
      if (rememberedStyle === Composer.Companion.empty()) {
         rememberedStyle = styles.textStyle("title", rowTheme, ContrastModeColor.Foreground2)
         composer.updateRememberedValue(rememberedStyle)
      }
      composer.endReplaceableGroup()
      val titleStyle = rememberedStyle as TextStyle
      // The column and the inner row both take rowTheme's color with an empty key and Background4.
      // The int is shifted into the upper 32 bits before wrapping.
      val columnBackground = Themer.colorOf("", rowTheme, ContrastModeColor.Background4)
      // Alpha wraps the background, so when disabled the background, title, image, badge and
      // divider are all drawn at 0.1. Otherwise they are drawn at 1.0.
      val columnModifier = AlphaModifiers.alpha(
         BackgroundModifiers.background(
            Modifier.EMPTY,
            ColorValue.create(columnBackground.toLong() shl 32),
            RectangleShapes.rectangle()
         ),
         if (disabled) 0.1f else 1.0f
      )
      // The column's groups close only after the divider section, which makes both the row and the
      // divider children of this column.
      composer.startReplaceableGroup(-483455358)
      val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top(), Alignment.Companion.start(), composer)
      composer.startReplaceableGroup(-1323940314)
      val density1 = composer.consume(UiCompositionLocals.density()) as Density
      val layoutDirection1 = composer.consume(UiCompositionLocals.layoutDirection()) as LayoutDirection
      val viewConfiguration1 = composer.consume(UiCompositionLocals.viewConfiguration()) as ViewConfiguration
      val factory1 = UiNode.Companion.factory()
      val materializer1 = Layouts.materializerOf(columnModifier)
      if (composer.applier !is Applier<*>) {
         throw IllegalStateException("Invalid applier")
      }
      composer.startReusableNode()
      if (composer.inserting) {
         composer.createNode(factory1)
      } else {
         composer.useNode()
      }
      composer.disableReusing()
      Updater.set(composer, columnPolicy, UiNode.Companion.setMeasurePolicy())
      Updater.set(composer, density1, UiNode.Companion.setDensity())
      Updater.set(composer, layoutDirection1, UiNode.Companion.setLayoutDirection())
      Updater.set(composer, viewConfiguration1, UiNode.Companion.setViewConfiguration())
      composer.enableReusing()
      materializer1.invoke(SkippableUpdater(composer), composer, 0)
      composer.startReplaceableGroup(2058660585)
      val columnScope: ColumnScope = ColumnScopeInstance
      val centerVertically = Alignment.Companion.centerVertically()
      val rowBackground = Themer.colorOf("", rowTheme, ContrastModeColor.Background4)
      val rowBackgroundModifier = BackgroundModifiers.background(
         Modifier.EMPTY,
         ColorValue.create(rowBackground.toLong() shl 32),
         RectangleShapes.rectangle()
      )
      // A new lambda is built when disabled or clickAction changes. Otherwise the remembered
      // lambda is reused, and the clickable modifier keeps seeing the same instance.
      composer.startReplaceableGroup(511388516)
      val disabledChanged = composer.changed(disabled)
      val actionChanged = composer.changed(clickAction)
      var rememberedClick = composer.rememberedValue()
      if ((disabledChanged or actionChanged) || rememberedClick === Composer.Companion.empty()) {
         // Clicks do nothing while disabled. Otherwise clickAction runs, and it is the empty
         // lambda when that defaults bit is set.
         rememberedClick = {
            if (!disabled) {
               clickAction!!.invoke()
            }
         }
         composer.updateRememberedValue(rememberedClick)
      }
      composer.endReplaceableGroup()
      // The chain runs background, clickable, 16dp start and end padding, then a 72dp height.
      // Because clickable comes before the padding, the colored and tappable area includes the
      // horizontal insets.
      val rowModifier = SizeModifiers.height(
         PaddingModifiers.paddingWithDefaults(
            ClickableModifiers.clickable(rowBackgroundModifier, false, rememberedClick as () -> Unit, 7),
            Dps.of(16.0f), 0.0f, Dps.of(16.0f), 0.0f, 10
         ),
         Dps.of(72.0f)
      )
      composer.startReplaceableGroup(693286680)
      // Row children are start-arranged and vertically centered.
      val rowPolicy = RowLayouts.measurePolicy(Arrangements.start(), centerVertically, composer)
      composer.startReplaceableGroup(-1323940314)
      val density2 = composer.consume(UiCompositionLocals.density()) as Density
      val layoutDirection2 = composer.consume(UiCompositionLocals.layoutDirection()) as LayoutDirection
      val viewConfiguration2 = composer.consume(UiCompositionLocals.viewConfiguration()) as ViewConfiguration
      val factory2 = UiNode.Companion.factory()
      val materializer2 = Layouts.materializerOf(rowModifier)
      if (composer.applier !is Applier<*>) {
         throw IllegalStateException("Invalid applier")
      }
      composer.startReusableNode()
      if (composer.inserting) {
         composer.createNode(factory2)
      } else {
         composer.useNode()
      }
      composer.disableReusing()
      Updater.set(composer, rowPolicy, UiNode.Companion.setMeasurePolicy())
      Updater.set(composer, density2, UiNode.Companion.setDensity())
      Updater.set(composer, layoutDirection2, UiNode.Companion.setLayoutDirection())
      Updater.set(composer, viewConfiguration2, UiNode.Companion.setViewConfiguration())
      composer.enableReusing()
      materializer2.invoke(SkippableUpdater(composer), composer, 0)
      composer.startReplaceableGroup(2058660585)
      val rowScope: RowScope = RowScopeInstance
      val overflow = TextOverflow.Companion.ellipsis()
      // With weight 1 the title takes all width left after the image box, so the icon and badge
      // stay at the end. Long titles end with an ellipsis. Only the title's own changed field,
      // changed and 0xe, is passed on.
      Texts.text(
         title,
         RowScope.weight(rowScope, Modifier.EMPTY, 1.0f), 0L, 0L, null,
         null, null, 0L, null, null, 0L, overflow, false, 3, 0, null, titleStyle, composer, changed and 0xe, 1575984, 55292
      )
      // The box after the title holds the image and the badge, so a badge can sit centered over
      // the icon.
      composer.startReplaceableGroup(733328855)
      val imageBoxModifier = Modifier.EMPTY
      val imageBoxPolicy = BoxLayouts.measurePolicy(Alignment.Companion.topStart(), false, composer)
      composer.startReplaceableGroup(-1323940314)
      val density3 = composer.consume(UiCompositionLocals.density()) as Density
      val layoutDirection3 = composer.consume(UiCompositionLocals.layoutDirection()) as LayoutDirection
      val viewConfiguration3 = composer.consume(UiCompositionLocals.viewConfiguration()) as ViewConfiguration
      val factory3 = UiNode.Companion.factory()
      val materializer3 = Layouts.materializerOf(imageBoxModifier)
      if (composer.applier !is Applier<*>) {
         throw IllegalStateException("Invalid applier")
      }
      composer.startReusableNode()
      if (composer.inserting) {
         composer.createNode(factory3)
      } else {
         composer.useNode()
      }
      composer.disableReusing()
      Updater.set(composer, imageBoxPolicy, UiNode.Companion.setMeasurePolicy())
      Updater.set(composer, density3, UiNode.Companion.setDensity())
      Updater.set(composer, layoutDirection3, UiNode.Companion.setLayoutDirection())
      Updater.set(composer, viewConfiguration3, UiNode.Companion.setViewConfiguration())
      composer.enableReusing()
      materializer3.invoke(SkippableUpdater(composer), composer, 0)
      composer.startReplaceableGroup(2058660585)
      val boxScope: BoxScope = BoxScopeInstance
      // An empty imgUrl is treated like null, so no image is drawn and no tint is looked up.
      val imagePath: String? = if (imgUrl != null && imgUrl.length != 0) imgUrl else null
      // This group wraps the conditional image, so the slots after it line up the same way whether
      // or not an image is present.
      composer.startReplaceableGroup(-608108208)
      if (imagePath != null) {
         // The tint comes from the theme's image_view color. When none is found, the image is
         // drawn without a color filter.
         val tint = styles.optionalColor(rowTheme, "image_view")
         val colorFilter = if (tint != null) {
            ColorFilter.Companion.tint(tint.value)
         } else {
            null
         }
         // The painter is remembered in its own group. The image is 32dp square with no content
         // description.
         val imageUrl = ImageUrls.resolve(imagePath, null, true, 2, null)
         composer.startReplaceableGroup(1998134191)
         val painter = ImagePainters.remember(imageUrl, composer)
         composer.endReplaceableGroup()
         val imageModifier = SizeModifiers.size(Modifier.EMPTY, Dps.of(32.0f))
         Images.image(painter, null, imageModifier, null, null, 0.0f, colorFilter, composer, 432, 56)
      }
      composer.endReplaceableGroup()
      // The badge must parse as an integer, and only positive values are shown. For example, "3"
      // shows 3, "007" shows 7, and null, "abc" or "-2" show nothing.
      val badgeCount = badge?.toIntOrNull() ?: 0
      composer.startReplaceableGroup(1927541467)
      if (badgeCount > 0) {
         // Size 10, packed the same way as the caption font in syncRow. The badge text is centered
         // in the image box, with 4dp horizontal padding and a circle behind it in the theme's
         // badge background color.
         val badgeFontSize = TextUnits.pack((10.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
         val badgeStyle = styles.textStyle("badge", rowTheme, ContrastModeColor.Primary)
         val badgeModifier = PaddingModifiers.paddingSymmetric(
            BackgroundModifiers.background(
               boxScope.align(Modifier.EMPTY, Alignment.Companion.center()),
               styles.backgroundColor("badge", rowTheme),
               CircleShapes.circle()
            ),
            Dps.of(4.0f),
            Dps.of(0.0f)
         )
         val badgeAlign = TextAlign.box(TextAlign.Companion.center())
         Texts.text(
            badgeCount.toString(), badgeModifier, 0L, badgeFontSize, null, null, null, 0L,
            null, badgeAlign, 0L, 0, false, 0, 0, null, badgeStyle, composer, 3072, 0, 65012
         )
      }
      // Unwinds the badge group, the image box and then the row, each as content group, node and
      // two groups. This leaves the column open for the divider.
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      composer.startReplaceableGroup(1677186887)
      // Drawn unless hideDivider is set: 1dp thick, inset 16dp on both sides, in the title's text
      // color at 0.1 alpha, stacked under the row inside the column.
      if (!hideDivider) {
         val thickness = Dps.of(1.0f)
         val dividerColor = titleStyle.spanStyle.textForeground.color()
         Dividers.divider(
            AlphaModifiers.alpha(
               PaddingModifiers.paddingWithDefaults(Modifier.EMPTY, Dps.of(16.0f), 0.0f, Dps.of(16.0f), 0.0f, 10),
               0.1f
            ),
            dividerColor, thickness, 0.0f, composer, 390, 8
         )
      }
      composer.endReplaceableGroup()
      // Closes the column's content group, its node and its two outer groups.
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      // The restart passes clickAction, which already has the default folded in, together with the
      // original defaults mask. The flags are rewritten the same way as in syncRow's restart
      // scope.
      composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
         val flags = changed or 1
         val low = 0x12492492 and flags
         val high = 0x24924924 and flags
         menuRow(
            title, badge, imgUrl, themeOverride, hideDivider, disabled, clickAction, nextComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high),
            defaults
         )
      }
   }

   /**
    * Unpacks an ItemRow into menuRow and passes its badge through, so numeric badges show. One
    * shift of 9 moves hideDivider, disabled and onClick from bits 4-6, 7-9 and 10-12 to bits
    * 13-15, 16-18 and 19-21. The constant 0x1000 sets bit 12 for themeOverride.
    */
   @JvmStatic
   fun itemRow(
      row: ItemRow,
      hideDivider: Boolean,
      disabled: Boolean,
      onClick: () -> Unit,
      parentComposer: Composer,
      changed: Int
   ) {
      val composer = parentComposer.startRestartGroup(1048221430)
      val title = row.title
      val imgUrl = row.imgUrl
      val badge = row.badge
      val rowThemeOverride = row.rowThemeOverride
      val shifted = changed shl 9
      menuRow(
         title,
         badge,
         imgUrl,
         rowThemeOverride,
         hideDivider,
         disabled,
         onClick,
         composer,
         (0xe000 and shifted) or 0x1000 or (0x70000 and shifted) or (shifted and 0x380000),
         0
      )
      // Restart scope with the same flag rewrite as syncRow.
      composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
         val flags = changed or 1
         val low = 0x12492492 and flags
         val high = 0x24924924 and flags
         itemRow(
            row, hideDivider, disabled, onClick, nextComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
         )
      }
   }

   /**
    * Same delegation as itemRow, but for a TabBarItemRow. The two differ only in their input type
    * and group key.
    */
   @JvmStatic
   fun tabBarItemRow(
      row: TabBarItemRow,
      hideDivider: Boolean,
      disabled: Boolean,
      onClick: () -> Unit,
      parentComposer: Composer,
      changed: Int
   ) {
      val composer = parentComposer.startRestartGroup(251273748)
      val title = row.title
      val imgUrl = row.imgUrl
      val badge = row.badge
      val rowThemeOverride = row.rowThemeOverride
      val shifted = changed shl 9
      menuRow(
         title,
         badge,
         imgUrl,
         rowThemeOverride,
         hideDivider,
         disabled,
         onClick,
         composer,
         (0xe000 and shifted) or 0x1000 or (0x70000 and shifted) or (shifted and 0x380000),
         0
      )
      // Restart scope with the same flag rewrite as syncRow.
      composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
         val flags = changed or 1
         val low = 0x12492492 and flags
         val high = 0x24924924 and flags
         tabBarItemRow(
            row, hideDivider, disabled, onClick, nextComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
         )
      }
   }

   /**
    * Draws a section title: a 40dp full-width row with the themed background, and the title at
    * 16dp start padding in header weight. Unlike menuRow, nothing is remembered here, so the theme
    * row and the style are looked up again on every composition. The theme is taken from
    * ThemeHelper.current() rather than from a composition local.
    */
   @JvmStatic
   fun headerRow(row: HeaderRow, parentComposer: Composer, changed: Int) {
      val composer = parentComposer.startRestartGroup(-312699922)
      val styles = composer.consume(AppCompositionLocals.styleProvider()) as ThemeStyleProvider
      val themeNode = composer.consume(AppCompositionLocals.themeNode()) as JsonNode
      val rowTheme = ThemeHelper.current().currentTheme()
         .getRow(RowRenderType.SpotManSectionHeaderRow, themeNode, row.rowThemeOverride)
      val centerVertically = Alignment.Companion.centerVertically()
      val sizeModifier = SizeModifiers.fillMaxWidth(SizeModifiers.height(Modifier.EMPTY, Dps.of(40.0f)))
      // The background color is resolved through the style provider with an empty key and
      // Background4.
      val rowModifier = BackgroundModifiers.background(
         sizeModifier,
         styles.color(rowTheme, "", ContrastModeColor.Background4),
         RectangleShapes.rectangle()
      )
      composer.startReplaceableGroup(693286680)
      val rowPolicy = RowLayouts.measurePolicy(Arrangements.start(), centerVertically, composer)
      composer.startReplaceableGroup(-1323940314)
      val density = composer.consume(UiCompositionLocals.density()) as Density
      val layoutDirection = composer.consume(UiCompositionLocals.layoutDirection()) as LayoutDirection
      val viewConfiguration = composer.consume(UiCompositionLocals.viewConfiguration()) as ViewConfiguration
      val factory = UiNode.Companion.factory()
      val materializer = Layouts.materializerOf(rowModifier)
      if (composer.applier !is Applier<*>) {
         throw IllegalStateException("Invalid applier")
      }
      composer.startReusableNode()
      if (composer.inserting) {
         composer.createNode(factory)
      } else {
         composer.useNode()
      }
      composer.disableReusing()
      // Same node setup as the other rows. The single Text is the row's only child.
      Updater.set(composer, rowPolicy, UiNode.Companion.setMeasurePolicy())
      Updater.set(composer, density, UiNode.Companion.setDensity())
      Updater.set(composer, layoutDirection, UiNode.Companion.setLayoutDirection())
      Updater.set(composer, viewConfiguration, UiNode.Companion.setViewConfiguration())
      composer.enableReusing()
      materializer.invoke(SkippableUpdater(composer), composer, 0)
      composer.startReplaceableGroup(2058660585)
      val rowScope: RowScope = RowScopeInstance
      val title = row.title
      val titleStyle = styles.textStyle("title", rowTheme, ContrastModeColor.Foreground2)
      val fontWeight = FontWeight.Companion.headerWeight()
      Texts.text(
         title,
         PaddingModifiers.paddingWithDefaults(Modifier.EMPTY, Dps.of(16.0f), 0.0f, 0.0f, 0.0f, 14),
         0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
         composer, 196656, 0, 65500
      )
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      // Restart scope with the same flag rewrite as syncRow.
      composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
         val flags = changed or 1
         val low = 0x12492492 and flags
         val high = 0x24924924 and flags
         headerRow(
            row, nextComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
         )
      }
   }

   /**
    * Profile header built on ConstraintLayout. At the top is a background image, then a barrier
    * below both the image and the avatar. The title row, subtitle, events row and divider hang one
    * under the other below it. Disabled fades and blocks only the title row, while the events
    * click does not check it. Unless avatarDisabled is set, the avatar, with an optional circle of
    * initials under it, hangs below the background image.
    */
   @JvmStatic
   fun profileRow(
      row: ProfileRow,
      showInitials: Boolean,
      onProfileClick: () -> Unit,
      onEventsClick: () -> Unit,
      disabled: Boolean,
      parentComposer: Composer,
      changed: Int
   ) {
      val composer = parentComposer.startRestartGroup(1317273844)
      val styles = composer.consume(AppCompositionLocals.styleProvider()) as ThemeStyleProvider
      val themeNode = composer.consume(AppCompositionLocals.themeNode()) as JsonNode
      // Keyless remember again, so the profile row theme is fixed after first composition.
      composer.startReplaceableGroup(-492369756)
      var rememberedRow = composer.rememberedValue()
      if (rememberedRow === Composer.Companion.empty()) {
         rememberedRow = ThemeHelper.current().currentTheme()
            .getRow(RowRenderType.SpotManNewProfileRow, themeNode, row.rowThemeOverride)
         composer.updateRememberedValue(rememberedRow)
      }
      composer.endReplaceableGroup()
      val rowTheme = rememberedRow as JsonNode
      // Unlike the row theme, the title and subtitle styles are recomputed on every composition.
      val titleStyle = styles.textStyle("title", rowTheme, ContrastModeColor.Foreground2)
      val subtitleStyle = styles.textStyle("subtitle", rowTheme, ContrastModeColor.Foreground2)
      val widthModifier = SizeModifiers.fillMaxWidth(Modifier.EMPTY)
      val rowBackground = Themer.colorOf("", rowTheme, ContrastModeColor.Background4)
      // Two backgrounds are stacked over full width: first the theme color, then the contrast-mode
      // color drawn on top of it.
      val themedModifier = BackgroundModifiers.background(
         widthModifier,
         ColorValue.create(rowBackground.toLong() shl 32),
         RectangleShapes.rectangle()
      )
      composer.startReplaceableGroup(-1867032450)
      // The helper is consumed twice in the Dark case. Dark uses Background2, and otherwise a
      // fixed constant is used.
      val backgroundColor =
         if ((composer.consume(AppCompositionLocals.contrastModeHelper()) as ContrastModeHelper).appearance
            == ContrastModeHelper.Appearance.Dark)
            ColorValue.create(
               (composer.consume(AppCompositionLocals.contrastModeHelper()) as ContrastModeHelper)
                  .colorFor(ContrastModeColor.Background2).toLong() shl 32
            )
         else
            ColorValue.create((3656906743L and 0xffffffffL) shl 32)
      composer.endReplaceableGroup()
      val layoutModifier = BackgroundModifiers.background(themedModifier, backgroundColor, RectangleShapes.rectangle())
      // The measurer, layout scope and remeasure flag are remembered for the life of this slot.
      // The measure policy call uses all three and returns the policy together with a callback
      // that asks for a remeasure.
      composer.startReplaceableGroup(-270267587)
      composer.startReplaceableGroup(-3687241)
      var rememberedMeasurer = composer.rememberedValue()
      if (rememberedMeasurer === Composer.Companion.empty()) {
         rememberedMeasurer = ConstraintMeasurer()
         composer.updateRememberedValue(rememberedMeasurer)
      }
      composer.endReplaceableGroup()
      val measurer = rememberedMeasurer as ConstraintMeasurer
      composer.startReplaceableGroup(-3687241)
      var rememberedScope = composer.rememberedValue()
      if (rememberedScope === Composer.Companion.empty()) {
         rememberedScope = ConstraintLayoutScope()
         composer.updateRememberedValue(rememberedScope)
      }
      composer.endReplaceableGroup()
      val scope = rememberedScope as ConstraintLayoutScope
      composer.startReplaceableGroup(-3687241)
      var rememberedRemeasure = composer.rememberedValue()
      if (rememberedRemeasure === Composer.Companion.empty()) {
         rememberedRemeasure = States.mutableStateOf(false)
         composer.updateRememberedValue(rememberedRemeasure)
      }
      composer.endReplaceableGroup()
      val (measurePolicy, onHelpersChanged) = ConstraintLayouts.measurePolicy(
         scope, rememberedRemeasure as MutableState<Boolean>, measurer, composer
      )
      val content: (Composer, Int) -> Unit = { contentComposer: Composer, contentChanged: Int ->
         if (((contentChanged and 0xb) xor 2) == 0 && contentComposer.skipping) {
            contentComposer.skipToGroupEnd()
         } else {
            // The hash is captured before reset, so the end of this lambda can tell whether the
            // barrier definition changed since the last pass.
            val previousHelpersHashCode = scope.helpersHashCode
            scope.reset()
            // References are created lazily once and then kept on the scope.
            var references = scope.references
            if (references == null) {
               references = scope.References()
               scope.references = references
            }
            // Seven refs are created in the same order on every pass.
            val backgroundRef = scope.createRef()
            val titleRef = scope.createRef()
            val subtitleRef = scope.createRef()
            val avatarRef = scope.createRef()
            val eventsRef = scope.createRef()
            val dividerRef = scope.createRef()
            val initialsRef = scope.createRef()
            // Bottom barrier below the background image and the avatar
            val baseScope: ConstraintBaseScope = scope
            val barrierRefs = arrayOf(backgroundRef, avatarRef)
            val margin = Dps.of(0.0f)
            // Each helper takes the next id, and the barrier anchor below is built from that same
            // id.
            val helperId = baseScope.helperId
            baseScope.helperId = helperId + 1
            baseScope.tasks.add(ConstraintBaseScope.BarrierTask(helperId, margin, barrierRefs))
            // Each step mixes one value in as (h * 1009 + x) mod 1000000007: first the tag 15,
            // then both ref hashes, then the margin hash. For example, from h = 0 the first step
            // gives 15, and the next gives 15 * 1009 plus the first ref's hash.
            baseScope.helpersHashCode = (baseScope.helpersHashCode * 1009 + 15) % 1000000007
            for (index in 0 until 2) {
               val hashCode = barrierRefs[index].hashCode()
               baseScope.helpersHashCode = (baseScope.helpersHashCode * 1009 + hashCode) % 1000000007
            }
            val marginHash = Dps.hash(margin)
            baseScope.helpersHashCode = (baseScope.helpersHashCode * 1009 + marginHash) % 1000000007
            val barrier = ConstraintBaseScope.HorizontalAnchor(helperId, 0)
            // The background request uses a Coil builder with FILL scale. Its painter is
            // remembered in its own group, and the image is drawn with crop scaling.
            val backgroundUrl = ImageUrls.resolve(row.backgroundUrl, null, false, 6, null)
            contentComposer.startReplaceableGroup(309201794)
            val context = contentComposer.consume(AndroidCompositionLocals.context()) as Context
            val requestBuilder = ImageRequest.Builder(context)
            requestBuilder.data = backgroundUrl
            requestBuilder.scale = coil.size.Scale.FILL
            val backgroundPainter = ImagePainters.remember(requestBuilder.build(), contentComposer)
            contentComposer.endReplaceableGroup()
            val contentScale = ContentScale.Companion.crop()
            // The image fills the parent, is pinned to its top, and has heightIn applied with
            // 45dp.
            val backgroundModifier = SizeModifiers.heightIn(
               ConstraintLayoutScope.constrainAs(
                  SizeModifiers.fillMaxSize(Modifier.EMPTY),
                  backgroundRef,
                  { constrain: ConstrainScope -> constrain.top.linkTo(constrain.parent.top) }
               ),
               0.0f,
               Dps.of(45.0f),
               1
            )
            Images.image(
               backgroundPainter, null, backgroundModifier, null, contentScale, 0.0f,
               null, contentComposer, 24624, 104
            )
            val titleRowAlignment = Alignment.Companion.centerVertically()
            val titleRowBase = Modifier.EMPTY
            // The profile click lambda is rebuilt when disabled or onProfileClick changes, and it
            // ignores clicks while disabled.
            contentComposer.startReplaceableGroup(511388516)
            val disabledChanged = contentComposer.changed(disabled)
            val profileClickChanged = contentComposer.changed(onProfileClick)
            var rememberedProfileClick = contentComposer.rememberedValue()
            if ((disabledChanged or profileClickChanged) || rememberedProfileClick === Composer.Companion.empty()) {
               rememberedProfileClick = {
                  if (!disabled) {
                     onProfileClick()
                  }
               }
               contentComposer.updateRememberedValue(rememberedProfileClick)
            }
            contentComposer.endReplaceableGroup()
            // Clickable is outermost, so the whole padded area takes taps. The 48dp by 48dp
            // minimum applies before the 16dp side and 4dp vertical padding.
            val titleClickModifier = SizeModifiers.minSize(
               ClickableModifiers.clickable(titleRowBase, false, rememberedProfileClick as () -> Unit, 7),
               Dps.of(48.0f),
               Dps.of(48.0f)
            )
            val titlePaddingStart = Dps.of(16.0f)
            val titlePaddingEnd = Dps.of(16.0f)
            val titlePaddingBottom = Dps.of(4.0f)
            val titlePadded = PaddingModifiers.paddingEach(
               titleClickModifier, titlePaddingStart,
               Dps.of(4.0f), titlePaddingEnd,
               titlePaddingBottom
            )
            // The title's top is linked to the barrier, so the title sits below whichever of the
            // background image and the avatar ends lower. The constraint lambda is rebuilt only
            // when the barrier changes.
            contentComposer.startReplaceableGroup(1157296644)
            val barrierChanged = contentComposer.changed(barrier)
            var rememberedTitleConstraints = contentComposer.rememberedValue()
            if (barrierChanged || rememberedTitleConstraints === Composer.Companion.empty()) {
               rememberedTitleConstraints = { constrain: ConstrainScope -> constrain.top.linkTo(barrier) }
               contentComposer.updateRememberedValue(rememberedTitleConstraints)
            }
            contentComposer.endReplaceableGroup()
            // Only the title row fades to 0.1 when disabled. The rest of the header stays at full
            // alpha.
            val titleRowModifier = AlphaModifiers.alpha(
               ConstraintLayoutScope.constrainAs(
                  titlePadded, titleRef,
                  rememberedTitleConstraints as (ConstrainScope) -> Unit
               ),
               if (disabled) 0.1f else 1.0f
            )
            contentComposer.startReplaceableGroup(693286680)
            val titleRowPolicy = RowLayouts.measurePolicy(Arrangements.start(), titleRowAlignment, contentComposer)
            contentComposer.startReplaceableGroup(-1323940314)
            val density1 = contentComposer.consume(UiCompositionLocals.density()) as Density
            val layoutDirection1 = contentComposer.consume(UiCompositionLocals.layoutDirection()) as LayoutDirection
            val viewConfiguration1 = contentComposer.consume(UiCompositionLocals.viewConfiguration()) as ViewConfiguration
            val factory1 = UiNode.Companion.factory()
            val materializer1 = Layouts.materializerOf(titleRowModifier)
            if (contentComposer.applier !is Applier<*>) {
               throw IllegalStateException("Invalid applier")
            }
            contentComposer.startReusableNode()
            if (contentComposer.inserting) {
               contentComposer.createNode(factory1)
            } else {
               contentComposer.useNode()
            }
            contentComposer.disableReusing()
            Updater.set(contentComposer, titleRowPolicy, UiNode.Companion.setMeasurePolicy())
            Updater.set(contentComposer, density1, UiNode.Companion.setDensity())
            Updater.set(contentComposer, layoutDirection1, UiNode.Companion.setLayoutDirection())
            Updater.set(contentComposer, viewConfiguration1, UiNode.Companion.setViewConfiguration())
            contentComposer.enableReusing()
            materializer1.invoke(SkippableUpdater(contentComposer), contentComposer, 0)
            contentComposer.startReplaceableGroup(2058660585)
            val titleRowScope: RowScope = RowScopeInstance
            val titleWeight = FontWeight.Companion.titleWeight()
            // The title has 8dp end padding and is followed by a gear icon tinted with the title's
            // text color.
            Texts.text(
               row.title,
               PaddingModifiers.paddingWithDefaults(Modifier.EMPTY, 0.0f, 0.0f, Dps.of(8.0f), 0.0f, 11),
               0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
               contentComposer, 196656, 0, 65500
            )
            Icons.icon(
               PainterResources.painter(com.prirero.wipo.R.drawable.ic_gear, contentComposer, 0), null, null,
               titleStyle.spanStyle.textForeground.color(),
               contentComposer, 56, 4
            )
            contentComposer.endReplaceableGroup()
            contentComposer.endNode()
            contentComposer.endReplaceableGroup()
            contentComposer.endReplaceableGroup()
            val subtitle = row.subtitle
            val subtitlePadded = PaddingModifiers.paddingWithDefaults(Modifier.EMPTY, Dps.of(16.0f), 0.0f, 0.0f, 0.0f, 14)
            // The subtitle hangs below the title and has 16dp start padding.
            contentComposer.startReplaceableGroup(1157296644)
            val titleRefChanged = contentComposer.changed(titleRef)
            var rememberedSubtitleConstraints = contentComposer.rememberedValue()
            if (titleRefChanged || rememberedSubtitleConstraints === Composer.Companion.empty()) {
               rememberedSubtitleConstraints = { constrain: ConstrainScope -> constrain.top.linkTo(titleRef.bottom) }
               contentComposer.updateRememberedValue(rememberedSubtitleConstraints)
            }
            contentComposer.endReplaceableGroup()
            val subtitleModifier = ConstraintLayoutScope.constrainAs(
               subtitlePadded, subtitleRef,
               rememberedSubtitleConstraints as (ConstrainScope) -> Unit
            )
            Texts.text(
               subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
               false, 0, 0, null, subtitleStyle, contentComposer, 0, 0, 65532
            )
            val eventsRowAlignment = Alignment.Companion.centerVertically()
            val eventsRowBase = Modifier.EMPTY
            // This lambda is keyed only on onEventsClick and has no disabled check, so it fires
            // even when disabled is true.
            contentComposer.startReplaceableGroup(1157296644)
            val eventsClickChanged = contentComposer.changed(onEventsClick)
            var rememberedEventsClick = contentComposer.rememberedValue()
            if (eventsClickChanged || rememberedEventsClick === Composer.Companion.empty()) {
               rememberedEventsClick = { onEventsClick() }
               contentComposer.updateRememberedValue(rememberedEventsClick)
            }
            contentComposer.endReplaceableGroup()
            // The events row gets the same 48dp minimum and padding as the title row, and it is
            // placed under the subtitle.
            val eventsClickModifier = SizeModifiers.minSize(
               ClickableModifiers.clickable(eventsRowBase, false, rememberedEventsClick as () -> Unit, 7),
               Dps.of(48.0f),
               Dps.of(48.0f)
            )
            val eventsPaddingStart = Dps.of(16.0f)
            val eventsPaddingEnd = Dps.of(16.0f)
            val eventsPaddingBottom = Dps.of(4.0f)
            val eventsPadded = PaddingModifiers.paddingEach(
               eventsClickModifier, eventsPaddingStart,
               Dps.of(4.0f), eventsPaddingEnd,
               eventsPaddingBottom
            )
            contentComposer.startReplaceableGroup(1157296644)
            val subtitleRefChanged = contentComposer.changed(subtitleRef)
            var rememberedEventsConstraints = contentComposer.rememberedValue()
            if (subtitleRefChanged || rememberedEventsConstraints === Composer.Companion.empty()) {
               rememberedEventsConstraints = { constrain: ConstrainScope -> constrain.top.linkTo(subtitleRef.bottom) }
               contentComposer.updateRememberedValue(rememberedEventsConstraints)
            }
            contentComposer.endReplaceableGroup()
            val eventsModifier = ConstraintLayoutScope.constrainAs(
               eventsPadded, eventsRef,
               rememberedEventsConstraints as (ConstrainScope) -> Unit
            )
            contentComposer.startReplaceableGroup(693286680)
            val eventsRowPolicy = RowLayouts.measurePolicy(Arrangements.start(), eventsRowAlignment, contentComposer)
            contentComposer.startReplaceableGroup(-1323940314)
            val density2 = contentComposer.consume(UiCompositionLocals.density()) as Density
            val layoutDirection2 = contentComposer.consume(UiCompositionLocals.layoutDirection()) as LayoutDirection
            val viewConfiguration2 = contentComposer.consume(UiCompositionLocals.viewConfiguration()) as ViewConfiguration
            val factory2 = UiNode.Companion.factory()
            val materializer2 = Layouts.materializerOf(eventsModifier)
            if (contentComposer.applier !is Applier<*>) {
               throw IllegalStateException("Invalid applier")
            }
            contentComposer.startReusableNode()
            if (contentComposer.inserting) {
               contentComposer.createNode(factory2)
            } else {
               contentComposer.useNode()
            }
            contentComposer.disableReusing()
            Updater.set(contentComposer, eventsRowPolicy, UiNode.Companion.setMeasurePolicy())
            Updater.set(contentComposer, density2, UiNode.Companion.setDensity())
            Updater.set(contentComposer, layoutDirection2, UiNode.Companion.setLayoutDirection())
            Updater.set(contentComposer, viewConfiguration2, UiNode.Companion.setViewConfiguration())
            contentComposer.enableReusing()
            materializer2.invoke(SkippableUpdater(contentComposer), contentComposer, 0)
            contentComposer.startReplaceableGroup(2058660585)
            val eventsRowScope: RowScope = RowScopeInstance
            // The icon and label share the title's color. The label is the translated
            // section_title.other_events key shown in the subtitle style.
            val iconTint = titleStyle.spanStyle.textForeground.color()
            Icons.icon(
               PainterResources.painter(com.prirero.wipo.R.drawable.ic_my_events, contentComposer, 0), null,
               PaddingModifiers.paddingWithDefaults(Modifier.EMPTY, 0.0f, 0.0f, Dps.of(8.0f), 0.0f, 11),
               iconTint, contentComposer, 440, 0
            )
            Texts.text(
               (contentComposer.consume(AppCompositionLocals.translator()) as Translator)
                  .translate("section_title.other_events"),
               null,
               titleStyle.spanStyle.textForeground.color(),
               0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle,
               contentComposer, 0, 0, 65530
            )
            contentComposer.endReplaceableGroup()
            contentComposer.endNode()
            contentComposer.endReplaceableGroup()
            contentComposer.endReplaceableGroup()
            contentComposer.startReplaceableGroup(1573181353)
            // When avatarDisabled is true the whole avatar block is skipped. Its group is still
            // opened and closed, so the slots that follow stay aligned.
            if (!row.avatarDisabled) {
               contentComposer.startReplaceableGroup(1573181399)
               // The initials circle is 60dp with 12dp start padding. It is filled with the
               // default theme's navigation_bar background_color, parsed with -1 as the second
               // argument. Initials.of(row.title) is drawn centered in the accent color at size
               // 24.
               if (showInitials) {
                  val initialsColor = ColorValue.create(
                     (contentComposer.consume(AppCompositionLocals.themeHelper()) as ThemeHelper)
                        .accentColor().toLong() shl 32
                  )
                  val initialsFontSize = TextUnits.pack((24.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
                  val initialsAlign = TextAlign.Companion.center()
                  val initials = Initials.of(row.title)
                  val initialsBase = Modifier.EMPTY
                  contentComposer.startReplaceableGroup(1157296644)
                  val backgroundRefChanged = contentComposer.changed(backgroundRef)
                  var rememberedInitialsConstraints = contentComposer.rememberedValue()
                  if (backgroundRefChanged || rememberedInitialsConstraints === Composer.Companion.empty()) {
                     rememberedInitialsConstraints = { constrain: ConstrainScope ->
                        constrain.top.linkTo(backgroundRef.bottom)
                     }
                     contentComposer.updateRememberedValue(rememberedInitialsConstraints)
                  }
                  contentComposer.endReplaceableGroup()
                  val initialsSized = SizeModifiers.size(
                     PaddingModifiers.paddingWithDefaults(
                        ConstraintLayoutScope.constrainAs(
                           initialsBase, initialsRef,
                           rememberedInitialsConstraints as (ConstrainScope) -> Unit
                        ),
                        Dps.of(12.0f), 0.0f, 0.0f, 0.0f, 14
                     ),
                     Dps.of(60.0f)
                  )
                  val themeHelper = contentComposer.consume(AppCompositionLocals.themeHelper()) as ThemeHelper
                  val initialsBackground = BackgroundModifiers.background(
                     initialsSized,
                     ColorValue.create(
                        themeHelper.parseColor(
                           themeHelper.currentTheme().default.path("navigation_bar").path("background_color").asText(),
                           -1
                        ).toLong() shl 32
                     ),
                     CircleShapes.circle()
                  )
                  Texts.text(
                     initials,
                     SizeModifiers.wrapContentHeight(initialsBackground, Alignment.Companion.centerVertically()),
                     initialsColor, initialsFontSize, null, null, null, 0L,
                     null, TextAlign.box(initialsAlign), 0L, 0, false, 0, 0, null,
                     null, contentComposer, 3072, 0, 130544
                  )
               }
               contentComposer.endReplaceableGroup()
               val avatarBase = Modifier.EMPTY
               // Initials and avatar both link to the bottom of the background ref, with the same
               // padding and size, so they overlap. The avatar is composed second.
               contentComposer.startReplaceableGroup(1157296644)
               val backgroundRefChanged = contentComposer.changed(backgroundRef)
               var rememberedAvatarConstraints = contentComposer.rememberedValue()
               if (backgroundRefChanged || rememberedAvatarConstraints === Composer.Companion.empty()) {
                  rememberedAvatarConstraints = { constrain: ConstrainScope ->
                     constrain.top.linkTo(backgroundRef.bottom)
                  }
                  contentComposer.updateRememberedValue(rememberedAvatarConstraints)
               }
               contentComposer.endReplaceableGroup()
               // showInitials' field moves from bits 4-6 down to bits 1-3, and 0x240 sets bits 6
               // and 9 for row and rowTheme. A defaults value of 0 keeps the constrained modifier.
               profileAvatar(
                  showInitials, row, rowTheme,
                  ConstraintLayoutScope.constrainAs(
                     avatarBase, avatarRef,
                     rememberedAvatarConstraints as (ConstrainScope) -> Unit
                  ),
                  contentComposer,
                  ((changed shr 3) and 0xe) or 0x240, 0
               )
            }
            contentComposer.endReplaceableGroup()
            val dividerThickness = Dps.of(1.0f)
            // One of two fixed constants, chosen by the Dark appearance test. The divider sits
            // under the events row.
            val dividerColor = ColorValue.create(
               ((if ((contentComposer.consume(AppCompositionLocals.contrastModeHelper()) as ContrastModeHelper).appearance
                  == ContrastModeHelper.Appearance.Dark) 4282928465L else 4292730333L) and 0xffffffffL) shl 32
            )
            val dividerBase = Modifier.EMPTY
            contentComposer.startReplaceableGroup(1157296644)
            val eventsRefChanged = contentComposer.changed(eventsRef)
            var rememberedDividerConstraints = contentComposer.rememberedValue()
            if (eventsRefChanged || rememberedDividerConstraints === Composer.Companion.empty()) {
               rememberedDividerConstraints = { constrain: ConstrainScope -> constrain.top.linkTo(eventsRef.bottom) }
               contentComposer.updateRememberedValue(rememberedDividerConstraints)
            }
            contentComposer.endReplaceableGroup()
            Dividers.divider(
               ConstraintLayoutScope.constrainAs(
                  dividerBase, dividerRef,
                  rememberedDividerConstraints as (ConstrainScope) -> Unit
               ),
               dividerColor, dividerThickness, 0.0f, contentComposer, 384, 8
            )
            // When the barrier hash differs from its value before reset, the callback asks for a
            // remeasure. An unchanged hash costs no extra pass.
            if (scope.helpersHashCode != previousHelpersHashCode) {
               onHelpersChanged.invoke()
            }
         }
      }
      // The layout node gets the stacked backgrounds plus semantics that expose the measurer as
      // design info. The content runs as a composable lambda under its own key.
      Layouts.layout(
         SemanticsModifiers.semantics(layoutModifier, false, { receiver: SemanticsPropertyReceiver ->
            DesignInfoSemantics.setProvider(receiver, measurer)
         }),
         ComposableLambdas.create(composer, -819894182, content) as (Composer, Int) -> Unit,
         measurePolicy, composer, 48, 0
      )
      composer.endReplaceableGroup()
      // Restart scope with the same flag rewrite as syncRow.
      composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
         val flags = changed or 1
         val low = 0x12492492 and flags
         val high = 0x24924924 and flags
         profileRow(
            row, showInitials, onProfileClick, onEventsClick, disabled, nextComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
         )
      }
   }

   /**
    * Draws a circular avatar image: 60dp, 12dp start padding, a 2dp circular border in the theme's
    * background_color with Foreground1 passed in, and a circle crop applied by Coil. The URL is
    * kept in remembered state, so a failed load can switch to the nophoto image and recompose.
    * When showInitials is true, no switch happens.
    */
   @JvmStatic
   fun profileAvatar(
      showInitials: Boolean,
      row: ProfileRow,
      rowTheme: JsonNode,
      modifier: Modifier?,
      parentComposer: Composer,
      changed: Int,
      defaults: Int
   ) {
      val composer = parentComposer.startRestartGroup(-245729361)
      // Defaults bit 8 drops the given modifier, and the padding chain then starts from the empty
      // modifier.
      val avatarModifier: Modifier? = if ((defaults and 8) != 0) null else modifier
      val styles = composer.consume(AppCompositionLocals.styleProvider()) as ThemeStyleProvider
      composer.startReplaceableGroup(-492369756)
      // With no key, row.imgUrl is resolved once. Later changes to the row's URL do not reach this
      // state.
      var rememberedUrl = composer.rememberedValue()
      if (rememberedUrl === Composer.Companion.empty()) {
         rememberedUrl = States.mutableStateOf(ImageUrls.resolve(row.imgUrl, null, false, 6, null))
         composer.updateRememberedValue(rememberedUrl)
      }
      composer.endReplaceableGroup()
      val avatarUrl = rememberedUrl as MutableState<String?>
      val context = composer.consume(AndroidCompositionLocals.context()) as Context
      val requestBuilder = ImageRequest.Builder(context)
      // Reading the state here subscribes this scope, so the fallback write in onFailure
      // recomposes with the new URL.
      val url: String? = avatarUrl.read()
      requestBuilder.data = url
      // The transformations and listener are set on the builder returned by applyDefaults, and
      // that builder is the one that gets built.
      val preparedBuilder = requestBuilder.applyDefaults()
      val transformations = arrayOf<Transformation>(CircleCropTransformation()).toList()
      preparedBuilder.transformations = ImmutableLists.copyOf(transformations)
      preparedBuilder.listener = object : ImageRequest.Listener {
         override fun onFailure() {
            // Only when initials are off. With initials on, a failure leaves the URL unchanged.
            if (!showInitials) {
               avatarUrl.write(ImageUrls.resolve("icon.nophoto/file.png", null, false, 6, null))
            }
         }

         override fun onCancel(request: ImageRequest) {}

         override fun onStart(request: ImageRequest) {}
      }
      Images.image(
         ImagePainters.remember(preparedBuilder.build(), composer),
         null,
         SizeModifiers.size(
            BorderModifiers.border(
               PaddingModifiers.paddingWithDefaults(
                  avatarModifier ?: Modifier.EMPTY,
                  Dps.of(12.0f), 0.0f, 0.0f, 0.0f, 14
               ),
               Dps.of(2.0f),
               styles.color(rowTheme, "background_color", ContrastModeColor.Foreground1),
               CircleShapes.circle()
            ),
            Dps.of(60.0f)
         ),
         null, null, 0.0f, null, composer, 48, 120
      )
      // The restart passes avatarModifier, already resolved against defaults, with the original
      // defaults mask and the same flag rewrite as syncRow.
      composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
         val flags = changed or 1
         val low = 0x12492492 and flags
         val high = 0x24924924 and flags
         profileAvatar(
            showInitials, row, rowTheme, avatarModifier, nextComposer,
            (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high),
            defaults
         )
      }
   }
}
