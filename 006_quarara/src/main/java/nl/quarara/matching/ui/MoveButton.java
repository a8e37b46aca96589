/*
 * Provides a table button that moves the first selected row one step up or down. It finds the
 * nearest sibling ReportLayoutDetail in the chosen direction and swaps their sequence numbers. It
 * then exchanges the two objects between their cursor entries and rows, moves the selection onto
 * the moved item, and reloads the table page. Only ReportLayoutDetail rows can move; for anything
 * else, or when no neighbour exists, the user gets a "cannot_be_moved" error.
 */
package nl.quarara.matching.ui;

import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.util.CursorEntry;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.ReportLayoutDetail;
import nl.quarara.matching.db.ReportLayoutDetailManagerFactory;
import nl.quarara.matching.db.impl.ReportLayoutDetailManager_Impl;

public class MoveButton extends Action
{
  private static final long serialVersionUID = -5804923811215090281L;
  /**
   * The table whose selection is read and whose cursor entries are rewritten after a swap.
   */
  private CommonTable       table;
  /**
   * Direction of the move: true looks for a lower seqNr and false for a higher one.
   */
  private boolean           up;

  public MoveButton( CommonTable table, boolean up ) throws Exception
  {
    super( up ? "Button.MoveUp" : "Button.MoveDown" );
    this.setIcon( up ? "arrow_up.png" : "arrow_down.png" );
    this.table = table;
    this.up = up;
  }

  @Override
  public boolean execute( DataObject db ) throws Exception
  {
    // Only the first selected item is moved, even if more rows are selected.
    Object obj = GeneralHelper.getAtLeastOneSelectedItem( table, db ).get( 0 );
    swap( obj );
    table.reloadPage();
    return true;
  }

  private void swap( Object obj ) throws Exception
  {
    Object selected = obj;
    Object counterpart = null;
    if( selected instanceof ReportLayoutDetail )
      counterpart = swapReportLayoutDetail( ( ReportLayoutDetail )selected );
    // Null means either the object is not a ReportLayoutDetail, or it is already first (moving up)
    // or last (moving down) in its group.
    if( counterpart == null )
      throw new UserErrorMessage( "cannot_be_moved" );

    // The loop stops once both affected entries are rewritten. The selected row gets the
    // counterpart and loses its selection, while the counterpart's row gets the moved object and
    // becomes selected.
    int updates = 0;
    CursorEntry entry = null;
    Iterator iter = table.getCursorEntrys().iterator();
    while( iter.hasNext() )
    {
      entry = ( CursorEntry )iter.next();
      // Update selected row.
      if( entry.getObject().equals( selected ) )
      {
        setObject( entry, counterpart, false );
        updates++;
      } else if( entry.getObject().equals( counterpart ) )
      {
        setObject( entry, selected, true );
        updates++;
      }
      if( updates == 2 )
        break;
    }
  }

  /**
   * Keeps the cursor entry, the row and every row action pointing at the same object, so buttons
   * on that row afterwards act on the object now shown there.
   */
  private void setObject( CursorEntry entry, Object object, boolean setSelected ) throws Exception
  {
    entry.setObject( object );
    TableRow row = entry.getRow();
    row.setObject( object );
    row.setSelected( setSelected );
    Iterator iter = row.getActions( false ).iterator();
    while( iter.hasNext() )
    {
      Action action = ( Action )iter.next();
      action.putObject( "jBJCTSTjSQL", object );
    }
  }

  /**
   * Looks for the nearest neighbour with the same matchSourceId, type, layout and aB. For example,
   * with seqNrs 10, 20 and 30, moving 20 up selects rows below 20, sorts them descending and takes
   * one row, giving 10. After the swap the selected detail holds 10 and the neighbour holds 20.
   */
  private Object swapReportLayoutDetail( ReportLayoutDetail detail1 ) throws Exception
  {
    StringBuffer sb = new StringBuffer();
    sb.append( "matchSourceId=" + detail1.getMatchSourceId() + " AND " );
    sb.append( "type=" + detail1.getType() + " AND " );
    sb.append( "layout='" + detail1.getLayout() + "' AND " );
    sb.append( "aB='" + detail1.getAB() + "' AND " );
    sb.append( "seqNr" + ( up ? "<" : ">" ) + detail1.getSeqNr() );
    ExecutableQuery query = QueryFactory.create( ( ReportLayoutDetailManager_Impl )ReportLayoutDetailManagerFactory.getInstance( detail1.getDBData() ), sb.toString() );
    query.setOrdering( "seqNr" + ( up ? " descending" : " ascending" ) );
    query.setMaxObjects( 1 );
    ReportLayoutDetail detail2 = ( ReportLayoutDetail )query.getFirstObject();
    // The swap only happens when a neighbour exists; otherwise both seqNrs stay untouched.
    if( detail2 != null )
    {
      int seqNr1 = detail1.getSeqNr();
      int seqNr2 = detail2.getSeqNr();
      detail1.setSeqNr( seqNr2 );
      detail2.setSeqNr( seqNr1 );
    }
    return detail2;
  }
}
