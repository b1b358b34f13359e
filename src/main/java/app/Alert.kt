package app

import java.util.UUID

/** A message shown once in the poll screen's snackbar. */
data class Alert(val message: String?, val id: String = UUID.randomUUID().toString())
