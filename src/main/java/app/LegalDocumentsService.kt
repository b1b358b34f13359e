package app

/** The retrofit service of the legal document calls. */
interface LegalDocumentsService
