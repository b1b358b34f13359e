package app

import android.content.res.AssetFileDescriptor
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class AssetFileDescriptorFetcherTest {

    /** A local file's uri opens for reading and the descriptor reads the file. */
    @Test
    fun loadsTheDescriptorOfAFile() {
        val file = File.createTempFile("asset", ".txt").apply { writeText("hello"); deleteOnExit() }
        var loaded: Any? = null
        var failure: Exception? = null
        // The assertions run right after loadData returns, so this test expects the callback to be
        // called synchronously.
        AssetFileDescriptorFetcher(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Uri.fromFile(file))
            .loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Any> {
                override fun onDataReady(data: Any?) { loaded = data }
                override fun onLoadFailed(e: Exception) { failure = e }
            })

        assertNull(failure)
        val descriptor = loaded as AssetFileDescriptor
        assertEquals("hello", FileInputStream(descriptor.fileDescriptor).bufferedReader().readText())
        // Closing the descriptor releases the file handle that the fetcher opened.
        descriptor.close()
    }
}
