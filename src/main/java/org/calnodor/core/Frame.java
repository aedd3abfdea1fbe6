package org.calnodor.core;

/**
 * One combinator call: which rule was being tried, and state 1 once one matched.
 */
public class Frame {
  /**
   * index is the rule being tried, from 0; state 1 marks a match.
   */
  public int index;
  public int state;
}
