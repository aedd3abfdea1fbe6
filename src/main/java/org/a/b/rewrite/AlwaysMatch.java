/*
 * A pattern item whose test accepts any arguments and ignores external, so its stored replacement
 * always applies.
 */
package org.a.b.rewrite;

import org.calnodor.core.Context;
import org.calnodor.core.Ref;

class AlwaysMatch extends PatternBase {
	public AlwaysMatch(int index, Ref pattern) {
		this.index = index;
		replacement.set(pattern.get());		
	}

	// test arguments
	public boolean matches(Context c, Ref[] external) {
		return true;	
	}
}
