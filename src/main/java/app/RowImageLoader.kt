/*
 * Fills a ViewFlipper row with images taken from the nav doc's source loader. bindRow starts a
 * coroutine on the app scope and reads the first element of the first emitted list. It puts that
 * element's "images" list into the render values, renders the "images" mustache template and
 * parses the result as a JSON list of URLs. addEntries pairs each raw image string with the parsed
 * URL and on_tap map at the same index. bindRow then adds one ImageView per entry and broadcasts
 * nav events when an image with on_tap values is tapped.
 */
package app

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewFlipper

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.models.navdoc.RowNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import common.AppContextHolder
import common.TemplateRenderer

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@Deprecated("")
class RowImageLoader : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>() {
    private var viewFlipper: ViewFlipper? = null
    /**
     * Insertion-ordered, so the flipper's children follow the source order; a duplicate key keeps
     * its first position but takes the later entry.
     */
    private val rowEntries: MutableMap<String, ImageRowEntry> = LinkedHashMap<String, ImageRowEntry>()

    inner class ImageRowEntry {
        var imageKey: String? = null

        var onTap: Map<String, Any>? = null
    }

    override fun bindRow(vh: BaseRowInflater.RowViewHolder?, rowInfo: BaseRowInfo?) {
        super.bindRow(vh, rowInfo)
        this.viewFlipper = vh!!.itemView as ViewFlipper
        Injection.appScope.launch {
            // A missing source loader ends the bind quietly, but a missing renderable nav doc
            // throws at the !! first.
            val sourceLoader = getRenderableNavDoc()!!.sourceLoader ?: return@launch
            // Flow errors are swallowed by catch, and an empty or null flow ends the bind without
            // touching the views.
            val responseList = sourceLoader.load<List<Map<String, Any?>>>()
                    ?.catch { }
                    ?.firstOrNull() ?: return@launch
            val row = responseList.get(0)
            val renderValues = rowInfo!!.renderValues
            val mustacheTemplates = getRenderableNavDoc()!!.getMustacheTemplates()
            // A value that is not a list becomes null, which addEntries treats as having no
            // entries.
            val images = row.get("images") as? List<String>

            renderValues.put("images", images)
            val rowImageTemplate = mustacheTemplates.get("images") as String?
            val renderedImages: String = TemplateRenderer.render(rowImageTemplate, rowInfo.renderValues)

            val mapper: ObjectMapper = ObjectMapperFactory.getObjectMapper()
            val imageUrls = mapper.readValue(renderedImages,
                    object : TypeReference<List<String?>?>() {
                    })

            // The shared map is cleared before refilling and then copied, so each click listener
            // keeps the entries from its own bind.
            rowEntries.clear()
            addEntries(images, imageUrls, row)
            val entries = LinkedHashMap(rowEntries)

            val rowNavDoc = getRenderableNavDoc() as RowNavDoc
            val imageHeight = DeviceUtils.dpToPx(rowNavDoc.getRowHeight()).toInt()
            // Non-positive heights fall back to MATCH_PARENT
            val flipperHeight = if (imageHeight > 0) imageHeight else -1
            // A width of -1 is MATCH_PARENT.
            val lp = FrameLayout.LayoutParams(-1, flipperHeight)

            val flipper = vh.itemView as ViewFlipper
            flipper.removeAllViews()
            for (key in entries.keys) {
                val entry = entries.get(key)!!
                if (entry.imageKey != null) {
                    val image = ImageView(vh.itemView.context)

                    // These params are replaced by lp when the view is added to the flipper.
                    image.layoutParams = FrameLayout.LayoutParams(-1, -2)
                    bindImage(entry.imageKey, image, rowInfo, "")

                    flipper.addView(image, lp)

                    if (entry.onTap != null) {
                        // The tag holds the raw image string, which the listener uses to look up
                        // the entry in the copied map.
                        image.setTag(key)
                        // Fires the nav events rendered with the tapped image's on_tap values
                        image.setOnClickListener(f@{ v ->
                            val tappedKey = v.getTag() as String
                            val tappedEntry = entries.get(tappedKey)
                            val values = tappedEntry?.onTap ?: return@f
                            val renderValues = RenderValues(values)

                            val navDoc = getRenderableNavDoc()!!
                            val eventSpecs = navDoc.getNavEventSpecs()
                            for (navEvent in eventSpecs) {
                                val evalled: String = TemplateRenderer.render(navEvent.getTarget(), renderValues)

                                // Each nav event spec sends its own local broadcast with its
                                // rendered target.
                                val intent = Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
                                        .putExtra("target", evalled)

                                LocalBroadcaster.getInstance(AppContextHolder.contextProvider.get()).sendBroadcast(intent)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Example: rows ["a","b","c"], images ["u1",null] and on_tap [m1] store only a→(u1,m1). b is
     * dropped because its URL is null, and c is dropped because it has no URL at its index.
     */
    private fun addEntries(
            rows: List<String>?,
            images: List<String?>?,
            values: Map<String, Any?>
    ) {
        if (rows == null || images == null) {
            return
        }

        val taps = values.get("on_tap") as List<Any?>?

        val rowCount = rows.size

        for (i in 0..<rowCount) {
            val entry = ImageRowEntry()
            if (i < images.size) {
                entry.imageKey = images.get(i)
            }
            if (taps != null && i < taps.size) {
                entry.onTap = taps.get(i) as Map<String, Any>?
            }
            if (entry.imageKey != null) {
                rowEntries.put(rows.get(i), entry)
            }
        }
    }

    companion object
}
