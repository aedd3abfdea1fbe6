/*
 * next follows each node's tail; node() is null after the last element, and that ends a walk.
 */
package org.calnodor.term;

/*/*
 ///
 Walks a chain of elements.
 ///
 */
public class TermIterator {
  Term term;

  public TermIterator( Term start ) {
    term = start;
  }

  public Node node() {
    return term.node();
  }

  public Term term() {
    return term;
  }

  public void next() {
    term = term.node().tail();
  }
}
