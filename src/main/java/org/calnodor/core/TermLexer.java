package org.calnodor.core;

/*/*
 ///
 Walks a chain of elements from the node its start holds.
 ///
 */
public class TermLexer {
  Ref position;

  public TermLexer( Ref start ) {
    // Takes start's node into its own Ref, so advancing never moves the caller's Ref.
    position = new Ref( start.get() );
  }

  /*/*
  // Returns the current element, or null past the end.
  */
  public Node current() {
    return position.get();
  }

  public Ref currentTerm() {
    if( position.get() == null )
      return null;
    // A new Ref each time, so setting it leaves the lexer where it is.
    return new Ref( position.get() );
  }

  public void advance() {
    position.advance();
  }
}
