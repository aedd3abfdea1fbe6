package org.a.b.tokenize;

import java.io.IOException;

import org.calnodor.core.Assert;
import org.calnodor.core.Interner;
import org.calnodor.error.ParseError;
import org.calnodor.io.CharSource;
import org.calnodor.vm.Options;

public class Tokenizer {

static String OPERATOR_CHARS = "~`!@#$^&*-=+:<>?/\\|"; 

/**
 * Separators and '%' are single-character tokens. Comments and unrecognised characters are skipped
 * and scanning restarts. The result is always interned.
 */
public String nextToken(CharSource input,Interner interner)
		throws IOException, ParseError {

	int tokPos = 0;
	char tokChar;

	// Each restart resets tokPos, so skipped text never becomes part of the token.
	boolean skipped = true;
	while (skipped) {
		skipped = false;
		tokPos = input.getPosition();

		if (input.atEnd()) break;
	
		tokChar = input.nextChar();

		// standard seperators are easily disposed of.
		if (tokChar == '(' ||
			tokChar == ')' ||
			tokChar == '{' ||
			tokChar == '}' ||
			tokChar == '[' ||
			tokChar == ']' ||
			tokChar == ',' || // these could be idents as well
			tokChar == ';' ||
			tokChar == '%')
		{
		}
		// combine continued sentences	
		// if followed by digit then just accumulate
		else if (tokChar == '.' && !isDigit(input.peekChar())) {
			while (input.peekChar() == '.') {
				input.nextChar(); // loose stop symbol
			}
		}
		else if (tokChar == '/' && input.peekChar() == '*') {
			// eat comment
			input.nextChar(); // the *
			while (true) {
				do {
					tokChar = input.nextChar();		
				}
				while (tokChar != '*' && !input.atEnd());
			
				Assert.check(!input.atEnd(), Assert.UNEXPECTED_END);
				// peek the next

				if (input.peekChar() == '/') {
					input.nextChar();
					skipped = true;
					break;
				}
			}
		}
		else if (tokChar == '/' && input.peekChar() == '/') {
			// eat to the end of line
			input.nextChar(); // the second /
			// The newline is consumed along with the comment.
			do {
				tokChar = input.nextChar();
				
				// chew to eol or end of input
			}
			while (tokChar != '\n' && !input.atEnd());
			
			skipped = true;
		}
		else if (tokChar == '"') {
			// string literal
			String literal = "";
			literal += tokChar;
			while (input.peekChar() != '"') {
				if (input.peekChar() == '\\') {
					input.nextChar(); // eat backslash
					Assert.check(!input.atEnd(), Assert.UNTERMINATED_STRING);
				}

				literal += input.nextChar();
				Assert.check(!input.atEnd(), Assert.UNTERMINATED_STRING);
			}

			// eat the closing quote
			literal += input.nextChar();
			return (String)interner.intern(literal);			
		}
		else if (isLetter(tokChar)) {
			// lex the identifier	
			while (isIdentPart(input.peekChar())) {
				input.nextChar();
			}	
		}
		else if (isOperator(tokChar)) {
			// we accumlate identifiers that are formed from operator characters.	
			while (isOperator(input.peekChar())) {
				input.nextChar();
			}
		}
		else if (tokChar == '_') {
			// sequences of '_' are merged into one token.
			while (input.peekChar() == '_') {
				input.nextChar();
			}
		}
		else if (isDigit(tokChar) || tokChar == '.') {
			while (isDigit(input.peekChar())) {
				input.nextChar();
			}

			// A dot after digits is always taken as the fraction point, so "1..2" lexes as "1."
			// and then ".2".
			if (input.peekChar() == '.') { // give this preference over the range punct
				input.nextChar();
				while (isDigit(input.peekChar())) {
					input.nextChar();
				}
			}

			// suck in exponent if we desire
			if (Options.allowExponent() && (input.peekChar() == 'e' ||
				input.peekChar() == 'E')) {
				input.nextChar();
				if (input.peekChar() == '-' || input.peekChar() == '+')
					input.nextChar();

					while (isDigit(input.peekChar())) {
						input.nextChar();
					}
			}
		}
		else {
			// Whitespace and any other unlisted character are skipped.
			skipped = true;
		}
	}
	
	// The token is a slice of the buffer, so the buffer must hold everything consumed so far.
	String tok = input.getBuffer().substring(tokPos,input.getPosition());
	return (String)interner.intern(tok);
}
/**
 * Only ASCII digits count.
 */
public static boolean isDigit(char ch) {
	// numbers
	if (ch >= '0' && ch <= '9') return true;
	return false;
}

/**
 * Apostrophe, middle dot and degree count as letters, so "x'" is one identifier. '_' is not a
 * letter.
 */
public static boolean isLetter(char ch) {
	// a-z
	if (ch >= 'a' && ch <= 'z') return true ;
	// A-Z
	if (ch >= 'A' && ch <= 'Z') return true;

	// prime,middle dot
	if (ch == '\'' || ch == '\u00b7') return true;

	// degree
	if (ch == '\u00b0') return true;	
	
	// latin
	if (ch >= '\u00c0' && ch <= '\u00d6') return true;	
	if (ch >= '\u00d8' && ch <= '\u01bf') return true;

	// latin extended and ipa
	if (ch >= '\u01c4' && ch <= '\u02a8') return true;

	// greek
	if (ch >= '\u0391' && ch <= '\u03f3') return true;

	// cyrillic
	if (ch >= '\u0401' && ch <= '\u0481') return true;
	if (ch >= '\u0490' && ch <= '\u04f9') return true;
	
	// armenian through greek extended
	if (ch >= '\u0531' && ch <= '\u1ffc') return true;

	// kana and cjk compatibility
	if (ch >= '\u3041' && ch <= '\u3357') return true;

	// cjk ideographs and hangul
	if (ch >= '\u4e00' && ch <= '\ud7a3') return true;

	// private area and compatibility ideographs
	if (ch >= '\uf71d' && ch <= '\ufa2d') return true;

	// presentation forms
	if (ch >= '\ufb13' && ch <= '\ufdfb') return true;
	if (ch >= '\ufe80' && ch <= '\ufefc') return true;

	// halfwidth katakana and hangul
	if (ch >= '\uff66' && ch <= '\uff9d') return true;
	if (ch >= '\uffa1' && ch <= '\uffdc') return true;

	return false;
}

/**
 * Underscore is excluded, so "a_b" lexes as "a", "_", "b".
 */
public static boolean isIdentPart(char ch) {
	if (isLetter(ch) || isDigit(ch))
		return true;

	return false;
}

public static boolean isOperator(char ch) {
	// we could make this up from some pairs but this is clearer.
	if (OPERATOR_CHARS.indexOf(ch) != -1) return true;
	return false;
}
}
