package org.a.b.rewrite;

import org.calnodor.core.Ref;

// rule items that keep their place and replacement here
abstract class PatternBase extends RuleItem {
	/**
	 * The place of the rule in its list, from 0; the replacement starts empty.
	 */
	protected int index;
	protected Ref replacement = new Ref();

	public int getIndex() {
		return index;
	}

	public Ref getReplacement() {
		return replacement;
	}
}
