package org.calnodor.vm;

import org.calnodor.core.Context;
import org.calnodor.core.Ref;
import org.calnodor.core.TermLexer;
import org.calnodor.core.Terms;

/*/*
 ///
 A pattern of forms, one for each parameter. Inside a rule the parameter
 names are bound, so a parameter's own name matches anything at its place.
 ///
 */
public class CompiledPattern extends Term {
  Ref forms;

  public CompiledPattern( Ref forms ) {
    // Quoted so it cannot be read back as a plain token.
    name = "\"Pattern\"";
    this.forms = forms;
  }

  /*/*
  // True when every form equals the argument at its position.
  */
  public boolean matches( Context c, Ref[] external ) {
    // i is the argument position, moving with the lexer.
    int i = 0;
    // More forms than arguments never match, but arguments past the last form are not checked: (0
    // y) against (0 5 6) matches.
    for( TermLexer lex = new TermLexer( forms ); lex.current() != null; lex.advance(), i++ )
      if( external == null || i >= external.length || !Terms.equal( c, lex.currentTerm(), external[i] ) )
        return false;
    return true;
  }
}
