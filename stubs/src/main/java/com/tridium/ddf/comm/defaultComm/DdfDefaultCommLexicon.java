// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.defaultComm;

/** Texts of the default communication stack. */
public final class DdfDefaultCommLexicon
{
  private DdfDefaultCommLexicon() {}

  public static String unsupportedStringFormat(String source, String value)
  {
    return "Unsupported string format '" + value + "' from " + source;
  }
}
