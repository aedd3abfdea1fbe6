package org.calnodor.io;

import java.io.IOException;

/*/*
 ///
 Предоставляет буфферизированным потоком символов.
 В отличие от java.io.StreamTokenizer буфферированный поток
 позволяет в любой момент делать backTrace.
 ///
 */
public abstract class CharSource {

  /*/*
  // Current location in the source.
  */
  public Location location;

  /*/*
   ////
   Constructs character stream with given location.
  */
  public CharSource( Location location ) {
    // Kept by reference, so the caller's Location sees line advances made on each '\n'.
    this.location = location;
  }

  /*/*
  // Returns next char and advances the cursor.
  */
  public abstract char nextChar() throws IOException;

  /*/*
  // Returns current char from the stream.
  // Does not change source object state.
  */
  public abstract char peekChar() throws IOException;

  public abstract boolean atEnd();

  public abstract StringBuffer getBuffer();

  /**
   * Saving and restoring the position rewinds the source; how far back works depends on the
   * subclass.
   */
  public abstract int getPosition();
  public abstract void setPosition( int position );
}
