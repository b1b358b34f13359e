package o;

public class Listener {
}
