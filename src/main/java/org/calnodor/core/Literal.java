package org.calnodor.core;

public class Literal {

  private Literal() {
  }

  /*/*
  // A new leaf whose token is the text, interned by the context.
  */
  public static Node create( Context c, String text ) {
    // The token is the one shared instance for its text.
    return new Node( (String)c.interner.intern( text ) );
  }
}
