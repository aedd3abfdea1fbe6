/*
 * Reads a whole character stream into the buffer of a StringSource. The stream comes either from a
 * file path or from an open reader, and reading then allows full rollback over the loaded text.
 */
package org.calnodor.io;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileSource extends StringSource {

  public FileSource( String path, Location location ) throws IOException {
    super( new StringBuffer(), location );
    // The reader uses the platform default charset, and try-with-resources closes the file even
    // when a read throws.
    try( InputStreamReader in = new InputStreamReader( new FileInputStream( path ) ) ) {
      while( true ) {
        int ch = in.read();
        if( ch == -1 )
          break;
        else
          buffer.append( (char)ch );
      }
    }
  }

  /**
   * This constructor reads the given reader to its end but does not close it, so closing stays
   * with the caller.
   */
  public FileSource( InputStreamReader in, Location location ) throws IOException {
    super( new StringBuffer(), location );
    while( true ) {
      int ch = in.read();
      if( ch == -1 )
        break;
      else
        buffer.append( (char)ch );
    }
  }
}
