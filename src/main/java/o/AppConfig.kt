package o

/** The app configuration of the invitation calls is common.AppConfig (current: branding, device id). */
typealias AppConfig = common.AppConfig
