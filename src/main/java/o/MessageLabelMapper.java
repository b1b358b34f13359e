/*
 * Maps one message label to another through a single method.
 */
package o;

public interface MessageLabelMapper {
    MessageLabel map(MessageLabel label);
}
