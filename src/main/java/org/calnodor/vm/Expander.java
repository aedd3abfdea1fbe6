package org.calnodor.vm;

import java.io.IOException;

import org.calnodor.core.Context;
import org.calnodor.error.ParseError;

/**
 * Reads a frame of the stack, root at base and arguments above it, and leaves the result in the
 * base slot. Handed in by the caller of a group.
 */
public interface Expander {
  /**
   * base is the slot of the root.
   */
  public void expand( Context c, int base ) throws IOException, ParseError;
}
