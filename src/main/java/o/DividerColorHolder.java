/*
 * Empty package-private class with no declared members.
 */
package o;

class DividerColorHolder {
}
