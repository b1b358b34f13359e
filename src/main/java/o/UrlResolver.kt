package o

/** The post block resolves its asset paths through the image loader's resolveUrl (app.ImageLoader). */
typealias UrlResolver = app.ImageLoader
