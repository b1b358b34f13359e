package app

import common.PrireRoRepository

/** Reads values of the app configuration. */
class ConfigReader(val repository: PrireRoRepository)
