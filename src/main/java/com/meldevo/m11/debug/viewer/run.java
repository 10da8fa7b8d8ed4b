package com.meldevo.m11.debug.viewer;

//	=======================================================================
/**
 * Creates and opens the main viewer window
 */ 
public class run
{
  /**
   * Arguments are ignored. The program ends through logExit, which calls System.exit.
   */
  public static void main(String[] args)
  {
    LogViewerFrame viewer = new LogViewerFrame();
    viewer.setVisible(true);
  }
}
