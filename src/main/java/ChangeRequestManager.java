import java.util.Vector;

/** Deals with multiple change requests
*/

public class ChangeRequestManager {
	Vector cReq = new Vector();
	Vector newcReq = new Vector();

	public void add(ChangeRequest request) {
		// A request is listed at most once in each vector.
		if (cReq.indexOf(request) == -1 ) cReq.addElement(request);
		if (newcReq.indexOf(request) ==-1 ) newcReq.addElement(request);
	}

	public void revert(boolean newOnes) {
		for(int i=0; i< getCount(newOnes); i++){
			ChangeRequest req = getRequest(i, newOnes);
			req.Revert();
			// A reverted request leaves the full list too, so it is not reverted again.
			if (newOnes) cReq.removeElement(req);
		}
		clear(newOnes);
	}

	public ChangeRequest getRequest(int index, boolean newOnes) {
		if (newOnes) return (ChangeRequest) newcReq.elementAt(index);
		else return (ChangeRequest) cReq.elementAt(index);
	}

	/**
	 * The new list is always emptied; the full list is emptied only when newOnes is false.
	 */
	public void clear(boolean newOnes) {
		if (!newOnes) cReq.removeAllElements();
		newcReq.removeAllElements();
	}

	public int getCount(boolean newOnes) {
		if (newOnes) return newcReq.size();
		else return cReq.size();
	}

	/* no matter how many times you call it, only update changedRequests once */
	public boolean setChanged(ChangeRequest request) {
		add(request);
		return true;
	}

	public void remove(ChangeRequest request) {
            newcReq.removeElement(request);
            cReq.removeElement(request);
	}
}
