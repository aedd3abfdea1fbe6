package org.calnodor.term.format;

import java.io.IOException;

import org.calnodor.error.ParseError;
import org.calnodor.io.CharWriter;
import org.calnodor.term.Dialect;
import org.calnodor.term.Term;

/**
 * Prints a term as source text of a dialect.
 */
public abstract class TermPrinter {
  /**
   * Writes the text to out, using the dialect's functors for the special forms.
   */
  public abstract void print( Term expression, CharWriter out, Dialect dialect )
    throws IOException, ParseError;
}
