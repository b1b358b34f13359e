package shared

/** The data sources' requests are the event repository's (app.EventRepository.getDataFlow/postDataFlow). */
typealias SourceRepository = app.EventRepository
