package o;

public interface Component {
}
