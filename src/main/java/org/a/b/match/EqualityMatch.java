/*
 * Rewrites a term to a fixed result when it equals the expected form, comparing through the
 * context.
 */
package org.a.b.match;

import org.calnodor.core.Context;
import org.calnodor.core.Ref;
import org.calnodor.core.Terms;
import org.calnodor.error.ParseError;

public class EqualityMatch implements MatchAction {
	Context c;
	Ref expected;
	Ref result;
	public EqualityMatch(Context c, Ref expected, Ref result) {
		this.c = c;
		this.expected = expected;
		this.result = result;
	}

	public boolean match(Ref output, Ref term)
		throws ParseError {	
	
		// compare the term and the expected form
		if (!Terms.equal(c, term, expected)) return false;
		
		// return the replacement
		output.set(result.get().copy(false));
		// On a mismatch, output is left untouched and false is returned, so a caller can try
		// another action.
		return true;
	}
}
