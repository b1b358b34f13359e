package app;

/** The running state of SettingsModePickerView's hidden-string decoding: read position and characters. */
final class DecoderState {
    int index;
    int position;
    char current;
    char previous;
}
