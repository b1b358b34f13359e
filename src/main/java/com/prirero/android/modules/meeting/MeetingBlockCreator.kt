/*
 * Fills and styles a meeting block from MeetingContent, working on the viewHolder and blockContent
 * it inherits. setupBlockView first runs the base setup. It then writes the title, location, date
 * and time, resolving the time zone from the event repository, and hides fields that have no text.
 * It also sets a status icon from the status string and puts a fresh participant row into the
 * right-hand layout. Participants without an image URL get initials at once, while the others load
 * their image asynchronously through AvatarTarget. themeBlockView separately applies Themer
 * colours to the text views and the block background.
 */
package com.prirero.android.modules.meeting

import android.content.res.ColorStateList
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.prirero.android.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.NewBlockCreator
import com.prirero.android.modules.meeting.data.MeetingContent
import com.prirero.android.modules.meeting.data.MeetingParticipant
import java.util.concurrent.TimeUnit
import common.AppContextProvider
import androidx.core.graphics.drawable.toBitmap
import app.ImageLoader
import app.Injection
import common.ParticipantsRowView
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class MeetingBlockCreator : NewBlockCreator<MeetingContent, MeetingBlockCreator.MeetingViewHolder>() {

    /**
     * The base setup runs before any field is written, and returning this lets the theming call be
     * chained after it.
     */
    override fun setupBlockView(): MeetingBlockCreator {
        super.setupBlockView()

        val context = AppContextProvider.context()
        val timezone = getTimezone()

        viewHolder.titleView.text  = blockContent.title
        viewHolder.statusImageView.background = context.resources.getDrawable(R.drawable.circle,null)
        // Prefer the title of a structured location, fall back to the plain location
        MeetingViewHolder.setTextOrHide(
            when (val locationTitle = ((blockContent.meetingLocation as? Map<String, Any>)?.getOrDefault("title", "") as? String)?.ifEmpty { null }) {
                // A location map whose "title" entry is missing, empty or not a String falls back
                // to the plain location text.
                null -> blockContent.location
                else -> locationTitle
            },
            viewHolder.locationView
        )
        // The date hides when startTime is zero or less, and the time range also hides when
        // endTime is.
        MeetingViewHolder.setTextOrHide(getDateFormatted(blockContent, timezone), viewHolder.dateView)
        MeetingViewHolder.setTextOrHide(getStartAndEndTimeFormatted(blockContent, timezone), viewHolder.timeView)

        updateStatusImage(MeetingStatusType.fromString(blockContent.status))
        // A new row view is built on every call and replaces whatever rightLayout held before.
        addParticipantsAvatar(ParticipantsRowView(context), blockContent.participants)
        return this
    }

    /**
     * With no current event the device zone is used. If the event's date settings give timezone
     * "device", the device zone is also used. Otherwise the event's own timeZone applies, falling
     * back to the device zone when that is null.
     */
    private fun getTimezone(): DateTimeZone {
        val description = Injection.provideEventRepository()
        return when (description.event) {
            null -> DateTimeZone.getDefault()
            else -> when ((description.event?.eventSettings?.get("date") as? Map<String, Any>)?.get("timezone") as? String) {
                "device" -> DateTimeZone.getDefault()
                else -> description.event!!.timeZone ?: DateTimeZone.getDefault()
            }
        }
    }

    /**
     * MAYBE and UNKNOWN share the same gray question-mark look.
     */
    fun updateStatusImage(meetingStatusType: MeetingStatusType) {
        when (meetingStatusType) {
            MeetingStatusType.NO      -> setBackgroundTintAndImageDrawable(R.color.red,       R.drawable.ic_cross)
            MeetingStatusType.YES     -> setBackgroundTintAndImageDrawable(R.color.green,     R.drawable.ic_check)
            MeetingStatusType.MAYBE   -> setBackgroundTintAndImageDrawable(R.color.gray_mid,  R.drawable.ic_question_mark)
            MeetingStatusType.UNKNOWN -> setBackgroundTintAndImageDrawable(R.color.gray_mid,  R.drawable.ic_question_mark)
        }
    }

    /**
     * Both arguments are resource ids. The tint colours the circle background set in
     * setupBlockView, and the drawable is the icon drawn on top of it.
     */
    fun setBackgroundTintAndImageDrawable(backgroundColor: Int, drawableRes: Int) {
        val context = AppContextProvider.context().apply {
            viewHolder.statusImageView?.backgroundTintList = ColorStateList.valueOf(this.resources.getColor(backgroundColor))
        }
        viewHolder.statusImageView?.setImageDrawable(context.resources.getDrawable(drawableRes, null))
    }

    /**
     * Times are epoch seconds converted to millis and shown in the given zone, e.g. a start at
     * 9:05 and an end at 10:30 give "09:05 - 10:30".
     */
    fun getStartAndEndTimeFormatted(blockContent: MeetingContent, timeZone: DateTimeZone): String? {
        return when {
            blockContent.startTime > 0 && blockContent.endTime > 0 -> blockContent
            else -> null
        }?.let {
            val start = DateTime(TimeUnit.SECONDS.toMillis(it.startTime), timeZone)
            val end   = DateTime(TimeUnit.SECONDS.toMillis(it.endTime), timeZone)
            "${formatTime(start.hourOfDay, start.minuteOfHour)} - ${formatTime(end.hourOfDay, end.minuteOfHour)}"
        }
    }

    /**
     * The pattern prints an abbreviated weekday, a two-digit day and the full month name, in the
     * default locale's words.
     */
    fun getDateFormatted(blockContent: MeetingContent, timeZone: DateTimeZone): String? {
        return when {
            blockContent.startTime > 0 -> blockContent
            else -> null
        }?.let {
            DateTimeFormat.forPattern("EEE dd MMMM").print(
                DateTime(TimeUnit.SECONDS.toMillis(it.startTime), timeZone)
            )
        }
    }

    /**
     * Pads both parts to two digits, so formatTime(9, 5) gives "09:05".
     */
    fun formatTime(hours: Int, minutes: Int) = String.format("%02d:%02d", hours, minutes)

    /**
     * Image loads finish later through AvatarTarget, but the row is attached to rightLayout right
     * away, so images appear in it as they arrive.
     */
    fun addParticipantsAvatar(participantsRowView: ParticipantsRowView, participants: List<MeetingParticipant>) {
        participants.forEach { participant ->
            if (participant.imageUrl.isBlank()) {
                participantsRowView.setInitials(participant.nameAndLastNameInitials)
            } else {
                ImageLoader.preloadImage(
                    url = participant.imageUrl,
                    context = participantsRowView.context,
                    listener = AvatarTarget(participantsRowView, participant)
                )
            }
        }
        updateParticipantsContainerLayout(participantsRowView)
    }

    fun updateParticipantsContainerLayout(participantsRowView: ParticipantsRowView) {
        viewHolder.rightLayout?.removeAllViews()
        viewHolder.rightLayout?.addView(participantsRowView)
    }

    /**
     * For name "ab" and lastName "cd" this gives "AC". With either part blank it uses the first
     * letter of fullName, and with that blank too it gives "?".
     */
    val MeetingParticipant.nameAndLastNameInitials: String
        get() = when {
            name.isNotBlank() && lastName.isNotBlank() -> "${name[0].uppercaseChar()}${lastName[0].uppercaseChar()}"
            fullName.isNotBlank() -> fullName[0].uppercaseChar().toString()
            else -> "?"
        }

    /**
     * All four text views use the "title" text key and the Foreground1 colour, and only the title
     * is made bold.
     */
    override fun themeBlockView(): MeetingBlockCreator {
        viewHolder.titleView.apply {
            Themer.themeText(
                    textContentKey = "title",
                    v = this,
                    directives = blockDirectives,
                    variable = ContrastModeColor.Foreground1
            )
            // Passing the current typeface keeps the family Themer set and only adds bold.
            setTypeface(this.typeface, Typeface.BOLD)
        }
        viewHolder.locationView.apply {
            Themer.themeText(
                textContentKey = "title",
                v = this,
                directives = blockDirectives,
                variable = ContrastModeColor.Foreground1
            )
        }
        viewHolder.dateView.apply {
            Themer.themeText(
                    textContentKey = "title",
                    v = this,
                    directives = blockDirectives,
                    variable = ContrastModeColor.Foreground1
            )
        }
        viewHolder.timeView.apply {
            Themer.themeText(
                    textContentKey = "title",
                    v = this,
                    directives = blockDirectives,
                    variable = ContrastModeColor.Foreground1
            )
        }
        // A null key styles the whole block's background with Background3.
        Themer.themeView(
                key = null, v = viewHolder.blockView,
                node = blockDirectives,
                color = ContrastModeColor.Background3
        )
        return this
    }

    /**
     * Every child is looked up with requireViewById, so a layout missing any of these ids fails
     * when the holder is built.
     */
    class MeetingViewHolder(private val container: ViewGroup): BlockCreator.BlockViewHolder(container) {
        override var titleView: TextView = container.requireViewById(R.id.titleTextView)
        val locationView : TextView = container.requireViewById(R.id.locationTextView)
        val dateView: TextView = container.requireViewById(R.id.dateTextView)
        val timeView: TextView = container.requireViewById(R.id.timeTextView)
        val statusImageView: ImageView = container.requireViewById(R.id.statusImageView)
        val rightLayout: LinearLayout = container.requireViewById(R.id.rightLinearLayout)

        companion object {
            // Null or empty text makes the view INVISIBLE, which keeps its space in the layout,
            // and the old text stays set.
            fun setTextOrHide(text: String?, view: TextView) {
                view.visibility = when (text?.ifEmpty { null }) {
                    null -> View.INVISIBLE
                    else -> {
                        view.text = text
                        View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Turns each finished avatar load for one participant into a rounded image view added to the
     * row.
     */
    private class AvatarTarget(
        private val rowView: ParticipantsRowView,
        private val participant: MeetingParticipant
    ) : ImageLoader.ImageLoadListener() {

        override fun onLoadingFailed(e: Exception?) {
            // This uses the first character of name as-is, not uppercased, or "?" when name is
            // empty.
            rowView.setInitials(participant.name.firstOrNull()?.toString() ?: "?")
        }

        override fun onLoadingComplete(drawable: Drawable?) {
            // A null drawable adds nothing and does not count toward the avatar limit.
            val bitmap = drawable?.toBitmap() ?: return
            // The count includes this image before the check, so the fourth image is still added
            // but the fifth and later call onAvatarLimitExceeded.
            rowView.avatarCount++
            // Beyond four avatars the row view takes over instead of adding another image
            if (rowView.avatarCount > 4) {
                rowView.onAvatarLimitExceeded()
                return
            }
            val avatarView = RoundedImageView(rowView.viewContext)
            avatarView.id = View.generateViewId()
            avatarView.scaleType = ImageView.ScaleType.CENTER_CROP
            avatarView.layoutParams = rowView.createAvatarLayoutParams()
            avatarView.setCornerRadius(30.0f)
            avatarView.setBorderWidth(2.0f)
            // -1 is the ARGB value of opaque white.
            avatarView.setBorderColor(-1)
            avatarView.mutateBackground(true)
            avatarView.setTileModeX(Shader.TileMode.CLAMP)
            avatarView.setTileModeY(Shader.TileMode.CLAMP)
            avatarView.setOval(true)
            // The id of the newest avatar is stored on the row before the view is added.
            rowView.lastAvatarId = avatarView.id
            avatarView.setImageBitmap(bitmap)
            rowView.addView(avatarView)
        }
    }

}
