/*
 * Each rule call is traced as a header line, then one indented line per argument, then a line with
 * the result.
 */
package org.calnodor.core;

import java.io.IOException;

/*/*
 ///
 Writes the trace of rule calls, one line each, to the context's trace.
 ///
 */
public class Debugger {

  private Debugger() {
  }

  public static void traceRule( Context c, Ref expr ) throws IOException {
    c.trace.writeString( "call " + expr.get() + "\n" );
  }

  public static void traceArgument( Context c, Ref param, Ref value ) throws IOException {
    c.trace.writeString( "  " + param.get() + " = " + value.get() + "\n" );
  }

  public static void traceResult( Context c, Ref output, Ref expr ) throws IOException {
    Frame frame = c.evaluator.currentFrame();
    // A frame with state 1, where a rule matched, adds the index of that rule.
    String rule = frame.state == 1 ? " by rule " + frame.index : "";
    c.trace.writeString( expr.get() + " => " + output.get() + rule + "\n" );
  }
}
