package org.a.b.match;

import java.io.IOException;

import org.calnodor.core.Context;
import org.calnodor.core.Node;
import org.calnodor.core.Quote;
import org.calnodor.core.Ref;
import org.calnodor.core.Terms;
import org.calnodor.error.ParseError;

//rewrite rules replace the expression with neew expression.
//as such its based on the @ of a lift.
//while basic replacement is done normally via direct expansion
//and test for no change in a loop,
//we may want to delay expansion in other cases.

public class RewriteRule implements MatchAction {
	Context c;
	public RewriteRule(Context c) {
		this.c = c;
	}

	/**
	 * Only terms headed by "`" (taken as is) or "@" are handled. A missing head, tail or token
	 * returns false.
	 */
	public boolean match(Ref output, Ref term)
		throws IOException, ParseError {	
		// extract the head and see if we need to eat it
		if (term.get().head() == null)	return false;

		Node head = term.get().head().get();
		if (head == null) return false;
		if (head.getToken() == null) return false;

		if (head.getToken().equals("`")) {
			// just take the replacemnt as the output 
			output.set(term.get());
			return true;
		}
		else if (!head.getToken().equals("@")) return false;

		// get the replacment and its externally lifted parameter if it has one.
		Node lift = head.tail().get();
		if (lift == null) return false;

		// A token lift is expanded directly into output.
		if (lift.getToken() != null) {
			// just grab the value
			Ref src = new Ref();
			src.set(lift);
			// expand it and take the result.
			c.evaluator.expand(c, output, src);
		}
		else {
			// Otherwise the lift's head is expanded and its original tail reattached to the
			// result. The quoted form is then rewritten again with this action, so nested "`" or
			// "@" forms are also handled.
			Node rawlift = lift.head().get();
			Ref oldform = new Ref();
			oldform.set(rawlift);

			// locate the parameter
			Ref paramform = new Ref();
			paramform.set(rawlift.tail().get());
			
			// expand the form
			Ref newform = new Ref();

			c.evaluator.expand(c, newform, oldform);

			// rebuild an application of old to new
			newform.get().tail().set(paramform.get());
			
			// enter as lazy expansion
			Ref en = new Ref();
			en.set(Quote.wrap(newform.get()));

			// allow intermidiate match by trying as lambda
			Terms.rewrite(output, en, this);
		}

		return true;
	}
}
