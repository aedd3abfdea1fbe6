package org.calnodor.term;

/*/*
 ///
 A leaf with a name, a literal, or an application whose head is the chain
 of its elements: the operator or function name, then the arguments.
 ///
 */
public class Node {
  String name;
  Literal literal;
  Term head;
  /**
   * The end of a chain is a Term holding no node, never a null Term.
   */
  Term tail = new Term( null );

  public Node( String name ) {
    this.name = name;
  }

  public Node( Literal literal ) {
    this.literal = literal;
  }

  /*/*
  // An application of the elements, each linked to the next.
  */
  public Node( Node... elements ) {
    // Sets the tails of the nodes passed in, so a node sits in one chain at a time: (f, a, b)
    // links f to a to b.
    for( int i = elements.length - 1; i > 0; i-- )
      elements[i - 1].tail = new Term( elements[i] );
    // With no elements the head holds no node.
    head = new Term( elements.length == 0 ? null : elements[0] );
  }

  /*/*
  // Returns the name of a leaf, otherwise null.
  */
  public String getName() {
    return name;
  }

  public Literal getLiteral() {
    return literal;
  }

  public Term head() {
    return head;
  }

  /*/*
  // The following element; a term with no node at the end.
  */
  public Term tail() {
    return tail;
  }
}
