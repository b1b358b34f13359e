package app

/** How the app lays its screens out on this device. */
interface DisplayPolicy
