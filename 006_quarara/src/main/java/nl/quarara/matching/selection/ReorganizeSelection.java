/*
 * Holds the option controls for a reorganize run of one match source and moves their values
 * between the UI, a key=value string and typed getters. The constructor builds the controls with
 * their defaults, getPanel lays them out and validatePanel checks a filled-in panel. load and
 * getSelectionAsString convert the values to and from text using the P_ keys. All these methods
 * share the same control instances, so the panel shows whatever load last set.
 */
package nl.quarara.matching.selection;

import java.util.Date;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.matching.DateHelper;

/**
 * Class for validating and retrieving selection for maintenance (Reorganize)
 */
public class ReorganizeSelection extends Selection {

	/**
	 * Separator between key=value pairs; getSelectionAsString ends every pair with it, the last
	 * one included.
	 */
	public static final String SEPARATOR_PARM 	= ";";
	
	/**
	 * Numeric keys written before '=' in the selection string; P_MSID is written but load ignores
	 * it, so the match source id only comes from the constructor.
	 */
	public static final int P_MSID 				= 0;
	public static final int P_MATCHDTA 			= 1;
	public static final int P_DATE				= 2;
	public static final int P_RECOVERY 			= 3;
	public static final int P_RGZPFM			= 4;
	public static final int P_REPORTONLY		= 5;
	public static final int P_FILENAME			= 6;

	private CheckBox cbMatchDta		= null;
	private CheckBox cbRecovery		= null;
	private CheckBox cbReorgPFM		= null;
	private CheckBox cbRprtOnly		= null;
	private Field fileName			= null;
	private DateSelectionField fldTestdate	= null;
	private int msId = -1;
	
	/**
	 * msId is stored before the controls are built and is not changed afterwards.
	 */
	public ReorganizeSelection( int msId ) throws Exception {
		this.msId = msId;
		initialize( );
	}

	private void initialize( ) throws Exception {

		cbMatchDta = new CheckBox( );
		cbMatchDta.setDiscardLabel(true);
		cbRecovery = new CheckBox( );
		cbRecovery.setDiscardLabel(true);
		cbReorgPFM = new CheckBox( );
		cbReorgPFM.setDiscardLabel(true);
		cbRprtOnly = new CheckBox( );
		cbRprtOnly.setDiscardLabel(true);
		// Report only starts checked, so a fresh selection defaults to a report-only run; load
		// clears it again before applying values.
		cbRprtOnly.setValue(true);

		fldTestdate = new DateSelectionField( );
		fldTestdate.setDiscardLabel(true);
		fileName = new Field( );
		fileName.setDiscardLabel(true);
		// The file name is mandatory and starts with a default path; load replaces it with a bare
		// drive path before reading stored values.
		fileName.setMandatory(true);
		fileName.setValue("C:\\ReorgDB.txt");
	}
	
	public int getMatchSourceId( ) throws Exception {
		return msId;
	}
	
	public boolean getDoMatchDta( ) throws Exception {
		return cbMatchDta.getValueAsBoolean( );
	}

	public boolean getDoRecovery( ) throws Exception {
		return cbRecovery.getValueAsBoolean( );
	}

	public boolean getDoReorgPFM( ) throws Exception {
		return cbReorgPFM.getValueAsBoolean( );
	}

	public boolean getDoReportOnly( ) throws Exception {
		return cbRprtOnly.getValueAsBoolean( );
	}

	public Date getTestdate( ) throws Exception {
		return fldTestdate.getValueAsDate( );
	}

	public String getFileName( ) throws Exception {
		return fileName.getValue( );
	}
	
	public Panel getPanel( ) throws Exception {
		
		ESPGridLayout optionsGrid = new ESPGridLayout( );
		// Four column widths, one per option; each checkbox uses index 0 in the second position
		// and its label index 1, so each label lines up with its checkbox, and the test date label
		// and field sit under the match data option at 2 and 3.
		optionsGrid.setColumnWidths(new short[] {50,400,100,100});
		optionsGrid.add(cbMatchDta, 0, 0);
		optionsGrid.add(cbRecovery, 1, 0);
		optionsGrid.add(cbReorgPFM, 2, 0);
		optionsGrid.add(cbRprtOnly, 3, 0);

		optionsGrid.add(new Label("Label.ReorgMatchDta"), 0, 1);
		optionsGrid.add(new Label("report_testdate"), 0, 2);
		optionsGrid.add(fldTestdate, 0, 3);
		optionsGrid.add(new Label("Label.ReorgRecovery"), 1, 1);
		optionsGrid.add(new Label("Label.ReorgReorgPFM"), 2, 1);
		optionsGrid.add(new Label("Label.ReorgRprtOnly"), 3, 1);
		
		ESPGridLayout fileNameGrid = new ESPGridLayout( );
		fileNameGrid.setColumnWidths(new short[] {150,150});
		fileNameGrid.add(new Label("Label.ReorgFileName"), 0, 0);
		fileNameGrid.add(fileName,0,1);

		// Both grids go into one untitled panel, the options grid above the file name grid.
		Panel optionsPanel = new Panel( "" );	
		optionsPanel.addUIObject( optionsGrid);
		optionsPanel.addUIObject( fileNameGrid);
		return optionsPanel;

	}

	public void load( String values ) throws Exception {

		// Every control is reset first, so a key missing from values keeps these defaults instead
		// of an earlier value; an empty or blank string leaves only the defaults, with today's
		// date.
		cbMatchDta.setValue( false );
		cbRecovery.setValue( false );
		cbReorgPFM.setValue( false );
		cbRprtOnly.setValue( false );
		fldTestdate.setValue(new Date());
		fileName.setValue("C:\\");

		if ( values.trim( ).length() > 0 ) {
			
			// String.split drops the empty entry after the final separator, so a string from
			// getSelectionAsString parses without an empty pair.
			String[] parameters = values.split( SEPARATOR_PARM );
			String[] parameter	= new String[2];
			String val = null; 
			int key = 0;
			
			for (int i=0; i < parameters.length; i++) {
				
				// Each pair needs an '='; without it parameter[1] throws, and a non-numeric key
				// makes parseInt throw, stopping the load after the earlier pairs were applied.
				parameter = parameters[i].split( "=" );
				
				key = Integer.parseInt( parameter[0] );
				val = parameter[1];
				
				// Unknown keys and P_MSID match no case and are skipped; Boolean.valueOf gives
				// true only for "true" in any case, so other text unchecks a box.
				switch( key ) {
				
					case P_MATCHDTA:
						cbMatchDta.setValue( Boolean.valueOf( val ).booleanValue( ) );
						break;

					case P_DATE:
						fldTestdate.setValue( DateHelper.convertStringYYYYMMDDtoDate( val ) );
						break;

					case P_RECOVERY:
						cbRecovery.setValue( Boolean.valueOf( val ).booleanValue( ) );
						break;

					case P_RGZPFM:
						cbReorgPFM.setValue( Boolean.valueOf( val ).booleanValue( ) );
						break;

					case P_REPORTONLY:
						cbRprtOnly.setValue( Boolean.valueOf( val ).booleanValue( ) );
						break;

					case P_FILENAME:
						fileName.setValue( val );
						break;
				}
			}
		}
	}
	
	public String getSelectionAsString( ) throws Exception {

		StringBuffer sb = new StringBuffer( );

		sb.append(P_MSID).append("=").append(msId).append(SEPARATOR_PARM);
		sb.append(P_MATCHDTA).append("=").append(cbMatchDta.getValueAsBoolean( )).append(SEPARATOR_PARM);
		// With no date the value is written as 0 instead of a YYYYMMDD string.
		sb.append(P_DATE).append("=").append(fldTestdate.getValueAsDate( ) == null ? 0 : DateHelper.convertDateToStringYYYYMMDD(fldTestdate.getValueAsDate( ))).append(SEPARATOR_PARM);
		sb.append(P_RECOVERY).append("=").append(cbRecovery.getValueAsBoolean( )).append(SEPARATOR_PARM);
		sb.append(P_RGZPFM).append("=").append(cbReorgPFM.getValueAsBoolean( )).append(SEPARATOR_PARM);
		sb.append(P_REPORTONLY).append("=").append(cbRprtOnly.getValueAsBoolean( )).append(SEPARATOR_PARM);
		sb.append(P_FILENAME).append("=").append(fileName.getValue()).append(SEPARATOR_PARM);
		
		return sb.toString( );
	}

	/**
	 * Report only alone does not count; at least one of match data, recovery or reorganize must be
	 * checked.
	 */
	public void validatePanel( ) throws Exception {
		
		/* something selected? */
		if ( !cbMatchDta.getValueAsBoolean( ) &&
			 !cbRecovery.getValueAsBoolean( ) &&
			 !cbReorgPFM.getValueAsBoolean( ) ) {
		
			throw new UserMessageException( LanguageHelper.getString( "choose_at_least_one_reorganizeoption" ) );
		}
		
		/* Testdate selected? */
		if ( cbMatchDta.getValueAsBoolean( ) && fldTestdate.getValueAsDate( ) == null ) {
			
			// The date field is tagged before throwing; this check only runs when match data is
			// checked.
			fldTestdate.setInvalidTag( );
			throw new UserMessageException( LanguageHelper.getString( "invalid_value" ) );
		}
		
	}

}
