// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.clock;

import java.util.Timer;
import java.util.TimerTask;
import javax.baja.log.Log;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Clock;

/** Invokes an action on a component later. */
public class BDdfScheduler extends BObject
{
  public static final BDdfScheduler INSTANCE = new BDdfScheduler();
  private final Timer timer = new Timer("DdfScheduler", true);

  public Clock.Ticket schedule(final BComponent component, long ms, final Action action, final BValue arg)
  {
    final boolean[] done = new boolean[1];
    final TimerTask task = new TimerTask()
    {
      public void run()
      {
        done[0] = true;
        try { component.invoke(action, arg, null); }
        catch (RuntimeException e) { Log.getLog("ddf").error("scheduled " + action + ": " + e); }
      }
    };
    timer.schedule(task, ms);
    return new Clock.Ticket()
    {
      public boolean isExpired() { return done[0]; }
      public void cancel() { task.cancel(); done[0] = true; }
    };
  }
}
