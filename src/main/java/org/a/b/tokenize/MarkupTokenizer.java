package org.a.b.tokenize;

import java.io.IOException;

import org.calnodor.core.Assert;
import org.calnodor.core.Interner;
import org.calnodor.error.ParseError;
import org.calnodor.io.CharSource;

/**
 * Splits input into whole tags "<...>" and the text runs between them.
 */
public class MarkupTokenizer extends Tokenizer {
	public MarkupTokenizer() {}

	public String nextToken(CharSource input,Interner interner)
	throws IOException, ParseError {
		// at end of input return the empty token
		if (input.atEnd())
			return (String)interner.intern("");

		// chew any waitespace
		while (isWhitespace(input.peekChar()))
			input.nextChar();
		
		// if a tag then take it, otherwise take up to but excluding the next tag
		int tagStart = input.getPosition();
		char ch = input.nextChar();
		// if continued tag.
		if (ch == '<') {
			// A tag ends at its first '>', even one inside a quoted attribute. A tag with no '>'
			// fails with UNEXPECTED_END.
			while (ch != '>') {
				// may be > inside quote but we assume input is correct
				// for the time being.
				Assert.check(!input.atEnd(), Assert.UNEXPECTED_END);
				ch = input.nextChar();
			}
		}
		else {
			// followong stuff until a new tag is present
			while (input.peekChar() != '<' && !input.atEnd())
				input.nextChar();
		}

		return (String)interner.intern(input.getBuffer().substring(tagStart,input.getPosition()));
	}

	/**
	 * Takes an int so the char from peekChar widens without a cast.
	 */
	private static boolean isWhitespace(int ch) {
		switch (ch) {
			case ' ':
			case '\t':
			case '\r':
			case '\n':
				return true;
			default:
				break;
		}

		return false;
	}
}
