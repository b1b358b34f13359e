/*
 * Binds one regular agenda row, read from JSON through the Jackson annotations, to a
 * RegularAgendaViewHolder: the times, title, subtitle, live indicator, coloured tag chips, inline
 * images, registration check mark and background colours. bindToViewHolder drives the whole path:
 * it fills the text views, rebuilds the tag and image containers from scratch, hands off to the
 * check-mark helpers and to contrast theming, then keeps the binding. Inline images load
 * asynchronously through ImageLoader. When the event shows user initials and an image has no URL
 * or fails to load, a round drawable takes its place instead. Colours come from ThemeHelper's
 * shared instance, Themer and the contrast mode helper.
 */
package com.prirero.android.models.agenda

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode
import com.google.android.flexbox.FlexboxLayout
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter
import com.prirero.android.databinding.RowAgendaRegularBinding
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.EventTheme
import app.Injection as AppServices
import common.CheckMark
import app.ImageBorder as Duration
import app.ImageLoader
import common.Initials
import common.MaterialColors
import common.TextDrawable
import util.gone
import util.setVisibleOrGone
import util.show
import common.toPx
import java.io.Serializable

/**
 * A getter rather than a stored value, so each use calls ThemeHelper.sharedInstance() again
 * instead of holding a reference captured when the file loads.
 */
private val instance: ThemeHelper get() = ThemeHelper.sharedInstance()

class RegularAgendaRowInfo : BaseAgendaRowInfo() {

    // Null until the first bind; bindToViewHolder overwrites it at the end of every bind with the
    // holder's binding.
    private var binding: RowAgendaRegularBinding? = null

    // Null or empty hides the images container on bind; each entry becomes one 42dp square image
    // view.
    @JsonProperty("inline_images")
    var inlineImages: List<InlineImage>? = null
        private set

    // Null or empty hides the tags container; each entry becomes one TextView chip.
    @JsonProperty("tags")
    var tags: List<Tag>? = null
        private set

    override fun bindToViewHolder(holder: AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder, simpleDayInfo: String) {

        // Any other holder type returns without touching views, so this model renders only into
        // the regular-row holder.
        if (holder !is AgendaDayRecyclerAdapter.RegularAgendaViewHolder) return

        val binding = holder.binding

        binding.liveIndicator.root.setVisibleOrGone(isLive)
        binding.verticalLiveIndicator.setVisibleOrGone(isLive)

        binding.startTime.text = start
        binding.liveIndicator.liveIndicatorTv.text = AppServices.provideTrHelper().translate("agenda_discover.live")

        // Hidden when end is null or "", though the text is still assigned on the next line.
        binding.endTime.setVisibleOrGone(end.isNullOrEmpty().not())

        binding.endTime.text = end
        binding.title.text = title
        if (TextUtils.isEmpty(subtitle)) binding.subtitle.gone()
        else {
            binding.subtitle.text = subtitle
            binding.subtitle.show()
        }
        // Holders are recycled, so both containers are emptied before adding children; without
        // this, chips and images from a previously bound row would pile up.
        binding.tagsLayout.removeAllViews()
        binding.imagesLayout.removeAllViews()

        val context = binding.tagsLayout.context

        binding.title.setTypeface(Typeface.DEFAULT, Typeface.BOLD)

        if (tags?.isNotEmpty() == true) {
            val px4 = 4.toPx()
            for (tag in tags!!) {
                val tagView = TextView(context)
                val layoutParams = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                layoutParams.setMargins(0, 0, px4, px4)
                tagView.layoutParams = layoutParams
                // A fresh drawable is fetched for each tag and tinted with SRC_ATOP, so every chip
                // can carry its own colour.
                val bg = context.resources.getDrawable(R.drawable.shape_tag)

                // A null colour and an unparsable one both end at Themer.getColorPrimary(): null
                // skips the let block, and parseColorOrDefault receives primary as its fallback.
                bg.setColorFilter(tag.backgroundColor?.let { instance.parseColorOrDefault(it, Themer.getColorPrimary()) } ?: Themer.getColorPrimary(), PorterDuff.Mode.SRC_ATOP)
                tagView.background = bg
                tagView.text = tag.label
                // Same fallback pattern as the background, with white as the default for both a
                // null and an unparsable font colour.
                tagView.setTextColor(tag.fontColor?.let { instance.parseColorOrDefault(it, Color.WHITE) } ?: Color.WHITE)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)

                //Hide tags from accessibility clients (talkback etc).
                tagView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                tagView.contentDescription = null

                binding.tagsLayout.addView(tagView)
            }
            binding.tagsLayout.show()
        } else binding.tagsLayout.gone()

        if (inlineImages?.isNotEmpty() == true) {

            // Converted to pixels once per bind rather than once per image; the size is 42dp
            // square and the margins are 6dp on the right and bottom.
            val px42 = 42.toPx()
            val px6 = 6.toPx()

            for (inlineImage in inlineImages!!) {
                binding.imagesLayout.addView(getInlineImage(context, inlineImage, px42, px6))
            }
            binding.imagesLayout.show()
        } else binding.imagesLayout.gone()

        // Hidden when the row is not registered, so a recycled holder never keeps the previous
        // row's check.
        showOrHideRegistrationCheckMark(binding, isRegistered, registeredImage)

        themeRegistrationCheckMarkIconEventually(binding, isRegistered)

        themeForContrastMode(binding)

        //Store our binding for later.
        this.binding = binding
    }


    // The root background comes from two flags. For example, a past row outside contrast mode gets
    // the fixed grey, while an upcoming row in contrast mode gets Background3. Themer then
    // receives NullNode.instance together with a ContrastModeColor for the container and each text
    // view.
    private fun themeForContrastMode(binding: RowAgendaRegularBinding) {

        val contrastHelper = AppServices.contrastModeHelper
        val isContrastMode = contrastHelper.hasCustomAppearance()

        @ColorInt
        val bgColor = when {
            isInThePast && !isContrastMode -> Color.parseColor("#F7F7F7") //Grey
            !isInThePast && !isContrastMode -> Color.WHITE // White
            isInThePast && isContrastMode -> contrastHelper.color(ContrastModeColor.Background4)
            !isInThePast && isContrastMode -> contrastHelper.color(ContrastModeColor.Background3)
            else -> Color.WHITE
        }

        binding.root.setBackgroundColor(bgColor)
        // The divider is recoloured only in contrast mode; otherwise its colour is left as it is.
        if (isContrastMode) binding.horizontalDivider.setBackgroundColor(contrastHelper.color(ContrastModeColor.Background2))

        Themer.applyBackground(binding.rowAgendaContainer, NullNode.instance, ContrastModeColor.Background3)
        Themer.applyTextColor(null, binding.startTime, NullNode.instance, ContrastModeColor.Foreground2)
        Themer.applyTextColor(null, binding.endTime, NullNode.instance, ContrastModeColor.Foreground2)
        Themer.applyTextColor(null, binding.subtitle, NullNode.instance, ContrastModeColor.Foreground2)
        Themer.applyTextColor(null, binding.title, NullNode.instance, ContrastModeColor.Foreground1)
    }

    fun showOrHideRegistrationCheckMark(binding: RowAgendaRegularBinding, isRegistered: Boolean, checkMarkRight: CheckMark?) {
        if (isRegistered) {
            binding.registeredCheck.setImageDrawable(checkMarkRight)
            binding.registeredCheck.show()
        } else binding.registeredCheck.gone()
    }

    // Does nothing unless the row is registered and the theme has a "sessionslist_nav" nav with a
    // "list_row" node.
    fun themeRegistrationCheckMarkIconEventually(binding: RowAgendaRegularBinding, isRegistered: Boolean) {

        if (isRegistered) {
            //Handle theming
            val theme = getEventTheme()
            val nav = theme.getNav("sessionslist_nav")
            if (nav != null && nav.get("list_row") != null) {
                // getNav is called a second time here; the null checks above guard both the nav
                // and its "list_row" child.
                val node = theme.getNav("sessionslist_nav").get("list_row")
                themeCheckMarkRight(binding.registeredCheck, node)
            }
        }
    }


    fun themeCheckMarkRight(registeredCheck: ImageView?, themeDirectives: JsonNode?) {
        Themer.applyImageTheme(registeredCheck, themeDirectives)
    }

    fun getEventTheme(): EventTheme {
        return instance.theme
    }

    // Builds one FlexboxLayout child, imageSize pixels square. With a null URL and initials
    // enabled, it sets the round drawable at once and never calls the loader.
    private fun getInlineImage(context: Context, imageData: InlineImage, imageSize: Int, margin: Int): ImageView {

        val image = ImageView(context)

        val layoutParams = FlexboxLayout.LayoutParams(imageSize, imageSize)
        layoutParams.setMargins(0, 0, margin, margin)
        image.layoutParams = layoutParams

        val isShowUserInitials = AppServices.provideEventRepository().event.shouldShowUserInitials

        //Display image only if it exists or "Display User Initials" is false
        if (imageData.url == null && isShowUserInitials) {
            image.setImageDrawable(buildInlineRoundImageDrawable(imageData))
        } else {

            // The placeholder path is used only when initials are off; with initials on, the round
            // drawable covers failures instead.
            val imagePlaceHolder = "icon.nophoto/file.png".takeIf { !isShowUserInitials }

            // A null URL reaches this call only when initials are off, because the other null-URL
            // case returned the round drawable above; it is passed as "".
            ImageLoader.loadImageWithDuration(imageData.url ?: "",
                    image,
                    imagePlaceHolder,
                    true,
                    object : ImageLoader.ImageLoadListener() {
                        override fun onLoadingFailed(e: Exception?) {
                            // With initials off, nothing is done on failure.
                            if (!isShowUserInitials) return

                            //Replace the failed image with the round drawable via a post on the current looper.
                            val handler = Handler()
                            handler.post { image.setImageDrawable(buildInlineRoundImageDrawable(imageData)) }
                        }

                        // A null resource falls back the same way as a failure when initials are
                        // on; when they are off, the placeholder path is loaded with a listener
                        // that overrides nothing.
                        override fun onLoadingComplete(resource: Drawable?) {
                            if (resource != null) {
                                image.setImageDrawable(resource)
                            } else {
                                if (isShowUserInitials) {
                                    image.setImageDrawable(buildInlineRoundImageDrawable(imageData))

                                } else {
                                    ImageLoader.loadImageWithDuration("icon.nophoto/file.png",
                                            image,
                                            null,
                                            true,
                                            object : ImageLoader.ImageLoadListener() {

                                            })
                                }
                            }
                        }
                    },
                    Duration(context.resources.getColor(R.color.divider), 2)

            )
        }

        return image
    }

    // Initials are used only when the URL is empty or null and the title is non-empty. For
    // example, a failed load of a non-empty URL with a title still gets the primary-tinted oval,
    // since TextUtils.isEmpty(url) is false.
    fun buildInlineRoundImageDrawable(imageData: InlineImage): Drawable {

        var imageUrl = imageData.url
        val title = imageData.title

        //Build fake image
        if (TextUtils.isEmpty(imageUrl) && title != null && title.length > 0) {
            return getRoundTextDrawable(Initials.from(title))

        } else {
            val cachedDrawable = getOvalShapeDrawable()
            cachedDrawable.setColorFilter(Themer.getColorPrimary(), PorterDuff.Mode.SRC_ATOP)
            return cachedDrawable
        }

    }

    fun getMaterialColor(key: Any?): Int {
        return MaterialColors.colorFor(key)
    }

    // Builds a round drawable of the given text, using the theme's font family on the primary
    // colour.
    fun getRoundTextDrawable(text: String): Drawable {
        val drawable = TextDrawable.builder()
                .beginConfig()
                .fontFamily(instance.fontFamily())
                .endConfig()
                .buildRound(text, Themer.getColorPrimary())
        return drawable
    }

    // Returns a new ShapeDrawable on every call, so tinting one image's oval does not recolour the
    // others.
    fun getOvalShapeDrawable(): ShapeDrawable {
        return ShapeDrawable(OvalShape())
    }

    //region Sub-models
    class Tag : Serializable {

        @JsonProperty("label")
        var label: String? = null
            private set

        @JsonProperty("font_color")
        var fontColor: String? = null
            private set

        @JsonProperty("background_color")
        var backgroundColor: String? = null
            private set

        /**
         * Lists label, font_color and backgroundColor, each wrapped in single quotes; nulls print
         * as null.
         */
        override fun toString(): String {
            return "Tag{" +
                    "label='" + label + '\'' +
                    ", font_color='" + fontColor + '\'' +
                    ", backgroundColor='" + backgroundColor + '\'' +
                    '}'
        }

        companion object {

            private val serialVersionUID = 962804084259878542L
        }
    }

    // One inline image entry. A null url, when initials are shown, skips loading entirely, and the
    // title feeds Initials.from.
    class InlineImage : Serializable {

        @JsonProperty("title")
        var title: String? = null
            private set

        @JsonProperty("url")
        var url: String? = null
            private set


        override fun toString(): String {
            return "InlineImage{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}'
        }

        companion object {

            private val serialVersionUID = 7130477987343384108L
        }
    }
    //endregion

    companion object {
        /**
         * A single CheckMark lives in the companion, so every registered row's check view receives
         * this same drawable instance.
         */
        private val registeredImage = CheckMark()
        private val serialVersionUID = -3845899632905316365L
    }
}
