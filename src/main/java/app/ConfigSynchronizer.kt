package app

import common.PrireRoRepository

/** Keeps the app configuration in step with the server. */
class ConfigSynchronizer(val repository: PrireRoRepository)
