package org.calnodor.term;

import java.util.HashMap;

/**
 * Raw HashMap subtype from a name to its Operator.
 */
public class SymbolTable extends HashMap {
}
