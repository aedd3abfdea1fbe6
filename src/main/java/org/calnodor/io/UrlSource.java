/*
 * Loads the full content of a jar-entry URL into the buffer of a StringSource.
 */
package org.calnodor.io;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;

public class UrlSource extends StringSource  {

  public UrlSource( String url, Location location ) throws IOException {
    super( new StringBuffer(), location );

    // The cast needs a jar: URL, and any other scheme throws ClassCastException here.
    JarURLConnection conn = (JarURLConnection) new URL( url ).openConnection();
    try( InputStreamReader in = new InputStreamReader( conn.getInputStream() ) ) {
      while( true ) {
        int ch = in.read();
        if( ch == -1 )
          break;
        else
          buffer.append( (char)ch );
      }
    }

  }
}
