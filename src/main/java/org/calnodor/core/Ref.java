package org.calnodor.core;

/**
 * A place holding one node; empty when it holds null.
 */
public class Ref {
  Node node;

  public Ref() {
  }

  public Ref( Node node ) {
    this.node = node;
  }

  public Node get() {
    return node;
  }

  public void set( Node node ) {
    this.node = node;
  }

  /*/*
  // Moves to the element that follows the one held.
  */
  public void advance() {
    // Throws when nothing is held; callers test for the end first.
    node = node.tail().get();
  }
}
