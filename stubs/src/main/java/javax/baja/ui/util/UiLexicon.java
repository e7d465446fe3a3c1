// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui.util;

import javax.baja.sys.Sys;
import javax.baja.util.Lexicon;

/** The lexicon of the module a user interface class belongs to. */
public class UiLexicon
  extends Lexicon
{
  public UiLexicon(Class cls)
  {
    super(Sys.moduleOf(cls));
  }
}
