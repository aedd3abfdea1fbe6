/*
 * Checks how ExpressionPrinter renders node trees with four operator tables and a dialect naming
 * the list, bag and item heads: parentheses appear only where the tables demand them, calls print
 * their arguments in parentheses with a listed function keeping its last one outside, and a space
 * is added only where adjacent tokens would run together.
 */
package org.galnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.calnodor.error.ParseError;
import org.calnodor.io.TextCollector;
import org.calnodor.term.Dialect;
import org.calnodor.term.Literal;
import org.calnodor.term.Node;
import org.calnodor.term.Operator;
import org.calnodor.term.SymbolTable;
import org.calnodor.term.Term;
import org.junit.Test;

public class ExpressionPrinterTest {
  /**
   * The three heads that print as list, bag and item syntax.
   */
  static Dialect dialect = new Dialect( new Node( "list" ), new Node( "bag" ), new Node( "item" ) );

  // an application of the elements; a string is a leaf
  static Node app( Object... elements ) {
    Node[] nodes = new Node[elements.length];
    for( int i = 0; i < elements.length; i++ )
      nodes[i] = elements[i] instanceof Node ? (Node)elements[i] : new Node( (String)elements[i] );
    return new Node( nodes );
  }

  /**
   * Builds the tables anew on every call and returns the collector's text, which can be read only
   * once.
   */
  static String print( Node node ) throws Exception {
    SymbolTable infix = new SymbolTable();
    SymbolTable prefix = new SymbolTable();
    SymbolTable postfix = new SymbolTable();
    SymbolTable function = new SymbolTable();
    infix.put( "-", new Operator( 200, 0, 200 ) );
    prefix.put( "+", new Operator( 500, 500, 499 ) );
    prefix.put( "*", new Operator( 400, 400, 399 ) );
    prefix.put( "mod", new Operator( 400, 400, 399 ) );
    postfix.put( "!", new Operator( 100, 100, 0 ) );
    function.put( "sum", new Operator( 450, 0, 0 ) );
    TextCollector out = new TextCollector();
    new ExpressionPrinter( infix, prefix, postfix, function ).print( new Term( node ), out, dialect );
    return out.toString();
  }

  @Test
  public void operatorsByTheirTables() throws Exception {
    assertEquals( "a*(b+c)", print( app( "*", "a", app( "+", "b", "c" ) ) ) );
    assertEquals( "a+b*c", print( app( "+", "a", app( "*", "b", "c" ) ) ) );
    assertEquals( "(-x)! *(-1)", print( app( "*", app( "!", app( "-", "x" ) ), "-1" ) ) );
  }

  @Test
  public void functionCalls() throws Exception {
    assertEquals( "f(\"s\",b+c)", print( app( "f", new Node( new Literal( "\"s\"" ) ), app( "+", "b", "c" ) ) ) );
    assertEquals( "sum(i,n)a*b", print( app( "sum", "i", "n", app( "*", "a", "b" ) ) ) );
    // The same sum call is bracketed once it is an operand of *, while at the top level its body
    // a*b needs none.
    assertEquals( "(sum(i,n)a)*b", print( app( "*", app( "sum", "i", "n", "a" ), "b" ) ) );
  }

  @Test
  public void listsBagsAndItems() throws Exception {
    assertEquals( "{a,b}", print( app( "list", "a", "b" ) ) );
    assertEquals( "[a;b;]", print( app( "bag", "a", "b" ) ) );
    // An item prints as index brackets after its base, so an infix base gets parentheses.
    assertEquals( "(a+b)[i]", print( app( "item", app( "+", "a", "b" ), "i" ) ) );
  }

  @Test
  public void spaceOnlyWhereTokensWouldMerge() throws Exception {
    assertEquals( "a mod b", print( app( "mod", "a", "b" ) ) );
    // Without the space, "+-" would read as one token.
    assertEquals( "a+ -x", print( app( "+", "a", app( "-", "x" ) ) ) );
  }

  @Test
  public void termWithNoNode() throws Exception {
    try {
      // A Term over a null node must make print throw ParseError; the empty catch is the passing
      // path.
      print( null );
      fail( "no ParseError" );
    } catch( ParseError e ) {
    }
  }
}
