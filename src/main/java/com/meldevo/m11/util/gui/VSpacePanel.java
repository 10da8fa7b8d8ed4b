package com.meldevo.m11.util.gui;

import java.awt.Dimension;

import javax.swing.JPanel;

/*****************************************************************************
 *
 *	Vertical Spacing Panel
 *
 *****************************************************************************/
public class VSpacePanel extends JPanel
{
/**
 *	Construct a vertical panel spacer.
 *
 *	@param	height				Height
 */
	public VSpacePanel(int height)
	{
		// fSize already exists here, because field initializers run before the constructor body
		// wherever they are declared.
		fSize.setSize(0, height);
	}

/**
 *	Returns the preferred size of the Container.
 */
	public Dimension getPreferredSize()
	{
		// The same instance is returned each time.
		return (fSize);
	}

	private Dimension				fSize = new Dimension(0,0);
}
