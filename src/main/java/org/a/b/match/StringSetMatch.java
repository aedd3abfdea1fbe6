package org.a.b.match;

import org.calnodor.core.Context;
import org.calnodor.core.Literal;
import org.calnodor.core.Ref;
import org.calnodor.error.ParseError;

	// UTF interning means that it i n principle possible to referene the string tokens
	// directly. However we must test to see that the token is a string first.

	// strings should alwasy be passed around with syntax expressions
	// so its valid to check for a syntax token and then see if it matches.

public class StringSetMatch implements MatchAction {
	Context c;
	String[] keys;
	String[] values;
	int count;
	public StringSetMatch(Context c, String[] keys, String[] values, int count) {
		this.c = c;
		this.keys = keys;
		this.values = values;
		this.count = count;
	}

	public boolean match(Ref output, Ref term)
		throws ParseError {

		// pickup the top
		String key  = term.get().getToken();
		// Terms without a token never match.
		if (key == null) return false;

		// search the strings to see they we catch one.
		for(int i = 0;i < count;++i) {
			// Comparison is by reference, so keys must be the same interned strings the tokenizer
			// returns. An equal but uninterned key never matches.
			if (key == keys[i]) {
				// output the known literal value
				output.set(Literal.create(c, values[i]));
				return true;
			}
		}

		// nothing to match
		return false;
	}
}
