package org.calnodor.term;

/**
 * An operand whose priority is above the bound it is printed against gets parentheses.
 */
public class Operator {
  /**
   * A lower number binds tighter: * at 400 goes inside + at 500 without parentheses.
   */
  public int priority;
  public int leftPriority;
  public int rightPriority;

  public Operator( int priority, int leftPriority, int rightPriority ) {
    this.priority = priority;
    this.leftPriority = leftPriority;
    this.rightPriority = rightPriority;
  }
}
