/*
 * GroupItem is run through the evaluator with an Expander that gathers the frame's arguments into
 * one application, under each mix of the direct and last flags; a call with too few arguments must
 * fail with MISSING_ARGUMENT.
 */
package org.a.b.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.a.b.example.Example;
import org.calnodor.core.Assert;
import org.calnodor.core.Context;
import org.calnodor.core.Node;
import org.calnodor.core.Quote;
import org.calnodor.core.Ref;
import org.calnodor.error.ParseError;
import org.calnodor.vm.Expander;
import org.junit.Test;

public class GroupItemTest {
	// the frame's arguments as one application
	static Expander combine = (c, base) -> {
		Node result = Quote.wrap(null);
		Ref last = result.head();
		// The arguments fill the slots from base + 1 up to the current top of the stack.
		for (int i = base + 1; i < c.stack.mark(); i++) {
			last.set(c.stack.at(i).get().copy(false));
			last = last.get().tail();
		}
		c.stack.at(base).set(result);
	};

	static String call(int count, int flags, String text) throws Exception {
		Context c = new Context();
		c.bind("g", new Node("g", new GroupItem(combine, count, flags)));
		c.bind("v", new Node("7"));
		Ref output = new Ref();
		c.evaluator.expand(c, output, new Ref(Example.read(text, c)));
		// Every call must leave the stack empty again.
		assertEquals(0, c.stack.mark());
		return output.get().toString();
	}

	@Test
	public void argumentsExpandedRawOrAsTheRest() throws Exception {
		// With no flags v expands to 7; DIRECT keeps it raw; LAST expands the remaining w v as (w
		// 7), or keeps them as (apply w v) under DIRECT.
		assertEquals("(7 w)", call(2, GroupItem.FLAG_NONE, "(g v w)"));
		assertEquals("(v w)", call(2, GroupItem.FLAG_DIRECT, "(g v w)"));
		assertEquals("(7 (w 7))", call(2, GroupItem.FLAG_LAST, "(g v w v)"));
		assertEquals("(v (apply w v))", call(2, GroupItem.FLAG_LAST | GroupItem.FLAG_DIRECT, "(g v w v)"));
	}

	@Test
	public void tooFewArguments() throws Exception {
		try {
			call(2, GroupItem.FLAG_NONE, "(g v)");
			fail("no ParseError");
		} catch (ParseError e) {
			assertEquals(Assert.MISSING_ARGUMENT, e.getCode());
		}
	}
}
