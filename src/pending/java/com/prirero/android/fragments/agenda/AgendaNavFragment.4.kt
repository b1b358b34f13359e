package com.prirero.android.fragments.agenda

import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.AgendaNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.AgendaNavCallbacks
import common.FragmentAgendaBinding
import common.Repositories
import kotlinx.coroutines.flow.catch

class AgendaNavFragment : NavFragment<AgendaNavDoc, FragmentAgendaBinding>(), AgendaNavCallbacks.Listener,
    AgendaProvider {

    private fun loadCalendarFromDs(force: Boolean = false, fromFilters: Boolean = false) {
        // With no nav doc nothing loads. The job is kept in sourceLoaderJob and does not run until
        // the view is at least started.
        navDoc?.let { doc ->
            sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                if (isInOfflineMode) {
                    // Offline: the calendar is read from the agenda stored with the event
                    runCatching {
                        // If no event is initialized, the coroutine ends without loading.
                        // runCatching also swallows conversion failures, so onCalendarInfoLoaded
                        // is skipped in both cases.
                        val event = Repositories.eventRepository()
                            .takeIf { repository -> repository.isEventInitialized }
                            ?.event ?: return@launchWhenStarted
                        val mapper = ObjectMapperFactory.getObjectMapper()
                        calendarInfo = mapper.convertValue(
                            event.offlineAgenda.getOrDefault("agendaCalendar", ""),
                            object : TypeReference<CalendarInfo>() {})
                        onCalendarInfoLoaded(true, force, fromFilters)
                    }
                    // Returning here stops offline mode from also starting the data-source load
                    // below.
                    return@launchWhenStarted
                }
                val loader = SourceLoader.forDataSource(doc.calendarDs, doc.id)
                // Home screens may delay the load; a forced load skips the cache
                loader.load<CalendarInfo>(isHome, !force)
                    .catch { }
                    .asLiveData()
                    .observe(viewLifecycleOwner) { info ->
                        calendarInfo = info
                        // Errors are swallowed by catch, so this runs only for emitted values.
                        onCalendarInfoLoaded(false, force, fromFilters)
                    }
            }
        }
    }

    companion object
}
