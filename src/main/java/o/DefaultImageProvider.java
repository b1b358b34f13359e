/*
 * Exposes a single shared ImageProvider instance through the static INSTANCE field.
 */
package o;

public final class DefaultImageProvider implements ImageProvider
{
	public static final DefaultImageProvider INSTANCE = new DefaultImageProvider();
}
