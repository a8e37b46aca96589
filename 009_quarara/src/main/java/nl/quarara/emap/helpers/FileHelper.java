package nl.quarara.emap.helpers;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.properties.ApplicationProperty;

public class FileHelper 
{
	/**
	 * A leading '/' or '\' is dropped so the name resolves under rootFolder, not the filesystem
	 * root. An existing directory is accepted; an existing plain file throws.
	 */
	public static File createFolder(File rootFolder, String folderName) throws Exception
	{
		if (folderName.startsWith("/") || folderName.startsWith("\\") )
		{
			folderName = folderName.substring(1);
		}
		
		// Only the result of trimming is used; the slash check above runs on the untrimmed name,
		// so " /x" keeps its slash.
		File folder = new File(rootFolder, folderName.trim());

		if (!folder.exists())
		{
			// A failed create throws instead of returning the folder.
			if (!folder.mkdirs() && !folder.isDirectory())
			{
				throw new Exception("Could not create " + folder);
			}
		}
		else
		{
			if (!folder.isDirectory())
			{
				throw new Exception(folder + " is not a directory!");
			}
		}

		return folder;
	}

	/**
	 * Deletes depth first, because a directory can only be removed once it is empty. Stops and
	 * returns false at the first child that cannot be deleted.
	 */
	public static boolean deleteDir(File dir) 
	{
		if (dir.isDirectory()) 
		{
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) 
			{
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) 
				{
					return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * Directories are rebuilt under the target and each plain file is moved into it with renameTo,
	 * so the source files no longer sit at their old paths afterwards. The target must not exist
	 * yet, at any level.
	 */
	public static void copy(File file, File copy) throws Exception 
	{
		if (copy.exists())
		{
			throw new Exception("Copie already exists");
		}
		
		if (file.isDirectory()) 
		{
			copy.mkdirs();

			File[] files = file.listFiles();

			for (int i = 0; i < files.length; i++) 
			{
				copy (files[i], new File (copy, files[i].getName()));
			}

			return;
		}
		// The renameTo result is ignored; a failed move is silent.
		file.renameTo(copy);
	}

	public static void moveFileToFolder(File dataFileToMove, File targetFolder)
	{
		File newFile = new File (targetFolder, dataFileToMove.getName());
		// The renameTo result is ignored; a failed move leaves the file where it was.
		dataFileToMove.renameTo(newFile);
	}
	
	public static void moveFileToFolderAndRename(File fileToMove, File targetFolder, String newName)
	{
		File newFile = new File (targetFolder, newName);
		fileToMove.renameTo(newFile);
	}

	public static byte[] getBytesFromIFSFile(IFSFile file) throws IOException, AS400SecurityException
	{
		IFSFileInputStream  is = new IFSFileInputStream(file);

		// Get the size of the file
		long length = file.length();

		// You cannot create an array using a long type.
		// It needs to be an int type.
		// Before converting to an int type, check
		// to ensure that file is not larger than Integer.MAX_VALUE.
		if (length > Integer.MAX_VALUE) 
		{
			is.close();
			throw new IOException("File is too large: " + file.getName());
		}

		// Create the byte array to hold the data

		byte[] bytes = new byte[(int) length];

		// Read in the bytes
		int offset = 0;
		int numRead = 0;

		// read may return fewer bytes than asked, so the loop continues from offset until the
		// array is full or read returns -1.
		try
		{
			while (offset < bytes.length
					&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) 
			{
				offset += numRead;
			}
		}
		catch (IOException e)
		{
			is.close();
			throw e;
		}

		// Ensure all the bytes have been read in
		if (offset < bytes.length) 
		{
			is.close();
			throw new IOException("Could not completely read file: " + file.getName());
		}

		// Close the input stream and return bytes
		is.close();

		return bytes;
	}

	public static byte[] getBytesFromFile(File file) throws IOException
	{
		InputStream is = new FileInputStream(file);

		// Get the size of the file
		long length = file.length();

		// You cannot create an array using a long type.
		// It needs to be an int type.
		// Before converting to an int type, check
		// to ensure that file is not larger than Integer.MAX_VALUE.
		if (length > Integer.MAX_VALUE) 
		{
			is.close();
			throw new IOException("File is too large: " + file.getName());
		}

		// Create the byte array to hold the data

		byte[] bytes = new byte[(int) length];

		// Read in the bytes
		int offset = 0;
		int numRead = 0;

		// read may return fewer bytes than asked, so the loop continues from offset until the
		// array is full or read returns -1.
		try
		{
			while (offset < bytes.length
					&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) 
			{
				offset += numRead;
			}
		}
		catch (IOException e)
		{
			is.close();
			throw e;
		}

		// Ensure all the bytes have been read in
		if (offset < bytes.length) 
		{
			is.close();
			throw new IOException("Could not completely read file: " + file.getName());
		}

		// Close the input stream and return bytes
		is.close();
		return bytes;
	}

	public static byte[] getBytesFromFile(String fileName) throws IOException
	{
		return getBytesFromFile(new File (fileName));
	}

	public static void writeIFSFile(AS400 as400, String file, byte[] bytes) throws IOException, AS400SecurityException
	{
		writeIFSFile(as400, new IFSFile(as400, file), bytes);
	}
	
	public static void writeIFSFile(AS400 as400, IFSFile file, byte[] bytes) throws IOException, AS400SecurityException
	{
		// Written in one call; the stream is closed even if write throws.
		IFSFileOutputStream  fos = new IFSFileOutputStream(file);

		try
		{
			fos.write(bytes);
		}
		finally
		{
			fos.close();
		}
	}
	

	/**
	 * 
	 * Returns the specific filePath for a certain ActionData object. The filePath depends on the processType of the ActionData.
	 * If ProcessType = "retrieve": return filePath of 'Export' folder.
	 * Else return filePath of 'NotProcessed' folder
	 * 
	 * @param actionData : link to corresponding ActionData object
	 * @return filePath
	 * @throws Exception
	 */
	public static String getFilePath(ActionData actionData) throws Exception
	{
		String filePath;
		if (actionData.getProcessType().equals("retrieve")) 
		{

			filePath = ApplicationProperty.getInstance().getFileRootPath() + "/" + "Export";

		} else
		{
			filePath = ApplicationProperty.getInstance().getFileRootPath() + "/" + "NotProcessed";

		}

		// Backslashes from a Windows root path become '/', so the result always uses '/'
		// separators.
		filePath = filePath.replace('\\', '/');

		return filePath;

	}
	
	
	public static void main (String[] args)
	{
		moveFileToFolder(new File ("c:/temp/test/test.pdf"), new File ("c:/temp/test/euh"));
	}

	public static boolean renameFile(File newFile, File oldFile) throws Exception
	{
		// Argument order is (new, old): oldFile is renamed to newFile.
		if (!oldFile.renameTo(newFile))
		{
			throw new Exception("Could not rename " + oldFile + " to " + newFile);
		}
		
		return true;
	}
	
	public static String getExtension (File file) throws Exception
	{
		String fileName = file.getName();
		int index = fileName.lastIndexOf('.');
		// index > 0 keeps names like ".profile" without an extension. The dot is included, e.g.
		// "a.b.xml" gives ".xml".
		if (index > 0)
		{
			return fileName.substring(index);
		}
		
		return "";
	}
	
	public static boolean moveToNotProcessed (File file) throws Exception
	{
		// Expects a name made by FileInProgress.setTemporaryFile. E.g.
		// "svtestFile1289469360000.xml" (27 chars) gives substring(2, 10) = "testFile", then
		// ".xml" is added. Names shorter than 19 characters throw.
		File targetFolder = new File (new File (ApplicationProperty.getInstance().getFileRootPath()), "NotProcessed");
		
		// strips the "sv" prefix and the 13-digit timestamp plus 4-character extension
		String newField = file.getName().substring(2, file.getName().length()-17);
		
		File newFile = new File (targetFolder, newField + getExtension (file));
		
		renameFile(newFile, file);
		
		return true;
	}
}
