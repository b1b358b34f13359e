package o;

public class Request {
}
