// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.naming;

/** Slot names. */
public final class SlotPath
{
  private SlotPath() {}

  /**
   * A valid slot name for any text: ASCII letters, digits and '_' are kept; any
   * other character, and a digit in first position, becomes '$' and two lower case
   * hex digits (characters above 0xFF: "$u" and four hex digits).
   */
  public static String escape(String s)
  {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
      boolean digit = c >= '0' && c <= '9';
      if (letter || c == '_' || (digit && i > 0)) b.append(c);
      else if (c > 0xFF) b.append("$u").append(String.format("%04x", (int)c));
      else b.append('$').append(String.format("%02x", (int)c));
    }
    return b.toString();
  }
}
