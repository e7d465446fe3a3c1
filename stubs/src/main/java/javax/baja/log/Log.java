// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named logs: message, warning and error print to standard output; trace only when
 * the log is switched on (system property "trace" = comma separated names or "*",
 * or setTraceOn).
 */
public class Log
{
  private static final Map<String, Log> logs = new ConcurrentHashMap<String, Log>();
  private final String name;
  private volatile boolean traceOn;

  private Log(String name)
  {
    this.name = name;
    String t = "," + System.getProperty("trace", "") + ",";
    traceOn = t.contains(",*,") || t.contains("," + name + ",");
  }

  public static Log getLog(String name)
  {
    Log l = logs.get(name);
    if (l == null) { l = new Log(name); logs.put(name, l); }
    return l;
  }

  public void setTraceOn(boolean on) { traceOn = on; }

  public void trace(String msg) { if (traceOn) print("TRACE", msg); }
  public void message(String msg) { print("MESSAGE", msg); }
  public void warning(String msg) { print("WARNING", msg); }
  public void error(String msg) { print("ERROR", msg); }

  private void print(String level, String msg)
  {
    System.out.println("[" + name + "] " + level + " " + msg);
  }
}
