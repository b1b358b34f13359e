/*
 * Singleton that adds image-capture options to a capture request builder after the base
 * CaptureOptionUnpacker has applied its generic ones. If a mode is set, CaptureModeAdjuster writes
 * it into a CameraImplOptions builder, and a snapshot of that builder is added to the request.
 */
package o;

final class ImageCaptureConfigHandler extends CaptureOptionUnpacker {
   static final ImageCaptureConfigHandler INSTANCE = new ImageCaptureConfigHandler(new CaptureModeAdjuster());
   private final CaptureModeAdjuster resolver;

   private ImageCaptureConfigHandler(CaptureModeAdjuster resolver) {
      this.resolver = resolver;
   }

   @Override
   public final void applyConfig(UseCaseOptions<?> options, CaptureRequestConfig.Builder builder) {
      super.applyConfig(options, builder);
      // The type check comes after the base call, so a non-image config has already been applied
      // by the base class when the exception is thrown.
      if (options instanceof ImageCaptureOptions) {
         ImageCaptureOptions imageOptions = (ImageCaptureOptions) options;
         CameraImplOptions.Builder implBuilder = new CameraImplOptions.Builder();
         if (imageOptions.hasMode()) {
            this.resolver.adjust(imageOptions.getMode(), implBuilder);
         }

         builder.addOptions(new CameraImplOptions(OptionsSnapshot.from(implBuilder.options)));
      } else {
         String message = "config is not ImageCaptureConfig";
         throw new IllegalArgumentException(message);
      }
   }
}
