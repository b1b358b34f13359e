/*
 * Policy type whose shared DEFAULT constant is a DefaultPolicy instance.
 */
package app;

public interface Policy {
    Policy DEFAULT = new DefaultPolicy();
}
