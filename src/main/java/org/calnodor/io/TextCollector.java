package org.calnodor.io;

/*/*
 ///
 Collects written characters. toString() returns them and clears
 the buffer, or returns null when nothing was written.
 ///
 */
public class TextCollector extends CharWriter {
  StringBuffer buffer;

  public TextCollector() {
    buffer = new StringBuffer();
  }

  public void writeChar( char ch ) {
    buffer.append( ch );
  }

  /**
   * Destructive read: a second call returns null unless more was written in between.
   */
  public String toString() {
    if( buffer.length() != 0 ) {
      String r = buffer.toString();
      clear();
      return r;
    } else {
      return null;
    }
  }

  /**
   * Empties the buffer but keeps the same StringBuffer object.
   */
  public void clear() {
    buffer.delete( 0, buffer.length() );
  }
}
