/*
 * Three match actions are run through Terms.rewrite on text read by Example.read, and each test
 * checks that the input still prints unchanged.
 */
package org.a.b.match;

import static org.junit.Assert.assertEquals;

import org.a.b.example.Example;
import org.calnodor.core.Context;
import org.calnodor.core.Node;
import org.calnodor.core.Ref;
import org.calnodor.core.Terms;
import org.junit.Test;

public class MatchActionsTest {
	Context c = new Context();

	String rewrite(String text, MatchAction action) throws Exception {
		Ref input = new Ref(Example.read(text, c));
		Ref output = new Ref();
		Terms.rewrite(output, input, action);
		assertEquals(text, input.get().toString());
		return output.get().toString();
	}

	@Test
	public void equalSubtermsReplaced() throws Exception {
		EqualityMatch match = new EqualityMatch(c, new Ref(Example.read("(g a)", c)), new Ref(new Node("b")));
		// Only whole (g a) subterms are replaced, inside (h ...) as well; (g a a) is longer, so it
		// stays.
		assertEquals("(f b (h b) (g a a))", rewrite("(f (g a) (h (g a)) (g a a))", match));
	}

	@Test
	public void internedKeysReplaced() throws Exception {
		// The first key is a new String interned through the context, like the tokens that are
		// read.
		String[] keys = { (String)c.interner.intern(new String("key")), "other" };
		String[] values = { "\"v\"", "\"w\"" };
		assertEquals("(f \"v\" (g \"w\"))", rewrite("(f key (g other))", new StringSetMatch(c, keys, values, 2)));
	}

	@Test
	public void liftedAndQuotedForms() throws Exception {
		c.bind("x", new Node("5"));
		c.bind("f", new Node("h"));
		// (@ x) gives x's binding and (@ (f 1)) expands f to h; the backquoted form stays as
		// written.
		assertEquals("(list 5 (h 1) (` y))", rewrite("(list (@ x) (@ (f 1)) (` y))", new RewriteRule(c)));
	}
}
