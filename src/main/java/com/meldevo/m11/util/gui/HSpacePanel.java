package com.meldevo.m11.util.gui;

import java.awt.Dimension;

import javax.swing.JPanel;

/*****************************************************************************
 *
 *	Horizontal Spacing Panel
 *
 *****************************************************************************/
public class HSpacePanel extends JPanel
{
/**
 *	Construct a horizontal panel spacer.
 *
 *	@param	width				Width
 */
	public HSpacePanel(int width)
	{
		// fSize already exists here, because field initializers run before the constructor body
		// wherever they are declared.
		fSize.setSize(width, 0);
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
