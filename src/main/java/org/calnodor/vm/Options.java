package org.calnodor.vm;

/**
 * Switches of the runtime.
 */
public class Options {
  /*/*
  // Numbers may carry an exponent.
  */
  public static boolean exponent = true;

  /*/*
  // Rule lists built while it is on trace their calls.
  */
  public static boolean debug = false;

  /**
   * Read while tokenizing numbers: when false, 2e5 gives 2 and e5.
   */
  public static boolean allowExponent() {
    return exponent;
  }
}
