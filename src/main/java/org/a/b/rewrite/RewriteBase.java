package org.a.b.rewrite;

import java.io.IOException;

import org.calnodor.core.Context;
import org.calnodor.core.Ref;
import org.calnodor.error.ParseError;
import org.calnodor.vm.Term;

// internal errors which could occur are siginalled by Assert.check(test)

// base of the rewriting combinators
public abstract class RewriteBase extends Term {
	/**
	 * No state is kept here, so subclasses need no constructor arguments.
	 */
	public RewriteBase() {
	}

	// input holds the call's first element, the combinator, followed by its arguments
	public abstract void apply(Ref output, Context context, Ref input)
		throws IOException, ParseError;
}
