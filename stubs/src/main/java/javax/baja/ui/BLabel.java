// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui;

/** A text shown to the user. */
public class BLabel
  extends BWidget
{
  private String text;

  public BLabel(String text) { this.text = text; }

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public String toString() { return text; }
}
