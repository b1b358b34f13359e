package o;

import java.util.List;
import java.util.Map;

/** An HTML tag met in markdown: its name, where it starts and ends, and its attributes. */
public interface HtmlTag {
    String name();

    int start();

    int end();

    Map<String, String> attributes();

    boolean isBlock();

    Block getAsBlock();

    /** A block tag, with the tags inside it. */
    interface Block extends HtmlTag {
        List<Block> children();
    }
}
