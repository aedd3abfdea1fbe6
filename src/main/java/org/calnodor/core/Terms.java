package org.calnodor.core;

import java.io.IOException;

import org.a.b.match.MatchAction;
import org.calnodor.error.ParseError;

public class Terms {

  private Terms() {
  }

  /*/*
  // Same tokens in the same shape; a token bound in c may also be compared by the node bound to
  // it, so a parameter matches the argument bound to it even when that is a bound name too.
  */
  public static boolean equal( Context c, Ref a, Ref b ) {
    Node x = a.get(), y = b.get(), boundX = bound( c, x ), boundY = bound( c, y );
    // Only one side is replaced by its binding at a time: x bound to v equals v because x's bound
    // node has the same token.
    return same( c, x, y ) || boundX != x && same( c, boundX, y ) || boundY != y && same( c, x, boundY );
  }

  static boolean same( Context c, Node x, Node y ) {
    // Leaves compare by token text; a leaf never equals an application.
    if( x.getToken() != null || y.getToken() != null )
      return x.getToken() != null && x.getToken().equals( y.getToken() );
    TermLexer left = new TermLexer( x.head() );
    TermLexer right = new TermLexer( y.head() );
    while( left.current() != null && right.current() != null ) {
      if( !equal( c, left.currentTerm(), right.currentTerm() ) )
        return false;
      left.advance();
      right.advance();
    }
    // Both must end together: (f a) is not equal to (f a b).
    return left.current() == right.current();
  }

  static Node bound( Context c, Node node ) {
    // Only leaves are looked up, and only one level deep.
    Node value = node.getToken() == null ? null : c.lookup( node.getToken() );
    return value != null ? value : node;
  }

  /*/*
  // Where the action matches the input its output stands; otherwise a leaf is copied and an
  // application rebuilt from its elements, each rewritten the same way. The input is not changed.
  */
  public static void rewrite( Ref output, Ref input, MatchAction action )
    throws IOException, ParseError {
    // Once the action fills output, nothing below this node is visited.
    if( action.match( output, input ) )
      return;
    if( input.get().getToken() != null ) {
      output.set( input.get().copy( false ) );
      return;
    }
    Node application = Quote.wrap( null );
    Ref last = application.head();
    // Reused for every element.
    Ref element = new Ref();
    for( TermLexer lex = new TermLexer( input.get().head() ); lex.current() != null; lex.advance() ) {
      rewrite( element, lex.currentTerm(), action );
      // Copied without tail so linking the next element never changes a node the action handed
      // out; last then moves to the copy's tail.
      last.set( element.get().copy( false ) );
      last = last.get().tail();
    }
    output.set( application );
  }
}
