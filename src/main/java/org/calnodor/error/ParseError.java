/*
 * Checked exception for parse failures that carries a numeric code next to its message.
 */
package org.calnodor.error;

public class ParseError extends Exception {
  private int code = -1;

  public ParseError( String message, int code )  {
    super( message );
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
