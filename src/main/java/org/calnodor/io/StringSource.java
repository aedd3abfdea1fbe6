/*
 * Character source over an in-memory StringBuffer. Its position can be set anywhere, which allows
 * full rollback, and the file and URL sources fill this buffer.
 */
package org.calnodor.io;

/*/*
 ///
 Allows full rollback.
 ///
 */
public class StringSource extends CharSource {
  int position;
  StringBuffer buffer;

  public StringSource( StringBuffer buffer, Location location ) {
    super( location );
    this.buffer = buffer;
    position = 0;
  }

  /**
   * At the end it returns char 0 and does not advance. Each newline read moves the location to the
   * next line.
   */
  public char nextChar() {
    if( position == buffer.length() )
      return 0;
    else {
      position++;
      char ch = buffer.charAt( position - 1 );
      if( ch == '\n' )
        location.nextLine();
      return ch;
    }
  }


  public char peekChar() {
    if( position == buffer.length() )
      return 0;
    else
      return buffer.charAt( position );
  }

  public boolean atEnd() {
    if( position == buffer.length() )
      return true;
    else
      return false;
  }

  public StringBuffer getBuffer() {
    return buffer;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Moving the position back does not rewind the line count held in location.
   */
  public void setPosition( int position ) {
    this.position = position;
  }
}
