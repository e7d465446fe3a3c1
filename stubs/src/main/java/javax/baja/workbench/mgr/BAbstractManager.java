// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;

/**
 * A manager view of a component (its target): a model (columns, rows, the types
 * that can be added) and a controller (the commands). Both are made on first use,
 * not in the constructor, since subclass constructors fill fields their model uses.
 */
public abstract class BAbstractManager
  extends BWidget
{
  private BComponent target;
  private MgrModel model;
  private MgrController controller;

  protected abstract MgrModel makeModel();
  protected abstract MgrController makeController();

  public BComponent getTarget() { return target; }
  public void setTarget(BComponent target) { this.target = target; }

  public synchronized MgrModel getModel()
  {
    if (model == null) model = makeModel();
    return model;
  }

  public synchronized MgrController getController()
  {
    if (controller == null) controller = makeController();
    return controller;
  }
}
