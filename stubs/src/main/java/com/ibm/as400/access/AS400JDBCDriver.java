package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): the JDBC driver of the host's database. The
 * host's database is the H2 database of the settings (jdbc:h2 URLs), so loading this driver class
 * loads and registers H2's driver, which it is.
 */
public class AS400JDBCDriver extends org.h2.Driver {
}
