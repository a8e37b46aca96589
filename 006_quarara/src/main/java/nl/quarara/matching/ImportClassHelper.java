package nl.quarara.matching;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImportClassHelper {
  private String classFileName;
  
  public ImportClassHelper(String classFileName, byte[] bytes) throws Exception {
    this.classFileName = classFileName;
    
    validateForJavaClass(bytes);
    
    String pckg = retrievePackageName(bytes);
    
    // WebSphere specific:
    handleWebSphereEnvironment(bytes, pckg);
  }
  
  private void validateForJavaClass(byte[] bytes) throws Exception {
    if (0 == bytes.length) {
      throw new IllegalArgumentException("Bestand is leeg !");
    }
    
    // Java classes starten altijd met 'cafe babe'
    String[] cafeBabe = new String[]{"-54", "-2", "-70", "-66"};
    for (int i = 0; i < 4; i++) {
      if (Byte.parseByte(cafeBabe[i]) != bytes[i]) {
        throw new IllegalArgumentException("Bestand is geen JAVA class !");
      }
    }
    
  }
  
  private String retrievePackageName(byte[] bytes) throws Exception {
    // Package naam bepalen; de package naam begint met nl/
    String thePackage = ""; // Geen package bepaalbaar
    String uploadFileNameWithExtension = classFileName;
    
    // Strip extension
    String uploadFileName = "";
    int dotIndex = uploadFileNameWithExtension.indexOf(".");
    if (-1 == dotIndex) {
      uploadFileName = uploadFileNameWithExtension;
    }
    else {
      uploadFileName = uploadFileNameWithExtension.substring(0, dotIndex);
    }
    
    // Get file name position in byte array
    // TODO character encoding correct ?
    String classText = new String(bytes, 0, bytes.length);
    int fileNameStartIndex = classText.indexOf(uploadFileName);
    if (fileNameStartIndex < 1) {
      return thePackage;
    }
    
    // Get package name from array: teken voor de bestandsnaam bepalen
    String charBeforeName = classText.substring(fileNameStartIndex - 1, fileNameStartIndex);
    if ("/".equals(charBeforeName)) {
      // Package aanwezig
      int pckgNameStartIndex = classText.indexOf("nl/");
      if (pckgNameStartIndex > fileNameStartIndex) {
        throw new IllegalArgumentException("Onbekende package structuur . . !");
      }
      else {
        thePackage = classText.substring(pckgNameStartIndex, fileNameStartIndex - 1);
      }
    }
    
    return thePackage;
  }
  
  private void handleWebSphereEnvironment(byte[] bytes, String thePackage) throws Exception {
    // Bepaal de doelmap via de locatie van jsql_config.properties op het classpath
    String path = new File(getClass().getClassLoader().getResource("jsql_config.properties").toURI()).getPath();
    File newFile = new File(path);
    String basePath = newFile.getParent();
    String newPath = basePath;

    String s = File.separator;
    
    // Voeg package naam toe
    if (!"".equals(thePackage)) {
      if (!"/".equals(s)) {
        // Replace '/' met de juiste char
        thePackage = thePackage.replace('/', s.charAt(0));
      }
      newPath = newPath + s + thePackage;
    }

    if (!isInsideFolder(basePath, new File(newPath + s + classFileName))) {
      throw new IllegalArgumentException("Ongeldige bestandsnaam: " + classFileName + " !");
    }

    // Maak een OutputStream aan naar het bestand; maak het pad aan als dat nog niet bestaat
    OutputStream out;
    try {
      out = new FileOutputStream(newPath + s + classFileName);
    }
    catch (Exception e) {
      boolean ok = new File(newPath).mkdirs();
      if (!ok) {
        throw new IllegalArgumentException("Aanmaken pad" + newPath + " is mislukt !");
      }
      out = new FileOutputStream(newPath + s + classFileName);
    }

    // upload naar de goede folder.
    int len = bytes.length;
    try {
      out.write(bytes, 0, len);
      out.flush();
    }
    finally {
      out.close();
    }
    
  }
  
  private static boolean isInsideFolder(String basePath, File target) throws IOException {
    String base = new File(basePath).getCanonicalPath();
    String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    return target.getCanonicalPath().startsWith(prefix);
  }
  
}
