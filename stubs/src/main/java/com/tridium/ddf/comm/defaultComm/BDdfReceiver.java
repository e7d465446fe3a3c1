// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.defaultComm;

import com.tridium.ddf.comm.BDdfCommunicator;
import com.tridium.ddf.comm.DdfDataFrame;
import com.tridium.ddf.comm.IDdfDataFrame;
import java.io.IOException;
import java.io.InputStream;
import javax.baja.sys.BComponent;

/**
 * Reads a line byte by byte into a frame: drops the first byte while isStartOfFrame
 * is not 0; when isCompleteFrame, checkFrame decides to hand it on or drop it, and a
 * new frame starts.
 */
public class BDdfReceiver extends BComponent
{
  public int isStartOfFrame(IDdfDataFrame frame) { return 0; }
  public boolean isCompleteFrame(IDdfDataFrame frame) { return true; }
  public boolean checkFrame(IDdfDataFrame frame) { return true; }

  /** Receives until the stream ends. */
  public void receive(InputStream in, BDdfCommunicator comm) throws IOException
  {
    DdfDataFrame frame = new DdfDataFrame();
    int b;
    while ((b = in.read()) >= 0)
    {
      frame.append(b);
      while (frame.getFrameSize() > 0 && isStartOfFrame(frame) != 0) frame.dropFirst();
      if (frame.getFrameSize() > 0 && isCompleteFrame(frame))
      {
        if (checkFrame(frame)) comm.frameReceived(frame.copy());
        frame = new DdfDataFrame();
      }
    }
  }
}
