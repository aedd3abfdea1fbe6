package org.calnodor.term;

/**
 * The functors that print as lists {a,b}, bags [a;b;] and item access a[i].
 */
public class Dialect {
  /**
   * Applications with one of these as functor print in the forms above.
   */
  public Node listFunctor;
  public Node bagFunctor;
  public Node itemFunctor;

  public Dialect( Node listFunctor, Node bagFunctor, Node itemFunctor ) {
    this.listFunctor = listFunctor;
    this.bagFunctor = bagFunctor;
    this.itemFunctor = itemFunctor;
  }
}
