// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.baja.log.Log;

/** A thread that runs the jobs put on its queue, one at a time. */
public class Worker
{
  private final BlockingQueue<Runnable> queue;
  private volatile long timeout = 1000;
  private volatile Thread thread;

  public Worker(BlockingQueue<Runnable> queue) { this.queue = queue; }

  public void setTimeout(long ms) { timeout = ms; }
  public boolean isRunning() { return thread != null && thread.isAlive(); }

  public synchronized void start(String name)
  {
    if (isRunning()) return;
    final Thread t = new Thread(name)
    {
      public void run()
      {
        while (thread == this)
        {
          try
          {
            Runnable job = queue.poll(timeout, TimeUnit.MILLISECONDS);
            if (job != null) job.run();
          }
          catch (InterruptedException e) { return; }
          catch (RuntimeException e) { Log.getLog("sys").error(getName() + ": " + e); }
        }
      }
    };
    t.setDaemon(true);
    thread = t;
    t.start();
  }

  public synchronized void stop()
  {
    Thread t = thread;
    thread = null;
    if (t != null) t.interrupt();
  }
}
