/*
 * Checks the reflective event handlers by aiming them at this test object. Each handler is built
 * with a target and a public method name, and calls that method when its event arrives. The method
 * gets the event only when the handler was built with true. fCalls counts calls without the event
 * and fEvent records the last event passed, so each assertion shows which form ran.
 */
package com.meldevo.m11.util.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.EventObject;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * The test itself is the target whose public methods the handlers call.
 */
public class EventHandlerTest
{
  /**
   * Counts calls to noArgument across the handlers within one test method.
   */
  private int fCalls = 0;
  private EventObject fEvent = null;

  public void noArgument()
  {
    fCalls++;
  }

  public void withAction(ActionEvent event)
  {
    fEvent = event;
  }

  public void withTree(TreeSelectionEvent event)
  {
    fEvent = event;
  }

  public void withList(ListSelectionEvent event)
  {
    fEvent = event;
  }

  public void withWindow(WindowEvent event)
  {
    fEvent = event;
  }

  @Test
  public void callsTheNamedMethodWithOrWithoutTheEvent()
  {
    ActionEvent action = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "go");
    // Without the flag, the named method takes no parameters and the event is not passed.
    new ActionHandler(this, "noArgument").actionPerformed(action);
    assertEquals(1, fCalls);
    new ActionHandler(this, "withAction", true).actionPerformed(action);
    assertSame(action, fEvent);
    TreeSelectionEvent tree = new TreeSelectionEvent(this, new TreePath("root"), true, null, null);
    new TreeSelectionHandler(this, "withTree", true).valueChanged(tree);
    assertSame(tree, fEvent);
    ListSelectionEvent list = new ListSelectionEvent(this, 0, 1, false);
    new ListSelectionHandler(this, "withList", true).valueChanged(list);
    assertSame(list, fEvent);
    // A list handler without the flag reaches noArgument and raises the count from one to two.
    new ListSelectionHandler(this, "noArgument").valueChanged(list);
    assertEquals(2, fCalls);
  }

  @Test
  public void missingMethodIsPrintedNotThrown()
  {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try
    {
      // No method has this name. The constructor must print the problem instead of throwing, so
      // System.out is captured and restored in finally.
      new TreeSelectionHandler(this, "noArgumnet");
    }
    finally
    {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("The method [noArgumnet] does not exist"));
  }

  @Test
  public void windowClosingHandlerFiresOnClosingOnly()
  {
    // The same closing event is fed to every window callback, and only windowClosing may reach the
    // target.
    WindowEvent event = new WindowEvent(new Frame(), WindowEvent.WINDOW_CLOSING);
    WindowClosingHandler handler = new WindowClosingHandler(this, "noArgument");
    handler.windowOpened(event);
    handler.windowActivated(event);
    handler.windowDeactivated(event);
    handler.windowIconified(event);
    handler.windowDeiconified(event);
    handler.windowClosed(event);
    assertEquals(0, fCalls);
    handler.windowClosing(event);
    assertEquals(1, fCalls);
    // With the flag, the WindowEvent itself is handed to withWindow.
    new WindowClosingHandler(this, "withWindow", true).windowClosing(event);
    assertSame(event, fEvent);
  }
}
