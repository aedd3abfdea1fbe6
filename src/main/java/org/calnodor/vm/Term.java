package org.calnodor.vm;

/**
 * Base of the compiled built-ins a node can stand for. Combinators have no name.
 */
public class Term {
  /**
   * Null for combinators; subclasses set it.
   */
  protected String name;

  public String getName() {
    return name;
  }
}
