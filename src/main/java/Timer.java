/*
 * Calls its owner's public no-argument TimerEvent method by reflection from its own thread, once
 * after each sleep of the interval. It does so only once an interval has been set through the
 * constructor or setInterval. Any exception, including an interrupt, ends the loop.
 */
import java.lang.reflect.Method;

public class Timer extends Thread
{
	boolean				intervalSet = false;
	long					interval = 10;
	Object				runObject = null;
	String				runMethod = "TimerEvent";
	Method				tMethod = null;

	public void setOwner( Object tObj )
	{
		runObject = tObj;

		//fetch the method
		try
		{
			// If the owner has no such method, the exception is dropped and tMethod keeps its
			// earlier value.
			tMethod = tObj.getClass().getMethod( runMethod );
		}
		catch( Exception e ){ };
	}

	public Timer()
	{
	}

	public Timer( long millis )
	{
		interval = millis;
		intervalSet = true;
	}

	/**
	 * Ends the timer thread: the interruption wakes its sleep and run returns.
	 */
	public void destroy()
	{
		interrupt();
	}

	public void setInterval( long millis )
	{
		interval = millis;
		intervalSet = true;
	}

	public void run()
	{
		Object	tParams[] = new Object[ 0 ];
		try
		{
			while( true )
			{
				Thread.sleep( interval );
				if( intervalSet )
				{
					if( tMethod != null )
					{
						tMethod.invoke( runObject, tParams );
					}
				}
				
			}
		}
		catch (Exception e)
		{
		};
	}
}
