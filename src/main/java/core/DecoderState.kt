package core

/** The running state of the string-hiding code's decoder: where it is in the encoded text. */
class DecoderState {
    var position: Int = 0

    var offset: Int = 0

    companion object {
        /** The encoded text laid out for decoding; the hidden strings are not decoded here, so this refuses. */
        @JvmStatic
        fun prepare(key: Long, encoded: CharArray, length: Int): CharArray =
            throw UnsupportedOperationException("hidden strings are not decoded")
    }
}
