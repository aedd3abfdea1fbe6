/*
 * One matching step: it tests the input and, on success, fills output.
 */
package org.a.b.match;

import java.io.IOException;

import org.calnodor.core.Ref;
import org.calnodor.error.ParseError;

public interface MatchAction {
	boolean match(Ref output, Ref input)
		throws IOException, ParseError;
}
