package org.a.b.rewrite;

import java.io.IOException;

import org.calnodor.core.Assert;
import org.calnodor.core.Context;
import org.calnodor.core.Quote;
import org.calnodor.core.Ref;
import org.calnodor.core.TermLexer;
import org.calnodor.error.ParseError;
import org.calnodor.vm.Expander;

/**
 * Pushes the input root and the arguments into a fresh stack frame, runs the expander over that
 * frame and returns the frame's base slot.
 */
public class GroupItem extends RewriteBase {
	/**
	 * Flags form a bit mask. FLAG_ANY equals FLAG_NONE, so it sets no bit.
	 */
	public static int FLAG_NONE = 0x00;
	public static int FLAG_DIRECT = 0x01;
	public static int FLAG_ANY = FLAG_NONE;
	public static int FLAG_LAST = 0x02;

	Expander expander;
	int count;
	int flags;

	public GroupItem(Expander expander, int count, int flags) {
		this.expander = expander;
		this.count = count;
		this.flags = flags;
	}

	public void apply(Ref output, Context context, Ref input)
		throws IOException, ParseError {

		// assess how we will get these

		if ((flags & FLAG_LAST) == 0) // this can be arranged to grab the left overs.
			Assert.requireArgs(count + 1, input, context); // need at least that many

		// open a new frame
		int base = context.stack.mark();

		// set the root to the input
		context.stack.push(input.get());

		// arrang to lex it
		TermLexer lex = new TermLexer(input);

		// consume the combinator
		lex.advance();

		// With FLAG_LAST the last of count slots is the remainder, e.g. count 3 reads two
		// arguments and then the rest.
		int numParams = count;
		if ((flags & FLAG_LAST) != 0) // the last item is the remainder.
			numParams -= 1;

		// Direct arguments are pushed as raw copies, with no expansion.
		if ((flags & FLAG_DIRECT) != 0) {
			// we just take what ever is there.
			for(int i = 0 ; i < numParams;++i) {
				Assert.check(lex.current() != null, Assert.MISSING_ARGUMENT);
				context.stack.push(lex.current().copy(false));
		
				// go to next
				lex.advance();
			}

			if ((flags & FLAG_LAST) != 0) {
				// push the remainder in as a single term.
				// create the expression
				Ref expr = new Ref();
				expr.set(context.applyNode.copy(false));
				// The rest of the input is linked in as the tail, not copied.
				expr.get().tail().set(lex.current());// we only siginal once for a call

				context.stack.push(Quote.wrap(expr.get()));
			}
		}
		else {
			// appout is reused, so each result is pushed before the next expand overwrites it.
			Ref appout = new Ref();
			for(int i = 0 ; i < numParams;++i) {
				Assert.check(lex.current() != null, Assert.MISSING_ARGUMENT);
				Assert.check(lex.currentTerm() != null, Assert.MISSING_ARGUMENT);

				// run the term
				context.evaluator.expand(context, appout, lex.currentTerm());

				// push this
				context.stack.push(appout.get());

				// go to next
				lex.advance();
			}

			if ((flags & FLAG_LAST) != 0) {
				// create an application of what is left to previous expansion.
				Ref appin = new Ref();
				appin.set(context.applyNode.copy(false));
				appin.get().tail().set(lex.current());// we only siginal once for a call

				// although we signal the output wrong in a simpel
				// make this correct by wrapping an object around it.
				Ref app = new Ref();
				app.set(Quote.wrap(appin.get()));

				// expand it once.
				context.evaluator.expand(context, appout, app);
			
				context.stack.push(appout.get());
			}
		}

		// expand the final form
		expander.expand(context,base);

		// push the base off the output list.
		output.set(context.stack.at(base).get());
		
		// close off the frame.
		context.stack.release(base);
	}	
}
