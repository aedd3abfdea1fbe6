package org.calnodor.core;

import java.io.IOException;

import org.a.b.rewrite.RewriteBase;
import org.calnodor.error.ParseError;
import org.calnodor.io.ItemList;
import org.calnodor.vm.Term;

/*/*
 ///
 Expands one node at a time: names to their values, calls of combinators
 to what the combinator gives, and any other application element by element.
 ///
 */
public class Evaluator {
  /**
   * The outermost frame is never removed, so currentFrame always has one.
   */
  ItemList frames = new ItemList();

  public Evaluator() {
    // the outermost frame, standing when no combinator call is in progress
    frames.add( new Frame() );
  }

  /*/*
  // Expands input alone, never its tail, into a new node in output.
  */
  public void expand( Context c, Ref output, Ref input ) throws IOException, ParseError {
    // what step leaves alone is an application rebuilt with each element expanded
    Terms.rewrite( output, input, ( out, in ) -> step( c, out, in ) );
  }

  boolean step( Context c, Ref output, Ref input ) throws IOException, ParseError {
    Node node = input.get();
    // A leaf becomes a tail-less copy of its bound value, or of itself when unbound: v bound to 7
    // gives 7. The value is not expanded again.
    if( node.getToken() != null ) {
      output.set( Terms.bound( c, node ).copy( false ) );
      return true;
    }
    Node first = node.head().get();
    // For (), false lets rewrite rebuild it empty.
    if( first == null )
      return false;
    // A head that carries its own term is used as is; otherwise the term comes from the head's
    // binding.
    Term term = first.getTerm() != null ? first.getTerm() : Terms.bound( c, first ).getTerm();
    if( term instanceof RewriteBase ) {
      // A frame for each combinator call, popped in finally even when apply throws, so nested
      // calls see their own frame.
      frames.add( new Frame() );
      try {
        ( (RewriteBase)term ).apply( output, c, new Ref( first ) );
      } finally {
        frames.remove( frames.size() - 1 );
      }
      return true;
    }
    // (apply f a) expands (f a): the chain from f is wrapped into a new application. A head with
    // no token never matches here.
    if( c.applyNode.getToken().equals( first.getToken() ) ) {
      expand( c, output, new Ref( Quote.wrap( first.tail().get() ) ) );
      return true;
    }
    // false lets rewrite rebuild the application with each element expanded.
    return false;
  }

  /*/*
  // The frame of the combinator call in progress.
  */
  public Frame currentFrame() {
    return (Frame)frames.get( frames.size() - 1 );
  }
}
