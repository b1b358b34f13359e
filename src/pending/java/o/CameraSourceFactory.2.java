package o;

public interface CameraSourceFactory {
   /**
    * Turns the options into a CameraSource; implementations decide how.
    */
   CameraSource create(CameraSourceOptions options);
}
