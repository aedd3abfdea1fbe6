/*
 * Character sink that appends each written char to the StringBuffer it was given, so the caller
 * sees the output in that buffer.
 */
package org.calnodor.io;

/*/*
 ///
 Writes chars to the buffer.
 ///
 */
public class BufferWriter extends CharWriter {
  StringBuffer buffer;

  public BufferWriter( StringBuffer buffer ) {
    this.buffer = buffer;
  }

  public void writeChar( char ch ) {
    buffer.append( ch );
  }
}
