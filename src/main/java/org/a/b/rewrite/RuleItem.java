package org.a.b.rewrite;

import java.io.IOException;

import org.calnodor.core.Context;
import org.calnodor.core.Ref;
import org.calnodor.error.ParseError;

// a rule of a rule list
abstract class RuleItem {
	// test the arguments, with the parameter names bound
	public abstract boolean matches(Context c, Ref[] external)
		throws IOException, ParseError;

	/**
	 * Position of the rule in its list, starting at 0.
	 */
	public abstract int getIndex();

	/**
	 * What a matching call is rewritten to.
	 */
	public abstract Ref getReplacement();
}
