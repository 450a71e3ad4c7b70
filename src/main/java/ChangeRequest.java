import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/*
	Holds a POGCell and a "Change" element appended to the cell's element.
	The pending attribute values are stored on the "Change" element until
	they are applied to the cell or reverted.
*/
public class ChangeRequest {
	
	private POGCell 	cell = null;
	private Element 	el = null;
	private boolean 	bApproved = false;
	
	public void ApplyChanges(){
		NamedNodeMap 	map = el.getAttributes();
		
		for (int i = 0; i < map.getLength(); i++){
			Node cnv = map.item(i);			// new data
			Node att = cell.getNode(cnv.getNodeName());
			
			// Copies each pending value onto the cell's node of the same name.
			att.setNodeValue(cnv.getNodeValue());
		}
		Remove();
	}
	public void SetApproved(){bApproved = true;}
	public boolean IsApproved(){return bApproved;}
	
	ChangeRequest(POGCell icell){
		cell = icell;
		el = cell.document.doc.createElement("Change");
		cell.getElement().appendChild(el);
	}
	
	/**
	 * After this, el is null, so SetValue, GetValue, GetNode, ApplyChanges or a second Remove on
	 * this request will throw.
	 */
	public void Remove(){
		cell.getElement().removeChild(el);
		el = null;
		cell.revert();
	}
	
	public POGCell GetCell(){return cell;}
	public void SetValue(String id, String value){
		// Any new value clears approval, so an edited request must be approved again.
		bApproved = false;
		el.setAttribute(id, value);
	}
	public String GetValue(String id){
		return el.getAttribute(id);
	}
	public Node GetNode(String id){
		return el.getAttributeNode(id);
	}
	public void Revert(){
		Remove();
	}
}
