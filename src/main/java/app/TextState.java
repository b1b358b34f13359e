package app;

import java.util.ArrayList;
import java.util.List;

/** The texts a CodeEditText has held, the current one at index, with the line number each starts at. */
final class TextState {
    final List<String> texts = new ArrayList<>();
    final int[] lineNumberOffsets;
    int index;

    TextState(String text) {
        texts.add(text);
        lineNumberOffsets = new int[] {0};
        index = 0;
    }
}
