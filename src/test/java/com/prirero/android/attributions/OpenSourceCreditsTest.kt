/*
 * Tests the open-source credits against the app's bundled license asset. A fake view records the
 * presenter's calls in order. loaded() builds a presenter and pumps the main looper until
 * initAdapter hands over the parsed licenses. The tests then check the adapter's rows, the detail
 * view and back navigation, the dialog's list, and the empty result for unreadable JSON.
 */
package com.prirero.android.attributions

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.prirero.android.R
import com.prirero.android.attributions.adapter.OpenSourceRecyclerAdapter
import com.prirero.android.attributions.data.Component
import com.prirero.android.attributions.data.ComponentLicense
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenSourceCreditsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The latch is released by the single initAdapter call. Every other call is logged in order
     * with a prefix, so tests can assert both a call's content and the sequence of calls.
     */
    private class View : OpenSourceContract.OpenSourceView {
        val loaded = CountDownLatch(1)
        var licenses: List<ComponentLicense> = emptyList()
        val shown = mutableListOf<String>()
        override fun initAdapter(componentLicenses: List<ComponentLicense>) { licenses = componentLicenses; loaded.countDown() }
        override fun dismissView() { shown += "dismissed" }
        override fun displayToolbarTitle(title: String) { shown += "title:$title" }
        override fun displayFossList() { shown += "list" }
        override fun hideFossList() {}
        override fun displayFossDetail(htmlContent: String) { shown += "detail:$htmlContent" }
        override fun hideFossDetail() {}
    }

    private fun loaded(view: View): OpenSourcePresenterImpl {
        val presenter = OpenSourcePresenterImpl(context, view)
        // The file is read in the background and handed to the view on the main thread.
        for (i in 1..500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.loaded.await(10, TimeUnit.MILLISECONDS)) break
        }
        assertTrue(view.loaded.count == 0L)
        return presenter
    }

    @Test
    fun creditsListTheLicencesOfTheAsset() {
        val view = View()
        loaded(view)
        val adapter = OpenSourceRecyclerAdapter(view.licenses, object : OpenSourceRecyclerAdapter.OpenSourceAdapterListener {
            override fun onClick(item: Component, position: Int) {}
        })
        // The asset lists five components, and position 1 is bound below to check its name and
        // license texts.
        assertEquals(5, adapter.itemCount)
        // The FrameLayout only serves as the parent for inflation; view type 0 is passed because
        // the adapter is given no other.
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals("Jackson 2.17.2", row.name.text.toString())
        assertEquals("Apache License 2.0", row.license.text.toString())
    }

    @Test
    fun detailJoinsLicenceCopyrightAndNoticeAndBackReturnsToTheList() {
        val view = View()
        val presenter = loaded(view)
        // A click shows the joined detail text and then sets the title to the component's name.
        // The first back returns to the list with the untranslated title key, and a second back
        // dismisses the view.
        presenter.fossItemClicked(view.licenses.first { it.component.projectName == "Joda-Time" }.component)
        val detail = view.shown.last { it.startsWith("detail:") }
        assertTrue(detail.contains("Apache License, Version 2.0") && detail.contains("Joda.org"))
        assertEquals("title:Joda-Time", view.shown.last())
        presenter.backButtonClicked()
        assertEquals(listOf("list", "title:foss.title"), view.shown.takeLast(2))
        presenter.backButtonClicked()
        assertEquals("dismissed", view.shown.last())
    }

    @Test
    fun dialogShowsTheCredits() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = OpenSourceDialog()
        dialog.show(activity.supportFragmentManager, "foss")
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.policiesList)!!
        // The list is filled in the background, so the loop sleeps in real time between idles, for
        // up to about ten seconds, until the adapter is set.
        for (i in 1..500) { if (list.adapter != null) break; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun unreadableLicencesGiveAnEmptyList() {
        val presenter = loaded(View())
        // Malformed JSON gives an empty license list instead of an exception.
        val licenses = presenter.parseResourceInputStreamToBlackDuckLicenses("{not json".byteInputStream())
        assertEquals(0, licenses.componentLicenses.size)
    }
}
