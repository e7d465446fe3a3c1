// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui.pane;

import java.util.ArrayList;
import java.util.List;
import javax.baja.ui.BWidget;

/** Widgets laid out in a grid of a number of columns, in the order they are added. */
public class BGridPane
  extends BWidget
{
  private final int columns;
  private final List<BWidget> widgets = new ArrayList<BWidget>();

  public BGridPane(int columns) { this.columns = columns; }

  public void add(String name, BWidget widget) { widgets.add(widget); }

  public int getColumnCount() { return columns; }

  public BWidget[] getWidgets() { return widgets.toArray(new BWidget[widgets.size()]); }
}
