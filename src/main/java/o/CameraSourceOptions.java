package o;

/** How a camera source is set up: which camera faces where. */
public class CameraSourceOptions {
    public int lensFacing;
}
