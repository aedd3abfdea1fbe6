package org.a.b.rewrite;

import java.io.IOException;

import org.calnodor.core.Assert;
import org.calnodor.core.Context;
import org.calnodor.core.Ref;
import org.calnodor.error.ParseError;
import org.calnodor.vm.CompiledPattern;
import org.calnodor.vm.Term;

//pattern items
class PatternItem extends RuleItem {
	protected int index; // which paramiter it applies to
	protected Ref replacement = new Ref(); 

	protected Ref patternSource = new Ref();
	protected CompiledPattern compiled = null;

	/**
	 * The pattern's term must be named "\"Pattern\"", quotes included, or BAD_PATTERN is raised.
	 * Only then is the cast to CompiledPattern made.
	 */
	public PatternItem(int index, Ref pattern, Ref repl)
		throws ParseError {
		this.index = index;
		// store the source
		patternSource.set(pattern.get());		

		// the pattern must be the compiled built-in named "Pattern"
		Term term = pattern.get().getTerm();
		Assert.check(term != null, Assert.BAD_PATTERN);
		Assert.check(term.getName().equals("\"Pattern\""), Assert.BAD_PATTERN);
		compiled = (CompiledPattern)term;

		// store the replacement
		replacement.set(repl.get());
	}

	// test arguments with external substitutions.
	public boolean matches(Context c, Ref[] external)
		throws IOException, ParseError {

		// The whole argument array is passed, not just the entry at index.
		return compiled.matches(c,external);	
	}

	public int getIndex() {
		return index;
	}

	public Ref getReplacement() {
		return replacement;
	}
}
