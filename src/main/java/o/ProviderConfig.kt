package o

/** The settings shared by every provider a factory builds. */
class ProviderConfig
