package app

/** The app's runtime permissions. */
interface PermissionsHelper
