/*
 * Lookup field for an invoice code, built the same way as the bank code field but backed by
 * FactuurCodeHelper. getNextCollection supplies NumberNameBean rows, createTableHeader and
 * createTableRow display them, and setSelectedObject copies the trimmed number into the value and
 * the trimmed name into the description. Manual input passes through the validator from
 * createField, which calls isValid. The connection and administration are fetched again from
 * FMSConnectionHelper on every call.
 */
package nl.braravel.fak.uiobjects;

import com.ibm.as400.access.AS400;

import java.util.Collection;

import nl.braravel.fak.helpers.FactuurCodeHelper;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.beans.NumberNameBean;
import nl.quarara.fms.common.uiobjects.APIReferenceField;
import nl.quarara.vegas.input.Validator;

public class FactuurCodeReferenceField extends APIReferenceField
{
    private static final long serialVersionUID = 1L;

    /**
     * Description visibility follows the flag. The defaults in createField are set after the
     * superclass constructor has run.
     */
    public FactuurCodeReferenceField( String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields, boolean showDescription )
            throws Exception 
    {
        super( label, searchFields, searchFieldLabels );
        showDescription( showDescription );
        createField( label, searchFields, searchFieldLabels, positionFields, showDescription );
    }

    /**
     * Uses a fixed description and always passes true, so the description is always displayed.
     */
    public FactuurCodeReferenceField( String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields, String description ) 
            throws Exception 
    {
        super( label, searchFields, searchFieldLabels );
        setDescription( description );
        createField( label, searchFields, searchFieldLabels, positionFields, true );
    }

    @Override
    protected TableHeader createTableHeader() throws Exception
    {
        TableHeader header = new TableHeader();
        // Column order must stay in step with createTableRow, which fills number first and name
        // second.
        header.add( new TableHeaderField( getLabel(), "text", 150 ) );
        header.add( new TableHeaderField( "description", "text", 300 ) );
        return header;
    }

    @Override
    protected TableRow createTableRow( Object object ) throws Exception
    {
        TableRow row = new TableRow();
        row.add( new OutputField( ((NumberNameBean) object).getNumber() ) );
        row.add( new OutputField( ((NumberNameBean) object).getName() ) );
        return row;
    }

    @Override
    protected void setSelectedObject( Object object ) throws Exception
    {
        // Whitespace is removed before the value and description are stored, so "7  " becomes "7".
        // The table still shows the raw padded text.
        setValueAsString( ((NumberNameBean) object).getNumber().trim() );
        setDescription( ((NumberNameBean) object).getName().trim() );
    }

    @Override
    protected Collection getNextCollection( Object previousObject, String filter, String filterField, boolean position, int max )
            throws Exception
    {
        // A non-null previous object ends the listing at once with null. FactuurCodeHelper is
        // therefore only queried for the first batch, and null is what it receives as the previous
        // bean.
        if( previousObject != null ) return null;
        return FactuurCodeHelper.getNextCollection( getAS400Connection(), getAdministratie(), (NumberNameBean) previousObject, filter, filterField, position, max );
    }


    @Override
    public boolean isValid( Object previousObject ) throws Exception
    {
        // An empty (null) value fails without contacting the AS400. Any other value is cast to
        // String before the helper checks it.
        if( previousObject == null ) return false;
        return FactuurCodeHelper.isValid( getAS400Connection(), getAdministratie(), (String) previousObject, "", "1" );
    }
    
    private void createField( String label, String[] searchFields, String[] searchFieldLabels, String[] positionFields, boolean showDescription )
    {
        //  default maxLength and length, else: field-editor values
        setMaxLength( 5 );
        setLength( 5 );
        setDescriptionLength( 30 );
        setTop( 50 );
        setLeft( 500 );
        setPositionFields( null );
        // Clears the search and position fields handed to the constructor, so the caller's arrays
        // have no effect here.
        setSearchFields( null );
        addValidator( new Validator()
        {
            public void validate( String value, String label ) throws Exception
            {
                // Calls the enclosing field's isValid. When it returns false, the user sees the
                // "msg-no-valid-record" message.
                if( !isValid( value ) )
                    throw new UserMessageException( "msg-no-valid-record" );
            }
        } );
    }    

    protected AS400 getAS400Connection() throws Exception
    {
        return FMSConnectionHelper.getAS400Connection();
    }

    /**
     * Read from FMSConnectionHelper on each call rather than cached. Subclasses may override it.
     */
    protected String getAdministratie() throws Exception
    {
        return FMSConnectionHelper.getAdministration();
    }

}
