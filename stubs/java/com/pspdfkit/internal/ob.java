// Stand-in for the PDF SDK, which no registry serves; an internal object the SDK's mappers cast to.
package com.pspdfkit.internal;

public class ob {
}
