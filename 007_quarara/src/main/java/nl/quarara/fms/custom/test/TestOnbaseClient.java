/*
 * Manual test that downloads a document from a servlet on the local machine. DocumentHelper
 * detects the document's extension and type and converts it with getByteArrayFromTifToPdf. The
 * result is mailed as an attachment through the configured SMTP host.
 */
package nl.quarara.fms.custom.test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import nl.quarara.fms.approval.helpers.DocumentHelper;
import nl.quarara.fms.common.configuration.Configuration;
import nl.quarara.mail.Attachment;
import nl.quarara.mail.MailHelper;

public class TestOnbaseClient
{

  public static void main( String[] args )
    throws Exception
  {
    URL url = new URL( "http://localhost:8080/fms/testonbase?objId=123" );

    URLConnection urlConnection = url.openConnection();

    InputStream is = urlConnection.getInputStream();
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    int nRead;
    // The response is read in 16 KB chunks until read returns -1, each chunk appended to the
    // buffer; the stream is closed in finally even if reading fails.
    byte[] data = new byte[16384];

    try
    {
      while ( ( nRead = is.read( data, 0, data.length ) ) != -1 )
      {
        buffer.write( data, 0, nRead );
      }
    }
    finally
    {
      is.close();
    }

    buffer.flush();
    byte[] bytes = buffer.toByteArray();

    String fileExtension = DocumentHelper.getFileExtension( bytes );
    String fileType = DocumentHelper.getFileType( bytes );

    // The two values are printed with no separator between them.
    System.out.println( "file-extension= " + fileExtension + "file-type= " + fileType );
    byte[] fileAttachment = DocumentHelper.getByteArrayFromTifToPdf( bytes );
    // The attachment name is a fixed prefix plus the extension detected from the downloaded bytes,
    // and its type is the detected file type.
    Attachment factuur = new Attachment( "testfactuur" + fileExtension, fileType, fileAttachment );
    
    String smtpHost = Configuration.getSMTPHost();
    MailHelper mailHelper = new MailHelper( smtpHost, null );
    mailHelper.sendMessage( "test.user@mail.example", "test.user@mail.example", "", "",
        "test versturen via onbase", "dit is een test", new Attachment[] { factuur }, null );
  }

}
