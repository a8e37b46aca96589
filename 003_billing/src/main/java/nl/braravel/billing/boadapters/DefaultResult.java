package nl.braravel.billing.boadapters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Message;

/**
 * Result of a business operation: an OK flag plus an ordered list of message strings. It starts as
 * not OK with no messages.
 */
public class DefaultResult implements Serializable {

    private static final long serialVersionUID = -6842682034285089291L;
    
	/** Default boolean to indicate error free result. */
    private boolean ok = false;
    
    /** The collected messages */
    private ArrayList messages = new ArrayList(0);
    
    /** Array to reuse at conversion from messages to String[] */
    private String[] tmpMessages = null;

    /**
     * Add a message.
     * @param message The message
     */
    public void addMessage(String message) {

        // A null message is ignored, so the list never holds null entries from this method.
        if (message == null) {
            return;
        }

        messages.add(message);
        
        // There are new message, so reset the array
        tmpMessages = new String[0]; 
    }
    
    /**
     * Adds every element of the collection as it is. Unlike addMessage(String), null elements are
     * not filtered out.
     */
    public void addMessage(Collection messages) {
    	this.messages.addAll(messages);
    	tmpMessages = new String[0]; 
    }

    /**
     * Returns "" rather than null when there are no messages. Elements are cast to String.
     */
    public String getFirstMessage() {
        if(messages.size()>0){

            return (String)messages.get(0);
        }

        return "";
    }
    /**
     * Get all messages as a String array.
     * @return The array
     */
    public String[] getAllMessages() {
    	// The cached array is reused only while its length still equals the message count. toArray
    	// then fills that array instead of allocating a new one.
    	if(tmpMessages == null || tmpMessages.length != messages.size()){
			 tmpMessages = new String[messages.size()]; 

    	}
        return messages==null ?
            	new String[0] : (String[])messages.toArray(tmpMessages);
    }
    
    

    /**
     * get all messages as an collection.
     * @return collection of messages
     */
    public Collection getMessagesCollection() {
        // Returns the internal list itself, so changes made through it alter this result. They
        // also bypass the cached-array reset.
        return messages;
    }
    

    /**
     * Are there messages present in the result.
     * @return The the existence of messages
     */
    public boolean areThereMessages() {

        return messages.size() > 0;
    }
    
    /**
     * Error free result
     * @return The error free status of result
     */
    public boolean isOk() {
        return ok;
    }
    
    /**
     * Error free result
     * @return The error free status of result
     */
    public boolean isNOTOk() {
        return !ok;
    }
    
    
    /**
     * Set the error free status of result
     * @param status Then new status
     */
    public void setOk(boolean status) {
        ok = status;
    }
    
    /**
     * Set the error free status of result to OK
     */
    public void setOk() {
        ok = true;
    }
    
    /**
     * Set the status of result to NOT OK
     */
    public void setNotOk() {
        ok = false;
    }
    
	/**
	 * Adds each message of the result to the data object as a UI message of type "error", whatever
	 * the OK flag is.
	 */
	public static void addMessagesToDataObject(DataObject object,DefaultResult result){
		Message message;
		// getAllMessages is called on every pass, but the cached array is reused while the message
		// count stays the same.
		for (int i = 0; i < result.getAllMessages().length; i++) {
			message = new Message(result.getAllMessages()[i]);
			message.setType("error");
			object.addUIObject(message);
		}
	}
}
