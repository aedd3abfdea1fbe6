package org.calnodor.core;

public class Quote {

  private Quote() {
  }

  /*/*
  // A new application whose elements are the given chain.
  */
  public static Node wrap( Node chain ) {
    // A null token makes it an application; a null chain gives ().
    Node application = new Node( null );
    application.head().set( chain );
    return application;
  }
}
