package com.meldevo.m11.util.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*****************************************************************************
 *
 *	Event Handler for all actions
 *
 *****************************************************************************/
public class ActionHandler extends EventHandler implements ActionListener
{
	/**
	 * Shared by every ActionHandler and built once, on first use of the three-argument
	 * constructor.
	 */
	private static Class[]          fgParameterType = null;

/**
 *	Bind a action event to a method.
 *
 *	@param	target				  Object to invoke method.
 *	@param	methodName			  Method name to call.
 */
	public ActionHandler(Object target, String methodName)
	{
		// A null type list binds a public method with no parameters, so the event is not passed
		// on.
		bind(target, methodName, null);
	}

/**
 *	Bind a action event to a method that takes the ActionEvent.
 *
 *	@param	target				  Object to invoke method.
 *	@param	methodName			  Method name to call.
 *	@param	passAction		Selects this constructor; its value is not used.
 */
	public ActionHandler(Object target, String methodName, boolean passAction)
	{
		if(fgParameterType == null)
		{
			fgParameterType = new Class[1];
			// The bound method must take exactly one ActionEvent parameter.
			fgParameterType[0] = GetClass("java.awt.event.ActionEvent");
		}
		
		bind(target, methodName, fgParameterType);
	}

/**
 *	Invoked when an action occurs.
 */
	public void actionPerformed(ActionEvent e)
	{
		fire(e);
	}
}
