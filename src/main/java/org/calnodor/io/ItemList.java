/*
 * Raw ArrayList subtype that adds no members, so its elements are untyped Objects.
 */
package org.calnodor.io;

import java.util.ArrayList;

public class ItemList extends ArrayList {
}
