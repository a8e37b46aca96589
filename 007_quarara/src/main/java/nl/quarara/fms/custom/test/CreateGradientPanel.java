/*
 * Builds a bordered gradient background image. It reads width, height and two comma-separated RGB
 * colours from a key=value properties file. It then fills a vertical gradient, draws a two-pixel
 * bevelled border with lightened and darkened shades, and writes the result as a PNG file.
 */
package nl.quarara.fms.custom.test;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.imageio.ImageIO;

public class CreateGradientPanel
{


	public static void main( String[] args )
		throws Exception
	{
    // The file must define width, height, color1 and color2; a missing width or height makes
    // parseInt throw NumberFormatException, and a missing colour makes getColor throw
    // NullPointerException.
    Properties properties = new Properties();

    FileInputStream in = null;
    try
    {
      in = new FileInputStream( "D:\\Mijn documenten lokaal\\Eclipse workspace\\FMS\\web\\skins\\fms\\style.css" );
      properties.load( in );
    }
    catch ( IOException e )
    {
      // Any IOException, not only a missing file, prints this message and ends the program; the
      // finally block still closes the stream.
      System.out.println( "File not found." );
      throw e;
    }
    finally
    {
      if ( in != null )
      {
        in.close();
      }
    }
    
    int width = Integer.parseInt( properties.getProperty( "width") );
    int height = Integer.parseInt( properties.getProperty( "height" ) );
    Color color1 = getColor( properties.getProperty( "color1" ) );
    Color color2 = getColor( properties.getProperty( "color2" ) );
    
		
		BufferedImage bi = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
		Graphics2D g2 = bi.createGraphics();
		// The fill starts at (2,2), inside the two border rings; the gradient runs from color2 at
		// y 0 down to color1 at y height-2.
		Rectangle2D rect = new Rectangle2D.Float( 2, 2, width-2, height-2 );
		g2.setPaint( new GradientPaint( 0, 0, color2, 0, height - 2, color1 ) );
		g2.fill(rect);
		
		
		
		// The outer ring uses the outermost pixels: top and left in lightened color2, right and
		// bottom in plain color2.
		Line2D top = new Line2D.Float( 0, 0, width - 1, 0 );
		Line2D left = new Line2D.Float( 0, 0, 0, height - 1 );
		Line2D right = new Line2D.Float( width - 1, 0, width - 1, height - 1 );
		Line2D bottom = new Line2D.Float( 0, height - 1, width - 1, height - 1 );
		g2.setPaint( getMatchingOuterColor( color2 ) );
		g2.setStroke( new BasicStroke( 1f ) );
		g2.draw( top  );
		g2.draw( left );
		g2.setPaint( color2 );
		g2.setStroke( new BasicStroke( 1f ) );
		g2.draw( right );
		g2.draw( bottom );
		
		// The inner ring sits one pixel in: top and left in color1, right and bottom in darkened
		// color1.
		Line2D innertop = new Line2D.Float( 1, 1, width - 2, 1 );
		Line2D innerleft = new Line2D.Float( 1, 1, 1, height - 2 );
		Line2D innerright = new Line2D.Float( width - 2, 1, width - 2, height - 2 );
		Line2D innerbottom = new Line2D.Float( 1, height - 2, width - 2, height - 2 );
		g2.setPaint( color1 );
		g2.setStroke( new BasicStroke( 1f ) );
		g2.draw( innertop  );
		g2.draw( innerleft );
		g2.setPaint( getMatchingInnerColor( color1 ) );
		g2.setStroke( new BasicStroke( 1f ) );
		g2.draw( innerright );
		g2.draw( innerbottom );
		
		try
		{
			// A write failure only prints the stack trace, and the program ends normally.
			ImageIO.write( bi, "PNG", new File( "c:\\temp\\background.png" ) );
		}
		catch( IOException ie )
		{
			ie.printStackTrace();
		}

	}
	
	/**
	 * Expects decimal "r,g,b": "10,20,30" gives Color(10,20,30); fewer than three parts throws
	 * ArrayIndexOutOfBoundsException, spaces make parseInt fail, and values outside 0 to 255 make
	 * Color throw IllegalArgumentException.
	 */
	private static Color getColor( String color )
	{
	  String[] color1RGB = color.split( "," );
    int color1R = Integer.parseInt( color1RGB[0] );
    int color1G = Integer.parseInt( color1RGB[1] );
    int color1B = Integer.parseInt( color1RGB[2] );
    return new Color( color1R, color1G, color1B );
	}
	
	private static Color getMatchingOuterColor( Color color2 )
	{
		//Look for matching color
		int r = color2.getRed();
		int g = color2.getGreen();
		int b = color2.getBlue();
		
		// Each channel is raised by 33 and capped at 255, so (240,100,0) becomes (255,133,33).
		int newR = (r + 33) > 255 ? 255 : r + 33;
		int newG = (g + 33) > 255 ? 255 : g + 33;
		int newB = (b + 33) > 255 ? 255 : b + 33;
		
		Color color = new Color( newR, newG, newB );
		
		return color;
	}
	
	private static Color getMatchingInnerColor( Color color1 )
	{
		//Look for matching color
		int r = color1.getRed();
		int g = color1.getGreen();
		int b = color1.getBlue();
    
    // Each channel is lowered by 156 and floored at 0, so (200,100,180) becomes (44,0,24).
    int newR = ( r - 156 ) < 0 ? 0 : r - 156; // minimum 0
    int newG = ( g - 156 ) < 0 ? 0 : g - 156; // minimum 0
    int newB = ( b - 156 ) < 0 ? 0 : b - 156; // minimum 0
		
    Color color = new Color( newR, newG, newB );
		
		return color;
	}


}
