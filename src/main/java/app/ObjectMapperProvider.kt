package app

/** The mapper provider of the converting flows is this package's EventRepository (objectMapper()). */
typealias ObjectMapperProvider = app.EventRepository
