package org.calnodor.core;

import org.calnodor.io.ItemList;

/**
 * Slots of nodes; a frame is the slots from its base up.
 */
public class Stack {
  ItemList slots = new ItemList();

  public int mark() {
    return slots.size();
  }

  public void push( Node node ) {
    slots.add( new Ref( node ) );
  }

  public Ref at( int slot ) {
    return (Ref)slots.get( slot );
  }

  /*/*
  // Drops the slot at base and all above it.
  */
  public void release( int base ) {
    // base comes from mark(); every slot pushed since then is dropped, the one at base included.
    slots.subList( base, slots.size() ).clear();
  }
}
