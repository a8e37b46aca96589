/*
 * Lets a user search for and pick a liability record. getNextCollection pages through matching
 * records via VerplichtingHelper, scoped by the relation and stamkode that subclasses supply. Each
 * record is shown as a six-column row with a context menu, and the chosen record's number and name
 * are written back into the field. The row's context action calls RetrieveLiability for that row's
 * number and opens a window holding a LiabilityDetailsPanel. In that window, "selecteren" selects
 * the same row object and closes the window, and "back" only closes it. Every method casts the row
 * object to CodeNumberNameBean, so the collections must hold only those beans.
 */
package nl.quarara.fms.common.uiobjects.referencefields;

import java.math.BigDecimal;
import java.util.Collection;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.TableHeader;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.fms.common.api.RetrieveLiability;
import nl.quarara.fms.common.api.RetrieveLiabilityFactory;
import nl.quarara.fms.common.api.bean.RetrieveLiabilityBean;
import nl.quarara.fms.common.apihelpers.VerplichtingHelper;
import nl.quarara.fms.common.beans.CodeNumberNameBean;
import nl.quarara.fms.common.screens.LiabilityDetailsPanel;
import nl.quarara.fms.common.uiobjects.APIReferenceField;

public abstract class VerplichtingReferenceField
  extends APIReferenceField
{
  /**
   * Label key used as the heading of the first table column, the one filled with the bean's code.
   */
  String labelExtraKey;
  /**
   * Set to false once getNextCollection has put the relation in place of an empty filter.
   */
  boolean first = true;
  
  /**
   * Builds the field with a description length of 25 that starts hidden, and adds a float bar
   * holding a "details" action.
   */
  public VerplichtingReferenceField( String labelExtraKey, String label, String[] searchFields,
      String[] searchFieldLabels, String[] positionFields, boolean searchEnabled, String filterFieldValue )
    throws Exception
  {
    super( label, searchFields, searchFieldLabels );
    this.labelExtraKey = labelExtraKey;
    setDescriptionLength( 25 );
    showDescription( false );
    FloatBar buttonBar = new FloatBar();
    buttonBar.setEnabled( true );
    addUIObject( buttonBar );
    buttonBar.addAction( new Action( "details" )
    {
      @Override
      public boolean execute( DataObject dataObject )
        throws Exception
      {
        return true;
      }
    } );
    // A null array skips the call, so position fields are only set when the caller passes some.
    if ( positionFields != null )
    {
      setPositionFields( positionFields );

    }

  }

  @Override
  protected TableHeader createTableHeader()
    throws Exception
  {
    // The column order must match the six OutputFields that createTableRow adds: code, number,
    // name, then value1 to value3.
    TableHeader header = new TableHeader();
    header.add( new TableHeaderField( labelExtraKey, "text", 85 ) );
    header.add( new TableHeaderField( getLabel(), "text", 90 ) );
    header.add( new TableHeaderField( "description", "text", 225 ) );
    header.add( new TableHeaderField( "Bedragverplicht", "decimal", 125 ) );
    header.add( new TableHeaderField( "Bedragopenstaand", "decimal", 125 ) );
    header.add( new TableHeaderField( "Bonnummer", "decimal", 100 ) );
    return header;
  }

  @Override
  protected TableRow createTableRow( Object object )
    throws Exception
  {
    TableRow row = new TableRow();
    
    ContextMenu menu = new ContextMenu();
    // The action reads its bean back from the row it was invoked on, so each row opens the details
    // of its own record.
    ContextAction contextAction = new ContextAction( "liability-details", ContextAction.TARGET_ROW )
    {
      @Override
      public boolean execute( DataObject dataObject )
        throws Exception
      {
        TableRow tableRow = (TableRow) getContextedUIObject();
        Object obj = tableRow.getObject();
        // The number string is parsed into a BigDecimal in executeLiabilityAction, so a
        // non-numeric number throws NumberFormatException there.
        VerplichtingReferenceField.this.executeLiabilityAction( dataObject, ((CodeNumberNameBean) obj).getNumber(),
            obj );
        return true;
      }
    };
    menu.addContextMenuItem( contextAction );
    row.setContextMenu( menu );

    row.add( new OutputField( ((CodeNumberNameBean) object).getCode() ) );
    row.add( new OutputField( ((CodeNumberNameBean) object).getNumber() ) );
    row.add( new OutputField( ((CodeNumberNameBean) object).getName() ) );
    row.add( new OutputField( ((CodeNumberNameBean) object).getValue1() ) );
    row.add( new OutputField( ((CodeNumberNameBean) object).getValue2() ) );
    row.add( new OutputField( ((CodeNumberNameBean) object).getValue3() ) );
    return row;
  }

  @Override
  protected void setSelectedObject( Object object )
    throws Exception
  {

    // The code is written first and then replaced by the number, so the field ends up holding the
    // trimmed number and the trimmed name becomes the description; a null code, number or name
    // throws on trim.
    setValueAsString( ((CodeNumberNameBean) object).getCode().trim() );
    setValueAsString( ((CodeNumberNameBean) object).getNumber().trim() );
    setDescription( ((CodeNumberNameBean) object).getName().trim() );

  }

  @Override
  protected Collection getNextCollection( Object previousObject, String filter, String filterField, boolean position,
      int max )
    throws Exception
  {
    // An empty search on filter field "1" starts from the subclass relation: with filter "" and
    // getRelation() returning "R100", the helper is called with filter "R100", and the same value
    // is stored as the filter field value; a null filterField or filter throws here.
    if ( filterField.equals( "1" ) && filter.equals( "" ) )
    {
      filter = getRelation();
      setFilterFieldValue( getRelation() );
      first = false;
    }

    // The previous bean is passed through unchanged so the helper can continue the listing after
    // it.
    return VerplichtingHelper.getNextCollection( getStamkode(), getRelation(), (CodeNumberNameBean) previousObject,
        filter, filterField, position, max );
  }

  protected abstract String getRelation();
  protected abstract String getStamkode();
  public String getDefaultAction()
  {
    return "";
  }

  private Window createRouteWindow( BigDecimal liabilityCode, Object obj )
    throws Exception
  {
    Window window = new Window();
    // Window is placed 4% from the top and 30% from the left.
    window.setLanguageCode( "liability-details" );
    window.add( createLiabilityDetailsPanelFCA31003( window, liabilityCode, obj ) );
    window.setTop( "4%" );
    window.setLeft( "30%" );
    return window;
  }

  private boolean executeLiabilityAction( DataObject dataObject, String liabilityCode, Object obj )
    throws Exception
  {
    // A number such as "00123" becomes the BigDecimal 123 before it is used as the liability key.
    dataObject.addUIObject( createRouteWindow( new BigDecimal( liabilityCode ), obj ) );
    return false;
  }

  private LiabilityDetailsPanel createLiabilityDetailsPanelFCA31003( Window window, BigDecimal liabilityCode, Object obj )
    throws Exception
  {
    // The key must be set before invoke runs the retrieval, and the bean is built only afterwards
    // so it wraps the retrieved data.
    RetrieveLiability liability = RetrieveLiabilityFactory.getInstance();
    liability.setVPBKVerplichting( liabilityCode );
    
    liability.setVPBKVerplichting( liabilityCode );
    liability.invoke();
    
    RetrieveLiabilityBean retrieveLiabilityBean = new RetrieveLiabilityBean( liability );
    FloatBar buttonBar = new FloatBar();
    LiabilityDetailsPanel liabilityDetailsPanel = new LiabilityDetailsPanel( buttonBar, retrieveLiabilityBean );
    // Selecting from the details window goes through the same setSelectedObject as picking from
    // the list, then closes the window.
    buttonBar.addAction( new Action( "selecteren" )
    {
      @Override
      public boolean execute( DataObject dataObject )
        throws Exception
      {
        VerplichtingReferenceField.this.setSelectedObject( obj );
        window.closeWindow( dataObject );
        return false;
      }
    }.setDefault( false ) );

    buttonBar.addAction( new Action( "back" )
    {
      @Override
      public boolean execute( DataObject dataObject )
        throws Exception
      {
        window.closeWindow( dataObject );
        return true;
      }
    }.setDefault( false ).setIcon( "resultset_previous.png" ) );
    return liabilityDetailsPanel;
  }
}
