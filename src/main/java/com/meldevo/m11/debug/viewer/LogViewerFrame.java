/*
 * Main window of the log viewer: a split pane with a tree of log entries, grouped under one node
 * per group value, beside a DebugViewHolder that shows the selected entry. Menu items and tree
 * selection are wired through ActionHandler and TreeSelectionHandler, each given this frame and
 * the name of one of the public methods. Opening or refreshing a log first builds a fresh tree and
 * group table with createTree and then fills it with fillLogTree. Selecting an entry creates, by
 * reflection, the view class named by the entry's model and hands it to the holder.
 */
package com.meldevo.m11.debug.viewer;

import com.meldevo.m11.debug.IDebugModel;
import com.meldevo.m11.debug.IDebugView;
import com.meldevo.m11.debug.LogEntry;
import com.meldevo.m11.debug.LogFile;
import com.meldevo.m11.util.gui.ActionHandler;
import com.meldevo.m11.util.gui.TreeSelectionHandler;
import com.meldevo.m11.util.gui.WindowClosingHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

public class LogViewerFrame extends JFrame
{
  //	-----------------------------------------------------------------
  //	Misc constants
  public final static int kDefaultDividerWidth = 4;

  //	-----------------------------------------------------------------
  //	Member variables
  private File theCurrentDirectory;
  private JPanel theEmptyPanel = new JPanel();
  private JSplitPane theSplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
  private JTree	theTree = null;
  private LogFile theLogFile = null;
  /**
   * Maps each group value to its tree node so that entries of the same group share one parent; it
   * is recreated along with every new tree.
   */
  private Hashtable theGroups = null;
  private DebugViewHolder theDebugView = new DebugViewHolder();
  private IDebugView theCurrentView = null;

  //	-----------------------------------------------------------------
  //	Construction/Destruction
  public LogViewerFrame()
  {
    super(Text.kTitleText);
    setSize(getInitialSize());
    addWindowListener(new WindowClosingHandler(this, "closing"));

    //	Add the content
    getContentPane().setLayout(new BorderLayout());
    addChildren();
}

  //	Construction/Destruction
  private void addChildren()
  {
    addMenu();
    createTree(Text.kNoLogText);
    // While the split is horizontal, the top component is the left side and the bottom component
    // the right; optionView only flips the orientation, so the tree and the view keep their slots.
    theSplitter.setBottomComponent(theDebugView);
    theSplitter.setDividerSize(kDefaultDividerWidth);
    getContentPane().add(theSplitter, BorderLayout.CENTER);
	}

  /**
   * Group nodes are made on first use, so groups appear under the root in the order their first
   * entry is seen, and later entries of a group are appended to that node. Lookup relies on the
   * group value's equals and hashCode, and Hashtable throws on a null key.
   */
  private void addEntry(LogEntry entry)
  {
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(entry);
    DefaultMutableTreeNode group = (DefaultMutableTreeNode)theGroups.get(entry.getGroup());
    if (group == null)
    {
      group = new DefaultMutableTreeNode(entry.getGroup());
      theGroups.put(entry.getGroup(), group);
      TreeModel model = theTree.getModel();
      DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();
      root.add(group);
    }
    group.add(node);
  }

  private void addMenu()
  {
    JMenuBar mainMenu = new JMenuBar();

    // Log menu
    JMenu logMenu = new JMenu(Text.kLogMenuText);

    JMenuItem logOpen = new JMenuItem(Text.kLogOpenMenuText);
    logOpen.addActionListener(new ActionHandler(this,"logOpen"));
    logMenu.add(logOpen);

    JMenuItem logClose = new JMenuItem(Text.kLogCloseMenuText);
    logClose.addActionListener(new ActionHandler(this,"logClose"));
    logMenu.add(logClose);

    JMenuItem logRefresh = new JMenuItem(Text.kLogRefreshMenuText);
    logRefresh.addActionListener(new ActionHandler(this,"logRefresh"));
    logMenu.add(logRefresh);

    logMenu.addSeparator();

    JMenuItem logExit = new JMenuItem(Text.kLogExitMenuText);
    logExit.addActionListener(new ActionHandler(this,"logExit"));
    logMenu.add(logExit);

    mainMenu.add(logMenu);

    // Options menu
    JMenu optionMenu = new JMenu(Text.kOptionMenuText);

    JMenuItem optionView = new JMenuItem(Text.kOptionViewMenuText);
    optionView.addActionListener(new ActionHandler(this,"optionView"));
    optionMenu.add(optionView);

    mainMenu.add(optionMenu);

    setJMenuBar(mainMenu);
  }

  private boolean canClose()
  {
    return true;
  }

  public void closing()
  {
    logExit();
  }

  private void createTree(String title)
  {
    // Each call replaces the tree in the split pane with a new one whose only node is a root
    // labelled with title, and starts an empty group table, so nodes from the previous log are
    // dropped.
    theTree = new JTree(new DefaultMutableTreeNode(title, true));
    theGroups = new Hashtable();
    TreeSelectionModel selectionModel = theTree.getSelectionModel();
    selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    theTree.addTreeSelectionListener(new TreeSelectionHandler(this,"onSelection",true));
    theSplitter.setTopComponent(theTree);
  }

  private void fillLogTree(LogFile log)
  {
    Enumeration iter = log.getContents().elements();
    while (iter.hasMoreElements())
    {
      LogEntry entry = (LogEntry)iter.nextElement();
      addEntry(entry);
    }
  }

  /**
   * Returns null when the entry has no model, or when the named class cannot be found,
   * instantiated or accessed; a class that does not implement IDebugView throws ClassCastException
   * instead.
   */
  private IDebugView getDebugView(LogEntry entry)
  {
    IDebugView view = null;
    try
    {
      IDebugModel model = entry.getModel();
      if (model != null)
      {
        // The view class needs a no-argument constructor; the model is passed in only after
        // construction.
        view = (IDebugView)Class.forName(model.getViewClassName()).newInstance();
        view.setViewModel(model);
      }
    }
    catch(ClassNotFoundException cnf) {}
    catch(InstantiationException ine) {}
    catch(IllegalAccessException iae) {}
    return view;
  }

  public Dimension getInitialSize()
{
    return (new Dimension(660,400));
	}

  /**
   * Resets the tree and the view but keeps theLogFile, which logRefresh relies on to reload the
   * same file.
   */
  public void logClose()
{
    createTree(Text.kNoLogText);
    theCurrentView = null;
    theDebugView.setNoView();
}

  public void logExit()
  {
    if (canClose())
    {
      dispose();
      System.exit(0);
    }
}

  public void logOpen()
{
    JFileChooser chooser = new JFileChooser();
    chooser.setFileFilter(new LogFileFilter());
    if (theCurrentDirectory != null)
    {
      chooser.setCurrentDirectory(theCurrentDirectory);
    }
	  int retval = chooser.showOpenDialog(this);
	  // The directory is stored even when the dialog is cancelled, so the next open starts where
	  // the user last browsed.
	  theCurrentDirectory = chooser.getCurrentDirectory();
    if (retval == JFileChooser.APPROVE_OPTION)
    {
      String logFileName = chooser.getSelectedFile().getAbsolutePath();
      theLogFile = new LogFile(logFileName);
      // The new tree is titled with the chosen file's absolute path.
      createTree(logFileName);
      fillLogTree(theLogFile);
    }
  }
  
  public void logRefresh()
{
    //	Nothing to reload before a log has been opened
    if (theLogFile == null) return;
    logClose();
    // The order matters here: logClose clears the tree and view, the same LogFile is reopened, and
    // only then is the tree rebuilt and filled.
    theLogFile.open();
    createTree(theLogFile.getLogFileName());
    fillLogTree(theLogFile);
	}

  public void onLogEntrySelection(LogEntry entry)
  {
	  if (entry != null)
    {
      // When no view can be made, the holder is cleared so the previous entry's view does not stay
      // on screen; a null entry changes nothing.
      theCurrentView = getDebugView(entry);
      if (theCurrentView != null)
      {
        theDebugView.setDebugView(theCurrentView);
      }
      else theDebugView.setNoView();
    }
	}

  public void onSelection(TreeSelectionEvent event)
  {
	  if (event != null)
    {
      // Only nodes made by addEntry hold a LogEntry; the root holds its title and group nodes hold
      // the group value, so selecting those does nothing.
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)event.getPath().getLastPathComponent();
      Object target = node.getUserObject();
      if (target instanceof LogEntry)
      {
        onLogEntrySelection((LogEntry)target);
      }
    }
  }

  public void optionView()
{
    switch (theSplitter.getOrientation())
    {
      case JSplitPane.HORIZONTAL_SPLIT:
        theSplitter.setOrientation(JSplitPane.VERTICAL_SPLIT);
        break;
      case JSplitPane.VERTICAL_SPLIT:
        theSplitter.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        break;
    }
	}
}
