/*
 * Turns a term tree back into source text by recursing from print through printWithPrecedence, and
 * every token goes out through emitToken. Each recursive call gets the priority ceiling allowed at
 * that spot, and an operator whose priority exceeds it is wrapped in parentheses. The four symbol
 * tables, looked up by operator name, decide whether a node prints as infix, prefix, postfix or
 * function call. The dialect set by print picks out list, bag and item nodes, and lastChar lets
 * emitToken add a space only where two tokens would otherwise merge.
 */
package org.galnotra;

import java.io.IOException;

import org.calnodor.term.Assert;
import org.calnodor.term.Dialect;
import org.calnodor.term.Operator;
import org.calnodor.term.SymbolTable;
import org.calnodor.term.Term;
import org.calnodor.term.TermIterator;
import org.calnodor.term.Terms;
import org.a.b.tokenize.Tokenizer;
import org.calnodor.error.ParseError;
import org.calnodor.io.CharWriter;

/*/*
 ///
 Prints expression tree as a source code.

 Maintains correct use of operator precedence and open/close
 operator token policy.
 ///
 */
public class ExpressionPrinter extends org.calnodor.term.format.TermPrinter {
  /**
   * Top-level ceiling, also used inside brackets and argument lists, so only operators with
   * priority above 60000 get parentheses there.
   */
  public static int maxDepth = 60000;

  SymbolTable infixOps;
  SymbolTable prefixOps;
  SymbolTable postfixOps;
  SymbolTable functionOps;
  /**
   * Last char emitted, starting at 0. emitToken compares it with the next token's first char to
   * decide whether to add a space.
   */
  char lastChar;

  Dialect dialect;

  public ExpressionPrinter( SymbolTable infix, SymbolTable prefix, SymbolTable postfix, SymbolTable function ) {
    infixOps = infix;
    prefixOps = prefix;
    postfixOps = postfix;
    functionOps = function;
    lastChar = 0;
  }

  /**
   * Stores the dialect before recursing because the list, bag and item checks read it. lastChar
   * carries over between calls unless setLastChar resets it.
   */
  public void print( Term expression, CharWriter out, Dialect dialect )
    throws IOException, ParseError {
    this.dialect = dialect;
    printWithPrecedence( expression, out, maxDepth );
  }

  /*/*
  // Sets last char was printed.
  // Needed in the case when we put processed fragment to stream
  // that already contains text with last char to test.
  */
  public void setLastChar( char c )  {
    lastChar = c;
  }

  void printWithPrecedence( Term expression, CharWriter out, int precedence )
    throws IOException, ParseError {

    Assert.check( expression.node() != null );

    // Assume expression is a leaf.
    String token = expression.node().getName();
    if( token != null ) {
      boolean openParen = false;
      // Inside an operator or item context a negative numeric token is bracketed, so the operand
      // -3 prints as (-3). At the top level it prints bare.
      if( precedence < maxDepth ) {
        if( token.charAt( 0 ) == '-' )
          if( Tokenizer.isDigit( token.charAt( 1 ) ) || token.charAt( 1 ) == '.' )
            openParen = true;
      }
      if( openParen )
        emitToken( out, "(" );
      emitToken( out, token );
      if( openParen )
        emitToken( out, ")" );

    } else if( expression.node().getLiteral() != null )  {
      emitToken( out, expression.node().getLiteral().getText() );
    } else {
      // Assume expression is an operator expression.
      Term predicate = expression.node().head();
      Assert.check( predicate != null, Assert.INVALID_TERM );

      // A head with no node prints as the fixed text "( )".
      if( predicate.node() == null )
        // Print empty operator.
        emitToken( out, "( )" );
      else {
        int arity = Terms.length( predicate );
        String operatorName = predicate.node().getName();

        Operator infixOp = (Operator) infixOps.get( operatorName );
        Operator prefixOp = (Operator) prefixOps.get( operatorName );
        Operator postfixOp = (Operator) postfixOps.get( operatorName );
        Operator functionOp = (Operator) functionOps.get( operatorName );
        Operator operatorSignature = null;

        // Each fixity is kept only when the arity counted by Terms.length on the head matches: 2
        // for infix and postfix, 3 for prefix.
        if( arity != 2 ) infixOp = null;
        if( arity != 2 ) postfixOp = null;
        if( arity != 3 ) prefixOp = null;

        // Later assignments win, so when infix and postfix both remain at arity 2 the priorities
        // come from postfix.
        if( infixOp != null ) operatorSignature = infixOp;
        if( postfixOp != null ) operatorSignature = postfixOp;
        if( prefixOp != null ) operatorSignature = prefixOp;

        if( operatorSignature != null ) {
          Term leftArg = null;
          Term rightArg = null;

          // The operands hang off the head's tail. Infix prints the tail after its name, prefix
          // prints the tail before the name and the next tail after it, and postfix prints the
          // tail before the name.
          if( infixOp != null )
            rightArg = predicate.node().tail();
          else if( prefixOp != null ) {
            leftArg = predicate.node().tail();
            rightArg = predicate.node().tail().node().tail();
          } else if( postfixOp != null )
            leftArg = predicate.node().tail();

          // Open parentheses if needed.
          if( precedence < operatorSignature.priority )
            emitToken( out, "(" );

          // 'Prefix' part of operator as a leftArg.
          if( leftArg != null ) {
            // Each side gets its own ceiling. For example, with priority 500, a ceiling of 499
            // brackets an operand of equal priority on that side, while a ceiling of 500 leaves it
            // bare.
            printWithPrecedence( leftArg, out, operatorSignature.leftPriority );
          }

          // Print operator name.
          emitToken( out, operatorName );

          // Print right operand.
          if( rightArg != null ) {
            printWithPrecedence( rightArg, out, operatorSignature.rightPriority );
          }

          // Close parentheses if needed.
          if( precedence < operatorSignature.priority )
            emitToken( out, ")" );

        } else {
          // Assume expression is a 'function' expression
          TermIterator args = new TermIterator( predicate.node().tail() );
          // A list prints as {a,b,c}, and each element uses the top-level ceiling because the
          // braces already delimit it.
          if( operatorName == dialect.listFunctor.getName() ) {
            // Print LIST expression.
            emitToken( out, "{" );
            while( args.node() != null ) {
              printWithPrecedence( args.term(), out, maxDepth );
              args.next();
              if( args.node() != null )
                emitToken( out, "," );
            }
            emitToken( out, "}" );
            return;
          } else if( operatorName == dialect.bagFunctor.getName() ) {
            // Print BAG expression.
            emitToken( out, "[" );
            // Every bag element is followed by a semicolon, including the last, as in [a;b;].
            while( args.node() != null ) {
              printWithPrecedence( args.term(), out, maxDepth );
              args.next();
              emitToken( out, ";" );
            }
            emitToken( out, "]" );
            return;
          } else if( operatorName == dialect.itemFunctor.getName() ) {
            // Print ITEM access expression.
            printWithPrecedence( args.term(), out, 0 );
            // The base was printed at ceiling 0, so any operator with positive priority is
            // bracketed, as in (a+b)[i]. The index inside the brackets uses the top-level ceiling.
            args.next();
            emitToken( out, "[" );
            printWithPrecedence( args.term(), out, maxDepth );
            emitToken( out, "]" );
            return;
          } else {

            boolean openParen = false;

            // A function with no functionOps entry is never bracketed.
            if( functionOp != null ) {
              if( precedence < functionOp.priority )
                openParen = true;
            }

            // Open parentheses if needed.
            if( openParen )
              emitToken( out, "(" );

            // A nameless head is itself an expression and prints at ceiling 0 before the argument
            // list.
            if( operatorName != null ) {
              // Print function name..
              emitToken( out, operatorName );
            } else {
              // Print functional expression operator.
              printWithPrecedence( predicate, out, 0 );
            }

            // Print arguments.
            emitToken( out, "(" );
            // Counts the arguments by iterating from the current argument term before any are
            // printed.
            TermIterator argCounter = new TermIterator( args.term() );
            int argCount = 0;
            while( argCounter.node() != null ) {
              argCounter.next();
              argCount++;
            }

            // When the function has a functionOps entry, the last argument is held back and
            // printed after the closing parenthesis at the function's priority, so a, b, c print
            // as name(a,b) followed by c.
            if( functionOp != null )
              argCount--;

            // The post-decrement leaves argCount equal to the number of arguments still to print,
            // so commas go only between arguments.
            while( argCount-- != 0 ) {
              printWithPrecedence( args.term(), out, maxDepth );
              args.next();
              if( argCount != 0 )
                emitToken( out, "," );
            }

            emitToken( out, ")" );

            // Print variable arguments.
            if( args.node() != null )
              printWithPrecedence( args.term(), out, functionOp.priority );

            // Close parentheses if needed.
            if( openParen )
              emitToken( out, ")" );
          }
        }
      }
    }
  }

  /**
   * Adds a space when the previous char and the token's first char are both identifier parts, or
   * the token starts with _, so a then b gives "a b". It does the same when both are operator
   * chars, so - then -3 gives "- -3".
   */
  void emitToken( CharWriter out, String s ) throws IOException {
    if( Tokenizer.isIdentPart( lastChar ) &&
      ( Tokenizer.isIdentPart( s.charAt( 0 ) ) || s.charAt( 0 ) == '_' ) ) {
      out.writeString( " " );
    } else {
      // Emit separator between adjacent operator tokens.
      if( Tokenizer.isOperator( lastChar ) && Tokenizer.isOperator( s.charAt( 0 ) ) ) {
        out.writeString( " " );
      }
    }
    out.writeString( s );
    setLastChar( s.charAt( s.length() - 1 ) );
  }
}
