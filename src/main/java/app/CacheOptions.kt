/*
 * Declares a type with no members, state or behaviour.
 */
package app

class CacheOptions
