/*
 * Implements DisplayPolicy with no members, so it adds no behaviour of its own.
 */
package app

class DisplayPolicyImpl : DisplayPolicy
