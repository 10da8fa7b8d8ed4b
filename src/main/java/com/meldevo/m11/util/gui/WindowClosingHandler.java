package com.meldevo.m11.util.gui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/*****************************************************************************
 *
 *	Event Handler for Window Closing
 *
 *****************************************************************************/
public class WindowClosingHandler extends EventHandler implements WindowListener
{
	/**
	 * Static and separate from the other handlers; built once, on first use of the three-argument
	 * constructor.
	 */
	private static Class[]          fgParameterType = null;

/**
 *	Bind a WindowEvent event to a method.
 *
 *	@param	target				Object to invoke method.
 *	@param	methodName			Method name to call.
 */
	public WindowClosingHandler(Object target, String methodName)
	{
		// A null type list binds a method with no parameters; the event is dropped.
		bind(target, methodName, null);
	}

/**
 *	Bind a WindowEvent event to a method that takes the event.
 *
 *	@param	target				Object to invoke method.
 *	@param	methodName			Method name to call.
 *	@param	passWindow		Selects this constructor; its value is not used.
 */
	public WindowClosingHandler(Object target, String methodName, boolean passWindow)
	{
		if(fgParameterType == null)
		{
			fgParameterType = new Class[1];
			// The bound method must take exactly one WindowEvent.
			fgParameterType[0] = GetClass("java.awt.event.WindowEvent");
		}
		
		bind(target, methodName, fgParameterType);
	}

/**
 *	Called when the window is activated.
 */
	public void windowActivated(WindowEvent e)
	{
	}

/**
 *	Called when the window is closed.
 */
	public void windowClosed(WindowEvent e)
	{
	}

/**
 *	Called when the window is closing.
 */
	public void windowClosing(WindowEvent e)
	{
		// Only the closing event reaches the bound method; the other WindowListener callbacks are
		// left empty so that they do nothing.
		fire(e);
	}
	
/**
 *	Called when the window is deactivated.
 */
	public void windowDeactivated(WindowEvent e)
	{
	}

/**
 *	Called when the window is deiconified.
 */
	public void windowDeiconified(WindowEvent e)
	{
	}

/**
 *	Called when the window is iconified.
 */
	public void windowIconified(WindowEvent e)
	{
	}

/**
 *	Called when the window is opened.
 */
	public void windowOpened(WindowEvent e)
	{
	}
}
