// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui;

/** A one-line text the user edits. */
public class BTextField
  extends BWidget
{
  private String text;
  private final int columns;

  public BTextField(String text, int columns)
  {
    this.text = text;
    this.columns = columns;
  }

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public int getColumns() { return columns; }
  public String toString() { return text; }
}
