package app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirero.android.attendancescanner.metadata.MetadataParam
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OcrFieldsConfigTest {

    /** Fields that changed drop the saved selection; asking again with the saved fields finds none, and does not fail. */
    @Test
    fun `a selection dropped for changed fields reads as none for the saved fields`() {
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("ocr", Context.MODE_PRIVATE)
        val config = OcrFieldsConfig(null, preferences = preferences)
        val param = MetadataParam("company", "Company")
        config.saveSelections(listOf(param to "Acme"), listOf(param))

        assertNull(config.loadSelections(listOf("fname")))
        assertNull(config.loadSelections(listOf("company")))
    }
}
