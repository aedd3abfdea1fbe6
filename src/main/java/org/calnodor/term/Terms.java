package org.calnodor.term;

public class Terms {

  private Terms() {
  }

  /*/*
  // Returns the number of elements in the chain.
  */
  public static int length( Term chain ) {
    // Walks tails, so an empty chain gives 0.
    int length = 0;
    for( TermIterator i = new TermIterator( chain ); i.node() != null; i.next() )
      length++;
    return length;
  }
}
