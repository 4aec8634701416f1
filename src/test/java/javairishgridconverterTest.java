/*
 * Exercises the converter window end to end, with one test per convert button and one per group of
 * bad inputs. Each test writes a point into one row of fields, clicks that row's button, and then
 * checks that the other rows are filled with the same example point. Failure cases check the text
 * of the message area and that the output fields stay empty. JUnit builds a fresh test instance,
 * and so a fresh window, for each test method, and every frame is disposed afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the real window: types into its fields, presses its buttons and reads the fields and the
 * message area back. Reference values of the example point come from the issue.
 */
public class javairishgridconverterTest {
	/**
	 * Built once per test method, so no field values or messages carry over between tests.
	 */
	javairishgridconverter window=new javairishgridconverter();

	@AfterEach
	public void closewindows(){
		// Disposes every frame in the JVM, including the extra one opened by main, so windows do
		// not pile up across tests.
		for(Frame frame:Frame.getFrames()){frame.dispose();}
	}//end method

	/**
	 * Parses the field's text as a double and compares it within the given tolerance. The field's
	 * tooltip becomes the failure message. An empty or non-numeric field fails with a
	 * NumberFormatException rather than an assertion error.
	 */
	static void assertnear(double expected,JTextField field,double tolerance){
		assertEquals(expected,Double.parseDouble(field.getText()),tolerance,field.getToolTipText());
	}//end method

	/**
	 * Sets the text directly, without key events, so the window sees only the final string when a
	 * button is clicked.
	 */
	static void type(JTextField field,String text){
		field.setText(text);
	}//end method

	//checks the rows that every chain fills for the example point
	void assertexamplepoint(){
		assertnear(300779,window.bngeastingscoordinatestextfield,0.01);
		assertnear(272692,window.bngnorthingscoordinatestextfield,0.01);
		assertnear(-6.4741245,window.longitudedecosgb36textfield,1e-7);
		assertnear(53.6941857,window.latitudedecosgb36textfield,1e-7);
		assertnear(-6.4750608,window.longitudedecwgs84textfield,1e-7);
		assertnear(53.6943785,window.latitudedecwgs84textfield,1e-7);
		// The dbx fields are compared as exact strings, so their format is checked as well as
		// their value.
		assertEquals("-77250484",window.longitudedbxtextfield.getText());
		assertEquals("640598888",window.latitudedbxtextfield.getText());
		assertnear(1.2297572,window.convergenceosgb36textfield,1e-7);
		assertnear(1.0001596,window.localscalefactorosgb36textfield,1e-7);
	}//end method

	String messages(){
		return window.messagestextarea.getText();
	}//end method

	@Test
	public void mainopensthewindowwithitsrowsandthestartmessage(){
		// The window field already opened a frame, so the count is taken first and main must add
		// at least one more.
		int framesbefore=Frame.getFrames().length;
		javairishgridconverter.main(new String[0]);
		Frame[] frames=Frame.getFrames();
		assertTrue(frames.length>framesbefore);
		assertTrue(frames[frames.length-1].isShowing());
		assertTrue(frames[frames.length-1].getTitle().contains("Irish Grid Converter version 0.04"));
		// The window built by the field must also be showing, not only the one opened by main.
		assertTrue(SwingUtilities.getWindowAncestor(window.buttonconvert9).isShowing());
		assertTrue(messages().startsWith("This program is converting coordinates"));
		// A fresh window starts with a height of 0.0.
		assertEquals("0.0",window.bngoldheighttextfield.getText());
	}//end method

	@Test
	public void letterreferencefillsallrows(){
		type(window.bngoldcoordinatestextfield,"O0077972692");
		type(window.bngoldheighttextfield,"0");
		window.buttonconvert1.doClick();
		// After conversion the typed reference is rewritten unchanged, and eastings and northings
		// appear with a trailing .0.
		assertEquals("O0077972692",window.bngoldcoordinatestextfield.getText());
		assertEquals("300779.0",window.bngeastingscoordinatestextfield.getText());
		assertEquals("272692.0",window.bngnorthingscoordinatestextfield.getText());
		assertexamplepoint();
		assertEquals("-6",window.longitudedegosgb36textfield.getText());
		assertEquals("28",window.longitudeminosgb36textfield.getText());
		assertnear(3760064.18,window.cartesianxosgb36textfield,0.01);
		assertnear(-426685.15,window.cartesianyosgb36textfield,0.01);
		assertnear(5116107.32,window.cartesianzosgb36textfield,0.01);
		assertnear(53.85,window.heightdecwgs84textfield,0.01);
	}//end method

	@Test
	public void eastingsnorthingsfillallrows(){
		type(window.bngeastingscoordinatestextfield,"300779");
		type(window.bngnorthingscoordinatestextfield,"272692");
		window.buttonconvert2.doClick();
		assertEquals("O0077972692",window.bngoldcoordinatestextfield.getText());
		assertexamplepoint();
	}//end method

	@Test
	public void accuracyboxchoosesthedigitsofthereference(){
		// Box indexes 0 to 5 give 5 down to 0 digits per axis. For example, 334000.9 and 356000.9
		// in square J give 34000 and 56000 at index 0, so fractions are cut off rather than
		// rounded up.
		String[] expected={"J3400056000","J34005600","J340560","J3456","J35","J"};
		for(int index=0;index<expected.length;++index){
			window.bngoldaccuracycombobox.setSelectedIndex(index);
			type(window.bngeastingscoordinatestextfield,"334000.9");
			type(window.bngnorthingscoordinatestextfield,"356000.9");
			window.buttonconvert2.doClick();
			assertEquals(expected[index],window.bngoldcoordinatestextfield.getText());
		}
	}//end method

	@Test
	public void decimallonglat1965fillsallrows(){
		type(window.longitudedecosgb36textfield,"-6.474124473992255");
		type(window.latitudedecosgb36textfield,"53.69418574155786");
		type(window.bngoldheighttextfield,"0");
		window.buttonconvert3.doClick();
		assertexamplepoint();
		// The typed angles give eastings and northings within a centimetre of 300779 and 272692.
		// The reference still reads 778 and 691, which fits the cutting-off shown by the accuracy
		// test for values just below whole metres.
		assertEquals("O0077872691",window.bngoldcoordinatestextfield.getText());
		assertnear(3760064.18,window.cartesianxosgb36textfield,0.01);
	}//end method

	@Test
	public void degminsec1965fillsallrows(){
		type(window.longitudedegosgb36textfield,"-6");
		type(window.longitudeminosgb36textfield,"28");
		type(window.longitudesecosgb36textfield,"26.84810637211794");
		type(window.latitudedegosgb36textfield,"53");
		type(window.latitudeminosgb36textfield,"41");
		type(window.latitudesecosgb36textfield,"39.068669608294556");
		type(window.bngoldheighttextfield,"0");
		window.buttonconvert4.doClick();
		assertexamplepoint();
		assertEquals("O0077872691",window.bngoldcoordinatestextfield.getText());
		assertnear(3760064.18,window.cartesianxosgb36textfield,0.01);
	}//end method

	@Test
	public void degminsec1965withoutminutesstops(){
		// Minutes are left empty on purpose. The message must name that field, and no grid value
		// may be written.
		type(window.longitudedegosgb36textfield,"-6");
		type(window.longitudesecosgb36textfield,"26.8");
		window.buttonconvert4.doClick();
		assertTrue(messages().endsWith("\nThe textfield Irish Grid (1965) - longitude "+'\u03BB'+" (min) must not be empty!\nCalculation stopped!"));
		assertEquals("",window.bngeastingscoordinatestextfield.getText());
	}//end method

	@Test
	public void cartesian1965fillsallrows(){
		type(window.cartesianxosgb36textfield,"3760064.1782074952");
		type(window.cartesianyosgb36textfield,"-426685.1499425368");
		type(window.cartesianzosgb36textfield,"5116107.323311044");
		// The height is emptied before converting, and it comes back close to 0 from the cartesian
		// input.
		type(window.bngoldheighttextfield,"");
		window.buttonconvert5.doClick();
		assertexamplepoint();
		assertnear(0,window.bngoldheighttextfield,0.01);
		assertnear(3760570.74,window.cartesianxwgs84textfield,0.01);
	}//end method

	@Test
	public void cartesianwgs84fillsallrows(){
		// These WGS84 cartesian values are the ones the 1965 chain produces, so this checks the
		// reverse direction lands on the same point.
		type(window.cartesianxwgs84textfield,"3760570.739458407");
		type(window.cartesianywgs84textfield,"-426804.8807793638");
		type(window.cartesianzwgs84textfield,"5116719.6331674745");
		window.buttonconvert6.doClick();
		assertexamplepoint();
		assertnear(53.85,window.heightdecwgs84textfield,0.01);
		assertnear(3760064.18,window.cartesianxosgb36textfield,0.01);
		assertnear(0,window.bngoldheighttextfield,0.01);
	}//end method

	@Test
	public void decimallonglatwgs84fillsallrows(){
		type(window.longitudedecwgs84textfield,"-6.475060808547634");
		type(window.latitudedecwgs84textfield,"53.694378537099446");
		type(window.heightdecwgs84textfield,"53.85242684278637");
		window.buttonconvert7.doClick();
		assertexamplepoint();
		assertnear(3760570.74,window.cartesianxwgs84textfield,0.01);
		// Decimal WGS84 input must also fill the seconds field of the deg/min/sec row.
		assertnear(30.2189108,window.longitudesecwgs84textfield,1e-6);
	}//end method

	@Test
	public void degminsecwgs84fillsallrows(){
		type(window.longitudedegwgs84textfield,"-6");
		type(window.longitudeminwgs84textfield,"28");
		type(window.longitudesecwgs84textfield,"30.218910771483152");
		type(window.latitudedegwgs84textfield,"53");
		type(window.latitudeminwgs84textfield,"41");
		type(window.latitudesecwgs84textfield,"39.76273355800623");
		type(window.heightdecwgs84textfield,"53.85242684278637");
		window.buttonconvert8.doClick();
		assertexamplepoint();
		assertnear(3760570.74,window.cartesianxwgs84textfield,0.01);
	}//end method

	@Test
	public void dbxfillsallrows(){
		type(window.longitudedbxtextfield,"-77250484");
		type(window.latitudedbxtextfield,"640598888");
		type(window.heightdecwgs84textfield,"53.85242684278637");
		window.buttonconvert9.doClick();
		assertexamplepoint();
		assertnear(3760570.74,window.cartesianxwgs84textfield,0.01);
	}//end method

	@Test
	public void exampleloadsthepointandclearallemptieseverything(){
		window.buttonexample.doClick();
		assertEquals("O0077972692",window.bngoldcoordinatestextfield.getText());
		assertexamplepoint();
		// Clear must empty every row, including inputs and outputs, and the message area; a sample
		// of fields is checked.
		window.buttonclear.doClick();
		for(JTextField field:new JTextField[]{window.bngoldcoordinatestextfield,window.bngoldheighttextfield,window.bngeastingscoordinatestextfield,
				window.longitudesecosgb36textfield,window.cartesianzwgs84textfield,window.heightdecwgs84textfield,window.latitudedbxtextfield,
				window.localscalefactorosgb36textfield}){
			assertEquals("",field.getText());
		}
		assertEquals("",messages());
	}//end method

	@Test
	public void shortreferencesscaletothewholesquare(){
		// Lowercase letters are accepted. Two digits per axis scale to the whole square: 07 and 72
		// become 7000 and 72000, plus the J square offset of 300000 each, giving 307000 and
		// 372000.
		type(window.bngoldcoordinatestextfield,"j0772");
		window.buttonconvert1.doClick();
		assertEquals("307000.0",window.bngeastingscoordinatestextfield.getText());
		assertEquals("372000.0",window.bngnorthingscoordinatestextfield.getText());
		// A bare letter gives the square's corner, here 0 and 0.
		type(window.bngoldcoordinatestextfield,"V");
		window.buttonconvert1.doClick();
		assertEquals("0.0",window.bngeastingscoordinatestextfield.getText());
		assertEquals("0.0",window.bngnorthingscoordinatestextfield.getText());
	}//end method

	@Test
	public void badreferencesstopthecalculationwiththeirmessage(){
		// Each row holds a reference, a height and the single message expected: an empty
		// reference, the letter I, an even digit count, and an empty height.
		String[][] cases={{"","0","The textfield Irish Grid (1965) - coordinates must not be empty!"},
				{"I0077972692","0","Unknown Map-Square!"},
				{"O007797269","0","Number of digits in Irish Grid-coordinates must be odd!"},
				{"O0077972692","","The textfield Irish Grid (1965) - height (m) must not be empty!"}};
		for(String[] badcase:cases){
			// Clear runs first so that the message area holds only this case's text and the exact
			// comparison works.
			window.buttonclear.doClick();
			type(window.bngoldcoordinatestextfield,badcase[0]);
			type(window.bngoldheighttextfield,badcase[1]);
			window.buttonconvert1.doClick();
			assertEquals("\n"+badcase[2]+"\nCalculation stopped!",messages());
			// An empty longitude shows that no later step ran after the stop.
			assertEquals("",window.longitudedecosgb36textfield.getText());
		}
	}//end method

	@Test
	public void gridvaluesoutsidethegridleavethereferenceempty(){
		// Two rows are too large and one is negative. Each must give its own axis message, and
		// that message ends the text without the stop line.
		String[][] cases={{"400000","272692","Eastings not in defined grid!"},{"300779","500000","Northings not in defined grid!"},
				{"-1","272692","Eastings not in defined grid!"}};
		for(String[] badcase:cases){
			// The reference is filled beforehand so that the test can see the button empty it for
			// a point outside the grid.
			type(window.bngoldcoordinatestextfield,"O0077972692");
			type(window.bngeastingscoordinatestextfield,badcase[0]);
			type(window.bngnorthingscoordinatestextfield,badcase[1]);
			window.buttonconvert2.doClick();
			assertTrue(messages().endsWith("\n"+badcase[2]));
			assertEquals("",window.bngoldcoordinatestextfield.getText());
		}
	}//end method
}//end class
