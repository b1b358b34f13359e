/*
 * Implements PermissionsHelper and adds no members of its own.
 */
package app

class PermissionsHelperImpl : PermissionsHelper
