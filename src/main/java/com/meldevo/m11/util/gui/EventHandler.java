package com.meldevo.m11.util.gui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EventListener;
import java.util.EventObject;

/*****************************************************************************
 *
 *	EventHandler - Handle GUI Events
 *
 *****************************************************************************/
public class EventHandler implements EventListener
{
	/**
	 * fMethod and fTarget are set together only after a successful lookup.
	 */
	private Object                  fTarget = null;
	private Method                  fMethod = null;
	/**
	 * Null for methods with no parameters; otherwise a one-slot array reused for every event.
	 */
	private Object[]                fParameter = null;

/**
 *	Default constructor.
 *	Use this constructor if you do not know in advance what the
 *	target's method to be invoked is.
 */
	public EventHandler()
	{
	}

/**
 *	Bind a event to an object's method.
 *
 *	@param	target				  Object to invoke method.
 *	@param	methodName			  Method name to call.
 *	@param	parameterType[]		  Parameter types of the method.
 */
	public EventHandler(Object target, String methodName, Class[] parameterType)
	{
		bind(target, methodName, parameterType);
	}

/**
 *	Get a class, or null if it cannot be found.
 */
	public static Class GetClass(String name)
	{
		Class					t = null;

		try
		{
			t = Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
		}

		return (t);
	}

/**
 *	Bind a event to a method.
 */
	public void bind(Object target, String methodName, Class[] parameterType)
	{
		try
		{
			// getMethod finds only public methods, inherited ones included; a null type list
			// matches a method with no parameters.
			fMethod = target.getClass().getMethod(methodName, parameterType);
			fTarget = target;
			if(parameterType != null)
			{
				fParameter = new Object[1];
			}
		}
		catch(NoSuchMethodException e)
		{
			// Lookup failures are only printed and not thrown, and any earlier binding is kept.
			System.out.println("The method [" + methodName + "] does not exist in object [" + target.getClass().getName() + "]");
		}
		catch(SecurityException e)
		{
			System.out.println("You do not have access to method [" + methodName + "] in object [" + target.getClass().getName() + "]");
		}
	}

/**
 *	Fire the event to the specific target.
 */
	public void fire(EventObject e)
	{
		try
		{
			if( fParameter != null)
			{
				// The same array is overwritten on each call, so it holds the last event between
				// fires.
				fParameter[0] = e;
			}

			// A null argument array invokes a method with no parameters; exceptions from the
			// target arrive wrapped and are printed with their stack trace.
			fMethod.invoke(fTarget, fParameter);
		}
		catch (IllegalAccessException ee)
		{
			System.out.println("You do not have enough access the method [" + fMethod.getName() + "] in object [" + fTarget.getClass().getName() + "]");
		}
		catch (IllegalArgumentException ee)
		{
			System.out.println("There is a paramter mismatch for method [" + fMethod.getName() + "] in object [" + fTarget.getClass().getName() + "]");
		}
		catch (InvocationTargetException ee)
		{
			System.out.println("The method [" + fMethod.getName() + "] in object [" + fTarget.getClass().getName() + "] threw an exception.");
			ee.getTargetException().printStackTrace();
		}
	}
}
