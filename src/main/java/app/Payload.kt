package app

/** A payload held by a PayloadHolder. */
interface Payload
