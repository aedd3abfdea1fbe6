package org.calnodor.core;

import java.util.HashMap;

import org.calnodor.io.CharWriter;
import org.calnodor.io.ItemList;
import org.calnodor.io.StreamWriter;

/*/*
 ///
 Everything an evaluation runs in: the evaluator, its stack, the interner
 and the scopes of bound names. A new context has one open scope.
 ///
 */
public class Context {
  public Evaluator evaluator = new Evaluator();
  public Stack stack = new Stack();
  public Interner interner = new Interner();
  /**
   * The token the evaluator compares a call's head against to treat (apply f a) as (f a).
   */
  public Node applyNode = Literal.create( this, "apply" );
  public CharWriter trace = new StreamWriter( System.err );

  /**
   * Each scope is a HashMap from name to Node, and the last one is innermost.
   */
  ItemList scopes = new ItemList();

  public Context() {
    // bind and lookup need at least one scope, so a new context opens one.
    openScope( false );
  }

  /**
   * No caller marks arguments; the flag changes nothing.
   */
  public void openScope( boolean markArgs ) {
    scopes.add( new HashMap() );
  }

  public void closeScope() {
    // Must not be called more often than openScope, or bind has no scope left.
    scopes.remove( scopes.size() - 1 );
  }

  /**
   * Binding again in the same scope replaces the old value, and an inner binding hides an outer
   * one.
   */
  public void bind( String name, Node value ) {
    ( (HashMap)scopes.get( scopes.size() - 1 ) ).put( name, value );
  }

  /*/*
  // The innermost binding of the name, or null when it is unbound.
  */
  public Node lookup( String name ) {
    for( int i = scopes.size() - 1; i >= 0; i-- ) {
      Node value = (Node)( (HashMap)scopes.get( i ) ).get( name );
      // A name bound to null counts as unbound.
      if( value != null )
        return value;
    }
    return null;
  }
}
