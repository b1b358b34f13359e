package o;

/** A label of a message, as o.MessageLabelMapper maps it. */
public class MessageLabel {
}
