package o

/** The post block's state: the image path it shows, and whether its head (author image) is being updated. */
class PostBlockState(
    var url: String? = null,
    var updateHead: Boolean = false,
)
