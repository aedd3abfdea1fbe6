package org.a.b.rewrite;

import java.io.IOException;

import org.calnodor.core.Assert;
import org.calnodor.core.Context;
import org.calnodor.core.Debugger;
import org.calnodor.core.Frame;
import org.calnodor.core.Quote;
import org.calnodor.core.Ref;
import org.calnodor.core.TermLexer;
import org.calnodor.core.Terms;
import org.a.b.match.RewriteRule;
import org.calnodor.error.ParseError;

/**
 * Each token in the source flags the slot at the same position as lazy, so the source must not
 * hold more tokens than there are slots.
 */
public class RuleRewriter extends RuleList {
	public RuleRewriter(Ref source) throws ParseError {
		super(source);
		// parse the rule
		TermLexer lex = new TermLexer(source);
		int i = 0;
		while (lex.current() != null) {
			// A token with no name fails here with EXPECTED_NAME.
			Assert.check(lex.current().getToken() != null, Assert.EXPECTED_NAME);
			((RuleSlot)slots.get(i)).lazy = true;
			// go to next
			lex.advance();
			i += 1;
		}

		// build runs only after the lazy flags are set.
		build();
	}

	/**
	 * Rules are tried in order and the first match wins. If none matches, the output is the input
	 * head applied to the evaluated arguments, quoted.
	 */
	public void apply(Ref output, Context context, Ref input)
		throws IOException, ParseError {
		int numParams = getParamCount();

		// if in debug mode then output the full rule expression
		if (isDebug()) {
			Ref outputexpr = new Ref();
			outputexpr.set(Quote.wrap(input.get()));
			Debugger.traceRule(context, outputexpr);	
			outputexpr.set(null);
		}

		// arrange to lex it
		TermLexer lex = new TermLexer(input);

		// consume the combinator
		lex.advance();

		// create the arguments to the matching rule
		Ref[] params = null;
		// With no parameters the array stays null; every loop below is bounded by numParams, so it
		// is never indexed.
		if (numParams == 0)
			params = null;
		else {
			Assert.verify(numParams > 0);
			params = new Ref[numParams];
		}

		// determine the parameters to the rule
		for(int i = 0 ; i < numParams; ++i) {
			params[i] = new Ref();
			Assert.check(lex.current() != null, Assert.MISSING_ARGUMENT);

			// Lazy slots receive an unevaluated copy. Every other slot is expanded here, once,
			// before any rule sees it.
			if (((RuleSlot)slots.get(i)).lazy) {
				// lazy's get entered as raw as the excpression is
				// saved for later
				params[i].set(lex.current().copy(false));
			}
			else {
				Assert.check(lex.currentTerm() != null, Assert.MISSING_ARGUMENT);
				// run the term with no arguments
				context.evaluator.expand(context, params[i], lex.currentTerm());
			}

			// go to next
			lex.advance();
		}

		// if in debug mode then output the parameter list
		if (isDebug()) {
			// subsequent items are arguments to previous
			Ref param = new Ref(input.get());
			param.advance();
			for(int i = 0 ; i < numParams; ++i) {
				Debugger.traceArgument(context, param, params[i]);
				param.advance();
			}
		}

		// run the rule
		Ref ruleout = new Ref();

		// The finally below closes this scope even when a match or rewrite throws, so the bindings
		// never outlive this call.
		context.openScope(false);// we won't explicitly mark args.

		try {
			// store lazy values
			for(int i = 0 ; i < numParams; ++i) {
				// note: they already have been prematurly 'expanded'
				context.bind(((RuleSlot)slots.get(i)).name, params[i].get());
			}

			// apply each rule in turn
			int nRules = rules.size();

			Frame frame = context.evaluator.currentFrame();
			for (int i = 0; i < nRules; i++) {
				RuleItem rule = (RuleItem) rules.get(i);
				Assert.verify(rule != null);
				frame.index = rule.getIndex();

				// frame.index and frame.state record which rule was being tried and that it
				// matched.
				if (rule.matches(context, params)) {
					frame.state = 1;
					// its been rewritten, expand the new form
					RewriteRule it = new RewriteRule(context);
					Terms.rewrite(ruleout, rule.getReplacement(), it);
					break;
				}
				else {
					if (rule != (RuleItem) rules.get(i))	{// must have advanced forward
						// to get the next one we need to go back one and resume
						while (rule != (RuleItem) rules.get(i) && i > 0) {
							i--;
						}
					}
					// continue the loop
				}
			}
		}
		finally {
			context.closeScope();
		}

		// ruleout is non-null only when some rule matched.
		if (ruleout.get() != null)
			// rule new form as output (it may have already been expanded by RewriteRule)
			context.evaluator.expand(context, output, ruleout);
		else {
			// turn into an application of the old form to the new form.
			Ref partout = new Ref();
			partout.set(input.get().copy(false));
			if (numParams != 0) {
				// This chains the values through their tails: head, then param 0, then param 1,
				// and so on. Each param's old tail is overwritten.
				partout.get().tail().set(params[0].get());
				for(int i = 0; i < numParams - 1;++i)
					params[i].get().tail().set(params[i+1].get());
			}
			else
				partout.get().tail().set(null);

			output.set(Quote.wrap(partout.get()));
		}

		// if debugging then output the result
		if (isDebug()) {
			Ref outputexpr = new Ref();
			outputexpr.set(Quote.wrap(input.get()));
			Debugger.traceResult(context, output, outputexpr);
			outputexpr.set(null);	
		}
	}		
}
