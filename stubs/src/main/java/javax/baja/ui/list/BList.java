// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui.list;

import java.util.ArrayList;
import java.util.List;
import javax.baja.ui.BWidget;

/** An ordered list of items. */
public class BList
  extends BWidget
{
  private final List<Object> items = new ArrayList<Object>();

  public void addItem(Object item) { items.add(item); }
  public int getItemCount() { return items.size(); }
  public Object getItem(int index) { return items.get(index); }
}
