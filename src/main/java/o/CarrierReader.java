package o;

import java.util.Iterator;
import java.util.Map;

/** Where an extractor reads propagation headers from: the incoming header pairs. */
public interface CarrierReader {
    Iterator<Map.Entry<String, String>> iterator();
}
