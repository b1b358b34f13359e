/*
 * Model for a banner row in the agenda: Jackson fills bannerUrl from "banner_url", and
 * bindToViewHolder writes that image plus the inherited title, start, end and live flag into a
 * banner holder's views. Holders of any other kind are ignored, and the last binding used is kept
 * on the instance.
 */
package com.prirero.android.models.agenda

import android.graphics.Typeface
import android.text.TextUtils
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter
import com.prirero.android.databinding.RowAgendaBannerBinding
import app.ImageLoader
import app.Injection as Localization
import util.gone
import util.setVisibleOrGone

class BannerAgendaRowInfo : BaseAgendaRowInfo {

    @JsonProperty("banner_url")
    private var bannerUrl: String? = null

    constructor() : super()

    private var binding: RowAgendaBannerBinding? = null

    override fun bindToViewHolder(holder: AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder, simpleDayInfo: String) {

        // The adapter hands over any row holder; on a type mismatch the views are left untouched.
        if (holder !is AgendaDayRecyclerAdapter.BannerAgendaViewHolder) {
            return
        }

        val binding = holder.binding

        binding.liveIndicator.liveIndicatorTv.text = Localization.provideTrHelper().translate("agenda_discover.live")
        // The image is made visible before each load, so a recycled view that an earlier failure
        // hid shows again. The failure listener hides it if the load fails.
        binding.image.setVisibleOrGone(true)
        ImageLoader.loadImageWithListener(bannerUrl, binding.image, object : ImageLoader.ImageLoadListener() {
            override fun onLoadingFailed(e: Exception?) {
                binding.image.gone()
            }
        })

        // Live status
        binding.liveIndicator.root.setVisibleOrGone(isLive)

        // Display this row content only when it has something to show
        binding.rowAgendaContainer.setVisibleOrGone(hasElements())

        // Title
        binding.title.text = title
        // Dates
        binding.startTime.text = start
        // Hidden when end is null or empty.
        binding.endTime.setVisibleOrGone(end.isNullOrEmpty().not())
        binding.endTime.text = end
        binding.title.setTypeface(Typeface.DEFAULT, Typeface.BOLD)

        this.binding = binding
    }

    /**
     * True if at least one of title, start or end is non-empty. For example, a row with only start
     * set keeps the container visible.
     */
    private fun hasElements():Boolean {
        return !TextUtils.isEmpty(title) || !TextUtils.isEmpty(start) || !TextUtils.isEmpty(end)
    }

    private fun hasTimes():Boolean {
        return !TextUtils.isEmpty(start) || !TextUtils.isEmpty(end)
    }

    companion object {

        private const val serialVersionUID = 7184085102234557863L
    }

}
