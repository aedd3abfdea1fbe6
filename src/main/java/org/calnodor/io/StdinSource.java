package org.calnodor.io;

import java.io.IOException;

/*/*
 ///
 This character source allows to go to rollback only in 'infinity'.
 ///
 */
public class StdinSource extends CharSource {

  StringBuffer buffer;

  int position;

  public StdinSource( Location location ) {
    super( location );
    reset();
  }

  public char nextChar() throws IOException {
    char ch = peekChar();
    position++;
    if( ch == '\n' )
      location.nextLine();
    return ch;
  }

  /**
   * Reads only when the cursor reaches the buffer end, appending one whole line so earlier text
   * stays available for rewinding.
   */
  public char peekChar() throws IOException {
    if( position == buffer.length() ) {
      // Reads a whole line from stdin into the buffer.
      int ch = System.in.read();
      // End of input (-1) is appended as char 0xFFFF.
      buffer.append( (char) ch );
      while( ch != '\n' && ch != -1 ) {
        ch = System.in.read();
        buffer.append( (char) ch );
      }
    }
    return buffer.charAt( position );
  }

  /**
   * Reports end once the end-of-input char has been read.
   */
  public boolean atEnd() {
    return position > 0 && buffer.charAt( position - 1 ) == (char) -1;
  }

  public void reset() {
    buffer = new StringBuffer();
    position = 0;
  }

  public StringBuffer getBuffer() {
    return buffer ;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition( int position ) {
    this.position = position;
  }
}
