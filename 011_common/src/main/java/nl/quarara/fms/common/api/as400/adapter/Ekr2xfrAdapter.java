package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveInvoiceLines;

/**
 * Typed accessors over the parameter structures of the EKR2XFR program. Each getter and setter
 * reads or writes one element of the PCML document through the inherited pcml object. Each path is
 * built as PGMNAME plus the structure plus the field name.
 */
public class Ekr2xfrAdapter extends PcmlAdapter implements RetrieveInvoiceLines   {
	/**
	 * This is the name of the PCML document the base class loads. Every path built below must
	 * exist in it.
	 */
	final static String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekr2xfr";
	/**
	 * This is the program element name inside the PCML document. It also serves as the prefix of
	 * every field path, such as "EKR2XFR.P1PARM.Batchnummer".
	 */
	final static String PGMNAME = "EKR2XFR";


	/**
	 * The connection is handed to the base class. This class never uses it directly.
	 */
	public Ekr2xfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
    Get the ReturnCode value.
 	@return The ReturnCode value.
	 **/
	@Override
	public String getReturnCode()
	throws PcmlException {
		// ReturnCode sits directly under the program element, outside the P1PARM and P2PARM
		// structures. Its path is therefore the program name plus one segment.
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	/**
    Set the ReturnCode value.
    @param  _ReturnCode The ReturnCode value.
	**/
	public void setReturnCode(String  _ReturnCode)
	throws PcmlException {
		// The value is written into the PCML document under the same path the getter reads. Both
		// paths must change together.
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	// *Field:  Batchnummer
	
	/**
    Get the Batchnummer value.
 	@return The Batchnummer value.
	 **/
	public BigDecimal getBatchnummer()
	throws PcmlException {
		// The cast must match the type the PCML document gives this field. Numeric fields are read
		// as BigDecimal here, and a mismatch fails at run time with a ClassCastException rather
		// than a PcmlException.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Batchnummer");
	}
	
	/**
    Set the Batchnummer value.
    @param  _Batchnummer The Batchnummer value.
	**/
	public void setBatchnummer(BigDecimal  _Batchnummer)
	throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Batchnummer", _Batchnummer);
	}
	
	// *Field:  FKKPFaktuurStuknummer
	
	/**
    Get the FKKPFaktuurStuknummer value.
 	@return The FKKPFaktuurStuknummer value.
	 **/
	public BigDecimal getFKKPFaktuurStuknummer()
	throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPFaktuurStuknummer");
	}
	
	/**
    Set the FKKPFaktuurStuknummer value.
    @param  _FKKPFaktuurStuknummer The FKKPFaktuurStuknummer value.
	**/
	public void setFKKPFaktuurStuknummer(BigDecimal  _FKKPFaktuurStuknummer)
	throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer);
	}
	
	// *Field:  FKRGFaktuurregel
	
	/**
    Get the FKRGFaktuurregel value.
 	@return The FKRGFaktuurregel value.
	 **/
	public BigDecimal getFKRGFaktuurregel()
	throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGFaktuurregel");
	}
	
	/**
    Set the FKRGFaktuurregel value.
    @param  _FKRGFaktuurregel The FKRGFaktuurregel value.
	**/
	public void setFKRGFaktuurregel(BigDecimal  _FKRGFaktuurregel)
	throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGFaktuurregel", _FKRGFaktuurregel);
	}
	
	// *Field:  FKRGOmschrijving
	/*
    Get the FKRGOmschrijving value.
 	@return The FKRGOmschrijving value.
	 */
	public String getFKRGOmschrijving()
	throws PcmlException {
		// This field is read as text. A null result passed through the cast stays null.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGOmschrijving");
	}
	
/**
    Set the FKRGOmschrijving value.
    @param  _FKRGOmschrijving The FKRGOmschrijving value.
	**/
	public void setFKRGOmschrijving(String  _FKRGOmschrijving)
	throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGOmschrijving", _FKRGOmschrijving);
	}
	
	// *Field:  FKRGBedrag
	
	/**
    Get the FKRGBedrag value.
 	@return The FKRGBedrag value.
	 **/
	public BigDecimal getFKRGBedrag()
	throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGBedrag");
	}
	
/**
    Set the FKRGBedrag value.
    @param  _FKRGBedrag The FKRGBedrag value.
	**/
	public void setFKRGBedrag(BigDecimal  _FKRGBedrag)
	throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGBedrag", _FKRGBedrag);
	}
	
	// *Field:  FKRGAantal
	
	/**
    Get the FKRGAantal value.
 	@return The FKRGAantal value.
	 **/
	public BigDecimal getFKRGAantal()
	throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGAantal");
	}
	
/**
    Set the FKRGAantal value.
    @param  _FKRGAantal The FKRGAantal value.
	**/
	public void setFKRGAantal(BigDecimal  _FKRGAantal)
	throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGAantal", _FKRGAantal);
	}
	
	// *Field:  FKRGPrijs
	
	/**
    Get the FKRGPrijs value.
 	@return The FKRGPrijs value.
	 **/
	public BigDecimal getFKRGPrijs()
	throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGPrijs");
	}
	
/**
    Set the FKRGPrijs value.
    @param  _FKRGPrijs The FKRGPrijs value.
	**/
	public void setFKRGPrijs(BigDecimal  _FKRGPrijs)
	throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKRGPrijs", _FKRGPrijs);
	}

	// *Field:  FKRGBerekendBedrag
	/**
	    Get the FKRGBerekendBedrag value.
	 	@return The FKRGBerekendBedrag value.
		 **/
		public BigDecimal getFKRGBerekendBedrag()
		throws PcmlException {
			return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGBerekendBedrag");
		}
		
	/**
	    Set the FKRGBerekendBedrag value.
	    @param  _FKRGBerekendBedrag The FKRGBerekendBedrag value.
		**/
		public void setFKRGBerekendBedrag(BigDecimal  _FKRGBerekendBedrag)
		throws PcmlException {
			pcml.setValue(PGMNAME + ".P1PARM.FKRGBerekendBedrag", _FKRGBerekendBedrag);
		}
		
		// *Field:  FKRGBerekendBedrBasis
		/**
		    Get the FKRGBerekendBedrBasis value.
		 	@return The FKRGBerekendBedrBasis value.
			 **/
			public BigDecimal getFKRGBerekendBedrBasis()
			throws PcmlException {
				return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGBerekendBedrBasis");
			}
			
		/**
		    Set the FKRGBerekendBedrBasis value.
		    @param  _FKRGBerekendBedrBasis The FKRGBerekendBedrBasis value.
			**/
			public void setFKRGBerekendBedrBasis(BigDecimal  _FKRGBerekendBedrBasis)
			throws PcmlException {
				pcml.setValue(PGMNAME + ".P1PARM.FKRGBerekendBedrBasis", _FKRGBerekendBedrBasis);
			}
		
		// *Field:  FKRGBTWBedrag
		
		/**
	    Get the FKRGBTWBedrag value.
	 	@return The FKRGBTWBedrag value.
		 **/
		public BigDecimal getFKRGBTWBedrag()
		throws PcmlException {
			return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGBTWBedrag");
		}
		
		/**
	    Set the FKRGBTWBedrag value.
	    @param  _FKRGBTWBedrag The FKRGBTWBedrag value.
		**/
		public void setFKRGBTWBedrag(BigDecimal  _FKRGBTWBedrag)
		throws PcmlException {
			pcml.setValue(PGMNAME + ".P1PARM.FKRGBTWBedrag", _FKRGBTWBedrag);
		}
		
		// *Field:  FKRGAdmAfbFaktuur
		/**
		    Get the FKRGAdmAfbFaktuur value.
		 	@return The FKRGAdmAfbFaktuur value.
			 **/
			public String getFKRGAdmAfbFaktuur()
			throws PcmlException {
				return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGAdmAfbFaktuur");
			}
			
/**
		    Set the FKRGAdmAfbFaktuur value.
		    @param  _FKRGAdmAfbFaktuur The FKRGAdmAfbFaktuur value.
			**/
			public void setFKRGAdmAfbFaktuur(String  _FKRGAdmAfbFaktuur)
			throws PcmlException {
				pcml.setValue(PGMNAME + ".P1PARM.FKRGAdmAfbFaktuur", _FKRGAdmAfbFaktuur);
			}
			
			// *Field:  FKRGBoekjaarFAKT
			/**
			    Get the FKRGBoekjaarFAKT value.
			 	@return The FKRGBoekjaarFAKT value.
				 **/
				public String getFKRGBoekjaarFAKT()
				throws PcmlException {
					return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGBoekjaarFAKT");
				}
				
	/**
			    Set the FKRGBoekjaarFAKT value.
			    @param  _FKRGBoekjaarFAKT The FKRGBoekjaarFAKT value.
				**/
				public void setFKRGBoekjaarFAKT(String  _FKRGBoekjaarFAKT)
				throws PcmlException {
					pcml.setValue(PGMNAME + ".P1PARM.FKRGBoekjaarFAKT", _FKRGBoekjaarFAKT);
				}
		
		// *Field:  FKRGBoekingsperiodeFAKT
		/**
			    Get the FKRGBoekingsperiodeFAKT value.
			 	@return The FKRGBoekingsperiodeFAKT value.
				 **/
				public BigDecimal getFKRGBoekingsperiodeFAKT()
				throws PcmlException {
					return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGBoekingsperiodeFAKT");
				}
				
	/**
			    Set the FKRGBoekingsperiodeFAKT value.
			    @param  _FKRGBoekingsperiodeFAKT The FKRGBoekingsperiodeFAKT value.
				**/
				public void setFKRGBoekingsperiodeFAKT(BigDecimal  _FKRGBoekingsperiodeFAKT)
				throws PcmlException {
					pcml.setValue(PGMNAME + ".P1PARM.FKRGBoekingsperiodeFAKT", _FKRGBoekingsperiodeFAKT);
				}
				
				// *Field:  FKRGPeriodeverdFAKT
				/**
				    Get the FKRGPeriodeverdFAKT value.
				 	@return The FKRGPeriodeverdFAKT value.
					 **/
					public String getFKRGPeriodeverdFAKT()
					throws PcmlException {
						return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGPeriodeverdFAKT");
					}
					
	/**
				    Set the FKRGPeriodeverdFAKT value.
				    @param  _FKRGPeriodeverdFAKT The FKRGPeriodeverdFAKT value.
					**/
					public void setFKRGPeriodeverdFAKT(String  _FKRGPeriodeverdFAKT)
					throws PcmlException {
						pcml.setValue(PGMNAME + ".P1PARM.FKRGPeriodeverdFAKT", _FKRGPeriodeverdFAKT);
					}
					
					// *Field:  FKRGBkjrVerdTMFAKT
					/**
					    Get the FKRGBkjrVerdTMFAKT value.
					 	@return The FKRGBkjrVerdTMFAKT value.
						 **/
						public String getFKRGBkjrVerdTMFAKT()
						throws PcmlException {
							return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGBkjrVerdTMFAKT");
						}
						
	/**
					    Set the FKRGBkjrVerdTMFAKT value.
					    @param  _FKRGBkjrVerdTMFAKT The FKRGBkjrVerdTMFAKT value.
						**/
						public void setFKRGBkjrVerdTMFAKT(String  _FKRGBkjrVerdTMFAKT)
						throws PcmlException {
							pcml.setValue(PGMNAME + ".P1PARM.FKRGBkjrVerdTMFAKT", _FKRGBkjrVerdTMFAKT);
						}
						
						// *Field:  FKRGPerVerdTMFAKT
						/**
						    Get the FKRGPerVerdTMFAKT value.
						 	@return The FKRGPerVerdTMFAKT value.
							 **/
							public BigDecimal getFKRGPerVerdTMFAKT()
							throws PcmlException {
								return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGPerVerdTMFAKT");
							}
							
	/**
							    Set the FKRGPerVerdTMFAKT value.
							    @param  _FKRGPerVerdTMFAKT The FKRGPerVerdTMFAKT value.
								**/
								public void setFKRGPerVerdTMFAKT(BigDecimal  _FKRGPerVerdTMFAKT)
								throws PcmlException {
									pcml.setValue(PGMNAME + ".P1PARM.FKRGPerVerdTMFAKT", _FKRGPerVerdTMFAKT);
								}
								
								// *Field:  Rekening
								/**
								    Get the Rekening value.
								 	@return The Rekening value.
									 **/
									public String getRekening()
									throws PcmlException {
										return (String) pcml.getValue(PGMNAME + ".P1PARM.Rekening");
									}
									
	/**
								    Set the Rekening value.
								    @param  _Rekening The Rekening value.
									**/
									public void setRekening(String  _Rekening)
									throws PcmlException {
										pcml.setValue(PGMNAME + ".P1PARM.Rekening", _Rekening);
									}
									
									// *Field:  Kostenplaats
									/**
									    Get the Kostenplaats value.
									 	@return The Kostenplaats value.
										 **/
										public String getKostenplaats()
										throws PcmlException {
											return (String) pcml.getValue(PGMNAME + ".P1PARM.Kostenplaats");
										}
										
	/**
									    Set the Kostenplaats value.
									    @param  _Kostenplaats The Kostenplaats value.
										**/
										public void setKostenplaats(String  _Kostenplaats)
										throws PcmlException {
											pcml.setValue(PGMNAME + ".P1PARM.Kostenplaats", _Kostenplaats);
										}
										
										// *Field:  Kostendrager
										/**
										    Get the Kostendrager value.
										 	@return The Kostendrager value.
											 **/
											public String getKostendrager()
											throws PcmlException {
												return (String) pcml.getValue(PGMNAME + ".P1PARM.Kostendrager");
											}
											
	/**
										    Set the Kostendrager value.
										    @param  _Kostendrager The Kostendrager value.
											**/
											public void setKostendrager(String  _Kostendrager)
											throws PcmlException {
												pcml.setValue(PGMNAME + ".P1PARM.Kostendrager", _Kostendrager);
											}
											
											// *Field:  Prestatie
											/**
											    Get the Prestatie value.
											 	@return The Prestatie value.
												 **/
												public String getPrestatie()
												throws PcmlException {
													return (String) pcml.getValue(PGMNAME + ".P1PARM.Prestatie");
												}
												
	/**
											    Set the Prestatie value.
											    @param  _Prestatie The Prestatie value.
												**/
												public void setPrestatie(String  _Prestatie)
												throws PcmlException {
													pcml.setValue(PGMNAME + ".P1PARM.Prestatie", _Prestatie);
												}
												
												// *Field:  Aktiviteit
												/**
												    Get the Aktiviteit value.
												 	@return The Aktiviteit value.
													 **/
													public String getAktiviteit()
													throws PcmlException {
														return (String) pcml.getValue(PGMNAME + ".P1PARM.Aktiviteit");
													}
													
	/**
												    Set the Aktiviteit value.
												    @param  _Aktiviteit The Aktiviteit value.
													**/
													public void setAktiviteit(String  _Aktiviteit)
													throws PcmlException {
														pcml.setValue(PGMNAME + ".P1PARM.Aktiviteit", _Aktiviteit);
													}
													
													// *Field:  FKRGKombinatieFAKT
													/**
													    Get the FKRGKombinatieFAKT value.
													 	@return The FKRGKombinatieFAKT value.
														 **/
														public String getFKRGKombinatieFAKT()
														throws PcmlException {
															return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGKombinatieFAKT");
														}
														
	/**
													    Set the FKRGKombinatieFAKT value.
													    @param  _FKRGKombinatieFAKT The FKRGKombinatieFAKT value.
														**/
														public void setFKRGKombinatieFAKT(String  _FKRGKombinatieFAKT)
														throws PcmlException {
															pcml.setValue(PGMNAME + ".P1PARM.FKRGKombinatieFAKT", _FKRGKombinatieFAKT);
														}
														
														// *Field:  FKRGToerekKortingFAKT
														/**
														    Get the FKRGToerekKortingFAKT value.
														 	@return The FKRGToerekKortingFAKT value.
															 **/
															public String getFKRGToerekKortingFAKT()
															throws PcmlException {
																return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGToerekKortingFAKT");
															}
															
	/**
														    Set the FKRGToerekKortingFAKT value.
														    @param  _FKRGToerekKortingFAKT The FKRGToerekKortingFAKT value.
															**/
															public void setFKRGToerekKortingFAKT(String  _FKRGToerekKortingFAKT)
															throws PcmlException {
																pcml.setValue(PGMNAME + ".P1PARM.FKRGToerekKortingFAKT", _FKRGToerekKortingFAKT);
															}
															
															// *Field:  FKRGToerekBTWFAKT
															/**
															    Get the FKRGToerekBTWFAKT value.
															 	@return The FKRGToerekBTWFAKT value.
																 **/
																public String getFKRGToerekBTWFAKT()
																throws PcmlException {
																	return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGToerekBTWFAKT");
																}
																
	/**
															    Set the FKRGToerekBTWFAKT value.
															    @param  _FKRGToerekBTWFAKT The FKRGToerekBTWFAKT value.
																**/
																public void setFKRGToerekBTWFAKT(String  _FKRGToerekBTWFAKT)
																throws PcmlException {
																	pcml.setValue(PGMNAME + ".P1PARM.FKRGToerekBTWFAKT", _FKRGToerekBTWFAKT);
																}
																
																// *Field:  CRDTCrediet
																/**
																    Get the CRDTCrediet value.
																 	@return The CRDTCrediet value.
																	 **/
																	public String getCRDTCrediet()
																	throws PcmlException {
																		return (String) pcml.getValue(PGMNAME + ".P1PARM.CRDTCrediet");
																	}
																	
	/**
																    Set the CRDTCrediet value.
																    @param  _CRDTCrediet The CRDTCrediet value.
																	**/
																	public void setCRDTCrediet(String  _CRDTCrediet)
																	throws PcmlException {
																		pcml.setValue(PGMNAME + ".P1PARM.CRDTCrediet", _CRDTCrediet);
																	}
																	
																	// *Field:  FKRGOmrekeneenheid
																	/**
																	    Get the FKRGOmrekeneenheid value.
																	 	@return The FKRGOmrekeneenheid value.
																		 **/
																		public String getFKRGOmrekeneenheid()
																		throws PcmlException {
																			return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGOmrekeneenheid");
																		}
																		
	/**
																	    Set the FKRGOmrekeneenheid value.
																	    @param  _FKRGOmrekeneenheid The FKRGOmrekeneenheid value.
																		**/
																		public void setFKRGOmrekeneenheid(String  _FKRGOmrekeneenheid)
																		throws PcmlException {
																			pcml.setValue(PGMNAME + ".P1PARM.FKRGOmrekeneenheid", _FKRGOmrekeneenheid);
																		}
																		
																		// *Field:  FKRGStuknummer
																		/**
																		    Get the FKRGStuknummer value.
																		 	@return The FKRGStuknummer value.
																			 **/
																			public String getFKRGStuknummer()
																			throws PcmlException {
																				return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGStuknummer");
																			}
																			
	/**
																		    Set the FKRGStuknummer value.
																		    @param  _FKRGStuknummer The FKRGStuknummer value.
																			**/
																			public void setFKRGStuknummer(String  _FKRGStuknummer)
																			throws PcmlException {
																				pcml.setValue(PGMNAME + ".P1PARM.FKRGStuknummer", _FKRGStuknummer);
																			}
																			
																			// *Field:  FKRGBoekdatum
																			/**
																			    Get the FKRGBoekdatum value.
																			 	@return The FKRGBoekdatum value.
																				 **/
																				public BigDecimal getFKRGBoekdatum()
																				throws PcmlException {
																					// FKRGBoekdatum is held as a number, not as text.
																					// Callers must pass a BigDecimal that fits the
																					// field's declared length and precision.
																					return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGBoekdatum");
																				}
																				
	/**
																			    Set the FKRGBoekdatum value.
																			    @param  _FKRGBoekdatum The FKRGBoekdatum value.
																				**/
																				public void setFKRGBoekdatum(BigDecimal  _FKRGBoekdatum)
																				throws PcmlException {
																					pcml.setValue(PGMNAME + ".P1PARM.FKRGBoekdatum", _FKRGBoekdatum);
																				}
																				
																				// *Field:  FKRGInternArtikelnummer
																				/**
																				    Get the FKRGInternArtikelnummer value.
																				 	@return The FKRGInternArtikelnummer value.
																					 **/
																					public String getFKRGInternArtikelnummer()
																					throws PcmlException {
																						return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGInternArtikelnummer");
																					}
																					
	/**
																				    Set the FKRGInternArtikelnummer value.
																				    @param  _FKRGInternArtikelnummer The FKRGInternArtikelnummer value.
																					**/
																					public void setFKRGInternArtikelnummer(String  _FKRGInternArtikelnummer)
																					throws PcmlException {
																						pcml.setValue(PGMNAME + ".P1PARM.FKRGInternArtikelnummer", _FKRGInternArtikelnummer);
																					}
																					
																					// *Field:  FKRGExternArtikelnummer
																					/**
																					    Get the FKRGExternArtikelnummer value.
																					 	@return The FKRGExternArtikelnummer value.
																						 **/
																						public String getFKRGExternArtikelnummer()
																						throws PcmlException {
																							return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGExternArtikelnummer");
																						}
																						
	/**
																					    Set the FKRGExternArtikelnummer value.
																					    @param  _FKRGExternArtikelnummer The FKRGExternArtikelnummer value.
																						**/
																						public void setFKRGExternArtikelnummer(String  _FKRGExternArtikelnummer)
																						throws PcmlException {
																							pcml.setValue(PGMNAME + ".P1PARM.FKRGExternArtikelnummer", _FKRGExternArtikelnummer);
																						}
																						
																						// *Field:  FKRGAdmVPLRSV
																						/**
																						    Get the FKRGAdmVPLRSV value.
																						 	@return The FKRGAdmVPLRSV value.
																							 **/
																							public String getFKRGAdmVPLRSV()
																							throws PcmlException {
																								return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGAdmVPLRSV");
																							}
																							
	/**
																						    Set the FKRGAdmVPLRSV value.
																						    @param  _FKRGAdmVPLRSV The FKRGAdmVPLRSV value.
																							**/
																							public void setFKRGAdmVPLRSV(String  _FKRGAdmVPLRSV)
																							throws PcmlException {
																								pcml.setValue(PGMNAME + ".P1PARM.FKRGAdmVPLRSV", _FKRGAdmVPLRSV);
																							}
																							
																							// *Field:  FKRGBoekjaarVPLRSV
																							/**
																							    Get the FKRGBoekjaarVPLRSV value.
																							 	@return The FKRGBoekjaarVPLRSV value.
																								 **/
																								public String getFKRGBoekjaarVPLRSV()
																								throws PcmlException {
																									return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGBoekjaarVPLRSV");
																								}
																								
	/**
																							    Set the FKRGBoekjaarVPLRSV value.
																							    @param  _FKRGBoekjaarVPLRSV The FKRGBoekjaarVPLRSV value.
																								**/
																								public void setFKRGBoekjaarVPLRSV(String  _FKRGBoekjaarVPLRSV)
																								throws PcmlException {
																									pcml.setValue(PGMNAME + ".P1PARM.FKRGBoekjaarVPLRSV", _FKRGBoekjaarVPLRSV);
																								}
																								
																								// *Field:  PeriodeAfboeking
																								/**
																								    Get the PeriodeAfboeking value.
																								 	@return The PeriodeAfboeking value.
																									 **/
																									public BigDecimal getPeriodeAfboeking()
																									throws PcmlException {
																										return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.PeriodeAfboeking");
																									}
																									
	/**
																								    Set the PeriodeAfboeking value.
																								    @param  _PeriodeAfboeking The PeriodeAfboeking value.
																									**/
																									public void setPeriodeAfboeking(BigDecimal  _PeriodeAfboeking)
																									throws PcmlException {
																										pcml.setValue(PGMNAME + ".P1PARM.PeriodeAfboeking", _PeriodeAfboeking);
																									}
																									
																									// *Field:  FKRGPeriodeverdVPLRSV
																									/**
																									    Get the FKRGPeriodeverdVPLRSV value.
																									 	@return The FKRGPeriodeverdVPLRSV value.
																										 **/
																										public String getFKRGPeriodeverdVPLRSV()
																										throws PcmlException {
																											return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGPeriodeverdVPLRSV");
																										}
																										
	/**
																									    Set the FKRGPeriodeverdVPLRSV value.
																									    @param  _FKRGPeriodeverdVPLRSV The FKRGPeriodeverdVPLRSV value.
																										**/
																										public void setFKRGPeriodeverdVPLRSV(String  _FKRGPeriodeverdVPLRSV)
																										throws PcmlException {
																											pcml.setValue(PGMNAME + ".P1PARM.FKRGPeriodeverdVPLRSV", _FKRGPeriodeverdVPLRSV);
																										}
																										
																										// *Field:  FKRGBkjrVerdTMVPRS
																										/**
																										    Get the FKRGBkjrVerdTMVPRS value.
																										 	@return The FKRGBkjrVerdTMVPRS value.
																											 **/
																											public String getFKRGBkjrVerdTMVPRS()
																											throws PcmlException {
																												return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGBkjrVerdTMVPRS");
																											}
																											
	/**
																										    Set the FKRGBkjrVerdTMVPRS value.
																										    @param  _FKRGBkjrVerdTMVPRS The FKRGBkjrVerdTMVPRS value.
																											**/
																											public void setFKRGBkjrVerdTMVPRS(String  _FKRGBkjrVerdTMVPRS)
																											throws PcmlException {
																												pcml.setValue(PGMNAME + ".P1PARM.FKRGBkjrVerdTMVPRS", _FKRGBkjrVerdTMVPRS);
																											}
																											
																											// *Field:  FKRGPerVerdTmVPRS
																											/**
																											    Get the FKRGPerVerdTmVPRS value.
																											 	@return The FKRGPerVerdTmVPRS value.
																												 **/
																												public BigDecimal getFKRGPerVerdTmVPRS()
																												throws PcmlException {
																													return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGPerVerdTmVPRS");
																												}
																												
	/**
																											    Set the FKRGPerVerdTmVPRS value.
																											    @param  _FKRGPerVerdTmVPRS The FKRGPerVerdTmVPRS value.
																												**/
																												public void setFKRGPerVerdTmVPRS(BigDecimal  _FKRGPerVerdTmVPRS)
																												throws PcmlException {
																													pcml.setValue(PGMNAME + ".P1PARM.FKRGPerVerdTmVPRS", _FKRGPerVerdTmVPRS);
																												}
																												
																												// *Field:  VPBKVerplichting
																												/**
																												    Get the VPBKVerplichting value.
																												 	@return The VPBKVerplichting value.
																													 **/
																													public BigDecimal getVPBKVerplichting()
																													throws PcmlException {
																														return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPBKVerplichting");
																													}
																													
	/**
																												    Set the VPBKVerplichting value.
																												    @param  _VPBKVerplichting The VPBKVerplichting value.
																													**/
																													public void setVPBKVerplichting(BigDecimal  _VPBKVerplichting)
																													throws PcmlException {
																														pcml.setValue(PGMNAME + ".P1PARM.VPBKVerplichting", _VPBKVerplichting);
																													}
																													
																													// *Field:  Reservering
																													/**
																													    Get the Reservering value.
																													 	@return The Reservering value.
																														 **/
																														public BigDecimal getReservering()
																														throws PcmlException {
																															return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Reservering");
																														}
																														
	/**
																													    Set the Reservering value.
																													    @param  _Reservering The Reservering value.
																														**/
																														public void setReservering(BigDecimal  _Reservering)
																														throws PcmlException {
																															pcml.setValue(PGMNAME + ".P1PARM.Reservering", _Reservering);
																														}
																														
																														// *Field:  FKRGVPLRSVAfgewerkt
																														/**
																														    Get the FKRGVPLRSVAfgewerkt value.
																														 	@return The FKRGVPLRSVAfgewerkt value.
																															 **/
																															public String getFKRGVPLRSVAfgewerkt()
																															throws PcmlException {
																																return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGVPLRSVAfgewerkt");
																															}
																															
	/**
																														    Set the FKRGVPLRSVAfgewerkt value.
																														    @param  _FKRGVPLRSVAfgewerkt The FKRGVPLRSVAfgewerkt value.
																															**/
																															public void setFKRGVPLRSVAfgewerkt(String  _FKRGVPLRSVAfgewerkt)
																															throws PcmlException {
																																pcml.setValue(PGMNAME + ".P1PARM.FKRGVPLRSVAfgewerkt", _FKRGVPLRSVAfgewerkt);
																															}
																															
																															// *Field:  FKRGAfwijkendeAdministr
																															/**
																															    Get the FKRGAfwijkendeAdministr value.
																															 	@return The FKRGAfwijkendeAdministr value.
																																 **/
																																public String getFKRGAfwijkendeAdministr()
																																throws PcmlException {
																																	return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGAfwijkendeAdministr");
																																}
																																
	/**
																															    Set the FKRGAfwijkendeAdministr value.
																															    @param  _FKRGAfwijkendeAdministr The FKRGAfwijkendeAdministr value.
																																**/
																																public void setFKRGAfwijkendeAdministr(String  _FKRGAfwijkendeAdministr)
																																throws PcmlException {
																																	pcml.setValue(PGMNAME + ".P1PARM.FKRGAfwijkendeAdministr", _FKRGAfwijkendeAdministr);
																																}
																																
																																// *Field:  FKRGMutatieInd1
																																/**
																																    Get the FKRGMutatieInd1 value.
																																 	@return The FKRGMutatieInd1 value.
																																	 **/
																																	public BigDecimal getFKRGMutatieInd1()
																																	throws PcmlException {
																																		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd1");
																																	}
																																	
	/**
																																    Set the FKRGMutatieInd1 value.
																																    @param  _FKRGMutatieInd1 The FKRGMutatieInd1 value.
																																	**/
																																	public void setFKRGMutatieInd1(BigDecimal  _FKRGMutatieInd1)
																																	throws PcmlException {
																																		pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd1", _FKRGMutatieInd1);
																																	}
																																	
																																	// *Field:  FKRGMutatieInd2
																																	/**
																																	    Get the FKRGMutatieInd2 value.
																																	 	@return The FKRGMutatieInd2 value.
																																		 **/
																																		public BigDecimal getFKRGMutatieInd2()
																																		throws PcmlException {
																																			return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd2");
																																		}
																																		
	/**
																																	    Set the FKRGMutatieInd2 value.
																																	    @param  _FKRGMutatieInd2 The FKRGMutatieInd2 value.
																																		**/
																																		public void setFKRGMutatieInd2(BigDecimal  _FKRGMutatieInd2)
																																		throws PcmlException {
																																			pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd2", _FKRGMutatieInd2);
																																		}
																																		
																																		// *Field:  FKRGMutatieInd3
																																		/**
																																		    Get the FKRGMutatieInd3 value.
																																		 	@return The FKRGMutatieInd3 value.
																																			 **/
																																			public String getFKRGMutatieInd3()
																																			throws PcmlException {
																																				return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd3");
																																			}
																																			
	/**
																																		    Set the FKRGMutatieInd3 value.
																																		    @param  _FKRGMutatieInd3 The FKRGMutatieInd3 value.
																																			**/
																																			public void setFKRGMutatieInd3(String  _FKRGMutatieInd3)
																																			throws PcmlException {
																																				pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd3", _FKRGMutatieInd3);
																																			}
																																			
																																			// *Field:  FKRGMutatieInd4
																																			/**
																																			    Get the FKRGMutatieInd4 value.
																																			 	@return The FKRGMutatieInd4 value.
																																				 **/
																																				public String getFKRGMutatieInd4()
																																				throws PcmlException {
																																					return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd4");
																																				}
																																				
	/**
																																			    Set the FKRGMutatieInd4 value.
																																			    @param  _FKRGMutatieInd4 The FKRGMutatieInd4 value.
																																				**/
																																				public void setFKRGMutatieInd4(String  _FKRGMutatieInd4)
																																				throws PcmlException {
																																					pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd4", _FKRGMutatieInd4);
																																				}
																																				
																																				// *Field:  FKRGMutatieInd5
																																				/**
																																				    Get the FKRGMutatieInd5 value.
																																				 	@return The FKRGMutatieInd5 value.
																																					 **/
																																					public String getFKRGMutatieInd5()
																																					throws PcmlException {
																																						return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd5");
																																					}
																																					
	/**
																																				    Set the FKRGMutatieInd5 value.
																																				    @param  _FKRGMutatieInd5 The FKRGMutatieInd5 value.
																																					**/
																																					public void setFKRGMutatieInd5(String  _FKRGMutatieInd5)
																																					throws PcmlException {
																																						pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd5", _FKRGMutatieInd5);
																																					}
																																					
																																					// *Field:  FKRGMutatieInd6
																																					/**
																																					    Get the FKRGMutatieInd6 value.
																																					 	@return The FKRGMutatieInd6 value.
																																						 **/
																																						public String getFKRGMutatieInd6()
																																						throws PcmlException {
																																							return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd6");
																																						}
																																						
	/**
																																					    Set the FKRGMutatieInd6 value.
																																					    @param  _FKRGMutatieInd6 The FKRGMutatieInd6 value.
																																						**/
																																						public void setFKRGMutatieInd6(String  _FKRGMutatieInd6)
																																						throws PcmlException {
																																							pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd6", _FKRGMutatieInd6);
																																						}
																																						
																																						// *Field:  FKRGMutatieInd7
																																						/**
																																						    Get the FKRGMutatieInd7 value.
																																						 	@return The FKRGMutatieInd7 value.
																																							 **/
																																							public String getFKRGMutatieInd7()
																																							throws PcmlException {
																																								return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd7");
																																							}
																																							
	/**
																																						    Set the FKRGMutatieInd7 value.
																																						    @param  _FKRGMutatieInd7 The FKRGMutatieInd7 value.
																																							**/
																																							public void setFKRGMutatieInd7(String  _FKRGMutatieInd7)
																																							throws PcmlException {
																																								pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd7", _FKRGMutatieInd7);
																																							}
																																							
																																							// *Field:  FKRGMutatieInd8
																																							/**
																																							    Get the FKRGMutatieInd8 value.
																																							 	@return The FKRGMutatieInd8 value.
																																								 **/
																																								public String getFKRGMutatieInd8()
																																								throws PcmlException {
																																									return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGMutatieInd8");
																																								}
																																								
	/**
																																							    Set the FKRGMutatieInd8 value.
																																							    @param  _FKRGMutatieInd8 The FKRGMutatieInd8 value.
																																								**/
																																								public void setFKRGMutatieInd8(String  _FKRGMutatieInd8)
																																								throws PcmlException {
																																									pcml.setValue(PGMNAME + ".P1PARM.FKRGMutatieInd8", _FKRGMutatieInd8);
																																								}
																																								
																																								// *Field:  FKRGGebruikerscode1
																																								/**
																																								    Get the FKRGGebruikerscode1 value.
																																								 	@return The FKRGGebruikerscode1 value.
																																									 **/
																																									public String getFKRGGebruikerscode1()
																																									throws PcmlException {
																																										return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGGebruikerscode1");
																																									}
																																									
	/**
																																								    Set the FKRGGebruikerscode1 value.
																																								    @param  _FKRGGebruikerscode1 The FKRGGebruikerscode1 value.
																																									**/
																																									public void setFKRGGebruikerscode1(String  _FKRGGebruikerscode1)
																																									throws PcmlException {
																																										pcml.setValue(PGMNAME + ".P1PARM.FKRGGebruikerscode1", _FKRGGebruikerscode1);
																																									}
																																									
																																									// *Field:  FKRGGebruikerscode2
																																									/**
																																									    Get the FKRGGebruikerscode2 value.
																																									 	@return The FKRGGebruikerscode2 value.
																																										 **/
																																										public String getFKRGGebruikerscode2()
																																										throws PcmlException {
																																											return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGGebruikerscode2");
																																										}
																																										
	/**
																																									    Set the FKRGGebruikerscode2 value.
																																									    @param  _FKRGGebruikerscode2 The FKRGGebruikerscode2 value.
																																										**/
																																										public void setFKRGGebruikerscode2(String  _FKRGGebruikerscode2)
																																										throws PcmlException {
																																											pcml.setValue(PGMNAME + ".P1PARM.FKRGGebruikerscode2", _FKRGGebruikerscode2);
																																										}
																																										
																																										// *Field:  FKRGGebruikerscode3
																																										/**
																																										    Get the FKRGGebruikerscode3 value.
																																										 	@return The FKRGGebruikerscode3 value.
																																											 **/
																																											public String getFKRGGebruikerscode3()
																																											throws PcmlException {
																																												return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGGebruikerscode3");
																																											}
																																											
	/**
																																										    Set the FKRGGebruikerscode3 value.
																																										    @param  _FKRGGebruikerscode3 The FKRGGebruikerscode3 value.
																																											**/
																																											public void setFKRGGebruikerscode3(String  _FKRGGebruikerscode3)
																																											throws PcmlException {
																																												pcml.setValue(PGMNAME + ".P1PARM.FKRGGebruikerscode3", _FKRGGebruikerscode3);
																																											}
																																											
																																											// *Field:  FKRGKorrektiekodeDC
																																											/**
																																											    Get the FKRGKorrektiekodeDC value.
																																											 	@return The FKRGKorrektiekodeDC value.
																																												 **/
																																												public String getFKRGKorrektiekodeDC()
																																												throws PcmlException {
																																													return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGKorrektiekodeDC");
																																												}
																																												
	/**
																																											    Set the FKRGKorrektiekodeDC value.
																																											    @param  _FKRGKorrektiekodeDC The FKRGKorrektiekodeDC value.
																																												**/
																																												public void setFKRGKorrektiekodeDC(String  _FKRGKorrektiekodeDC)
																																												throws PcmlException {
																																													pcml.setValue(PGMNAME + ".P1PARM.FKRGKorrektiekodeDC", _FKRGKorrektiekodeDC);
																																												}
																																												
																																												// *Field:  FKRGGekoppeldMetVAAMUT
																																												/**
																																												    Get the FKRGGekoppeldMetVAAMUT value.
																																												 	@return The FKRGGekoppeldMetVAAMUT value.
																																													 **/
																																													public String getFKRGGekoppeldMetVAAMUT()
																																													throws PcmlException {
																																														return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGGekoppeldMetVAAMUT");
																																													}
																																													
	/**
																																												    Set the FKRGGekoppeldMetVAAMUT value.
																																												    @param  _FKRGGekoppeldMetVAAMUT The FKRGGekoppeldMetVAAMUT value.
																																													**/
																																													public void setFKRGGekoppeldMetVAAMUT(String  _FKRGGekoppeldMetVAAMUT)
																																													throws PcmlException {
																																														pcml.setValue(PGMNAME + ".P1PARM.FKRGGekoppeldMetVAAMUT", _FKRGGekoppeldMetVAAMUT);
																																													}
																																													
																																													// *Field:  FKRGFACMutatieindicatie
																																													/**
																																													    Get the FKRGFACMutatieindicatie value.
																																													 	@return The FKRGFACMutatieindicatie value.
																																														 **/
																																														public String getFKRGFACMutatieindicatie()
																																														throws PcmlException {
																																															return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGFACMutatieindicatie");
																																														}
																																														
	/**
																																													    Set the FKRGFACMutatieindicatie value.
																																													    @param  _FKRGFACMutatieindicatie The FKRGFACMutatieindicatie value.
																																														**/
																																														public void setFKRGFACMutatieindicatie(String  _FKRGFACMutatieindicatie)
																																														throws PcmlException {
																																															pcml.setValue(PGMNAME + ".P1PARM.FKRGFACMutatieindicatie", _FKRGFACMutatieindicatie);
																																														}
																																														
																																														// *Field:  FKRGFMVolgnummer
																																														/**
																																														    Get the FKRGFMVolgnummer value.
																																														 	@return The FKRGFMVolgnummer value.
																																															 **/
																																															public BigDecimal getFKRGFMVolgnummer()
																																															throws PcmlException {
																																																return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGFMVolgnummer");
																																															}
																																															
	/**
																																														    Set the FKRGFMVolgnummer value.
																																														    @param  _FKRGFMVolgnummer The FKRGFMVolgnummer value.
																																															**/
																																															public void setFKRGFMVolgnummer(BigDecimal  _FKRGFMVolgnummer)
																																															throws PcmlException {
																																																pcml.setValue(PGMNAME + ".P1PARM.FKRGFMVolgnummer", _FKRGFMVolgnummer);
																																															}
																																															
																																															// *Field:  FKRGFoutkode
																																															/**
																																															    Get the FKRGFoutkode value.
																																															 	@return The FKRGFoutkode value.
																																																 **/
																																																public String getFKRGFoutkode()
																																																throws PcmlException {
																																																	return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGFoutkode");
																																																}
																																																
	/**
																																															    Set the FKRGFoutkode value.
																																															    @param  _FKRGFoutkode The FKRGFoutkode value.
																																																**/
																																																public void setFKRGFoutkode(String  _FKRGFoutkode)
																																																throws PcmlException {
																																																	pcml.setValue(PGMNAME + ".P1PARM.FKRGFoutkode", _FKRGFoutkode);
																																																}
																																																
																																																// *Field:  FKRGFoutveld
																																																/**
																																																    Get the FKRGFoutveld value.
																																																 	@return The FKRGFoutveld value.
																																																	 **/
																																																	public String getFKRGFoutveld()
																																																	throws PcmlException {
																																																		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRGFoutveld");
																																																	}
																																																	
	/**
																																																    Set the FKRGFoutveld value.
																																																    @param  _FKRGFoutveld The FKRGFoutveld value.
																																																	**/
																																																	public void setFKRGFoutveld(String  _FKRGFoutveld)
																																																	throws PcmlException {
																																																		pcml.setValue(PGMNAME + ".P1PARM.FKRGFoutveld", _FKRGFoutveld);
																																																	}
																																																	
																																																	// *Field:  FKRGAfwijkendToerBedr
																																																	/**
																																																	    Get the FKRGAfwijkendToerBedr value.
																																																	 	@return The FKRGAfwijkendToerBedr value.
																																																		 **/
																																																		public BigDecimal getFKRGAfwijkendToerBedr()
																																																		throws PcmlException {
																																																			return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGAfwijkendToerBedr");
																																																		}
																																																		
	/**
																																																	    Set the FKRGAfwijkendToerBedr value.
																																																	    @param  _FKRGAfwijkendToerBedr The FKRGAfwijkendToerBedr value.
																																																		**/
																																																		public void setFKRGAfwijkendToerBedr(BigDecimal  _FKRGAfwijkendToerBedr)
																																																		throws PcmlException {
																																																			pcml.setValue(PGMNAME + ".P1PARM.FKRGAfwijkendToerBedr", _FKRGAfwijkendToerBedr);
																																																		}
																																																		
																																																		// *Field:  FKRGBedragGrondslag
																																																		/**
																																																		    Get the FKRGBedragGrondslag value.
																																																		 	@return The FKRGBedragGrondslag value.
																																																			 **/
																																																			public BigDecimal getFKRGBedragGrondslag()
																																																			throws PcmlException {
																																																				return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGBedragGrondslag");
																																																			}
																																																			
	/**
																																																		    Set the FKRGBedragGrondslag value.
																																																		    @param  _FKRGBedragGrondslag The FKRGBedragGrondslag value.
																																																			**/
																																																			public void setFKRGBedragGrondslag(BigDecimal  _FKRGBedragGrondslag)
																																																			throws PcmlException {
																																																				pcml.setValue(PGMNAME + ".P1PARM.FKRGBedragGrondslag", _FKRGBedragGrondslag);
																																																			}
																																																			
																																																			// *Field:  FKRGNietTerugvBedrag
																																																			/**
																																																			    Get the FKRGNietTerugvBedrag value.
																																																			 	@return The FKRGNietTerugvBedrag value.
																																																				 **/
																																																				public BigDecimal getFKRGNietTerugvBedrag()
																																																				throws PcmlException {
																																																					return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGNietTerugvBedrag");
																																																				}
																																																				
	/**
																																																			    Set the FKRGNietTerugvBedrag value.
																																																			    @param  _FKRGNietTerugvBedrag The FKRGNietTerugvBedrag value.
																																																				**/
																																																				public void setFKRGNietTerugvBedrag(BigDecimal  _FKRGNietTerugvBedrag)
																																																				throws PcmlException {
																																																					pcml.setValue(PGMNAME + ".P1PARM.FKRGNietTerugvBedrag", _FKRGNietTerugvBedrag);
																																																				}
																																																				
																																																				// *Field:  FKRGBTWPerecntage
																																																				/**
																																																				    Get the FKRGBTWPerecntage value.
																																																				 	@return The FKRGBTWPerecntage value.
																																																					 **/
																																																					public BigDecimal getFKRGBTWPerecntage()
																																																					throws PcmlException {
																																																						// The name is spelled FKRGBTWPerecntage in both the
																																																						// method and the PCML path. Correcting only one of
																																																						// the two breaks the lookup.
																																																						return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRGBTWPerecntage");
																																																					}
																																																					
	/**
																																																				    Set the FKRGBTWPerecntage value.
																																																				    @param  _FKRGBTWPerecntage The FKRGBTWPerecntage value.
																																																					**/
																																																					public void setFKRGBTWPerecntage(BigDecimal  _FKRGBTWPerecntage)
																																																					throws PcmlException {
																																																						pcml.setValue(PGMNAME + ".P1PARM.FKRGBTWPerecntage", _FKRGBTWPerecntage);
																																																					}
																																																					
																																																					// *Field:  GebruikerOnderhoud
																																																					/**
																																																					    Get the GebruikerOnderhoud value.
																																																					 	@return The GebruikerOnderhoud value.
																																																						 **/
																																																						public String getGebruikerOnderhoud()
																																																						throws PcmlException {
																																																							return (String) pcml.getValue(PGMNAME + ".P1PARM.GebruikerOnderhoud");
																																																						}
																																																						
	/**
																																																					    Set the GebruikerOnderhoud value.
																																																					    @param  _GebruikerOnderhoud The GebruikerOnderhoud value.
																																																						**/
																																																						public void setGebruikerOnderhoud(String  _GebruikerOnderhoud)
																																																						throws PcmlException {
																																																							pcml.setValue(PGMNAME + ".P1PARM.GebruikerOnderhoud", _GebruikerOnderhoud);
																																																						}
																																																						
																																																						// *Field:  WerkstationOnderhoud
																																																						/**
																																																						    Get the WerkstationOnderhoud value.
																																																						 	@return The WerkstationOnderhoud value.
																																																							 **/
																																																							public String getWerkstationOnderhoud()
																																																							throws PcmlException {
																																																								return (String) pcml.getValue(PGMNAME + ".P1PARM.WerkstationOnderhoud");
																																																							}
																																																							
	/**
																																																						    Set the WerkstationOnderhoud value.
																																																						    @param  _WerkstationOnderhoud The WerkstationOnderhoud value.
																																																							**/
																																																							public void setWerkstationOnderhoud(String  _WerkstationOnderhoud)
																																																							throws PcmlException {
																																																								pcml.setValue(PGMNAME + ".P1PARM.WerkstationOnderhoud", _WerkstationOnderhoud);
																																																							}
																																																							
																																																							// *Field:  DatumOnderhoud
																																																							/**
																																																							    Get the DatumOnderhoud value.
																																																							 	@return The DatumOnderhoud value.
																																																								 **/
																																																								public BigDecimal getDatumOnderhoud()
																																																								throws PcmlException {
																																																									return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DatumOnderhoud");
																																																								}
																																																								
	/**
																																																							    Set the DatumOnderhoud value.
																																																							    @param  _DatumOnderhoud The DatumOnderhoud value.
																																																								**/
																																																								public void setDatumOnderhoud(BigDecimal  _DatumOnderhoud)
																																																								throws PcmlException {
																																																									pcml.setValue(PGMNAME + ".P1PARM.DatumOnderhoud", _DatumOnderhoud);
																																																								}
																																																								
																																																								// *Field:  TijdstipOnderhoud
																																																								/**
																																																								    Get the TijdstipOnderhoud value.
																																																								 	@return The TijdstipOnderhoud value.
																																																									 **/
																																																									public BigDecimal getTijdstipOnderhoud()
																																																									throws PcmlException {
																																																										return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.TijdstipOnderhoud");
																																																									}
																																																									
	/**
																																																								    Set the TijdstipOnderhoud value.
																																																								    @param  _TijdstipOnderhoud The TijdstipOnderhoud value.
																																																									**/
																																																									public void setTijdstipOnderhoud(BigDecimal  _TijdstipOnderhoud)
																																																									throws PcmlException {
																																																										pcml.setValue(PGMNAME + ".P1PARM.TijdstipOnderhoud", _TijdstipOnderhoud);
																																																									}
																																																									
																																																									// *Field:  FKRGCMSPRSHoofdproject
																																																									/**
																																																									    Get the FKRGCMSPRSHoofdproject value.
																																																									 	@return The FKRGCMSPRSHoofdproject value.
																																																										 **/
																																																										public String getFKRGCMSPRSHoofdproject()
																																																										throws PcmlException {
																																																											// The last four fields live under P2PARM, not
																																																											// P1PARM. The path segment must match the structure
																																																											// name in the PCML document, or the lookup fails
																																																											// with a PcmlException.
																																																											return (String) pcml.getValue(PGMNAME + ".P2PARM.FKRGCMSPRSHoofdproject");
																																																										}
																																																										
	/**
																																																									    Set the FKRGCMSPRSHoofdproject value.
																																																									    @param  _FKRGCMSPRSHoofdproject The FKRGCMSPRSHoofdproject value.
																																																										**/
																																																										public void setFKRGCMSPRSHoofdproject(String  _FKRGCMSPRSHoofdproject)
																																																										throws PcmlException {
																																																											pcml.setValue(PGMNAME + ".P2PARM.FKRGCMSPRSHoofdproject", _FKRGCMSPRSHoofdproject);
																																																										}
																																																										
																																																										// *Field:  FKRGCMSPRSSubproject
																																																										/**
																																																										    Get the FKRGCMSPRSSubproject value.
																																																										 	@return The FKRGCMSPRSSubproject value.
																																																											 **/
																																																											public String getFKRGCMSPRSSubproject()
																																																											throws PcmlException {
																																																												return (String) pcml.getValue(PGMNAME + ".P2PARM.FKRGCMSPRSSubproject");
																																																											}
																																																											
	/**
																																																										    Set the FKRGCMSPRSSubproject value.
																																																										    @param  _FKRGCMSPRSSubproject The FKRGCMSPRSSubproject value.
																																																											**/
																																																											public void setFKRGCMSPRSSubproject(String  _FKRGCMSPRSSubproject)
																																																											throws PcmlException {
																																																												pcml.setValue(PGMNAME + ".P2PARM.FKRGCMSPRSSubproject", _FKRGCMSPRSSubproject);
																																																											}
																																																											
																																																											// *Field:  FKRGCMSPRSWerksoort
																																																											/**
																																																											    Get the FKRGCMSPRSWerksoort value.
																																																											 	@return The FKRGCMSPRSWerksoort value.
																																																												 **/
																																																												public String getFKRGCMSPRSWerksoort()
																																																												throws PcmlException {
																																																													return (String) pcml.getValue(PGMNAME + ".P2PARM.FKRGCMSPRSWerksoort");
																																																												}
																																																												
	/**
																																																											    Set the FKRGCMSPRSWerksoort value.
																																																											    @param  _FKRGCMSPRSWerksoort The FKRGCMSPRSWerksoort value.
																																																												**/
																																																												public void setFKRGCMSPRSWerksoort(String  _FKRGCMSPRSWerksoort)
																																																												throws PcmlException {
																																																													pcml.setValue(PGMNAME + ".P2PARM.FKRGCMSPRSWerksoort", _FKRGCMSPRSWerksoort);
																																																												}
																																																												
																																																												// *Field:  FKRGCMSPRSMedewerker
																																																												/**
																																																												    Get the FKRGCMSPRSMedewerker value.
																																																												 	@return The FKRGCMSPRSMedewerker value.
																																																													 **/
																																																													public String getFKRGCMSPRSMedewerker()
																																																													throws PcmlException {
																																																														return (String) pcml.getValue(PGMNAME + ".P2PARM.FKRGCMSPRSMedewerker");
																																																													}
																																																													
	/**
																																																												    Set the FKRGCMSPRSMedewerker value.
																																																												    @param  _FKRGCMSPRSMedewerker The FKRGCMSPRSMedewerker value.
																																																													**/
																																																													public void setFKRGCMSPRSMedewerker(String  _FKRGCMSPRSMedewerker)
																																																													throws PcmlException {
																																																														pcml.setValue(PGMNAME + ".P2PARM.FKRGCMSPRSMedewerker", _FKRGCMSPRSMedewerker);
																																																													}



    /**
     * Puts every parameter this adapter exposes into a known state, so no field keeps a value from
     * an earlier use of the same document. Text fields get "" and numeric fields get zero,
     * matching the type each getter casts to. When a field is added to the accessors, it must also
     * be added here, or it keeps whatever value it had before.
     */
    @Override
    protected void initialize() throws PcmlException {
        
        // The return code is cleared first, so a value from an earlier call is not read back as
        // this call's result.
        setReturnCode("");
		// new BigDecimal(0) has scale 0. The PCML conversion then fits it to the field's declared
		// decimals.
		setBatchnummer(new BigDecimal(0));
		setFKKPFaktuurStuknummer(new BigDecimal(0));
		setFKRGFaktuurregel(new BigDecimal(0));
		setFKRGOmschrijving("");
		setFKRGBedrag(new BigDecimal(0));
		setFKRGAantal(new BigDecimal(0));
		setFKRGPrijs(new BigDecimal(0));
		setFKRGBerekendBedrag(new BigDecimal(0));
		setFKRGBerekendBedrBasis(new BigDecimal(0));
		setFKRGBTWBedrag(new BigDecimal(0));
		setFKRGAdmAfbFaktuur("");
		setFKRGBoekjaarFAKT("");
		setFKRGBoekingsperiodeFAKT(new BigDecimal(0));
		setFKRGPeriodeverdFAKT("");
		setFKRGBkjrVerdTMFAKT("");
		setFKRGPerVerdTMFAKT(new BigDecimal(0));
		setRekening("");
		setKostenplaats("");
		setKostendrager("");
		setPrestatie("");
		setAktiviteit("");
		setFKRGKombinatieFAKT("");
		setFKRGToerekKortingFAKT("");
		setFKRGToerekBTWFAKT("");
		setCRDTCrediet("");
		setFKRGOmrekeneenheid("");
		setFKRGStuknummer("");
		setFKRGBoekdatum(new BigDecimal(0));
		setFKRGInternArtikelnummer("");
		setFKRGExternArtikelnummer("");
		setFKRGAdmVPLRSV("");
		setFKRGBoekjaarVPLRSV("");
		setPeriodeAfboeking(new BigDecimal(0));
		setFKRGPeriodeverdVPLRSV("");
		setFKRGBkjrVerdTMVPRS("");
		setFKRGPerVerdTmVPRS(new BigDecimal(0));
		setVPBKVerplichting(new BigDecimal(0));
		setReservering(new BigDecimal(0));
		setFKRGVPLRSVAfgewerkt("");
		setFKRGAfwijkendeAdministr("");
		setFKRGMutatieInd1(new BigDecimal(0));
		setFKRGMutatieInd2(new BigDecimal(0));
		setFKRGMutatieInd3("");
		setFKRGMutatieInd4("");
		setFKRGMutatieInd5("");
		setFKRGMutatieInd6("");
		setFKRGMutatieInd7("");
		setFKRGMutatieInd8("");
		setFKRGGebruikerscode1("");
		setFKRGGebruikerscode2("");
		setFKRGGebruikerscode3("");
		setFKRGKorrektiekodeDC("");
		setFKRGGekoppeldMetVAAMUT("");
		setFKRGFACMutatieindicatie("");
		setFKRGFMVolgnummer(new BigDecimal(0));
		setFKRGFoutkode("");
		setFKRGFoutveld("");
		setFKRGAfwijkendToerBedr(new BigDecimal(0));
		setFKRGBedragGrondslag(new BigDecimal(0));
		setFKRGNietTerugvBedrag(new BigDecimal(0));
		setFKRGBTWPerecntage(new BigDecimal(0));
		setGebruikerOnderhoud("");
		setWerkstationOnderhoud("");
		setDatumOnderhoud(new BigDecimal(0));
		setTijdstipOnderhoud(new BigDecimal(0));
		// The P2PARM fields are reset in the same way as those in P1PARM.
		setFKRGCMSPRSHoofdproject("");
		setFKRGCMSPRSSubproject("");
		setFKRGCMSPRSWerksoort("");
		setFKRGCMSPRSMedewerker("");


    }

	/**
	 * The base class uses this name to find and load the PCML document for this adapter.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * This returns the same name used as the path prefix in every accessor. The two must stay
	 * equal.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}

	@Override
	public String getFoutkode() throws Exception {
		return getFKRGFoutkode();
	}

	@Override
	public ArrayList getFoutkodeCollection() throws Exception {
		ArrayList collection = new ArrayList();
		if (getFoutkode().trim().length() > 0) {
			collection.add(getFoutkode());
		}
		return collection;
	}

	@Override
	public String getFoutveld() throws Exception {
		return getFKRGFoutveld();
	}
}
