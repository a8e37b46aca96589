/*
 * Keeps the invoice images in the database in step with the files in the resources fakimage
 * folder, and serves their bytes. getFAKImageCollection first stores every file whose name is not
 * yet in the table, giving each the next index above the current maximum, and then returns all
 * rows. Both getFAKImage lookups and getNewIndexNumber call it, so each of them reads the folder
 * and may insert rows before searching.
 */
package nl.braravel.billing.dbhelpers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.connectors.FAKImageConnector;
import nl.braravel.billing.db.FAKImage;
import nl.braravel.billing.db.FAKImageDataBean;
import nl.braravel.billing.db.FAKImageManagerFactory;
import nl.braravel.billing.util.helpers.BillingPathHelper;
import nl.braravel.billing.util.helpers.Filehelper;
import nl.quarara.jsql.QueryFactory;

public class FAKImageHelper
{
    public FAKImageHelper()
    {
    }
    
    public static Collection getFAKImageCollection() throws Exception
    {
    	// store the images from the resources folder that are not yet in the database
    	ArrayList dataBeans = getFAKImageDataBeansFromResources();
        Iterator iterator = dataBeans.iterator();
        // The maximum is read once and incremented per insert, so new images get consecutive
        // indexes; with a maximum of 3, two new files get 4 and 5.
        int maxIndex = getMaxIndexInDatabase();
        while (iterator.hasNext()) {
	        FAKImageDataBean dataBean = (FAKImageDataBean) iterator.next();
	        String imageName = dataBean.getNaam();
        	// Presence is decided by exact name only, so a file whose content changed but kept its
        	// name is not stored again.
        	if (!existsInDatabase(imageName)) {
        		 dataBean.setIndex(++maxIndex);
        		 FAKImageConnector.getInstance().create(dataBean);
        	}
        }
        
        
    	return FAKImageManagerFactory.getInstance().getCollection(QueryFactory.create());
    }
    
    private static ArrayList getFAKImageDataBeansFromResources() throws Exception
    {
        ArrayList list = new ArrayList();
        File imageDirectory = new File(BillingPathHelper.getResourcesFolderPath() + File.separator + "fakimage");
        // The filter keeps every entry that is not a directory.
        File[] files = imageDirectory.listFiles(new FileFilter(){
            public boolean accept(File pathname) {
            	if(pathname.isDirectory()) {
            		return false;
            	} else {
            		return true;
            	}
            }
        });
        
        // Indexes start at 1 and follow listFiles order, which is not guaranteed to be stable.
        // New names are stored with the next index above those already present instead.
        int index=1;
        for (int i = 0; i < files.length; i++) 
        {
        	File file = files[i];
            FAKImageDataBean dataBean = new FAKImageDataBean();
            dataBean.setIndex(index);
            dataBean.setNaam(file.getName());
            // Each file's full content is read into a bean, even when its name is already stored.
            dataBean.setFile(Filehelper.getBytesFromFile(file));
            list.add(dataBean);
            index++;
        }
        return list;
    }
    
    private static boolean existsInDatabase(String naam) throws Exception 
    {
    	Collection c = FAKImageManagerFactory.getInstance().getCollection(QueryFactory.create(
    			"naam" + "='" + escapeQuotes(naam) + "'"));
    	// A null result counts the same as an empty one: not present.
    	return c != null && c.size() > 0;
    }

    private static int getMaxIndexInDatabase() throws Exception
    {
        int max = 0;
        Collection c = FAKImageManagerFactory.getInstance().getCollection(QueryFactory.create());
        if (c != null) {
            Iterator it = c.iterator();
            while (it.hasNext()) {
                FAKImage img = (FAKImage) it.next();
                if (img.getIndex() > max) {
                    max = img.getIndex();
                }
            }
        }
        return max;
    }

    private static String escapeQuotes(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    public static byte[] getFAKImage(int index) throws Exception
    {
		Collection collection = getFAKImageCollection();
		FAKImage fakImage;
		Iterator iterator = collection.iterator(); 
		while (iterator.hasNext()) 
		{
			fakImage = (FAKImage) iterator.next();	
			// Returns the first image with this index, or null when none has it.
			if (index == fakImage.getIndex())
			{
				return fakImage.getFile();
    	    }
		}
		return null;
    }
     
    public static byte[] getFAKImage(String name) throws Exception
    {
		Collection collection = getFAKImageCollection();
		FAKImage fakImage;
		Iterator iterator = collection.iterator(); 
		while (iterator.hasNext()) 
		{
			fakImage = (FAKImage) iterator.next();
			// Names match case-insensitively, so "logo.PNG" finds a row stored as "logo.png"; null
			// comes back when no row matches.
			if (name.equalsIgnoreCase(fakImage.getNaam()))
			{
				return fakImage.getFile();
    	    }
		}
		return null;
    }
    

	public static int getNewIndexNumber() throws Exception 
	{
		int index = 1;
		Collection coll = getFAKImageCollection();
		Iterator iterator = coll.iterator();
		while (iterator.hasNext())
		{
			FAKImage img = (FAKImage) iterator.next();	
			// The candidate advances only when the next image in the returned order carries
			// exactly the current candidate; with indexes 1, 2, 3 in that order the result is 4.
			if(img.getIndex() == index)
			{
				index++;
			}
		}
		return index;
	}
}
