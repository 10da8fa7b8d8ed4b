package com.meldevo.m11.debug.viewer;

import com.meldevo.m11.debug.IDebugModel;
import com.meldevo.m11.debug.IDebugView;
import com.meldevo.m11.util.gui.HSpacePanel;
import com.meldevo.m11.util.gui.VSpacePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class DebugViewHolder extends JPanel
{
  //	-----------------------------------------------------------------
  //	Member variables
  private String gNoTitle = "No Information Available!";
  private JLabel theTitle = new JLabel();
  private EmptyDebugView theEmptyView = new EmptyDebugView();

  /**
   * Placeholder shown whenever there is no usable view. It has no model and shows an empty text
   * area.
   */
  class EmptyDebugView implements IDebugView
  {
    //	-----------------------------------------------------------------
    //	Implementation
	public JPanel getView()
	{
		//	If we created a new Panel it gets a default
		//	layout manager of FlowLayout which does
		//	not let you resize the Panel so we'll 
		//	set a more sensible layout manager here
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
	  JTextArea text = new JTextArea();
	  panel.add(text, BorderLayout.CENTER);
	  return panel;
	}

    public String getViewTitle()
	{
		// Holds its own copy of this text, so changing Text.kNoInformationText does not change it.
		return gNoTitle;
	}

    public void setViewModel(IDebugModel model)
	{
	  // The placeholder has nothing to display, so any model is ignored.
	  return;
	}
  }

  //	-----------------------------------------------------------------
  //	Construction/Destruction
  public DebugViewHolder()
  {
    super();
    setLayout(new BorderLayout());
    add(createTitlePanel(), BorderLayout.NORTH);
    // Must come after createTitlePanel, which replaces theTitle. Otherwise the title would go to a
    // label that is never shown.
    setDebugView(theEmptyView);
  }

  private JPanel createTitlePanel()
  {
    JPanel contained = new JPanel(new BorderLayout());
    // Replaces the label created with the field. Only this one is added to the panel.
    theTitle = new JLabel();
    Font theFont = new Font("Helvetica", Font.BOLD, 14);
    theTitle.setFont(theFont);
    theTitle.setForeground(Color.black);
    contained.add(new HSpacePanel(7), BorderLayout.WEST);
    contained.add(new VSpacePanel(7), BorderLayout.NORTH);
    contained.add(theTitle, BorderLayout.CENTER);
    contained.add(new VSpacePanel(7), BorderLayout.SOUTH);
    return contained;
  }

  //	-----------------------------------------------------------------
  //	Implementation
  public void setDebugView(IDebugView view)
  {
    // The previous view must be taken out, or the panel keeps painting it.
    Component previous = ((BorderLayout)getLayout()).getLayoutComponent(BorderLayout.CENTER);
    if (previous != null) remove(previous);
    add(view.getView(), BorderLayout.CENTER);
    theTitle.setText(view.getViewTitle());
    revalidate();
    repaint();
  }

  public void setNoView()
  {
    setDebugView(theEmptyView);
  }
}
