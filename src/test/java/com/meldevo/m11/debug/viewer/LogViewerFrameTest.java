/*
 * Starts the viewer through run.main on the Swing event thread and inspects the frame it shows.
 * Component 0 of the content pane is a JSplitPane. Its left side is the JTree, and its right side
 * is a DebugViewHolder with a title JLabel and a view in its BorderLayout centre. Each test finds
 * its own frame with shownFrame and disposes it afterwards. Open... drives the real file chooser:
 * the click is queued on the event thread while the test thread polls for the dialog, then
 * approves or cancels it. The exit test runs main below in a child JVM.
 */
package com.meldevo.m11.debug.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meldevo.m11.debug.IDebugModel;
import com.meldevo.m11.debug.LogEntry;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the viewer as run starts it: menu items, the real file chooser and tree selection.
 */
public class LogViewerFrameTest
{
  /**
   * There are four lines, alternating net and db, so grouping has to gather them. The third line
   * has an empty message and the fourth has no model at all.
   */
  private static final String kExample = "10:00:01\tnet\tconnected to host\n10:00:02\tdb\tquery ok\n"
    + "10:00:03\tnet\t\n10:00:04\tdb\n";

  @Rule
  public TemporaryFolder fFolder = new TemporaryFolder();
  private LogViewerFrame fFrame = null;

  @Before
  public void startViewer() throws Exception
  {
    // shownFrame is only consulted after run.main has returned on the event thread.
    onEdt(() -> run.main(new String[0]));
    fFrame = shownFrame();
  }

  @After
  public void closeViewer() throws Exception
  {
    // Disposing the frame stops it from showing, so the next test's shownFrame cannot pick it up.
    onEdt(() -> fFrame.dispose());
  }

  @Test
  public void startShowsMenusEmptyTreeAndPlaceholder()
  {
    assertEquals("Log Viewer", fFrame.getTitle());
    assertEquals(660, fFrame.getWidth());
    assertEquals(400, fFrame.getHeight());
    JMenuBar bar = fFrame.getJMenuBar();
    assertEquals("Log", bar.getMenu(0).getText());
    assertEquals("Option", bar.getMenu(1).getText());
    assertNotNull(menuItem(fFrame, "Open..."));
    assertNotNull(menuItem(fFrame, "Close"));
    assertNotNull(menuItem(fFrame, "Refresh"));
    assertNotNull(menuItem(fFrame, "Exit"));
    assertNotNull(menuItem(fFrame, "Switch view"));
    // Before any file is opened, the root holds a placeholder string instead of a path.
    assertEquals("No debug log loaded...", root().getUserObject());
    // Checks that the tree really has width inside the split, not merely that it exists.
    assertTrue(tree().isShowing() && (tree().getWidth() > 0));
    assertEquals("No Information Available!", viewTitle());
  }

  @Test
  public void openGroupsEntriesAndCancelKeepsTheTree() throws Exception
  {
    File log = writeLog(kExample);
    JFileChooser chooser = startOpen();
    assertEquals("APC Log Files (*.apc)", chooser.getFileFilter().getDescription());
    approve(chooser, log);
    assertEquals(log.getAbsolutePath(), root().getUserObject());
    // Groups appear in the order first met in the file, and each group keeps its entries in file
    // order.
    assertEquals("[net, db]", childLabels(root()));
    assertEquals("[10:00:01, 10:00:03]", childLabels(root().getChildAt(0)));
    assertEquals("[10:00:02, 10:00:04]", childLabels(root().getChildAt(1)));

    JTree opened = tree();
    JFileChooser again = startOpen();
    // The second chooser starts in the folder of the file opened last. Canonical files are
    // compared so that differing spellings of the same folder still match.
    assertEquals(fFolder.getRoot().getCanonicalFile(), again.getCurrentDirectory().getCanonicalFile());
    onEdt(() -> again.cancelSelection());
    // This empty task runs only after anything the cancel queued on the event thread, so the
    // checks below see its outcome.
    onEdt(() -> {});
    // Cancelling must keep the very same JTree instance and not rebuild it.
    assertSame(opened, tree());
    assertEquals(log.getAbsolutePath(), root().getUserObject());
  }

  @Test
  public void selectionShowsEachEntrysOwnView() throws Exception
  {
    approve(startOpen(), writeLog(kExample));
    select(root().getChildAt(0).getChildAt(0));
    assertEquals("Log Message", viewTitle());
    // The first net entry has a message, so its view is a TextPanel holding it in a JTextArea.
    assertEquals("connected to host", find((TextPanel)view(), JTextArea.class).getText());
    select(root().getChildAt(0).getChildAt(1));
    // 10:00:03 has an empty message, so the placeholder is shown. A count of two (title and view)
    // proves the old view was replaced, not added next to it.
    assertTrue(view() instanceof CenteredTextPanel);
    assertEquals(2, holder().getComponentCount());
    Component shown = view();
    // Selecting a group node and then the root, neither of which is an entry, must leave the last
    // view untouched.
    select(root().getChildAt(1));
    select(root());
    assertSame(shown, view());
    select(root().getChildAt(1).getChildAt(1));
    // 10:00:04 has no model, so the holder falls back to its empty title.
    assertEquals("No Information Available!", viewTitle());

    // A TextPanel is shown first, so the check below proves the view was actually replaced.
    select(root().getChildAt(0).getChildAt(0));
    // A model naming a class that cannot be loaded must also give the empty state instead of
    // keeping the old view or throwing.
    DefaultMutableTreeNode unloadable = new DefaultMutableTreeNode(new LogEntry("10:00:05", "net",
      new IDebugModel()
      {
        public String getViewClassName()
        {
          return "com.meldevo.m11.debug.viewer.NoSuchView";
        }
      }));
    // The node goes straight into the root node, and the path built from it is what gets selected.
    root().add(unloadable);
    select(unloadable);
    assertEquals("No Information Available!", viewTitle());
    assertFalse(view() instanceof TextPanel);
  }

  @Test
  public void closeEmptiesTheTreeAndView() throws Exception
  {
    approve(startOpen(), writeLog(kExample));
    select(root().getChildAt(0).getChildAt(0));
    onEdt(() -> menuItem(fFrame, "Close").doClick());
    assertEquals("No debug log loaded...", root().getUserObject());
    assertEquals(0, root().getChildCount());
    assertEquals("No Information Available!", viewTitle());
    // After Close, the message panel from the earlier selection must be gone.
    assertFalse(view() instanceof TextPanel);
  }

  @Test
  public void refreshRereadsTheFileAndDoesNothingBeforeOpen() throws Exception
  {
    JTree empty = tree();
    // With nothing open, Refresh must keep the same tree.
    onEdt(() -> menuItem(fFrame, "Refresh").doClick());
    assertSame(empty, tree());

    File log = writeLog(kExample);
    approve(startOpen(), log);
    // The file is rewritten while the viewer has it open, so only Refresh can bring in the ui
    // group.
    Files.writeString(log.toPath(), "10:00:09\tui\tclicked\n");
    onEdt(() -> menuItem(fFrame, "Refresh").doClick());
    assertEquals(log.getAbsolutePath(), root().getUserObject());
    assertEquals("[ui]", childLabels(root()));
    assertEquals("[10:00:09]", childLabels(root().getChildAt(0)));
  }

  @Test
  public void switchViewTurnsTheSplitAndBack() throws Exception
  {
    assertEquals(JSplitPane.HORIZONTAL_SPLIT, splitter().getOrientation());
    onEdt(() -> menuItem(fFrame, "Switch view").doClick());
    assertEquals(JSplitPane.VERTICAL_SPLIT, splitter().getOrientation());
    onEdt(() -> menuItem(fFrame, "Switch view").doClick());
    assertEquals(JSplitPane.HORIZONTAL_SPLIT, splitter().getOrientation());
  }

  @Test
  public void exitAndWindowClosingEndTheProgramWithZero() throws Exception
  {
    // Each way of leaving runs in its own JVM, because ending the program here would end the test
    // run too.
    for (String how : new String[] {"menu", "window"})
    {
      // Uses the same java binary and class path as the test, and runs this class's main with
      // "menu" or "window" as its argument.
      Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), LogViewerFrameTest.class.getName(), how)
        .inheritIO().start();
      // The 60 second limit makes a hung child fail instead of blocking the suite.
      assertTrue(child.waitFor(60, TimeUnit.SECONDS));
      // An exit value of 0 can only come from the viewer's own exit. If the child reached
      // System.exit(3), the value would be 3.
      assertEquals(how, 0, child.exitValue());
    }
  }

  @Test
  public void filterAcceptsFoldersAndApcInAnyCase() throws Exception
  {
    LogFileFilter filter = new LogFileFilter();
    // Folders must pass so the chooser can still navigate.
    assertTrue(filter.accept(fFolder.getRoot()));
    assertTrue(filter.accept(new File("run.apc")));
    assertTrue(filter.accept(new File("RUN.Apc")));
    assertFalse(filter.accept(new File("run.txt")));
    // A name that is only ".apc" is refused, as is one ending in a bare dot. Other names match the
    // extension in any case.
    assertFalse(filter.accept(new File(".apc")));
    assertFalse(filter.accept(new File("log.")));
  }

  /**
   * Child program for the exit test: starts the viewer, then leaves it by the menu or by closing
   * the window. Ends with 3 if neither ended the program.
   */
  public static void main(String[] args) throws Exception
  {
    run.main(args);
    // Leaving happens on the event thread. If invokeAndWait returns at all, neither way ended the
    // program.
    SwingUtilities.invokeAndWait(() ->
    {
      LogViewerFrame frame = shownFrame();
      if (args[0].equals("menu")) menuItem(frame, "Exit").doClick();
      else frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    });
    System.exit(3);
  }

  //	-----------------------------------------------------------------
  //	Internal
  private static void onEdt(Runnable task) throws Exception
  {
    // Blocks the test thread until the task has run on the event thread, so assertions see its
    // effects.
    SwingUtilities.invokeAndWait(task);
  }

  /**
   * Returns null when no LogViewerFrame is showing.
   */
  private static LogViewerFrame shownFrame()
  {
    for (Frame frame : Frame.getFrames())
    {
      if ((frame instanceof LogViewerFrame) && frame.isShowing()) return (LogViewerFrame)frame;
    }
    return null;
  }

  /**
   * Searches every menu for an item with exactly this text. getItem gives null for separators, so
   * those are skipped.
   */
  private static JMenuItem menuItem(LogViewerFrame frame, String text)
  {
    JMenuBar bar = frame.getJMenuBar();
    for (int menu = 0; menu < bar.getMenuCount(); menu++)
    {
      JMenu items = bar.getMenu(menu);
      for (int item = 0; item < items.getItemCount(); item++)
      {
        if ((items.getItem(item) != null) && items.getItem(item).getText().equals(text)) return items.getItem(item);
      }
    }
    return null;
  }

  /**
   * Depth-first search, testing the component itself before its children, and returning the first
   * match or null.
   */
  private static <T> T find(Component component, Class<T> type)
  {
    if (type.isInstance(component)) return type.cast(component);
    if (component instanceof Container)
    {
      for (Component child : ((Container)component).getComponents())
      {
        T found = find(child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private File writeLog(String text) throws Exception
  {
    // The name is fixed, so a second call in one test overwrites the same file.
    File log = new File(fFolder.getRoot(), "example.apc");
    Files.writeString(log.toPath(), text);
    return log;
  }

  private JFileChooser startOpen() throws Exception
  {
    // invokeLater is used rather than onEdt because the click may not return while the chooser is
    // open, and the test thread must stay free to find it.
    SwingUtilities.invokeLater(() -> menuItem(fFrame, "Open...").doClick());
    // Polls up to 100 times at 100 ms, about ten seconds, for a showing JDialog and returns the
    // chooser inside it.
    for (int tries = 0; tries < 100; tries++)
    {
      for (Window window : Window.getWindows())
      {
        if ((window instanceof JDialog) && window.isShowing()) return find(window, JFileChooser.class);
      }
      Thread.sleep(100);
    }
    throw new AssertionError("No file chooser opened");
  }

  private void approve(JFileChooser chooser, File file) throws Exception
  {
    onEdt(() ->
    {
      chooser.setSelectedFile(file);
      chooser.approveSelection();
    });
    // Waits for whatever the approval queued on the event thread, such as loading the file, before
    // the caller checks the tree.
    onEdt(() -> {});
  }

  private void select(TreeNode node) throws Exception
  {
    // Selection goes through the live tree on the event thread, so the frame's selection handling
    // runs just as it would for a click.
    onEdt(() -> tree().setSelectionPath(new TreePath(((DefaultMutableTreeNode)node).getPath())));
  }

  private String childLabels(TreeNode node)
  {
    // Nodes print through their user objects, so group nodes give their names and entry nodes give
    // LogEntry times.
    return Collections.list(node.children()).toString();
  }

  private JSplitPane splitter()
  {
    // Relies on the split pane being the first component of the content pane.
    return (JSplitPane)fFrame.getContentPane().getComponent(0);
  }

  private JTree tree()
  {
    return (JTree)splitter().getLeftComponent();
  }

  private DefaultMutableTreeNode root()
  {
    return (DefaultMutableTreeNode)tree().getModel().getRoot();
  }

  private DebugViewHolder holder()
  {
    return (DebugViewHolder)splitter().getRightComponent();
  }

  private String viewTitle()
  {
    return find(holder(), JLabel.class).getText();
  }

  private Component view()
  {
    // The view is whatever sits in the holder's BorderLayout centre. The title label is found
    // separately by find.
    return ((BorderLayout)holder().getLayout()).getLayoutComponent(BorderLayout.CENTER);
  }
}
