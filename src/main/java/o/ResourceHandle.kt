package o

interface ResourceHandle {
    fun close()
}
