/*
 * Feature marker whose static isEnabled check always answers true.
 */
package app;

public class ArchiveListener implements Feature {
  static boolean isEnabled() {
    return true;
  }
}
