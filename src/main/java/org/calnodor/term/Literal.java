/*
 * Holds the text of a literal leaf in a term tree.
 */
package org.calnodor.term;

public class Literal {
  String text;

  public Literal( String text ) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
