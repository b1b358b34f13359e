/*
 * Package-private contract with one method returning an int count.
 */
package o;

interface ItemCounter {
    int count();
}
