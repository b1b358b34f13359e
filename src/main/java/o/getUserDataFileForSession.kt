package o

/** A pair of functions converting T to V and back (a mangled name of the first commit's). */
interface getUserDataFileForSession<T, V> {
    fun effectTypeIsVoIP(): (T) -> V

    fun ProtoBufTypeBuilder(): (V) -> T
}
