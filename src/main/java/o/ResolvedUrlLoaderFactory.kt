/*
 * factory wraps a path resolver into a Glide loader factory. Its loader resolves each string,
 * wraps the result in a GlideUrl and hands it to the GlideUrl-to-stream loader obtained from the
 * MultiModelLoaderFactory.
 */
package o

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/** Makes the image loader's factory of String models: each path is resolved to its URL, then loaded as a stream. */
object ResolvedUrlLoaderFactory {

    @JvmStatic
    fun factory(resolver: (String) -> String): ModelLoaderFactory<String, InputStream> =
        object : ModelLoaderFactory<String, InputStream> {
            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> =
                ResolvingLoader(resolver, multiFactory.build(GlideUrl::class.java, InputStream::class.java))

            // The factory holds nothing of its own, so teardown has nothing to release.
            override fun teardown() {}
        }

    private class ResolvingLoader(
        private val resolver: (String) -> String,
        private val urlLoader: ModelLoader<GlideUrl, InputStream>
    ) : ModelLoader<String, InputStream> {
        override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
            val url = resolver(model)
            // When the resolver returns an empty string, this loader gives null and so produces no
            // load data for that model.
            return if (url.isEmpty()) null else urlLoader.buildLoadData(GlideUrl(url), width, height, options)
        }

        override fun handles(model: String): Boolean = model.startsWith("http://") || model.startsWith("https://") ||
            !model.contains(":")
    }
}
