/*
 * An interface with no members, so implementing it adds no behaviour.
 */
package o

interface StringValue
