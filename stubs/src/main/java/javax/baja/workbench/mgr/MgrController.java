// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.workbench.mgr;

import javax.baja.sys.Context;

/**
 * The commands of a manager. It has no field named lexicon or superLexicon: the
 * driver's inner controllers read their outer class's statics of those names.
 */
public class MgrController
{
  private final BAbstractManager manager;

  /** The New command (the driver reads its label as the dialog title). */
  public final NewCommand newCommand = new NewCommand();

  public MgrController(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  public MgrEdit makeEdit(String title) { return new MgrEdit(manager, title); }

  /** Asks the user what to add; null when nothing is to be added. */
  public MgrEdit promptForNew(Context cx)
    throws Exception
  {
    return null;
  }

  public static class NewCommand
  {
    public String getLabel() { return "New"; }
  }
}
