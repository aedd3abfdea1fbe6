package org.a.b.rewrite;

// internal errors which could occur are siginalled by Assert.check(test)

// base of the rewriting combinators
public abstract class RewriteBase {
	/**
	 * No state is kept here, so subclasses need no constructor arguments.
	 */
	public RewriteBase() {
	}
}
