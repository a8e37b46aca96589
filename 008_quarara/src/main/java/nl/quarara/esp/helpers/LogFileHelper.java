package nl.quarara.esp.helpers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import nl.quarara.esp.util.ReportFile;
import nl.quarara.jeelog.Log;
import nl.quarara.websphere.WebSphereHelper;

public abstract class LogFileHelper
{
	private static final String DIRECTORY="logs";
	private static String logRoot;
	
  /**
	 * Get a list with the files in the given directory, or in the log root
	 * directory if none is given. These files are of type ReportFile. 
	 */
	public static List getFiles(File file) throws Exception
	{
		File home;
    
    if (file == null)
    {
      home=new File(getLogRoot());
    }
    else
    {
      home=file;
    }
    
		List result=new ArrayList();
		// list() gives null when home is not a readable directory, which yields an empty list.
		// Subdirectories are included and wrapped as ReportFile like plain files.
		String[] files=home.list();
    
		if (files!=null)
		{
			for (int i=0; i<files.length; i++)
			{
				file=new File(home,files[i]);
				
          result.add(new ReportFile(file));
			}
		}
    
		return result;
	}

  /**
   * Read the content of file. The InputStream is closed after the contents are read.
   *
   * @param    file                a  File
   *
   * @return   a byte[]
   */
  public static byte[] getBytes(File file) throws Exception
  {
    FileInputStream stream=new FileInputStream(file);
    byte[] data;
    data=new byte[stream.available()];
    stream.read(data);
    stream.close();
    return data;
  }
  
  public static boolean delete(File file)  throws Exception
  {
    // A file that cannot be deleted yields false rather than an exception.
    return file.delete();
  }
	
	public static String getLogRoot()
	{
		// The log root is looked up once and cached; if the WebSphere lookup throws anything, the
		// relative directory "logs" is used instead.
		if (logRoot==null)
		{
		  try
		  {
			  logRoot=new WebSphereHelper().getLogFilePath();
		 	  Log.info(logRoot);
		  }
		  catch(Throwable t)
		  {
		  	Log.warn(t.getMessage());
		  	logRoot = DIRECTORY;
            System.out.println("LOGROOT= "+logRoot);
		  }
		}
            
          System.out.println("LOGROOT= "+logRoot);
        
		return logRoot;
	}
}
