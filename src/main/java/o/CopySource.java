package o;

public interface CopySource {
    copyTo createCopy();
}
