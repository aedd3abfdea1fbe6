/*
 * check throws ParseError with the fixed message "invalid term"; the one-argument form uses
 * INVALID_TERM as the code.
 */
package org.calnodor.term;

import org.calnodor.error.ParseError;

public class Assert {
  public static final int INVALID_TERM = 1;

  private Assert() {
  }

  public static void check( boolean test ) throws ParseError {
    check( test, INVALID_TERM );
  }

  public static void check( boolean test, int code ) throws ParseError {
    if( !test )
      throw new ParseError( "invalid term", code );
  }
}
