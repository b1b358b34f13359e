/*
 * Package-private final class that declares no members of its own.
 */
package app;

final class SessionReplayPrivacyMappings {
}
