package com.prirero.android.legalrequirements

import java.io.File
import java.io.InputStream

/** Writes [inputStream] to [file], replacing what was there, and closes the stream. */
fun copyInputStreamToFile(file: File, inputStream: InputStream) {
    inputStream.use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
    }
}
