package org.calnodor.core;

import org.calnodor.error.ParseError;

public class Assert {
  public static final int UNEXPECTED_END = 0;
  public static final int UNTERMINATED_STRING = 1;
  public static final int EXPECTED_NAME = 2;
  public static final int MISSING_ARGUMENT = 3;
  public static final int BAD_PATTERN = 4;
  public static final int INTERNAL_ERROR = 5;

  /**
   * Indexed by the codes above, so a new code needs its message at the same position.
   */
  static final String[] MESSAGES = {
    "unexpected end of input",
    "unterminated string",
    "expected a name",
    "missing argument",
    "bad pattern",
    "internal error"
  };

  private Assert() {
  }

  public static void check( boolean test, int code ) throws ParseError {
    // The code goes with the error so callers can test getCode.
    if( !test )
      throw new ParseError( MESSAGES[code], code );
  }

  /*/*
  // Internal check: a failure is a fault of the runtime, not of its input.
  */
  public static void verify( boolean test ) throws ParseError {
    check( test, INTERNAL_ERROR );
  }

  /*/*
  // The chain from input holds at least count elements.
  */
  public static void requireArgs( int count, Ref input, Context c ) throws ParseError {
    // Counts from input's own node, and extra elements are allowed: count 2 passes for (1 2 3).
    TermLexer lex = new TermLexer( input );
    // Stops at the first missing element with MISSING_ARGUMENT.
    for( int i = 0; i < count; i++ ) {
      check( lex.current() != null, MISSING_ARGUMENT );
      lex.advance();
    }
  }
}
