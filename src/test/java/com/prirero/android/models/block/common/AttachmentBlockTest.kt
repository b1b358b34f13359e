/*
 * Parses an image-attachment block from JSON, binds it into the holder its block type creates
 * inside a bare FrameLayout, and checks which of the preview and picker layouts is visible before
 * and after the remove button is clicked. It also checks the input value the holder is left with
 * once the picture is removed.
 */
package com.prirero.android.models.block.common

import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The attachment picker of a form: an attached picture shows with its remove button, which brings the picker back. */
@RunWith(RobolectricTestRunner::class)
class AttachmentBlockTest {

    @Test
    fun `an attached picture shows with the general remove label and removing it shows the picker`() {
        val info = ObjectMapperFactory.mapper().readValue(
            """{"id":"photo","type":"block_common_attach_image_preview","embedded_block_data":{"block_theme":{},
            "content":{"url":"https://127.0.0.1/p.jpg","remove_label":"Remove","remove_photo_label":""}}}""",
            BlockInfo::class.java
        )
        // The cast fails the test if this block type creates any holder other than the attachment
        // one.
        val holder = info.blockType.createBlockViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), false)
            as AttachmentBlockCreator.AttachmentViewHolder
        info.newBlockCreator.withViewHolder(holder).setupBlockView().themeBlockView()

        // Comparing pairs checks both visibilities in one assertion: with a url set, the preview
        // is visible and the picker is gone.
        assertEquals(View.VISIBLE to View.GONE, holder.mPreviewLayout.visibility to holder.mPickerLayout.visibility)
        assertEquals("Remove", holder.mRemoveBtn.text.toString())

        holder.mRemoveBtn.performClick()
        assertEquals(View.GONE to View.VISIBLE, holder.mPreviewLayout.visibility to holder.mPickerLayout.visibility)
        // Removing leaves an empty map, not null.
        assertEquals(emptyMap<String, Any?>(), holder.inputValue)
    }
}
