package org.calnodor.core;

import org.calnodor.vm.Term;

/**
 * A leaf has a token; an application has none, and its head refers to the first of its elements.
 * Each element refers to the next through its tail.
 */
public class Node {
  String token;
  Term term;
  /**
   * head and tail are never null; only what they hold may be.
   */
  Ref head = new Ref();
  Ref tail = new Ref();

  public Node( String token ) {
    this( token, null );
  }

  /**
   * The term is the compiled built-in the node stands for, or null.
   */
  public Node( String token, Term term ) {
    this.token = token;
    this.term = term;
  }

  public String getToken() {
    return token;
  }

  public Term getTerm() {
    return term;
  }

  public Ref head() {
    return head;
  }

  public Ref tail() {
    return tail;
  }

  /**
   * The copy shares the head; its tail is empty, or a copy of the following elements.
   */
  public Node copy( boolean withTail ) {
    // The term and the head's node are shared, so the elements of an application are not copied.
    Node copy = new Node( token, term );
    copy.head.set( head.get() );
    // With withTail, the following chain is copied too, one node after another.
    if( withTail && tail.get() != null )
      copy.tail.set( tail.get().copy( true ) );
    return copy;
  }

  /*/*
  // The token, or the elements of an application in parentheses; never the tail.
  */
  public String toString() {
    if( token != null )
      return token;
    StringBuffer s = new StringBuffer( "(" );
    // A space before every element but the first.
    for( Node n = head.get(); n != null; n = n.tail().get() )
      s.append( n == head.get() ? "" : " " ).append( n );
    return s.append( ")" ).toString();
  }
}
