/*
 * Character sink that writes each char to an OutputStream.
 */
package org.calnodor.io;

import java.io.IOException;
import java.io.OutputStream;

public class StreamWriter extends CharWriter {
  OutputStream out;

  public StreamWriter( OutputStream out ) {
    this.out = out;
  }

  /**
   * OutputStream.write keeps only the low 8 bits, so a char above 255 loses its high byte.
   */
  public void writeChar( char ch ) throws IOException {
    out.write( ch );
  }
}
