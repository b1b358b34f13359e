package o;

public class percentDecodeokhttp {
}
