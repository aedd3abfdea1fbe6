package org.a.b.example;

import java.io.IOException;

import org.a.b.rewrite.RuleRewriter;
import org.a.b.tokenize.Tokenizer;
import org.calnodor.core.Assert;
import org.calnodor.core.Context;
import org.calnodor.core.Node;
import org.calnodor.core.Quote;
import org.calnodor.core.Ref;
import org.calnodor.error.ParseError;
import org.calnodor.io.CharSource;
import org.calnodor.io.FileSource;
import org.calnodor.io.Location;
import org.calnodor.io.StringSource;
import org.calnodor.io.TextCollector;
import org.calnodor.term.Dialect;
import org.calnodor.term.Operator;
import org.calnodor.term.SymbolTable;
import org.calnodor.term.Term;
import org.calnodor.vm.CompiledPattern;
import org.elrarix.Result;
import org.elrarix.ResolverFactory;
import org.galnotra.ExpressionPrinter;

// The parts joined: a call read from text and rewritten by rules, an expression printed and a
// property resolved. Its one argument, when given, names a file holding the call.
public class Example {
	/**
	 * One tokenizer serves every read; each call passes the context's interner, so equal tokens
	 * come back as one instance.
	 */
	static Tokenizer tokenizer = new Tokenizer();

	public static void main(String[] args) throws Exception {
		Context c = new Context();

		// swap over x and y: (swap 0 y) gives (zero (@ y)), (swap x x) gives (same (@ x)), and
		// any other call (pair (@ y) (@ x))
		RuleRewriter swap = new RuleRewriter(new Ref(read("(x y)", c).head().get()));
		// The parameters are the chain x, y that starts at the head of the read application. Rules
		// are tried in the order added, and this one is rule 0.
		swap.addRule(pattern("(0 y)", c), new Ref(read("(zero (@ y))", c)));
		swap.addRule(pattern("(x x)", c), new Ref(read("(same (@ x))", c)));
		// A null replacement makes this pattern a catch-all. It is added last so the two patterns
		// above are tried first.
		swap.addRule(new Ref(read("(pair (@ y) (@ x))", c)), null);
		// Bound under "swap", so the evaluator finds the rewriter through the binding when a
		// call's head is the plain token.
		c.bind("swap", new Node("swap", swap));

		// read stops at the closing parenthesis, so the text after it is never read.
		CharSource source = args.length > 0 ? new FileSource(args[0], new Location())
			: new StringSource(new StringBuffer("(swap 1 2) // a call"), new Location());
		// Only the first expression of the source is read.
		Ref call = new Ref(read(source, c));
		Ref result = new Ref();
		// call is left as it is and result gets a new node; here the catch-all gives (pair 2 1).
		c.evaluator.expand(c, result, call);
		System.out.println("rewrite: " + call.get() + " => " + result.get());

		// (a+b)*-1 with + and * as binary operators, printed with the parentheses it needs
		SymbolTable binary = new SymbolTable();
		// + has priority 500. A left operand up to 500 prints bare, but a right one above 499
		// keeps parentheses: (a+b)+c prints a+b+c, a+(b+c) does not lose them.
		binary.put("+", new Operator(500, 500, 499));
		// The sum's 500 is above *'s left bound 400, so it prints as (a+b)*-1.
		binary.put("*", new Operator(400, 400, 399));
		// An application is its functor followed by the operands.
		org.calnodor.term.Node sum = new org.calnodor.term.Node(new org.calnodor.term.Node("+"),
			new org.calnodor.term.Node("a"), new org.calnodor.term.Node("b"));
		org.calnodor.term.Node product = new org.calnodor.term.Node(new org.calnodor.term.Node("*"),
			sum, new org.calnodor.term.Node("-1"));
		Dialect dialect = new Dialect(new org.calnodor.term.Node("list"),
			new org.calnodor.term.Node("bag"), new org.calnodor.term.Node("item"));
		TextCollector text = new TextCollector();
		new ExpressionPrinter(new SymbolTable(), binary, new SymbolTable(), new SymbolTable())
			.print(new Term(product), text, dialect);
		System.out.println("print: " + text);

		// The plain property serves as the default, and the one prefixed by the path as the value:
		// sky = blue (default grey).
		System.setProperty("colour", "grey");
		System.setProperty("sky.colour", "blue");
		Result sky = ResolverFactory.create("colour").resolve("sky");
		System.out.println("resolve: " + sky.getName() + " = " + sky.getValue()
			+ " (default " + sky.getDefaultValue() + ")");
	}

	// a name, or the application of the terms within parentheses
	public static Node read(CharSource source, Context c)
		throws IOException, ParseError {
		// An empty token marks the end of input, so an unclosed application fails here with
		// UNEXPECTED_END.
		String token = tokenizer.nextToken(source, c.interner);
		Assert.check(!token.equals(""), Assert.UNEXPECTED_END);
		// ")" is a leaf too; the loop of the enclosing read stops on it.
		if (!token.equals("("))
			return new Node(token);
		// Elements are linked by moving last to the tail of the newest one; () gives an
		// application with no elements.
		Node application = Quote.wrap(null);
		Ref last = application.head();
		// The closing ")" node is read but never linked in.
		for (Node n = read(source, c); !")".equals(n.getToken()); n = read(source, c)) {
			last.set(n);
			last = n.tail();
		}
		return application;
	}

	public static Node read(String text, Context c)
		throws IOException, ParseError {
		return read(new StringSource(new StringBuffer(text), new Location()), c);
	}

	// a pattern node: its forms, one for each parameter, compiled
	public static Ref pattern(String forms, Context c)
		throws IOException, ParseError {
		// The forms are the elements of the read application, starting at its first.
		return new Ref(new Node("pattern", new CompiledPattern(new Ref(read(forms, c).head().get()))));
	}
}
