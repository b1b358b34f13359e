/*
 * Coroutine body that builds the session pages. It collects the row flow into a list, stores the
 * sessions on the fragment, and groups them by groupKey into titled, sorted SessionPage objects
 * for the pager. It then shows either the content or the no-data placeholder, and rebuilds filter
 * choices from allDaysSessionData, which SessionsListConsumer clears before launching this.
 */
package com.prirero.android.fragments

import android.view.View
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.SessionsNavDoc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList
import common.TemplateRenderer as SessionRenderer
import common.SessionRowSource

class SessionsLoader(private val fragment: SessionsNavFragment, private val sessionsRowData: List<Map<String, Any>>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessionRowSource = SessionRowSource(fragment.navDoc!! as RenderableNavDoc, sessionsRowData)
        // A failure partway through is logged and ends the flow normally, so sessions holds only
        // the rows emitted before it.
        val sessions = sessionRowSource.rowFlow()
            .catch(SessionsLoadErrorLambda())
            .toList()
        fragment.addSessionsInList(sessions)
        val paginationTemplates = (fragment.navDoc!! as SessionsNavDoc).renderInfo.paginationTemplates
        val groupedSessionsRenderer = SessionsNavFragment.SessionsGrouping(sessions, paginationTemplates.title)
        // groupBy keeps first-seen key order and item order inside each group, and only the first
        // item's values feed the page title. If items is null, the whole chain yields null.
        val groupedSessions: List<SessionsNavFragment.SessionPage>? =
            groupedSessionsRenderer.items?.groupBy({ it.groupKey }) { it }
                ?.map { entry ->
                    val item = entry.value.first()
                    val renderValues = item.renderValues
                    // The group key is made available to the title template
                    renderValues["key"] = entry.key
                    val title = SessionRenderer.render(groupedSessionsRenderer.title, renderValues)
                    SessionsNavFragment.SessionPage(entry.key, title, entry.value)
                }
                ?.sorted()

        // Runs only when grouping produced a list; the empty-state check below runs either way.
        groupedSessions?.let { sessionGroups ->
            fragment.addInSessionPagesList(sessionGroups)
            fragment.slideToCurrentDay(paginationTemplates)
            fragment.navView?.messages()?.messageView?.visibility = View.GONE
            fragment.navView?.fadeInPager()
        }
        // Tests the raw rows and loaded sessions, not the groups, so empty input always ends on the empty state.
        if (sessionsRowData.isEmpty() || sessions.isEmpty()) {
            fragment.navView?.messages()?.messageView?.visibility = View.GONE
            fragment.navView?.showNoDataPlaceholder()
        } else {
            fragment.navView?.loadingViews?.topBar?.visibility = View.GONE
            fragment.navView?.loadingViews?.bottomBar?.visibility = View.GONE
            fragment.navView?.loadingViews?.progressBar?.visibility = View.GONE

        }

        // Runs on both the empty and the loaded path, after the pages are set.
        fragment.loadAndBuildFiltersChoices(true, fragment.allDaysSessionData)

    }
}
