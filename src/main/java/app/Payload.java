package app;

/**
 * The payload a PayloadSubscriber receives.
 */
public class Payload {
}
