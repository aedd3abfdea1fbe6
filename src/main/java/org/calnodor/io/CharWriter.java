package org.calnodor.io;

import java.io.IOException;

public abstract class CharWriter {

  /**
   * Subclasses supply only this; writeString sends each char through it in order.
   */
  public abstract void writeChar( char ch )throws IOException;

  /*/*
   ////
   Writes string to stream char by char.
   */
  public void writeString( String s ) throws IOException {
    for( int i = 0; i < s.length(); i++ )
      writeChar( s.charAt( i ) );
  }
}
