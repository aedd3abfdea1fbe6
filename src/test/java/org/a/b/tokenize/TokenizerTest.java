/*
 * Tokenizer and MarkupTokenizer are driven one token at a time over string sources. The tests
 * check token kinds, interning, the exponent switch and the failure codes for unfinished input.
 */
package org.a.b.tokenize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.calnodor.core.Assert;
import org.calnodor.core.Interner;
import org.calnodor.error.ParseError;
import org.calnodor.io.Location;
import org.calnodor.io.StringSource;
import org.calnodor.vm.Options;
import org.junit.Test;

public class TokenizerTest {
	static List<String> tokens(Tokenizer tokenizer, String text) throws Exception {
		StringSource source = new StringSource(new StringBuffer(text), new Location());
		List<String> tokens = new ArrayList<String>();
		String token;
		do {
			token = tokenizer.nextToken(source, new Interner());
			tokens.add(token);
		} while (!token.equals("") && !source.atEnd());
		return tokens;
	}

	static void assertFails(int code, Tokenizer tokenizer, String text) throws Exception {
		try {
			tokens(tokenizer, text);
			fail("no ParseError for " + text);
		} catch (ParseError e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void tokenKindsOfOneLine() throws Exception {
		List<String> tokens = tokens(new Tokenizer(), "x' 1.5e-3 <=> \"a\\\"b\" (,;%) // note\n /* a\n b */ y ");
		// Comments give no tokens, and the escaping backslash is dropped from the string token.
		assertEquals(Arrays.asList("x'", "1.5e-3", "<=>", "\"a\"b\"", "(", ",", ";", "%", ")", "y", ""), tokens);
		// Tokens are interned, so y is the same instance as the literal.
		assertSame("y", tokens.get(9));
		Options.exponent = false;
		try {
			// With exponents off, 2e5 splits into the number 2 and the name e5.
			assertEquals(Arrays.asList("2", "e5", ""), tokens(new Tokenizer(), "2e5 "));
		} finally {
			Options.exponent = true;
		}
	}

	@Test
	public void unterminatedStringAndComment() throws Exception {
		assertFails(Assert.UNTERMINATED_STRING, new Tokenizer(), "\"abc");
		// A block comment left open runs past the end of the input.
		assertFails(Assert.UNEXPECTED_END, new Tokenizer(), "/* abc");
	}

	@Test
	public void markupTagsAndText() throws Exception {
		assertEquals(Arrays.asList("<p>", "Hello ", "<b>", "world", "</b>", "</p>"),
			tokens(new MarkupTokenizer(), "<p>Hello <b>world</b></p>"));
		StringSource source = new StringSource(new StringBuffer("<p>"), new Location());
		new MarkupTokenizer().nextToken(source, new Interner());
		// After its one tag the source is used up, and the next token is the empty string.
		assertEquals("", new MarkupTokenizer().nextToken(source, new Interner()));
		// A tag left unclosed at the end fails with UNEXPECTED_END.
		assertFails(Assert.UNEXPECTED_END, new MarkupTokenizer(), "text <p");
	}
}
