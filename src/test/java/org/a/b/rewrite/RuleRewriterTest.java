/*
 * RuleRewriter is bound as r in a shared context and called through the evaluator. The tests check
 * that the first matching rule decides, that a call matching no rule comes back as written, that
 * tracing is on when Options.debug is set while the rewriter is built, and that a bad parameter
 * list, a non-pattern rule or a short call raises its ParseError code.
 */
package org.a.b.rewrite;

import static org.a.b.example.Example.pattern;
import static org.a.b.example.Example.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.calnodor.core.Assert;
import org.calnodor.core.Context;
import org.calnodor.core.Node;
import org.calnodor.core.Ref;
import org.calnodor.error.ParseError;
import org.calnodor.io.TextCollector;
import org.calnodor.vm.Options;
import org.junit.Test;

public class RuleRewriterTest {
	Context c = new Context();

	RuleRewriter rewriter(String names) throws Exception {
		RuleRewriter rewriter = new RuleRewriter(new Ref(read(names, c).head().get()));
		c.bind("r", new Node("r", rewriter));
		return rewriter;
	}

	String call(String text) throws Exception {
		Ref output = new Ref();
		c.evaluator.expand(c, output, new Ref(read(text, c)));
		return output.get().toString();
	}

	@Test
	public void firstMatchingRuleWins() throws Exception {
		RuleRewriter rewriter = rewriter("(x y)");
		rewriter.addRule(pattern("(0 y)", c), new Ref(read("(zero (@ y))", c)));
		rewriter.addRule(pattern("(x x)", c), new Ref(read("(same (@ x) (` (@ x)))", c)));
		rewriter.addRule(new Ref(read("(pair (@ y) (@ x))", c)), null);
		// 0 matches the literal form and y is free, so rule 0 wins.
		assertEquals("(zero (g 1))", call("(r 0 (g 1))"));
		// (x x) matches because the second x compares with the argument bound to x; the backquoted
		// (@ x) is left as written.
		assertEquals("(same (g 1) (` (@ x)))", call("(r (g 1) (g 1))"));
		// 1 2 falls through to the catch-all, which swaps them.
		assertEquals("(pair 2 1)", call("(r 1 2)"));
		// a parameter matches a bound name at its place
		c.bind("v", new Node("9"));
		assertEquals("(same 9 (` (@ x)))", call("(r v v)"));
	}

	@Test
	public void noMatchGivesTheCallUnevaluated() throws Exception {
		RuleRewriter rewriter = rewriter("(x y)");
		rewriter.addRule(pattern("(0 y)", c), new Ref(read("(zero (@ y))", c)));
		// more forms than arguments never match
		rewriter.addRule(pattern("(1 y z)", c), new Ref(read("(three)", c)));
		c.bind("v", new Node("9"));
		// 1 v fails (0 y), and the three-form pattern can't match, so the call comes back with v
		// unexpanded.
		assertEquals("(r 1 v)", call("(r 1 v)"));
	}

	@Test
	public void debugTracesCallArgumentsAndResult() throws Exception {
		Options.debug = true;
		try {
			rewriter("(x y)").addRule(new Ref(read("(pair (@ y) (@ x))", c)), null);
		} finally {
			Options.debug = false;
		}
		TextCollector trace = new TextCollector();
		c.trace = trace;
		call("(r 1 2)");
		// The catch-all is the only rule, so it is rule 0.
		assertEquals("call (r 1 2)\n  1 = 1\n  2 = 2\n(r 1 2) => (pair 2 1) by rule 0\n", trace.toString());
	}

	@Test
	public void badNamePatternAndCall() throws Exception {
		try {
			// (y) is an application, not a name.
			rewriter("(x (y))");
			fail("no EXPECTED_NAME");
		} catch (ParseError e) {
			assertEquals(Assert.EXPECTED_NAME, e.getCode());
		}
		try {
			// A plain leaf given as the pattern, with a replacement, is refused.
			rewriter("(x y)").addRule(new Ref(new Node("p")), new Ref(new Node("q")));
			fail("no BAD_PATTERN");
		} catch (ParseError e) {
			assertEquals(Assert.BAD_PATTERN, e.getCode());
		}
		try {
			// The call gives one argument for two parameters.
			call("(r 1)");
			fail("no MISSING_ARGUMENT");
		} catch (ParseError e) {
			assertEquals(Assert.MISSING_ARGUMENT, e.getCode());
		}
	}
}
