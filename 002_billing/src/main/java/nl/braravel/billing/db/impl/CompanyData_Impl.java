/*
 * Maps one company record, keyed by the administratie string, to a database row through JDBC
 * prepared statements, with column and table names resolved per connection provider by the
 * PersistenceMetaData singleton. Setters store values and, through preSet and autoUpdate, either
 * save at once or leave the save to an AtomicDBTransaction that defers it. save chooses insert for
 * a new object and update for a changed stored one, and update finds the row by the key held in
 * DBImage. Inside a transaction the object registers as a listener, and TransactionImage keeps the
 * state that rollback restores and commit refreshes. A per-object map caches related objects, and
 * it drops deleted entries when they are read back.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.CompanyData;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;

import org.w3c.dom.DOMImplementation;

/**Implementation class for CompanyData
 */
 
public class  CompanyData_Impl implements  CompanyData, BusinessObject_Impl, DBTransactionListener {
	
		/**
		 * Application name passed to DBData.getDefaultDBData by the no-argument constructor to
		 * pick the database settings.
		 */
		private static final String APPLICATION = "billing";
	
		/**
		 * Single shared metadata object that turns logical attribute names into table and column
		 * names for a given ConnectionProvider.
		 */
		private static final PersistenceMetaData pmd = PersistenceMetaDataCompanyData.getInstance();
		private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	
    	protected static final boolean verbose = Log.debug();
		protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	
		
		/**
		 * Fixed to true, so the only things that stop a setter from saving right away are
		 * holdUpdate, deferral and construction.
		 */
		protected static final boolean autoUpdate = true;
		/**
		 * Read once from DBConfig when the class loads; when false, addCachedRelationObject stores
		 * nothing.
		 */
		protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
		/**
		 * Read once from DBConfig; when true, and the provider is an AtomicDBTransaction, saves
		 * are handed to the transaction instead of being run by each setter.
		 */
		protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
		
		/**
		 * True once this object has been registered with the transaction for a later save;
		 * assureStorage and deferUpdate check it, and save, commit, rollback and delete clear it.
		 */
		protected boolean updateDefered;
		/**
		 * Set by set(bean) so that the per-field setters do not each save, which leaves a single
		 * save at the end.
		 */
		protected boolean holdUpdate;
    	/**
    	 * True when field values differ from what was last written; save uses it to decide whether
    	 * a stored object needs an UPDATE.
    	 */
    	protected boolean dirty;
		/**
		 * True once a row exists for this object, either loaded from a ResultSet or inserted; it
		 * decides insert versus update in save.
		 */
		protected boolean stored;
		protected boolean deleted;
		/**
		 * While true, preSet and autoUpdate return at once, so the constructors can fill fields
		 * through the setters without touching the database.
		 */
		protected boolean underConstruction;
	
	    /**
	     * True while this object is registered as a listener on the current AtomicDBTransaction,
	     * so it is added only once; commit and rollback reset it.
	     */
	    protected boolean participatingInTransaction;
	    protected int hashCode;
	    /**
	     * Related objects keyed by relation name; transient, so it is not serialized and starts
	     * empty after deserialization.
	     */
	    protected transient HashMap relationalCache;
	
		/**
		 * Snapshot of key, stored and deleted taken at the object's first change inside a
		 * transaction (and renewed on commit); rollback restores from it.
		 */
		private TransactionImage transactionImage;
		/**
		 * Holds the key as it was last read or written; update uses it in the WHERE clause so that
		 * a changed key still finds the old row.
		 */
		private DBImage currentDBImage;	
		
		protected DBData dbd;
	

										  	
		// data part
		protected String administratie;
		/**
		 * The data fields hold values untrimmed as set or loaded; setters turn null into "", but
		 * loadData can leave null where the column is SQL NULL.
		 */
		protected String companyName;
		protected String name1;
		protected String name2;
		protected String name3;
		protected String name4;
		protected String name5;
		protected String name6;
		protected String name7;
		protected String name8;
		protected String name9;
		protected String name10;
		protected String street;
		protected String houseNumber;
		protected String postalCode;
		protected String city;
		protected String country;
		protected String iSOCountry;
		protected String department;
		protected String contactPerson;
		protected String vATNumber;
		protected String chamberOfCommerceNo;
		protected String chamberOfCommerceLocation;
		protected String eMailAddress;
		protected String website;
		protected String telephone;
		protected String fax;
		protected String oINnumber;
		protected String peppolID;
		
		/** Default contructor */		
		protected CompanyData_Impl() throws Exception{
			// Uses the default database settings of the "billing" application.
			this(DBData.getDefaultDBData(APPLICATION));
		}

		/** Constructor with DBData */	
		protected CompanyData_Impl(DBData _dbd) throws Exception {
			// dbd must be set before anything else, because getConnectionProvider and the cache
			// key both read it.
			dbd = _dbd;
			// Gives every data field "" so the getters and setters never meet a null on a fresh
			// object.
			initializeTheImplementationClass();
		}
		
		/** Constructor with primary key parts */
		protected CompanyData_Impl( DBData _dbd , String _administratie) throws Exception{
			dbd = _dbd;
			initializeTheImplementationClass();
	        try {
	        	// Suppresses preSet and autoUpdate, so setting the key here neither validates a
	        	// transaction nor saves; finally clears the flag even if the setter throws.
	        	underConstruction = true;			
				setAdministratie( _administratie );
			} finally {
				underConstruction = false;
			}
		}



		/** Constructor with DataBean */
		protected  CompanyData_Impl( DBData _dbd , CompanyDataDataBean bean) throws Exception {
			dbd = _dbd;
			// Compares the exact class name, so a subclass of the data bean is rejected as well.
			if ( !bean.getClass().getName().equals("nl.braravel.billing.db.CompanyDataDataBean") ) 
				throw new IllegalArgumentException("JSQL: Tried to instantiate CompanyData with " + bean.getClass().getName() + "!! Use nl.braravel.billing.db.CompanyDataDataBean instead !");
			initializeTheImplementationClass();
	        try {
	        	// Same construction guard as the key constructor; each setter still turns a null
	        	// bean value into "" and skips values equal to the current trimmed one.
	        	underConstruction = true;			
				setAdministratie(bean.getAdministratie());
				setCompanyName(bean.getCompanyName());
				setName1(bean.getName1());
				setName2(bean.getName2());
				setName3(bean.getName3());
				setName4(bean.getName4());
				setName5(bean.getName5());
				setName6(bean.getName6());
				setName7(bean.getName7());
				setName8(bean.getName8());
				setName9(bean.getName9());
				setName10(bean.getName10());
				setStreet(bean.getStreet());
				setHouseNumber(bean.getHouseNumber());
				setPostalCode(bean.getPostalCode());
				setCity(bean.getCity());
				setCountry(bean.getCountry());
				setISOCountry(bean.getISOCountry());
				setDepartment(bean.getDepartment());
				setContactPerson(bean.getContactPerson());
				setVATNumber(bean.getVATNumber());
				setChamberOfCommerceNo(bean.getChamberOfCommerceNo());
				setChamberOfCommerceLocation(bean.getChamberOfCommerceLocation());
				setEMailAddress(bean.getEMailAddress());
				setWebsite(bean.getWebsite());
				setTelephone(bean.getTelephone());
				setFax(bean.getFax());
				setOINnumber(bean.getOINnumber());
				setPeppolID(bean.getPeppolID());
			} finally {
				underConstruction = false;
			}
		}
				
		/** Constructor with ResultSet */	
		public CompanyData_Impl(DBData _dbd, ResultSet rs) throws Exception {
				dbd = _dbd;
				// Fills the fields from the current row; the caller must already have positioned
				// rs on a row.
				loadData( rs);
				stored = true;
		}
	
		public void loadData( ResultSet rs) throws Exception {
			initializeTheImplementationClass();
			ConnectionProvider provider = getConnectionProvider();

            // Each column name comes from the metadata for this provider, so the same code reads
            // tables whose column names differ between databases.
            administratie = rs.getString( pmd.getFieldName("Administratie", provider));
            companyName = rs.getString( pmd.getFieldName("CompanyName", provider));
            name1 = rs.getString( pmd.getFieldName("Name1", provider));
            name2 = rs.getString( pmd.getFieldName("Name2", provider));
            name3 = rs.getString( pmd.getFieldName("Name3", provider));
            name4 = rs.getString( pmd.getFieldName("Name4", provider));
            name5 = rs.getString( pmd.getFieldName("Name5", provider));
            name6 = rs.getString( pmd.getFieldName("Name6", provider));
            name7 = rs.getString( pmd.getFieldName("Name7", provider));
            name8 = rs.getString( pmd.getFieldName("Name8", provider));
            name9 = rs.getString( pmd.getFieldName("Name9", provider));
            name10 = rs.getString( pmd.getFieldName("Name10", provider));
            street = rs.getString( pmd.getFieldName("Street", provider));
            houseNumber = rs.getString( pmd.getFieldName("HouseNumber", provider));
            postalCode = rs.getString( pmd.getFieldName("PostalCode", provider));
            city = rs.getString( pmd.getFieldName("City", provider));
            country = rs.getString( pmd.getFieldName("Country", provider));
            iSOCountry = rs.getString( pmd.getFieldName("ISOCountry", provider));
            department = rs.getString( pmd.getFieldName("Department", provider));
            contactPerson = rs.getString( pmd.getFieldName("ContactPerson", provider));
            vATNumber = rs.getString( pmd.getFieldName("VATNumber", provider));
            chamberOfCommerceNo = rs.getString( pmd.getFieldName("ChamberOfCommerceNo", provider));
            chamberOfCommerceLocation = rs.getString( pmd.getFieldName("ChamberOfCommerceLocation", provider));
            // The logical attribute name here is "E-mailAddress", unlike the field name; the
            // UPDATE and INSERT use the same spelling.
            eMailAddress = rs.getString( pmd.getFieldName("E-mailAddress", provider));
            website = rs.getString( pmd.getFieldName("Website", provider));
            telephone = rs.getString( pmd.getFieldName("Telephone", provider));
            fax = rs.getString( pmd.getFieldName("Fax", provider));
            oINnumber = rs.getString( pmd.getFieldName("OINnumber", provider));
            peppolID = rs.getString( pmd.getFieldName("PeppolID", provider));
			// Cleared so that the next preSet takes a new key snapshot from the values just
			// loaded.
			currentDBImage = null; 
		}
		
		private String trim(String in) {
			// Null passes through unchanged; any other value loses leading and trailing
			// whitespace.
			return in == null ? in : in.trim();
		}
		
		/** Returns ConnectionProvider associated with this business object */
		protected ConnectionProvider getConnectionProvider() throws Exception{
			// Looks the provider up through dbd on every call, so a transaction set as provider
			// after construction is picked up by the next call.
			return DBPersistenceManager.getConnectionProvider(dbd);
		}
	
		public Object getPrimaryKey() throws Exception{
			// Goes through getAdministratie, so asking for the key of an unstored object can
			// insert it first.
			return getAdministratie();
		}
		/** Returns administratie */
		public String getAdministratie() throws Exception {		
			// Makes sure the row exists before the key is handed out; for an object that is not
			// stored and not deferred this runs a save.
			assureStorage();		
			return trim(administratie);
		}

		/** Returns companyName */
		public String getCompanyName() throws Exception {		
			// Getters return the trimmed value, e.g. a stored "Acme " comes back as "Acme", while
			// the field itself keeps the trailing space.
			return trim(companyName);
		}

		/** Returns name1 */
		public String getName1() throws Exception {		
			return trim(name1);
		}

		/** Returns name2 */
		public String getName2() throws Exception {		
			return trim(name2);
		}

		/** Returns name3 */
		public String getName3() throws Exception {		
			return trim(name3);
		}

		/** Returns name4 */
		public String getName4() throws Exception {		
			return trim(name4);
		}

		/** Returns name5 */
		public String getName5() throws Exception {		
			return trim(name5);
		}

		/** Returns name6 */
		public String getName6() throws Exception {		
			return trim(name6);
		}

		/** Returns name7 */
		public String getName7() throws Exception {		
			return trim(name7);
		}

		/** Returns name8 */
		public String getName8() throws Exception {		
			return trim(name8);
		}

		/** Returns name9 */
		public String getName9() throws Exception {		
			return trim(name9);
		}

		/** Returns name10 */
		public String getName10() throws Exception {		
			return trim(name10);
		}

		/** Returns street */
		public String getStreet() throws Exception {		
			return trim(street);
		}

		/** Returns houseNumber */
		public String getHouseNumber() throws Exception {		
			return trim(houseNumber);
		}

		/** Returns postalCode */
		public String getPostalCode() throws Exception {		
			return trim(postalCode);
		}

		/** Returns city */
		public String getCity() throws Exception {		
			return trim(city);
		}

		/** Returns country */
		public String getCountry() throws Exception {		
			return trim(country);
		}

		/** Returns iSOCountry */
		public String getISOCountry() throws Exception {		
			return trim(iSOCountry);
		}

		/** Returns department */
		public String getDepartment() throws Exception {		
			return trim(department);
		}

		/** Returns contactPerson */
		public String getContactPerson() throws Exception {		
			return trim(contactPerson);
		}

		/** Returns vATNumber */
		public String getVATNumber() throws Exception {		
			return trim(vATNumber);
		}

		/** Returns chamberOfCommerceNo */
		public String getChamberOfCommerceNo() throws Exception {		
			return trim(chamberOfCommerceNo);
		}

		/** Returns chamberOfCommerceLocation */
		public String getChamberOfCommerceLocation() throws Exception {		
			return trim(chamberOfCommerceLocation);
		}

		/** Returns eMailAddress */
		public String getEMailAddress() throws Exception {		
			return trim(eMailAddress);
		}

		/** Returns website */
		public String getWebsite() throws Exception {		
			return trim(website);
		}

		/** Returns telephone */
		public String getTelephone() throws Exception {		
			return trim(telephone);
		}

		/** Returns fax */
		public String getFax() throws Exception {		
			return trim(fax);
		}

		public String getOINnumber() throws Exception {		
			return trim(oINnumber);
		}

		public String getPeppolID() throws Exception {		
			return trim(peppolID);
		}

	
		/** Sets the administratie */
		public void setAdministratie(String _administratie) throws Exception {
			// A null argument is stored as "", so the setters never write null.
			if (_administratie == null)
				_administratie = "";
			
				// Compares with the trimmed getter value, so setting "A1" when the field holds "A1
				// " is skipped and the field keeps "A1 "; setting "A1 " over "A1" does write.
				// Calling getAdministratie here can itself save an unstored object.
				if ( _administratie.equals(getAdministratie()) ) return;         
			// preSet runs before the assignment so that the old key is captured in currentDBImage
			// while it still holds the old value.
			preSet();
			administratie = _administratie;
			// Saves now, or marks the object for a deferred save, depending on holdUpdate, the
			// transaction and the deferUpdates setting.
			autoUpdate();
	    }
	
		/** Sets the companyName */
		public void setCompanyName(String _companyName) throws Exception {
			if (_companyName == null)
				_companyName = "";
			
				if ( _companyName.equals(getCompanyName()) ) return;         
			preSet();
			companyName = _companyName;
			autoUpdate();
	    }
	
		/** Sets the name1 */
		public void setName1(String _name1) throws Exception {
			if (_name1 == null)
				_name1 = "";
			
				if ( _name1.equals(getName1()) ) return;         
			preSet();
			name1 = _name1;
			autoUpdate();
	    }
	
		/** Sets the name2 */
		public void setName2(String _name2) throws Exception {
			if (_name2 == null)
				_name2 = "";
			
				if ( _name2.equals(getName2()) ) return;         
			preSet();
			name2 = _name2;
			autoUpdate();
	    }
	
		/** Sets the name3 */
		public void setName3(String _name3) throws Exception {
			if (_name3 == null)
				_name3 = "";
			
				if ( _name3.equals(getName3()) ) return;         
			preSet();
			name3 = _name3;
			autoUpdate();
	    }
	
		/** Sets the name4 */
		public void setName4(String _name4) throws Exception {
			if (_name4 == null)
				_name4 = "";
			
				if ( _name4.equals(getName4()) ) return;         
			preSet();
			name4 = _name4;
			autoUpdate();
	    }
	
		/** Sets the name5 */
		public void setName5(String _name5) throws Exception {
			if (_name5 == null)
				_name5 = "";
			
				if ( _name5.equals(getName5()) ) return;         
			preSet();
			name5 = _name5;
			autoUpdate();
	    }
	
		/** Sets the name6 */
		public void setName6(String _name6) throws Exception {
			if (_name6 == null)
				_name6 = "";
			
				if ( _name6.equals(getName6()) ) return;         
			preSet();
			name6 = _name6;
			autoUpdate();
	    }
	
		/** Sets the name7 */
		public void setName7(String _name7) throws Exception {
			if (_name7 == null)
				_name7 = "";
			
				if ( _name7.equals(getName7()) ) return;         
			preSet();
			name7 = _name7;
			autoUpdate();
	    }
	
		/** Sets the name8 */
		public void setName8(String _name8) throws Exception {
			if (_name8 == null)
				_name8 = "";
			
				if ( _name8.equals(getName8()) ) return;         
			preSet();
			name8 = _name8;
			autoUpdate();
	    }
	
		/** Sets the name9 */
		public void setName9(String _name9) throws Exception {
			if (_name9 == null)
				_name9 = "";
			
				if ( _name9.equals(getName9()) ) return;         
			preSet();
			name9 = _name9;
			autoUpdate();
	    }
	
		/** Sets the name10 */
		public void setName10(String _name10) throws Exception {
			if (_name10 == null)
				_name10 = "";
			
				if ( _name10.equals(getName10()) ) return;         
			preSet();
			name10 = _name10;
			autoUpdate();
	    }
	
		/** Sets the street */
		public void setStreet(String _street) throws Exception {
			if (_street == null)
				_street = "";
			
				if ( _street.equals(getStreet()) ) return;         
			preSet();
			street = _street;
			autoUpdate();
	    }
	
		/** Sets the houseNumber */
		public void setHouseNumber(String _houseNumber) throws Exception {
			if (_houseNumber == null)
				_houseNumber = "";
			
				if ( _houseNumber.equals(getHouseNumber()) ) return;         
			preSet();
			houseNumber = _houseNumber;
			autoUpdate();
	    }
	
		/** Sets the postalCode */
		public void setPostalCode(String _postalCode) throws Exception {
			if (_postalCode == null)
				_postalCode = "";
			
				if ( _postalCode.equals(getPostalCode()) ) return;         
			preSet();
			postalCode = _postalCode;
			autoUpdate();
	    }
	
		/** Sets the city */
		public void setCity(String _city) throws Exception {
			if (_city == null)
				_city = "";
			
				if ( _city.equals(getCity()) ) return;         
			preSet();
			city = _city;
			autoUpdate();
	    }
	
		/** Sets the country */
		public void setCountry(String _country) throws Exception {
			if (_country == null)
				_country = "";
			
				if ( _country.equals(getCountry()) ) return;         
			preSet();
			country = _country;
			autoUpdate();
	    }
	
		/** Sets the iSOCountry */
		public void setISOCountry(String _iSOCountry) throws Exception {
			if (_iSOCountry == null)
				_iSOCountry = "";
			
				if ( _iSOCountry.equals(getISOCountry()) ) return;         
			preSet();
			iSOCountry = _iSOCountry;
			autoUpdate();
	    }
	
		/** Sets the department */
		public void setDepartment(String _department) throws Exception {
			if (_department == null)
				_department = "";
			
				if ( _department.equals(getDepartment()) ) return;         
			preSet();
			department = _department;
			autoUpdate();
	    }
	
		/** Sets the contactPerson */
		public void setContactPerson(String _contactPerson) throws Exception {
			if (_contactPerson == null)
				_contactPerson = "";
			
				if ( _contactPerson.equals(getContactPerson()) ) return;         
			preSet();
			contactPerson = _contactPerson;
			autoUpdate();
	    }
	
		/** Sets the vATNumber */
		public void setVATNumber(String _vATNumber) throws Exception {
			if (_vATNumber == null)
				_vATNumber = "";
			
				if ( _vATNumber.equals(getVATNumber()) ) return;         
			preSet();
			vATNumber = _vATNumber;
			autoUpdate();
	    }
	
		/** Sets the chamberOfCommerceNo */
		public void setChamberOfCommerceNo(String _chamberOfCommerceNo) throws Exception {
			if (_chamberOfCommerceNo == null)
				_chamberOfCommerceNo = "";
			
				if ( _chamberOfCommerceNo.equals(getChamberOfCommerceNo()) ) return;         
			preSet();
			chamberOfCommerceNo = _chamberOfCommerceNo;
			autoUpdate();
	    }
	
		/** Sets the chamberOfCommerceLocation */
		public void setChamberOfCommerceLocation(String _chamberOfCommerceLocation) throws Exception {
			if (_chamberOfCommerceLocation == null)
				_chamberOfCommerceLocation = "";
			
				if ( _chamberOfCommerceLocation.equals(getChamberOfCommerceLocation()) ) return;         
			preSet();
			chamberOfCommerceLocation = _chamberOfCommerceLocation;
			autoUpdate();
	    }
	
		/** Sets the eMailAddress */
		public void setEMailAddress(String _eMailAddress) throws Exception {
			if (_eMailAddress == null)
				_eMailAddress = "";
			
				if ( _eMailAddress.equals(getEMailAddress()) ) return;         
			preSet();
			eMailAddress = _eMailAddress;
			autoUpdate();
	    }
	
		/** Sets the website */
		public void setWebsite(String _website) throws Exception {
			if (_website == null)
				_website = "";
			
				if ( _website.equals(getWebsite()) ) return;         
			preSet();
			website = _website;
			autoUpdate();
	    }
	
		/** Sets the telephone */
		public void setTelephone(String _telephone) throws Exception {
			if (_telephone == null)
				_telephone = "";
			
				if ( _telephone.equals(getTelephone()) ) return;         
			preSet();
			telephone = _telephone;
			autoUpdate();
	    }
	
		/** Sets the fax */
		public void setFax(String _fax) throws Exception {
			if (_fax == null)
				_fax = "";
			
				if ( _fax.equals(getFax()) ) return;         
			preSet();
			fax = _fax;
			autoUpdate();
	    }

		public void setOINnumber(String _oINnumber) throws Exception {
			if (_oINnumber == null)
				_oINnumber = "";
				if ( _oINnumber.equals(getOINnumber()) ) return;         
			preSet();
			oINnumber = _oINnumber;
			autoUpdate();
	    }

		public void setPeppolID(String _peppolID) throws Exception {
			if (_peppolID == null)
				_peppolID = "";
				if ( _peppolID.equals(getPeppolID()) ) return;         
			preSet();
			peppolID = _peppolID;
			autoUpdate();
	    }
	
		private void initializeTheImplementationClass() throws Exception{
			// Resets every field to "", which both the constructors and loadData rely on before
			// filling values.
			administratie = "";
			companyName = "";
			name1 = "";
			name2 = "";
			name3 = "";
			name4 = "";
			name5 = "";
			name6 = "";
			name7 = "";
			name8 = "";
			name9 = "";
			name10 = "";
			street = "";
			houseNumber = "";
			postalCode = "";
			city = "";
			country = "";
			iSOCountry = "";
			department = "";
			contactPerson = "";
			vATNumber = "";
			chamberOfCommerceNo = "";
			chamberOfCommerceLocation = "";
			eMailAddress = "";
			website = "";
			telephone = "";
			fax = "";
			oINnumber = "";
			peppolID = "";
		}

    	protected void updateDBImage() throws Exception {

			// Creates the image on first use; update later reads its administratie as the WHERE
			// value.
			if (currentDBImage == null) 
				currentDBImage = new DBImage();
				
			currentDBImage.administratie = administratie; 
			// Takes a transaction snapshot only if none exists yet, so the first image of a
			// transaction is the one rollback returns to.
			updateTransactionImage();
		}  

	    private void autoUpdate() throws Exception {
		    // During construction nothing is marked dirty or saved.
		    if ( underConstruction ) return;
	        // Changing a deleted object fails instead of recreating its row.
	        if ( deleted ) throw new InvalidStateException("CompanyData is deleted!");
			dirty = true;
			// When the transaction takes over the save, nothing runs here; otherwise the object
			// saves itself unless set(bean) has put holdUpdate on.
			if ( !deferUpdate() ) { 
	        	if ( autoUpdate && !holdUpdate ) save();
	        }
	    }
	    
	    public void assureStorage() throws Exception{
	    	// Nothing to do when the row already exists or the transaction will write it later.
	    	if ( stored || updateDefered) return;
			// holdUpdate is cleared for the duration of the call so that the save runs even in the
			// middle of set(bean), then restored to its earlier value.
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
	    }
	    
		public void delete() throws Exception {

			 
			// Deleting twice is a no-op.
			if ( deleted ) return ;
			// Only a stored object has a row to remove; an unstored one is just flagged as
			// deleted.
			if ( stored ) { 
				ConnectionProvider provider = getConnectionProvider();
				// Joins the transaction before the delete and records the pre-delete image, so a
				// rollback can restore stored and deleted.
				if ( !participatingInTransaction && provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
				((CompanyDataManager_Impl)CompanyDataManager_Impl.getInstance(dbd)).removeByPrimaryKey(getAdministratie());
			}
			
			// Set after the row removal, so if removeByPrimaryKey throws the object still counts
			// as not deleted.
			deleted = true;
		}
	 
		public void refreshData() throws Exception {
			// Writes any pending change first, because loadData overwrites every field; this
			// throws if the object is deleted.
			save();
			relationalCache = null;
			ResultSet rs  = null;
			try{
				// Reloads the row by the current primary key through the manager.
				rs = ((CompanyDataManager_Impl)CompanyDataManager_Impl.getInstance(dbd)).getResultSet((String) getPrimaryKey());
				loadData(rs);
			}catch(FinderException e){
				throw new DeletedException("Deleted by other user");
			}finally{
				// The result set is closed in every case; a failure to close is logged and does
				// not replace the original outcome.
				if (rs != null) { 
					try{
						rs.close();
					}catch(Exception e){
						Log.error(e.getMessage());
					}
				}
			}
		}
		
		/**
		 * Computed once from the DB id and the key as it is at the first call, then cached. A
		 * later key change does not alter the hash, so an object already in a hash-based
		 * collection stays findable. Uses the field trimmed like getAdministratie, but not
		 * getAdministratie itself, so hashing never triggers a save.
		 */
		public int hashCode() {
	    	// Zero means not yet computed, so a cache key whose hash is really 0 is recomputed on
	    	// each call with the same result.
	    	if ( hashCode == 0 ){
	    		try{
	    			// The only checked failure path is wrapped in a RuntimeException, since
	    			// hashCode cannot declare exceptions.
	    			hashCode = getCacheKey().hashCode();
	    		}catch( Exception e ){
	    			throw (new RuntimeException(e.getMessage()) );
	    		}
	    	}
	    	return hashCode;		
		}

		/**
		 * The text that the cache keys this object by, the same text that the manager looks it up with.
		 */
		public String getCacheKey() {
			// With DB id 3 and a field holding " A1 ", the key is "-573712369_3| A1" trimmed to
			// "-573712369_3|A1", so the same record in two databases gets two keys.
			return "-573712369_" + dbd.getDBId() + "|" + trim(administratie);
		}
    	
    	/** Same as getCompanyDataDataBean()
    	 */
		public CompanyDataDataBean getDataBean() throws Exception {
	    	return getDataBean(null);
	    }
    
	    public CompanyDataDataBean getCompanyDataDataBean() throws Exception{
	    	return getDataBean(null);
	    }
	    
	    private CompanyDataDataBean getDataBean(CompanyDataDataBean bean) throws Exception {
			// Creates a fresh bean when none is passed; both public callers pass null.
			if (bean == null) 
				bean = new CompanyDataDataBean();
				
	    	// Reads through the getters, so the bean receives trimmed values, and reading the key
	    	// can save an unstored object first.
	    	bean.setAdministratie(getAdministratie());
	    	bean.setCompanyName(getCompanyName());
	    	bean.setName1(getName1());
	    	bean.setName2(getName2());
	    	bean.setName3(getName3());
	    	bean.setName4(getName4());
	    	bean.setName5(getName5());
	    	bean.setName6(getName6());
	    	bean.setName7(getName7());
	    	bean.setName8(getName8());
	    	bean.setName9(getName9());
	    	bean.setName10(getName10());
	    	bean.setStreet(getStreet());
	    	bean.setHouseNumber(getHouseNumber());
	    	bean.setPostalCode(getPostalCode());
	    	bean.setCity(getCity());
	    	bean.setCountry(getCountry());
	    	bean.setISOCountry(getISOCountry());
	    	bean.setDepartment(getDepartment());
	    	bean.setContactPerson(getContactPerson());
	    	bean.setVATNumber(getVATNumber());
	    	bean.setChamberOfCommerceNo(getChamberOfCommerceNo());
	    	bean.setChamberOfCommerceLocation(getChamberOfCommerceLocation());
	    	bean.setEMailAddress(getEMailAddress());
	    	bean.setWebsite(getWebsite());
	    	bean.setTelephone(getTelephone());
	    	bean.setFax(getFax());
	    	bean.setOINnumber(getOINnumber());
	    	bean.setPeppolID(getPeppolID());
			return bean;
	    }
	    
	    public boolean equals(Object object) {
    		try {
				// Any object that is not a CompanyData_Impl, including null, is unequal.
				if ( object == null || !( object instanceof CompanyData_Impl )) {
					return false;
				}
				CompanyData_Impl bo = (CompanyData_Impl )object;
				
		   		// Keys are compared first; a null key (possible after loading a SQL NULL) only
		   		// matches another null key.
		   		if ( bo.getAdministratie() == null ) {
		   			if ( getAdministratie() != null ) return false;
		   		} else if ( !bo.getAdministratie().equals(getAdministratie()) ) return false;
		    	
				// Objects must also be of the exact same class, so a subclass instance with the
				// same key is unequal.
				if ( bo.getClass() != this.getClass() ) {
					return false;
				}
				// Finally both must come from the same database id; same key in another database
				// is a different record.
				if ( bo.getDBId() == getDBId() ) {
					return true;
				}
				return false;
		
			} catch (Exception e) {
				throw( new RuntimeException(e.getMessage()) );
			}
		}	
	    
	    /** Same as set(bean)
	     */
		public void update(CompanyDataDataBean bean ) throws Exception {
			set(bean);
		}
	    
	    public void set(CompanyDataDataBean bean) throws Exception  {
	    	// Validates the transaction and snapshots the key once, before any field changes.
	    	preSet();
	    	boolean pre = holdUpdate;
		    try { 
		    	// Suppresses the per-field saves; the previous value is restored in finally so a
		    	// nested caller's setting survives.
		    	holdUpdate = true;
// The setters run in this order, and an exception in one leaves the earlier fields already
// changed.
setAdministratie(bean.getAdministratie());
setCompanyName(bean.getCompanyName());
setName1(bean.getName1());
setName2(bean.getName2());
setName3(bean.getName3());
setName4(bean.getName4());
setName5(bean.getName5());
setName6(bean.getName6());
setName7(bean.getName7());
setName8(bean.getName8());
setName9(bean.getName9());
setName10(bean.getName10());
setStreet(bean.getStreet());
setHouseNumber(bean.getHouseNumber());
setPostalCode(bean.getPostalCode());
setCity(bean.getCity());
setCountry(bean.getCountry());
setISOCountry(bean.getISOCountry());
setDepartment(bean.getDepartment());
setContactPerson(bean.getContactPerson());
setVATNumber(bean.getVATNumber());
setChamberOfCommerceNo(bean.getChamberOfCommerceNo());
setChamberOfCommerceLocation(bean.getChamberOfCommerceLocation());
setEMailAddress(bean.getEMailAddress());
setWebsite(bean.getWebsite());
setTelephone(bean.getTelephone());
setFax(bean.getFax());		    	
setOINnumber(bean.getOINnumber());
setPeppolID(bean.getPeppolID());
			}catch(Exception e){
				throw e;
			}finally{
				holdUpdate = pre;
			}
			// One save for all fields together, unless an outer holdUpdate or deferral still
			// applies.
			autoUpdate();
	    }
	    
	    public void save() throws Exception {
	       	
	    	// A deleted object cannot be saved.
	    	if (deleted) throw new InvalidStateException(-1, "CompanyData is deleted!");			
	    	// A new object is inserted; a stored one is updated only when dirty, so saving an
	    	// unchanged object sends nothing.
	    	if (!stored) insert();
	    	else if (dirty) update();
			// Any deferral is finished once the object has been written.
			updateDefered = false;
    				
	    }
	    
	    private void update() throws Exception {

			ConnectionProvider provider = getConnectionProvider();
			DBMapping mapping = provider.getDBMapping();
			DBConnection dbc;
	    	// Inside a transaction the connection comes from the transaction, so the UPDATE runs
	    	// within it; otherwise a connection is taken from the provider.
	    	if ( provider instanceof AtomicDBTransaction ) 
				dbc = ( (AtomicDBTransaction) provider).getConnectionForUpdate(this);
			else
				dbc = provider.getConnection();
			// Key as last read or written; preSet has filled it for a stored object before any
			// change.
			DBImage image = currentDBImage;
			StringBuffer key = new StringBuffer("nl.braravel.billing.db.CompanyData.save");
			
			try {
			    PreparedStatement prep = dbc.getPreparedStatement(key.toString());
		
				// The SQL is built only when the connection has no statement under this key yet;
				// later calls reuse the prepared statement.
				if (prep == null) prep = dbc.getPreparedStatement(key.toString(), 
				" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) +
				" SET " +
					pmd.getFieldName("Administratie", provider) + " = ? , " +
					pmd.getFieldName("CompanyName", provider) + " = ? , " +
					pmd.getFieldName("Name1", provider) + " = ? , " +
					pmd.getFieldName("Name2", provider) + " = ? , " +
					pmd.getFieldName("Name3", provider) + " = ? , " +
					pmd.getFieldName("Name4", provider) + " = ? , " +
					pmd.getFieldName("Name5", provider) + " = ? , " +
					pmd.getFieldName("Name6", provider) + " = ? , " +
					pmd.getFieldName("Name7", provider) + " = ? , " +
					pmd.getFieldName("Name8", provider) + " = ? , " +
					pmd.getFieldName("Name9", provider) + " = ? , " +
					pmd.getFieldName("Name10", provider) + " = ? , " +
					pmd.getFieldName("Street", provider) + " = ? , " +
					pmd.getFieldName("HouseNumber", provider) + " = ? , " +
					pmd.getFieldName("PostalCode", provider) + " = ? , " +
					pmd.getFieldName("City", provider) + " = ? , " +
					pmd.getFieldName("Country", provider) + " = ? , " +
					pmd.getFieldName("ISOCountry", provider) + " = ? , " +
					pmd.getFieldName("Department", provider) + " = ? , " +
					pmd.getFieldName("ContactPerson", provider) + " = ? , " +
					pmd.getFieldName("VATNumber", provider) + " = ? , " +
					pmd.getFieldName("ChamberOfCommerceNo", provider) + " = ? , " +
					pmd.getFieldName("ChamberOfCommerceLocation", provider) + " = ? , " +
					pmd.getFieldName("E-mailAddress", provider) + " = ? , " +
					pmd.getFieldName("Website", provider) + " = ? , " +
					pmd.getFieldName("Telephone", provider) + " = ? , " +
					pmd.getFieldName("Fax", provider) + " = ? , " +
					pmd.getFieldName("OINnumber", provider) + " = ? , " +
					pmd.getFieldName("PeppolID", provider) + " = ?  " +
				"WHERE " + pmd.getFieldName("Administratie", provider) + 
					" = ? ");
			
				int parmIndex = 1;			
// Parameters 1 to 29 are the new column values in the SET order of the statement above.
prep.setObject(parmIndex++, administratie, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, companyName, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, name1, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, name2, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, name3, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, name4, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, name5, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, name6, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, name7, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, name8, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, name9, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, name10, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, street, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, houseNumber, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, postalCode, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, city, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, country, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, iSOCountry, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, department, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, contactPerson, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, vATNumber, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, chamberOfCommerceNo, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, chamberOfCommerceLocation, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, eMailAddress, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, website, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, telephone, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, fax, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, oINnumber, mapping.getJDBCTypeFor("String"));
prep.setObject(parmIndex++, peppolID, mapping.getJDBCTypeFor("String"));
// Parameter 30 is the old key, so changing administratie from "A1" to "B2" updates the row still
// stored under "A1".
prep.setObject(parmIndex++, image.administratie, mapping.getJDBCTypeFor("String"));
				// Returns the number of rows changed.
				int n = prep.executeUpdate();
				
				// No row matched the old key, so the row was changed or removed elsewhere; the key
				// and flags are put back from the transaction image before the exception.
				if ( n == 0 ) {
					rollback( true);
					throw new UpdateException("CompanyData modified by other user!", this);
				}
					    	
				// The image now holds the key just written, so the next update searches for the
				// new key.
				updateDBImage();
				dirty = false;
				stored = true;
				// Registers for commit and rollback callbacks only once per transaction.
				if ( provider instanceof AtomicDBTransaction && !participatingInTransaction){
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction = true;
				}
			} catch (Exception e) {
				// JSQL exceptions pass through without a log entry; other failures are logged and
				// rethrown.
				if (! (e instanceof JSQLException) ) 
					Log.error(e.getMessage());		
				throw e;
			} finally {
				// The connection is returned whether the update succeeded or not.
				provider.returnConnection(dbc);
			}
		}	  
		
		private void insert() throws Exception {
	        ConnectionProvider provider = getConnectionProvider();
	        DBMapping mapping = provider.getDBMapping();
	        // Runs before stored becomes true, so a transaction image taken now records the object
	        // as not stored, and rollback removes it from the cache.
	        updateDBImage();
	        DBConnection dbc;
			// Same connection choice as in update: the transaction's connection when there is one.
			if ( provider instanceof AtomicDBTransaction ) 
				dbc = ( (AtomicDBTransaction) provider).getConnectionForUpdate(this);
			else
				dbc = provider.getConnection();
			
	        // Set before the INSERT runs; both catch blocks put it back to false on failure.
	        stored = true;
	        try {
	            // The statement is prepared once per connection under this key and reused after
	            // that.
	            PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.CompanyData.insert");
		        if (prep == null) prep = dbc.getPreparedStatement("nl.braravel.billing.db.CompanyData.insert", 
					"INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " +
						pmd.getFieldName("Administratie", provider) + ", " +
						pmd.getFieldName("CompanyName", provider) + ", " +
						pmd.getFieldName("Name1", provider) + ", " +
						pmd.getFieldName("Name2", provider) + ", " +
						pmd.getFieldName("Name3", provider) + ", " +
						pmd.getFieldName("Name4", provider) + ", " +
						pmd.getFieldName("Name5", provider) + ", " +
						pmd.getFieldName("Name6", provider) + ", " +
						pmd.getFieldName("Name7", provider) + ", " +
						pmd.getFieldName("Name8", provider) + ", " +
						pmd.getFieldName("Name9", provider) + ", " +
						pmd.getFieldName("Name10", provider) + ", " +
						pmd.getFieldName("Street", provider) + ", " +
						pmd.getFieldName("HouseNumber", provider) + ", " +
						pmd.getFieldName("PostalCode", provider) + ", " +
						pmd.getFieldName("City", provider) + ", " +
						pmd.getFieldName("Country", provider) + ", " +
						pmd.getFieldName("ISOCountry", provider) + ", " +
						pmd.getFieldName("Department", provider) + ", " +
						pmd.getFieldName("ContactPerson", provider) + ", " +
						pmd.getFieldName("VATNumber", provider) + ", " +
						pmd.getFieldName("ChamberOfCommerceNo", provider) + ", " +
						pmd.getFieldName("ChamberOfCommerceLocation", provider) + ", " +
						pmd.getFieldName("E-mailAddress", provider) + ", " +
						pmd.getFieldName("Website", provider) + ", " +
						pmd.getFieldName("Telephone", provider) + ", " +
						pmd.getFieldName("Fax", provider) + ", " +
						pmd.getFieldName("OINnumber", provider) + ", " +
						pmd.getFieldName("PeppolID", provider) +
					") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
				// The parameter positions 1..29 must match the column order of the INSERT.
				prep.setObject(1, administratie, mapping.getJDBCTypeFor("String"));
				prep.setObject(2, companyName, mapping.getJDBCTypeFor("String"));
				prep.setObject(3, name1, mapping.getJDBCTypeFor("String"));
				prep.setObject(4, name2, mapping.getJDBCTypeFor("String"));
				prep.setObject(5, name3, mapping.getJDBCTypeFor("String"));
				prep.setObject(6, name4, mapping.getJDBCTypeFor("String"));
				prep.setObject(7, name5, mapping.getJDBCTypeFor("String"));
				prep.setObject(8, name6, mapping.getJDBCTypeFor("String"));
				prep.setObject(9, name7, mapping.getJDBCTypeFor("String"));
				prep.setObject(10, name8, mapping.getJDBCTypeFor("String"));
				prep.setObject(11, name9, mapping.getJDBCTypeFor("String"));
				prep.setObject(12, name10, mapping.getJDBCTypeFor("String"));
				prep.setObject(13, street, mapping.getJDBCTypeFor("String"));
				prep.setObject(14, houseNumber, mapping.getJDBCTypeFor("String"));
				prep.setObject(15, postalCode, mapping.getJDBCTypeFor("String"));
				prep.setObject(16, city, mapping.getJDBCTypeFor("String"));
				prep.setObject(17, country, mapping.getJDBCTypeFor("String"));
				prep.setObject(18, iSOCountry, mapping.getJDBCTypeFor("String"));
				prep.setObject(19, department, mapping.getJDBCTypeFor("String"));
				prep.setObject(20, contactPerson, mapping.getJDBCTypeFor("String"));
				prep.setObject(21, vATNumber, mapping.getJDBCTypeFor("String"));
				prep.setObject(22, chamberOfCommerceNo, mapping.getJDBCTypeFor("String"));
				prep.setObject(23, chamberOfCommerceLocation, mapping.getJDBCTypeFor("String"));
				prep.setObject(24, eMailAddress, mapping.getJDBCTypeFor("String"));
				prep.setObject(25, website, mapping.getJDBCTypeFor("String"));
				prep.setObject(26, telephone, mapping.getJDBCTypeFor("String"));
				prep.setObject(27, fax, mapping.getJDBCTypeFor("String"));	        	
				prep.setObject(28, oINnumber, mapping.getJDBCTypeFor("String"));
				prep.setObject(29, peppolID, mapping.getJDBCTypeFor("String"));
	       		// The row count is not checked; a failed insert shows up as an exception.
	       		prep.executeUpdate();
								
				// Records the inserted key as the one later updates must look for.
				updateDBImage();
				dirty = false;
				
				// Only after a successful insert is the object placed in the shared cache under
				// getCacheKey.
				DBPersistenceManager.cache(this);
				if ( provider instanceof AtomicDBTransaction && !participatingInTransaction) {
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction = true;
				}
	        } catch (CreateException e) {
        		// A CreateException is rethrown without logging; other exceptions are logged
        		// first.
        		stored = false;
	        	throw e;
	        } catch (Exception e) {
        		stored = false;
	        	Log.error(e.getMessage());
				throw e;
	        } finally {
		        provider.returnConnection(dbc);
	        }
		}

		public void preSet() throws Exception {
			// During construction nothing is validated or snapshotted.
			if ( underConstruction ) return;
	    	
			// Fails before any field changes when a transaction is the provider but not active.
			validateProvider();
			// Only the first change after a load or save snapshots the key; later changes keep
			// that original key for the WHERE clause.
			if (currentDBImage == null && stored ) updateDBImage();
			// Marks the object changed even if the caller then assigns nothing.
			dirty = true;
		}

		private void validateProvider() throws Exception {
			ConnectionProvider provider = getConnectionProvider();
			// Plain providers are not checked; only an AtomicDBTransaction must be active.
			if ( provider instanceof AtomicDBTransaction ){
				if ( !((AtomicDBTransaction)provider).isActive()) 
					throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
			}
		}
		
	    protected void updateTransactionImage()throws Exception{	    	
			updateTransactionImage(false);
		}
		
 	    protected void updateTransactionImage(boolean forse)throws Exception{
 	    	ConnectionProvider provider = getConnectionProvider();
			// Without force the image is taken only once; commit forces it so that a later
			// rollback returns to the committed state. Non-transactional providers get no image.
			if (( transactionImage == null || forse) && provider instanceof AtomicDBTransaction) {
				if (transactionImage == null ) transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null ) transactionImage.dbImage = new DBImage();
							
				// Prefers the key from the DB image over the field, so a key that was already
				// changed but not saved is recorded as its old value.
				transactionImage.dbImage.administratie = currentDBImage == null ? administratie : currentDBImage.administratie; 
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}

	    public void rollback(boolean includeBOFields) throws Exception {
	    
		    // Cached relations may hold objects from the rolled-back work, so they are all
		    // dropped.
		    if (relationalCache != null) relationalCache.clear();
			updateDefered = false;

			// An object never changed in a transaction has nothing to restore.
			if (transactionImage == null) return;
			
			if (currentDBImage == null) currentDBImage = new DBImage();
			currentDBImage.administratie = transactionImage.dbImage.administratie; 
			// Only the key field is restored, and only when asked; the other data fields keep
			// their current values.
			if (includeBOFields) administratie = transactionImage.dbImage.administratie; 
			stored = transactionImage.stored;
			deleted = transactionImage.deleted;
			// The transaction no longer tracks this object, so it must register again on its next
			// change.
			participatingInTransaction = false;

			// not stored any more! 
			// Just delete it from cache.
			if (!stored) DBPersistenceManager.removeFromCache(this);
		}

		public void commit() throws Exception {
			// A committed delete leaves the shared cache; otherwise the image is renewed to the
			// committed values.
			if ( deleted )   
				DBPersistenceManager.removeFromCache(this);
			else
				updateTransactionImage(true);

			// Both flags are reset so the next transaction starts with a fresh registration and
			// deferral.
			participatingInTransaction = false;
			updateDefered = false;
		}
		/**
		 * @see nl.quarara.jsql.BusinessObject_Impl#getPersistenceMetaData()
		 */
		public PersistenceMetaData getPersistenceMetaData() {
			return pmd;
		}

		
		/** Returns true if entity has been deleted.
		 */
   	    public boolean isDeleted() {
   	    	return deleted;
   	    }
   	    
   	    public int getDBId() {
   	    	return dbd.getDBId();
   	    }
   	    
		public DBData getDBData() {
			return dbd;
		}   	    
   	   
	    protected boolean deferUpdate()throws Exception{
	    	// With deferral switched off in the config, every change saves immediately.
	    	if (!deferUpdates) return false;
	    	if (!updateDefered) {
				ConnectionProvider provider = getConnectionProvider();
		    	// Only a transaction can take a deferred save; with a plain provider this returns
		    	// false and the caller saves at once.
		    	if ( provider instanceof AtomicDBTransaction ) { 
		    		((AtomicDBTransaction) provider).setDeferedForUpdate(this);	
					updateDefered = true;
				}
	    	}
	    	// Registration happens once; later calls just report that the save is deferred.
	    	return updateDefered;
	    }
	   	
	   	protected boolean isCachedRelation( String relation){
	    	return relationalCache == null? false : relationalCache.containsKey(relation);
	    }
	   	
	   	
       	public Object addCachedRelationObject(String relation, Object object){
       		// With caching off the object is handed back without being stored, so callers can use
       		// the return value either way.
       		if ( !cacheRelations ) return object; 
			if (relationalCache == null) relationalCache = new HashMap();
	    	// A list is fixated before it goes into the cache.
	    	if (object instanceof ArrayListImpl) {
	    		((ArrayListImpl) object).fixate(); 
	    	}
	    	relationalCache.put(relation, object);
       		return object;
	    }
	       		
	    protected Object getCachedRelationObject(String relation){
	    	if (relationalCache == null) return null;
	    	Object o = relationalCache.get(relation);
	    	// A cached single object that was deleted since caching is reported as absent (null).
	    	if ( o instanceof BusinessObject_Impl) {
	    		return ((BusinessObject_Impl) o).isDeleted() ? null : o;
	    	}else if ( o instanceof ArrayListImpl){
	    		// Deleted entries are removed from the list returned by getBaseCopy; x-- makes the
	    		// loop check the element that moved into the freed slot, e.g. [A, B deleted, C]
	    		// removes B and then checks C at index 1.
	    		ArrayList list = ((ArrayListImpl) o).getBaseCopy();
	    		for (int x = 0; x < list.size(); x++) {
	    			if ( ((BusinessObject_Impl)list.get(x)).isDeleted())
	    				list.remove(x--);
	    		}
	    		return list;
	    	} else {
	    		return o;
	    	}
	    }

    	public void clearCachedRelation( String relation){
    		// Removes one relation so its next read is not served from the cache.
    		if (relationalCache != null) relationalCache.remove(relation);
    	}    
    	    
		
		/**
		 * Key as known in the database, used to address the row in update.
		 */
		private static final class DBImage implements Serializable{
		
			private String administratie;
		}
	
	
		/**
		 * State at the start of a transaction: the key image plus the stored and deleted flags
		 * that rollback puts back.
		 */
		private static final class TransactionImage implements Serializable{
			private DBImage dbImage;
			boolean stored;
			boolean deleted;
		}
}
