package org.calnodor.core;

/**
 * Gives one instance for equal strings, so interned tokens compare by reference.
 */
public class Interner {

  /**
   * String.intern shares instances across the whole JVM, not per interner.
   */
  public Object intern( String s ) {
    return s.intern();
  }
}
