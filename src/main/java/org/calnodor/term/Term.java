package org.calnodor.term;

/**
 * A place in an expression tree: one node, or none.
 */
public class Term {
  /**
   * Null marks the end of a chain.
   */
  Node node;

  public Term( Node node ) {
    this.node = node;
  }

  /*/*
  // Returns the node, or null for nothing.
  */
  public Node node() {
    return node;
  }
}
