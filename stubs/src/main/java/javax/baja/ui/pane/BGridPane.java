// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui.pane;

import java.util.ArrayList;
import java.util.List;
import javax.baja.ui.BWidget;

/** Widgets in a grid, in the order they are added (the console dialog asks them in that order). */
public class BGridPane
  extends BWidget
{
  private final List<BWidget> widgets = new ArrayList<BWidget>();

  public BGridPane(int columns) {}

  public void add(String name, BWidget widget) { widgets.add(widget); }


  public BWidget[] getWidgets() { return widgets.toArray(new BWidget[widgets.size()]); }
}
