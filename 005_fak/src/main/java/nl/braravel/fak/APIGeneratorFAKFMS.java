/*
 * Sets up an APIGenerator subclass with a fixed development system, user profile, model and source
 * libraries, PCML folder and source directory. The main method then runs generate on it.
 */
package nl.braravel.fak;

import nl.braravel.APIGenerator;

public class APIGeneratorFAKFMS extends APIGenerator {
   
   public APIGeneratorFAKFMS() {
      developmentSystem = "devsystem.example";
      developmentUserProfile = "DEVUSER";
      developmentUserProfilePassword = "<password>";
      developmentFAKModelLibrary = "FAKBMDL151";
      developmentFAKSourceLibrary = "FAKOW1501";
      developmentSystemPcmlFolder = "//devsystem.example/home/FAKFMS/pcml/";
      src = "src-FAKFMS";
   }
   
   
   /**
    * The inherited fields are all set by the constructor before generate is called on the new
    * instance.
    */
   public static void main(String[] args) throws Exception {
      System.out.println("gebeurt er nog wat?");
      new APIGeneratorFAKFMS().generate();
   }

}
