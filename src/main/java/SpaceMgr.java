/**
 * Checks and adjusts the positions of location cells in a document's tree. Approve and
 * ApproveChanged walk the tree depth first through the document's child planes. They call
 * approveCell on each cell and return false if any cell fails, while still visiting the rest.
 * Adjust walks the tree from the root and moves cells at Product level.
 */
public class SpaceMgr
{
	POGDocument doc;

	SpaceMgr( POGDocument pDoc )
	{
		doc = pDoc;
	}

	public boolean Approve( )
	{
		POGLocCell root = doc.getLocRoot();
		return RecurseApprove( root );
	}
	
	private boolean adjustCell( POGLocCell cell )
	{
		if( cell.getLevel() != MapLevels.Product ) 
		{
			return true;
		}
		// The cell's origin y is set to its parent's yhi, so a parent whose yhi() returns 40 puts
		// the child at y 40.
		cell.coords.origin.y = cell.getParent().coords.yhi();
		return true;
	}
	
	private boolean RecurseAdjust( POGLocCell parent )
	{
		adjustCell( parent );

		CPlane plane = doc.getChildPlane( parent );
		int cellCount = plane.getCellCount();
		for( int pos = 0 ; pos < cellCount ; pos++ )
		{
			POGLocCell child = ( POGLocCell ) plane.getCellAt( pos );
			RecurseAdjust( child );
		}
		
		return true;
	}
	
	public boolean ApproveChanged()
	{
		boolean approved = true;
		for( int i = 0 ; i < doc.crequest.getCount( true ) ; i++ )
		{
			ChangeRequest c = doc.crequest.getRequest( i, true );
			if( c.GetCell().getEntity() == POGDocument.ET_LOCATION )
				if( RecurseApprove( ( POGLocCell ) c.GetCell() ) == false )
					approved = false;
		}
		return approved;
	}
	
	private boolean approveCell( POGLocCell cell )
	{
		POGLocCell parent = cell.getParent();

		// Cells whose level number is below Product, the root, and the root's direct children pass
		// without an overlap check.
		if( cell.getLevel() < MapLevels.Product ) return true;
		if( parent == null ) return true;
		POGLocCell grandParent = parent.getParent();
		if( grandParent == null ) return true;
		
		if( cell.coords.intersects( parent.coords ) )
		{
			System.out.println( cell.GetStringValue( POGCell.xNAME ) + " intersects with " + parent.GetStringValue( POGCell.xNAME ) );
			return false;
		}
		

		return true;
	}
	
	public boolean Suggest()
	{
		return true;
	}
	
	public boolean Adjust( )
	{
		POGLocCell root = doc.getLocRoot();
		return RecurseAdjust( root );
	}
	
	private boolean RecurseApprove( POGLocCell parent )
	{
		boolean approved = true;

		if( approveCell( parent ) == false )
			approved = false;

		CPlane plane = doc.getChildPlane( parent );
		int cellCount = plane.getCellCount();
		for( int pos = 0 ; pos < cellCount ; pos++ )
		{
			POGLocCell child = ( POGLocCell ) plane.getCellAt( pos );
			if( RecurseApprove( child ) == false )
				approved = false;
		}
		
		return approved;
	}
}
