/*
 * Builds a registry of view applet classes and creates instances from it, so init must run first.
 * For each fixed class name, init loads the class, calls its getAppletName method for a display
 * name, and stores it under that name. Classes that fail to load or lack the method are left out.
 * create looks up by display name and uses the no-argument constructor, while createFromClassName
 * and getDisplayNameFromClassName search by class name. Lookups that find nothing, and instances
 * that cannot be made, return null.
 */
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ViewFactory
{
	private final static String CLASS_POGDRAWER = "POGDrawer";
	private final static String CLASS_POGTABLE = "POGTable";
	private final static String CLASS_POGDETAILS = "POGDetails";
	private final static String CLASS_POG3D1 = "POG3D1";
	private final static String CLASS_POGTABLEMASTER = "POGTableMaster";
	private final static String CLASS_POGTABLELOCATION = "POGTableLocation";

	String[] ClassNames = 
	{
		CLASS_POGDRAWER,
		CLASS_POGTABLE,
		CLASS_POGDETAILS,
		CLASS_POG3D1,
		CLASS_POGTABLEMASTER,
		CLASS_POGTABLELOCATION
	};

	/**
	 * Maps display name to classInfo; when two classes share a display name, the one registered
	 * later replaces the earlier.
	 */
	Hashtable classList = new Hashtable();

	String getDisplayNameFromClassName( String className )
	{
		classInfo c;
		// A linear scan, since the table is keyed by display name, not class name.
		for( Enumeration e = classList.elements() ; e.hasMoreElements() ; )
		{
			c = ( classInfo ) e.nextElement();
			if( className.equals( c.m_className )) return( c.m_displayName );
		}
		return( null );
	}
	
	POGApplet create( String name )
	{
		classInfo ci = ( classInfo ) classList.get( name );
		if( ci == null ) return( null );
		POGApplet pa = null;
		try
		{
			// newInstance needs an accessible no-argument constructor; when it fails, the caught
			// exception leaves pa null.
			pa = ( POGApplet ) ci.m_class.newInstance();
		}
		catch( InstantiationException ie )
		{
		}
		catch( IllegalAccessException iae )
		{
		}
		if( pa == null ) return( null );
		
		return( pa );
	}
	
	public Vector getNames()
	{
		Vector names = new Vector();
		classInfo c;
		
		// The order follows the Hashtable's enumeration, not ClassNames.
		for( Enumeration e = classList.elements() ; e.hasMoreElements() ; )
		{
			c = ( classInfo ) e.nextElement();
			names.addElement( c.m_displayName );
		}
		return( names );
	}
	
	void init()
	{
		classInfo c;
		Class noParams[];
		Method m;
		
		int i;
		for( i = 0 ; i < ClassNames.length ; i++ )
		{
			try
			{
				c = new classInfo();
				c.m_className = ClassNames[ i ];
				c.m_class = Class.forName( ClassNames[ i ] );
				
				// actually get the display name from the class
				
				noParams = new Class[ 0 ];
				m = c.m_class.getMethod( "getAppletName", noParams );
				// The method is invoked with a null target, so getAppletName must be static.
				c.m_displayName = ( String ) m.invoke( null, ( Object[] ) noParams );
				classList.put( c.m_displayName, c );
			}
			catch( ClassNotFoundException cnfe )
			{
			}
			catch( NoClassDefFoundError ncdfe )
			{
				// Only a load failing with NoClassDefFoundError is reported; the other failures
				// skip the name without output.
				System.out.println( "Can't create class for" + ClassNames[ i ] );
			}
			catch( NoSuchMethodException nsme )
			{
			}
			catch( IllegalAccessException iae )
			{
			}
			catch( InvocationTargetException ite )
			{
			}
		}
	}
	
	POGApplet createFromClassName( String className )
	{
		classInfo c;
		for( Enumeration e = classList.elements() ; e.hasMoreElements() ; )
		{
			c = ( classInfo ) e.nextElement();
			if( className.equals( c.m_className ) )
			{
				return( create( c.m_displayName ) );
			}
		}
		return( null );
	}
	
	class classInfo
	{
		String m_className;
		String m_displayName;
		Class m_class;
		int instances;
		
		classInfo()
		{
		}
	}
}
