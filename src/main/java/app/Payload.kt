package app

/** A payload held by a PayloadHolder; the payload a PayloadSubscriber receives. */
interface Payload
