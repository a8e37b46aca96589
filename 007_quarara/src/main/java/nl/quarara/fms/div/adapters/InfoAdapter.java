/*
 * Supplies the application name and version text for the inherited info screen, appending " FIX "
 * and the fix version when FixVersion returns a non-blank value; for example, fix "2" yields
 * "21.01.001 FIX 2".
 */
package nl.quarara.fms.div.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.fms.div.FixVersion;

public class InfoAdapter extends nl.quarara.fms.common.adapters.InfoAdapter
{

   public InfoAdapter(DataObject dataObject) throws Exception
   {
      super(dataObject);
   }


   @Override
   protected String getApplicationVersion()
   {
      String version = "21.01.001";
      String fixVersion = FixVersion.getFixVersion();
      if (fixVersion != null && fixVersion.trim().length() > 0)
      {
         version += " FIX " + fixVersion;
      }
      return version;
   }


   @Override
   protected String getApplicationName()
   {
      return "FMS Invoer Verplichtingen";
   }
}
