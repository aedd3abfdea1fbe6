/*
 * Mutable source position made of a source name and a line counter that character sources advance
 * at each newline.
 */
package org.calnodor.io;

public class Location {
  String source;
  int line;

  /**
   * The placeholder source "none" with line -1 marks a position that is not set.
   */
  public Location() {
    source = "none";
    line = -1;
  }

  public Location(Location other) {
    this.source = other.source;
    this.line = other.line;
  }

  public void setSource(String s) {
    source = s;
    line = 0;
  }

  public void copyFrom(Location other) {
    this.source = other.source;
    this.line = other.line;
  }

  public int getLine() {
    return line;
  }

  public String getSource() {
    return source;
  }

  public void nextLine() {
    line++;
  }
}
