package org.a.b.rewrite;

import org.calnodor.core.Ref;
import org.calnodor.core.TermLexer;
import org.calnodor.error.ParseError;
import org.calnodor.io.ItemList;
import org.calnodor.vm.Options;

// a combinator of rules over parameter slots
public abstract class RuleList extends RewriteBase {
	/**
	 * One RuleSlot per parameter; rules are kept in the order added, and that is the order they
	 * are tried.
	 */
	protected ItemList slots = new ItemList();
	protected ItemList rules = new ItemList();
	/**
	 * Copied from Options.debug by build, so later changes to the option do not reach a built
	 * list.
	 */
	boolean debug;

	// one slot for each element of the source, named by its token
	public RuleList(Ref source) {
		// Walks tails from the source's node, so an empty source gives no parameters.
		for (TermLexer lex = new TermLexer(source); lex.current() != null; lex.advance())
			slots.add(new RuleSlot(lex.current().getToken()));
	}

	public void build() {
		debug = Options.debug;
	}

	public boolean isDebug() {
		return debug;
	}

	public int getParamCount() {
		return slots.size();
	}

	// a rule numbered by its place; with no replacement the pattern is a catch-all
	public void addRule(Ref pattern, Ref replacement)
		throws ParseError {
		// The index is the count before the add: the first rule is 0.
		if (replacement == null)
			rules.add(new AlwaysMatch(rules.size(), pattern));
		else
			rules.add(new PatternItem(rules.size(), pattern, replacement));
	}
}
