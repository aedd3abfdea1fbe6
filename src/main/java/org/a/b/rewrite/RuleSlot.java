package org.a.b.rewrite;

// a parameter of a rule list
class RuleSlot {
	/**
	 * The parameter's token as read; lazy starts false.
	 */
	String name;
	boolean lazy;

	public RuleSlot(String name) {
		this.name = name;
	}
}
