// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import javax.baja.ui.pane.BGridPane;

/**
 * Dialogs, on the console: open() prints the title and asks for each field of the
 * body in turn, reading the answers from the shared input (the one the console
 * host reads its commands from). An empty answer keeps the field's value; end of
 * input cancels.
 */
public class BDialog
  extends BWidget
{
  public static final int ok = 1;
  public static final int cancel = 2;
  public static final int okCancel = 3;

  /** The user's input: standard input unless set. */
  public static BufferedReader input = new BufferedReader(new InputStreamReader(System.in));

  public static void setInput(Reader r)
  {
    input = r instanceof BufferedReader ? (BufferedReader)r : new BufferedReader(r);
  }

  /**
   * Prints the prompt and reads one line (null at end of input). When the input is
   * not a terminal the answer is echoed, so that a transcript reads as typed.
   */
  public static String ask(String prompt)
  {
    System.out.print(prompt);
    System.out.flush();
    String line;
    try { line = input.readLine(); }
    catch (IOException e) { line = null; }
    if (System.console() == null) System.out.println(line == null ? "" : line);
    return line;
  }

  public static void error(Object owner, String msg)
  {
    System.out.println("Error: " + msg);
  }

  public static int open(Object owner, String title, BGridPane body, int buttons)
  {
    System.out.println(title);
    String label = null;
    for (BWidget w : body.getWidgets())
    {
      if (w instanceof BLabel)
      {
        if (label != null) System.out.println(label);
        label = ((BLabel)w).getText();
        continue;
      }
      String name = label == null ? "Value" : label;
      label = null;
      if (w instanceof BTextField && !askText(name, (BTextField)w)) return cancel;
      if (w instanceof BListDropDown && !askChoice(name, (BListDropDown)w)) return cancel;
    }
    if (label != null) System.out.println(label);
    return ok;
  }

  private static boolean askText(String name, BTextField field)
  {
    String line = ask(name + " [" + field.getText() + "]: ");
    if (line == null) return false;
    if (line.trim().length() > 0) field.setText(line.trim());
    return true;
  }

  private static boolean askChoice(String name, BListDropDown dropDown)
  {
    int n = dropDown.getList().getItemCount();
    for (int i = 0; i < n; i++) System.out.println("  " + (i + 1) + " " + dropDown.getList().getItem(i));
    while (true)
    {
      Object selected = dropDown.getSelectedItem();
      String line = ask(name + " [" + (selected == null ? "" : selected) + "]: ");
      if (line == null) return false;
      line = line.trim();
      if (line.length() == 0) return true;
      for (int i = 0; i < n; i++)
      {
        if (line.equals(String.valueOf(i + 1)) || line.equals(String.valueOf(dropDown.getList().getItem(i))))
        {
          dropDown.setSelectedIndex(i);
          return true;
        }
      }
      System.out.println("Error: no item " + line);
    }
  }
}
