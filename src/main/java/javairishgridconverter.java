/*
 * Converts one point between the Irish Grid, 1965-datum geographic and cartesian coordinates,
 * WGS84 cartesian and geographic coordinates and an integer DBX form, all in one Swing window. The
 * grid form can be a lettered reference or eastings and northings, and geographic values can be
 * decimal or degrees, minutes and seconds. Grid convergence and local scale factor are also
 * reported. Each convert button runs a fixed chain: deletestringbuffers empties the shared
 * StringBuffers, parsetextfields copies the fields into them, and a first step reads the row that
 * was clicked. Later steps each parse the buffers an earlier step wrote and overwrite their own
 * output buffers. An error in the first step sets the shared stopcalculating flag, which skips the
 * rest of the chain and showresults; otherwise showresults writes the buffers back into their
 * fields.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Every widget, working buffer and intermediate number is an instance field, so the conversion
 * methods take no arguments and hand results to each other only through these shared fields. One
 * button press must finish its chain before the next begins.
 */
public class javairishgridconverter extends JFrame {
	/**
	 * Names for column 0 of the layout, one for each input row. Labels 1 and 2 both name the Irish
	 * Grid rows, 3 and 4 the 1965 geographic rows, and 7 and 8 the WGS84 geographic rows.
	 */
	JLabel coordinatesystemlabel1=new JLabel("Irish Grid (1965)",JLabel.LEFT);
	JLabel coordinatesystemlabel2=new JLabel("Irish Grid (1965)",JLabel.LEFT);
	JLabel coordinatesystemlabel3=new JLabel("Long,Lat (1965)",JLabel.LEFT);
	JLabel coordinatesystemlabel4=new JLabel("Long,Lat (1965)",JLabel.LEFT);
	JLabel coordinatesystemlabel5=new JLabel("Cartesian (1965)",JLabel.LEFT);
	JLabel coordinatesystemlabel6=new JLabel("Cartesian (WGS84)",JLabel.LEFT);
	JLabel coordinatesystemlabel7=new JLabel("Long,Lat (WGS84)",JLabel.LEFT);
	JLabel coordinatesystemlabel8=new JLabel("Long,Lat (WGS84)",JLabel.LEFT);
	JLabel coordinatesystemlabel9=new JLabel("DBX (WGS84)",JLabel.LEFT);
	JLabel coordinatesystemlabel10=new JLabel("various (1965)",JLabel.LEFT);
	JLabel coordinatesystemlabel11=new JLabel("messages",JLabel.LEFT);
	JLabel bngoldaccuracycomboboxlabel=new JLabel("accuracy",JLabel.LEFT);
	JLabel bngoldcoordinateslabel=new JLabel("coordinates",JLabel.LEFT);
	JLabel bngoldheightlabel=new JLabel("height (m)",JLabel.LEFT);
	JLabel bngeastingscoordinateslabel=new JLabel("eastings (m)",JLabel.LEFT);
	JLabel bngnorthingscoordinateslabel=new JLabel("northings (m)",JLabel.LEFT);
	/**
	 * The Greek lambda and phi characters are char literals, and string concatenation turns them
	 * into text.
	 */
	JLabel longitudedecosgb36label=new JLabel("longitude "+'\u03BB'+" (deg)",JLabel.LEFT);
	JLabel latitudedecosgb36label=new JLabel("latitude "+'\u03C6'+" (deg)",JLabel.LEFT);
	JLabel longitudeosgb36label=new JLabel("longitude "+'\u03BB'+" (deg min sec)",JLabel.LEFT);
	JLabel latitudeosgb36label=new JLabel("latitude "+'\u03C6'+" (deg min sec)",JLabel.LEFT);
	JLabel cartesianxosgb36label=new JLabel("X (m)",JLabel.LEFT);
	JLabel cartesianyosgb36label=new JLabel("Y (m)",JLabel.LEFT);
	JLabel cartesianzosgb36label=new JLabel("Z (m)",JLabel.LEFT);
	JLabel cartesianxwgs84label=new JLabel("X (m)",JLabel.LEFT);
	JLabel cartesianywgs84label=new JLabel("Y (m)",JLabel.LEFT);
	JLabel cartesianzwgs84label=new JLabel("Z (m)",JLabel.LEFT);
	JLabel longitudedecwgs84label=new JLabel("longitude "+'\u03BB'+" (deg)",JLabel.LEFT);
	JLabel latitudedecwgs84label=new JLabel("latitude "+'\u03C6'+" (deg)",JLabel.LEFT);
	JLabel heightdecwgs84label=new JLabel("height (m)",JLabel.LEFT);
	JLabel longitudewgs84label=new JLabel("longitude "+'\u03BB'+" (deg min sec)",JLabel.LEFT);
	JLabel latitudewgs84label=new JLabel("latitude "+'\u03C6'+" (deg min sec)",JLabel.LEFT);
	JLabel longitudedbxlabel=new JLabel("longitude "+'\u03BB',JLabel.LEFT);
	JLabel latitudedbxlabel=new JLabel("latitude "+'\u03C6',JLabel.LEFT);
	JLabel convergenceosgb36label=new JLabel("convergence (deg)",JLabel.LEFT);
	JLabel localscalefactorosgb36label=new JLabel("local scale factor",JLabel.LEFT);
	JLabel messageslabel=new JLabel("messages of the program",JLabel.LEFT);
	/**
	 * Index i in this list makes convertnewbngtooldbng write 5 - i digits per coordinate. "1 m"
	 * gives five digits, and "100 km" gives none, leaving only the map-square letter.
	 */
	String[] accuracyunitsstring={"1 m","10 m","100 m","1 km","10 km","100 km"};
	JComboBox bngoldaccuracycombobox=new JComboBox(accuracyunitsstring);
	JTextField bngoldcoordinatestextfield=new JTextField(15);
	JTextField bngoldheighttextfield=new JTextField(15);
	JTextField bngeastingscoordinatestextfield=new JTextField(15);
	JTextField bngnorthingscoordinatestextfield=new JTextField(15);
	JTextField longitudedecosgb36textfield=new JTextField(15);
	JTextField latitudedecosgb36textfield=new JTextField(15);
	/**
	 * Degree and minute fields are three columns wide and seconds fields nine. This sets only
	 * their preferred width in the layout, not how much text may be typed.
	 */
	JTextField longitudedegosgb36textfield=new JTextField(3);
	JTextField longitudeminosgb36textfield=new JTextField(3);
	JTextField longitudesecosgb36textfield=new JTextField(9);
	JTextField latitudedegosgb36textfield=new JTextField(3);
	JTextField latitudeminosgb36textfield=new JTextField(3);
	JTextField latitudesecosgb36textfield=new JTextField(9);
	JTextField cartesianxosgb36textfield=new JTextField(15);
	JTextField cartesianyosgb36textfield=new JTextField(15);
	JTextField cartesianzosgb36textfield=new JTextField(15);
	JTextField cartesianxwgs84textfield=new JTextField(15);
	JTextField cartesianywgs84textfield=new JTextField(15);
	JTextField cartesianzwgs84textfield=new JTextField(15);
	JTextField longitudedecwgs84textfield=new JTextField(15);
	JTextField latitudedecwgs84textfield=new JTextField(15);
	JTextField heightdecwgs84textfield=new JTextField(15);
	JTextField longitudedegwgs84textfield=new JTextField(3);
	JTextField longitudeminwgs84textfield=new JTextField(3);
	JTextField longitudesecwgs84textfield=new JTextField(9);
	JTextField latitudedegwgs84textfield=new JTextField(3);
	JTextField latitudeminwgs84textfield=new JTextField(3);
	JTextField latitudesecwgs84textfield=new JTextField(9);
	JTextField longitudedbxtextfield=new JTextField(15);
	JTextField latitudedbxtextfield=new JTextField(15);
	JTextField convergenceosgb36textfield=new JTextField(15);
	JTextField localscalefactorosgb36textfield=new JTextField(15);
	/**
	 * Shows the accumulated text of messagestextareastringbuffer. showerrormessage adds to it, and
	 * only the clear button empties it.
	 */
	JTextArea messagestextarea=new JTextArea();
	/**
	 * Button n converts from the nth input row of the layout, and each button gets its own
	 * listener in the constructor.
	 */
	JButton buttonconvert1=new JButton("convert");
	JButton buttonconvert2=new JButton("convert");
	JButton buttonconvert3=new JButton("convert");
	JButton buttonconvert4=new JButton("convert");
	JButton buttonconvert5=new JButton("convert");
	JButton buttonconvert6=new JButton("convert");
	JButton buttonconvert7=new JButton("convert");
	JButton buttonconvert8=new JButton("convert");
	JButton buttonconvert9=new JButton("convert");
	JButton buttonexample=new JButton("example");
	JButton buttonclear=new JButton("clear all");
	
	/**
	 * Mirrors the combo box selection through the item listener. It starts at 0 ("1 m"), which
	 * matches the combo box's initial selection.
	 */
	int accuracystringindex=0;
	/**
	 * Map-square letters for the 100 km squares. The first index is the northing band: row 0
	 * covers northings 0 to 99999 m and row 4 covers 400000 to 499999 m. The second index is the
	 * easting band, 0 to 3. For example MapSquare[2][3] is "O", the square whose south-west corner
	 * is at easting 300000 m, northing 200000 m.
	 */
	String[][] MapSquare={{"V","W","X","Y"},{"Q","R","S","T"},{"L","M","N","O"},{"F","G","H","J"},{"A","B","C","D"}};
	/**
	 * Working text for each field. Every conversion step parses its inputs from these buffers and
	 * writes its outputs back into them, so text is the only hand-off between steps. They must be
	 * emptied before each run, because parsetextfields and several steps append rather than
	 * replace.
	 */
	StringBuffer bngoldcoordinatesstringbuffer=new StringBuffer(0);
	/**
	 * Letter and digit parts of the grid reference, split out by convertoldbngtonewbng. They are
	 * never shown in a field.
	 */
	StringBuffer bngoldmapsquarestringbuffer=new StringBuffer(0);
	StringBuffer bngoldcoordinatesnumbersstringbuffer=new StringBuffer(0);
	StringBuffer bngoldheightstringbuffer=new StringBuffer(0);
	StringBuffer bngoldeastingsstringbuffer=new StringBuffer(0);
	StringBuffer bngoldnorthingsstringbuffer=new StringBuffer(0);
	StringBuffer bngeastingscoordinatesstringbuffer=new StringBuffer(0);
	StringBuffer bngnorthingscoordinatesstringbuffer=new StringBuffer(0);
	StringBuffer longitudedecosgb36stringbuffer=new StringBuffer(0);
	StringBuffer latitudedecosgb36stringbuffer=new StringBuffer(0);
	StringBuffer longitudedegosgb36stringbuffer=new StringBuffer(0);
	StringBuffer longitudeminosgb36stringbuffer=new StringBuffer(0);
	StringBuffer longitudesecosgb36stringbuffer=new StringBuffer(0);
	StringBuffer latitudedegosgb36stringbuffer=new StringBuffer(0);
	StringBuffer latitudeminosgb36stringbuffer=new StringBuffer(0);
	StringBuffer latitudesecosgb36stringbuffer=new StringBuffer(0);
	StringBuffer cartesianxosgb36stringbuffer=new StringBuffer(0);
	StringBuffer cartesianyosgb36stringbuffer=new StringBuffer(0);
	StringBuffer cartesianzosgb36stringbuffer=new StringBuffer(0);
	StringBuffer cartesianxwgs84stringbuffer=new StringBuffer(0);
	StringBuffer cartesianywgs84stringbuffer=new StringBuffer(0);
	StringBuffer cartesianzwgs84stringbuffer=new StringBuffer(0);
	StringBuffer longitudedecwgs84stringbuffer=new StringBuffer(0);
	StringBuffer latitudedecwgs84stringbuffer=new StringBuffer(0);
	StringBuffer heightdecwgs84stringbuffer=new StringBuffer(0);
	StringBuffer longitudedegwgs84stringbuffer=new StringBuffer(0);
	StringBuffer longitudeminwgs84stringbuffer=new StringBuffer(0);
	StringBuffer longitudesecwgs84stringbuffer=new StringBuffer(0);
	StringBuffer latitudedegwgs84stringbuffer=new StringBuffer(0);
	StringBuffer latitudeminwgs84stringbuffer=new StringBuffer(0);
	StringBuffer latitudesecwgs84stringbuffer=new StringBuffer(0);
	StringBuffer longitudedbxstringbuffer=new StringBuffer(0);
	StringBuffer latitudedbxstringbuffer=new StringBuffer(0);
	/**
	 * Scratch buffer reused by every fillwithzeros call. The method returns a String copy, so a
	 * later call cannot change an earlier result.
	 */
	StringBuffer zerofillstringbuffer=new StringBuffer(0);
	/**
	 * Digit strings for the eastings and northings inside the map square. convertnewbngtooldbng
	 * builds them at the chosen accuracy and then joins them after the letter.
	 */
	StringBuffer bngoldeastingscoordinatesstringbuffer=new StringBuffer(0);
	StringBuffer bngoldnorthingscoordinatesstringbuffer=new StringBuffer(0);
	StringBuffer convergenceosgb36stringbuffer=new StringBuffer(0);
	StringBuffer localscalefactorosgb36stringbuffer=new StringBuffer(0);
	/**
	 * Message text that keeps growing across runs; deletestringbuffers leaves it alone.
	 */
	StringBuffer messagestextareastringbuffer=new StringBuffer();
	int bngoldcoordinatesstringbufferlength;
	double bngeastingscoordinates,bngnorthingscoordinates;
	/**
	 * msi1 is the easting column and msi2 the northing row of the map square; both are -1 when no
	 * square is found. convertoldbngtonewbng multiplies them by 100000 to get metres. msnf stays
	 * true until the letter is found.
	 */
	int msi1,msi2,index1,index2;
	boolean msnf;
	double bngoldheight;
	int zerofillstringbufferlength;
	/**
	 * Unscaled semi-major axis of the 1965 ellipsoid in metres. The geographic-cartesian
	 * conversions use it.
	 */
	double ellipsoid_airy1830_a=6377340.189;
	/**
	 * af equals ellipsoid_airy1830_a times projection_bng_f0: 6377340.189 × 1.000035 =
	 * 6377563.3959. This is the semi-major axis scaled for the grid projection.
	 */
	double ellipsoid_airy1830_af=6377563.395906615;
	/**
	 * Scaled semi-minor counterpart of af. It multiplies the meridional arc series.
	 */
	double ellipsoid_airy1830_bf=6356256.908205645;
	/**
	 * Equals (af - bf) / (af + bf): 21306.49 / 12733820.30 ≈ 0.00167322.
	 */
	double n_ab_airy=0.0016732203841520587;
	/**
	 * Squared eccentricity of the 1965 ellipsoid; (af² - bf²) / af² works out to about 0.0066705.
	 * The projection series, the radii and both 1965 cartesian conversions use it.
	 */
	double eccentricity2_airy=0.00667054015;
	/**
	 * WGS84 semi-major axis and squared eccentricity. Only the WGS84 cartesian conversions use
	 * them.
	 */
	double ellipsoid_wgs84_a=6378137;
	double eccentricity2_wgs84=0.006694380035512791;
	/**
	 * Scale factor on the central meridian. af and bf already include it, and calcconvandscale
	 * multiplies the local scale by it.
	 */
	double projection_bng_f0=1.000035;
	/**
	 * Grid coordinates of the projection origin. Northings are worked as N - 250000 - M and
	 * eastings as E - 200000, where M is the arc from phi0rad.
	 */
	double trueorigin_N0=250000;
	double trueorigin_E0=200000;
	/**
	 * 0.9337511498 rad is 53.5 degrees. It is the latitude from which every meridional arc here is
	 * measured.
	 */
	double phi0rad=0.9337511498169663;
	/**
	 * Scratch values for the projection formulas. Each method sets the ones it uses before reading
	 * them, so nothing carries between methods except through the string buffers.
	 */
	double meridionalarc,approx,phinew,phiold,phi1,phi2,p2mp1,p2pp1,ny,rho,eta2,tanphinew,VII,VIII,IX,bngtrueeastingscoordinates,phirad,phi,phiosgb36,secphinew,X,XI,XII,XIIA,lambdarad,lambda,lambdaosgb36;
	/**
	 * Central meridian in degrees. Longitudes are projected as their offset from -8.0.
	 */
	double lambda0=-8.0;
	/**
	 * lambda0 in radians, used by convertlonglatosgb36tonewbng.
	 */
	double lambda0rad=StrictMath.toRadians(lambda0);
	/**
	 * Outputs of convertdectostring. Each caller copies them into buffers before calling it again
	 * for the other coordinate.
	 */
	double decdegreesdegrees,decdegreesminutes,decdegreesseconds;
	double phi1rad,phi2rad,longitudedecosgb36,latitudedecosgb36,lambda1rad,lambda2rad,I,II,III,IIIA,IV,V,VI,Ptruelambda,heightellipsoid,cartesianxosgb36,cartesianyosgb36,cartesianzosgb36,pdiagxy;
	/**
	 * Helmert parameters. The helmr* values act as small rotation angles in radians and helms as a
	 * scale change applied as 1 + helms. The helmt* values are translations in metres. The
	 * 1965-to-WGS84 branch uses them as written, and the reverse branch flips every sign.
	 */
	double helmrx=5.051758557161365e-6;
	double helmry=1.037501277574407e-6;
	double helmrz=3.059174327801172e-6;
	double helms=8.15e-6;
	double helmtx=482.53;
	double helmty=-130.596;
	double helmtz=564.557;
	double helmx,helmy,helmz,heightdecwgs84,cartesianxwgs84,cartesianywgs84,cartesianzwgs84,longitudedecwgs84,latitudedecwgs84;
	/**
	 * A DBX value is round(degrees × 1.1930464711111112e7). The example's WGS84 longitude
	 * -6.475060808547634 gives -77250484, and latitude 53.694378537099446 gives 640598888.
	 */
	double dbxconst=1.1930464711111112e7;
	long longitudedbx,latitudedbx;
	double XIII,XIV,XV,XIX,XX,convergenceosgb36,localscalefactorosgb36,longitudedecosgb36rad,latitudedecosgb36rad;
	/**
	 * Set by showerrormessage and cleared by deletestringbuffers. Each listener checks it once,
	 * just after the first step of its chain.
	 */
	boolean stopcalculating;
	double bngoldeastingscoordinates,bngoldnorthingscoordinates;
	
	/**
	 * Constructing the converter builds and shows the window; nothing else runs at start-up.
	 */
	public static void main(String[] args) {
		new javairishgridconverter();
	}//end main

	/**
	 * Fills the message area and sets tooltips. It then presets the height field, wires one
	 * listener per button, and lays the widgets out on a new 1024 by 768 frame, which it shows.
	 */
	public javairishgridconverter() {
		// Wrapping at word boundaries keeps the introduction and error messages within the area's
		// width.
		messagestextarea.setLineWrap(true);
		messagestextarea.setWrapStyleWord(true);
		// The introduction goes into the same buffer that error messages are appended to. Errors
		// therefore appear below it until the clear button empties it.
		messagestextareastringbuffer.append("This program is converting coordinates from and into following coordinate systems:");
		messagestextareastringbuffer.append(" Irish Grid, longitude and latitude and DBX. Included Map-Dates are the 1965 datum and");
		messagestextareastringbuffer.append(" the World Geodetic System 1984 (WGS84).");
		messagestextareastringbuffer.append("\nThis program is Freeware, and in no event will the author of \"The Java Irish Grid Converter\"");
		messagestextareastringbuffer.append(" or its suppliers be liable for any damages, including, without limitation, direct, indirect,");
		messagestextareastringbuffer.append(" special, incidental or consequential damages of any kind, even if the author of \"The Java Irish Grid Converter\"");
		messagestextareastringbuffer.append(" or its suppliers has been advised of the possibility of such damages.");
		messagestextareastringbuffer.append("\nYou can download newer versions at:");
		messagestextareastringbuffer.append("\nhttp://downloads.example/");
		messagestextareastringbuffer.append("\nInformation about the author: Alex Sample, eMail: author@mail.example.");
		messagestextarea.setText(messagestextareastringbuffer.toString());
		// Tooltips restate what each row and field expects. The grid coordinate tip asks for one
		// letter and an even count of digits, the rule that convertoldbngtonewbng enforces by
		// checking for an odd total length.
		coordinatesystemlabel1.setToolTipText("Irish Grid (1965)");
		coordinatesystemlabel2.setToolTipText("Irish Grid (1965)");
		coordinatesystemlabel3.setToolTipText("longitude and latitude (1965)");
		coordinatesystemlabel4.setToolTipText("longitude and latitude (1965)");
		coordinatesystemlabel5.setToolTipText("cartesian coordiantes (1965)");
		coordinatesystemlabel6.setToolTipText("cartesian coordiantes (World Geodetic System 1984)");
		coordinatesystemlabel7.setToolTipText("longitude and latitude (World Geodetic System 1984)");
		coordinatesystemlabel8.setToolTipText("longitude and latitude (World Geodetic System 1984)");
		coordinatesystemlabel9.setToolTipText("longitude and latitude (World Geodetic System 1984), DBX formatted");
		coordinatesystemlabel10.setToolTipText("various data (1965)");
		coordinatesystemlabel11.setToolTipText("messages of the program");
		bngoldaccuracycomboboxlabel.setToolTipText("only for output of the left field");
		bngoldcoordinateslabel.setToolTipText("one letter and a even count of numbers (0,2,...)");
		bngoldheightlabel.setToolTipText("height above the Airy Modified ellipsoid in meters");
		bngeastingscoordinateslabel.setToolTipText("eastings in meters, only positive numbers");
		bngnorthingscoordinateslabel.setToolTipText("northings in meters, only positive numbers");
		longitudedecosgb36label.setToolTipText("longitude in decimal degrees");
		latitudedecosgb36label.setToolTipText("latitude in decimal degrees");
		longitudeosgb36label.setToolTipText("longitude in degrees, minutes and seconds");
		latitudeosgb36label.setToolTipText("latitude in degrees, minutes and seconds");
		cartesianxosgb36label.setToolTipText("cartesian X coordinate in meters");
		cartesianyosgb36label.setToolTipText("cartesian Y coordinate in meters");
		cartesianzosgb36label.setToolTipText("cartesian Z coordinate in meters");
		cartesianxwgs84label.setToolTipText("cartesian X coordinate in meters");
		cartesianywgs84label.setToolTipText("cartesian Y coordinate in meters");
		cartesianzwgs84label.setToolTipText("cartesian Z coordinate in meters");
		longitudedecwgs84label.setToolTipText("longitude in decimal degrees");
		latitudedecwgs84label.setToolTipText("latitude in decimal degrees");
		heightdecwgs84label.setToolTipText("height above the WGS84 ellipsoid in meters");
		longitudewgs84label.setToolTipText("longitude in degrees, minutes and seconds");
		latitudewgs84label.setToolTipText("latitude in degrees, minutes and seconds");
		longitudedbxlabel.setToolTipText("longitude DBX formatted");
		latitudedbxlabel.setToolTipText("latitude DBX formatted");
		convergenceosgb36label.setToolTipText("Convergence of meridians on the projection that is, the angle at any point in the" +
												" projection between the north-south grid line and the meridian at that point.");
		localscalefactorosgb36label.setToolTipText("Scale factor at a point. (This is usually called local scale factor).");
		messageslabel.setToolTipText("messages of the program");
		bngoldaccuracycombobox.setToolTipText("only for output of the left field");
		bngoldcoordinatestextfield.setToolTipText("one letter and a even count of numbers (0,2,...)");
		bngoldheighttextfield.setToolTipText("height above the Airy Modified ellipsoid in meters");
		bngeastingscoordinatestextfield.setToolTipText("eastings in meters, only positive numbers");
		bngnorthingscoordinatestextfield.setToolTipText("northings in meters, only positive numbers");
		longitudedecosgb36textfield.setToolTipText("longitude in decimal degrees");
		latitudedecosgb36textfield.setToolTipText("latitude in decimal degrees");
		longitudedegosgb36textfield.setToolTipText("degrees of the longitude");
		longitudeminosgb36textfield.setToolTipText("minutes of the longitude");
		longitudesecosgb36textfield.setToolTipText("seconds of the longitude");
		latitudedegosgb36textfield.setToolTipText("degrees of the latitude");
		latitudeminosgb36textfield.setToolTipText("minutes of the latitude");
		latitudesecosgb36textfield.setToolTipText("seconds of the latitude");
		cartesianxosgb36textfield.setToolTipText("cartesian X coordinate in meters");
		cartesianyosgb36textfield.setToolTipText("cartesian Y coordinate in meters");
		cartesianzosgb36textfield.setToolTipText("cartesian Z coordinate in meters");
		cartesianxwgs84textfield.setToolTipText("cartesian X coordinate in meters");
		cartesianywgs84textfield.setToolTipText("cartesian Y coordinate in meters");
		cartesianzwgs84textfield.setToolTipText("cartesian Z coordinate in meters");
		longitudedecwgs84textfield.setToolTipText("longitude in decimal degrees");
		latitudedecwgs84textfield.setToolTipText("latitude in decimal degrees");
		heightdecwgs84textfield.setToolTipText("height above the WGS84 ellipsoid in meters");
		longitudedegwgs84textfield.setToolTipText("degrees of the longitude");
		longitudeminwgs84textfield.setToolTipText("minutes of the longitude");
		longitudesecwgs84textfield.setToolTipText("seconds of the longitude");
		latitudedegwgs84textfield.setToolTipText("degrees of the latitude");
		latitudeminwgs84textfield.setToolTipText("minutes of the latitude");
		latitudesecwgs84textfield.setToolTipText("seconds of the latitude");
		longitudedbxtextfield.setToolTipText("longitude DBX formatted");
		latitudedbxtextfield.setToolTipText("latitude DBX formatted");
		convergenceosgb36textfield.setToolTipText("Convergence of meridians on the projection that is, the angle at any point in the" +
														" projection between the north-south grid line and the meridian at that point.");
		localscalefactorosgb36textfield.setToolTipText("Scale factor at a point. (This is usually called local scale factor).");
		messagestextarea.setToolTipText("messages of the program");
		buttonconvert1.setToolTipText("convert");
		buttonconvert2.setToolTipText("convert");
		buttonconvert3.setToolTipText("convert");
		buttonconvert4.setToolTipText("convert");
		buttonconvert5.setToolTipText("convert");
		buttonconvert6.setToolTipText("convert");
		buttonconvert7.setToolTipText("convert");
		buttonconvert8.setToolTipText("convert");
		buttonconvert9.setToolTipText("convert");
		buttonexample.setToolTipText("loads an example");
		buttonclear.setToolTipText("clears all fields");
		
		//set default height to zero
		bngoldheighttextfield.setText("0.0");
		// Caret at 0 keeps the start of the text visible in a narrow field; showresults does the
		// same for every field.
		bngoldheighttextfield.setCaretPosition(0);

		//listener objects
		bngoldaccuracycombobox.addItemListener(new ItemListener(){//selects the precision of the Irish Grid output
			public void itemStateChanged(ItemEvent e) {
				// Only the stored index changes here. The reference is rebuilt at the new accuracy
				// on the next convert whose chain ends with convertnewbngtooldbng (buttons 2 to
				// 9), not immediately.
				accuracystringindex=bngoldaccuracycombobox.getSelectedIndex();
			}
		});
		// Button 1 starts from the lettered reference and the height. Its chain never calls
		// convertnewbngtooldbng, so the reference is redisplayed as typed while eastings,
		// northings and every other row are recomputed.
		ActionListener alistener1=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Must come first: parsetextfields appends, so without this the previous run's
				// text would be glued onto the new input.
				deletestringbuffers();	
				parsetextfields();
				// A number that fails to parse in the first step becomes a message and sets
				// stopcalculating, so the chain below is skipped.
				try{convertoldbngtonewbng();}catch(NumberFormatException nfe){showerrormessage("Wrong number format: "+nfe.getMessage());}
				// The flag is tested only here, after the first step.
				if(stopcalculating==true){showerrormessage("Calculation stopped!");}
				else{
					// Order matters because each step reads what an earlier one wrote. For
					// example, the Helmert step reads the 1965 cartesian buffers filled two calls
					// later, and calcconvandscale reads the 1965 decimal longitude and latitude.
					convertnewbngtolonglatosgb36();
					convertlonglatdecosgb36tolonglatosgb36();
					convertlonglatosgb36cartesianosgb36();
					// false selects the 1965-to-WGS84 direction.
					helmerttransformation(false);
					convertcartesianwgs84longlatwgs84();
					convertlonglatdecwgs84tolonglatwgs84();
					convertlatlongwgs84todbx();
					calcconvandscale();
					showresults();
				}
			}
		};
		buttonconvert1.addActionListener(alistener1);
		// Button 2 starts from eastings, northings and the height field. It ends by rebuilding the
		// lettered reference at the chosen accuracy.
		ActionListener alistener2=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deletestringbuffers();	
				parsetextfields();
				try{convertnewbngtolonglatosgb36();}catch(NumberFormatException nfe){showerrormessage("Wrong number format: "+nfe.getMessage());}
				if(stopcalculating==true){showerrormessage("Calculation stopped!");}
				else{
					convertlonglatdecosgb36tolonglatosgb36();
					convertlonglatosgb36cartesianosgb36();
					helmerttransformation(false);
					convertcartesianwgs84longlatwgs84();
					convertlonglatdecwgs84tolonglatwgs84();
					convertlatlongwgs84todbx();
					calcconvandscale();
					// Placed after calcconvandscale, but it only needs the eastings, northings and
					// height buffers written earlier in the chain.
					convertnewbngtooldbng();
					showresults();
				}
			}
		};
		buttonconvert2.addActionListener(alistener2);
		// Button 3 starts from 1965 decimal longitude and latitude, projects them to eastings and
		// northings, and then runs button 2's remaining steps.
		ActionListener alistener3=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deletestringbuffers();	
				parsetextfields();
				try{convertlonglatosgb36tonewbng();}catch(NumberFormatException nfe){showerrormessage("Wrong number format: "+nfe.getMessage());}
				if(stopcalculating==true){showerrormessage("Calculation stopped!");}
				else{
					convertlonglatdecosgb36tolonglatosgb36();
					convertlonglatosgb36cartesianosgb36();
					helmerttransformation(false);
					convertcartesianwgs84longlatwgs84();
					convertlonglatdecwgs84tolonglatwgs84();
					convertlatlongwgs84todbx();
					calcconvandscale();
					convertnewbngtooldbng();
					showresults();
				}
			}
		};
		buttonconvert3.addActionListener(alistener3);
		ActionListener alistener4=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deletestringbuffers();	
				parsetextfields();
				// Starts from the 1965 degree, minute and second fields and the height field, then
				// runs the steps of alistener3.
				try{convertlonglatosgb36tolonglatdecosgb36();}catch(NumberFormatException nfe){showerrormessage("Wrong number format: "+nfe.getMessage());}
				if(stopcalculating==true){showerrormessage("Calculation stopped!");}
				else{
					// Projects the decimal values the first step just wrote. The next call then
					// rewrites the degree, minute and second fields in normalised form.
					convertlonglatosgb36tonewbng();
					convertlonglatdecosgb36tolonglatosgb36();
					convertlonglatosgb36cartesianosgb36();
					helmerttransformation(false);
					convertcartesianwgs84longlatwgs84();
					convertlonglatdecwgs84tolonglatwgs84();
					convertlatlongwgs84todbx();
					calcconvandscale();
					convertnewbngtooldbng();
					showresults();
				}
			}
		};
		buttonconvert4.addActionListener(alistener4);
		// Button 5 starts from 1965 cartesian X, Y and Z. The first step also derives the
		// ellipsoidal height into the Irish Grid height buffer, which the projection then
		// requires. The geographic-to-cartesian step is left out because the cartesian values are
		// the input.
		ActionListener alistener5=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deletestringbuffers();	
				parsetextfields();
				try{convertcartesianosgb36longlatosgb36();}catch(NumberFormatException nfe){showerrormessage("Wrong number format: "+nfe.getMessage());}
				if(stopcalculating==true){showerrormessage("Calculation stopped!");}
				else{
					convertlonglatosgb36tonewbng();
					convertlonglatdecosgb36tolonglatosgb36();
					// Reads the typed 1965 cartesian buffers directly.
					helmerttransformation(false);
					convertcartesianwgs84longlatwgs84();
					convertlonglatdecwgs84tolonglatwgs84();
					convertlatlongwgs84todbx();
					calcconvandscale();
					convertnewbngtooldbng();
					showresults();
				}
			}
		};
		buttonconvert5.addActionListener(alistener5);
		// Button 6 starts from WGS84 cartesian coordinates and works in the other direction. WGS84
		// outputs come first, then helmerttransformation(true) fills the 1965 cartesian buffers,
		// then the 1965 geographic and grid values follow.
		ActionListener alistener6=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deletestringbuffers();	
				parsetextfields();
				try{convertcartesianwgs84longlatwgs84();}catch(NumberFormatException nfe){showerrormessage("Wrong number format: "+nfe.getMessage());}
				if(stopcalculating==true){showerrormessage("Calculation stopped!");}
				else{
					convertlonglatdecwgs84tolonglatwgs84();
					convertlatlongwgs84todbx();
					helmerttransformation(true);
					// Must precede convertlonglatosgb36tonewbng, because it writes the 1965
					// longitude, latitude and height buffers that the projection reads.
					convertcartesianosgb36longlatosgb36();
					convertlonglatosgb36tonewbng();
					convertlonglatdecosgb36tolonglatosgb36();
					calcconvandscale();
					convertnewbngtooldbng();
					showresults();
				}
			}
		};
		buttonconvert6.addActionListener(alistener6);
		// Button 7 starts from WGS84 decimal longitude, latitude and height. The first step turns
		// these into WGS84 cartesian coordinates, and the rest is button 6's chain.
		ActionListener alistener7=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deletestringbuffers();	
				parsetextfields();
				try{convertlonglatwgs84cartesianwgs84();}catch(NumberFormatException nfe){showerrormessage("Wrong number format: "+nfe.getMessage());}
				if(stopcalculating==true){showerrormessage("Calculation stopped!");}
				else{
					convertlonglatdecwgs84tolonglatwgs84();
					convertlatlongwgs84todbx();
					helmerttransformation(true);
					convertcartesianosgb36longlatosgb36();
					convertlonglatosgb36tonewbng();
					convertlonglatdecosgb36tolonglatosgb36();
					calcconvandscale();
					convertnewbngtooldbng();
					showresults();
				}
			}
		};
		buttonconvert7.addActionListener(alistener7);
		ActionListener alistener8=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deletestringbuffers();	
				parsetextfields();
				// Starts from the WGS84 degree, minute and second fields and the WGS84 height, then
				// runs the steps of alistener7.
				try{convertlonglatwgs84tolonglatdecwgs84();}catch(NumberFormatException nfe){showerrormessage("Wrong number format: "+nfe.getMessage());}
				if(stopcalculating==true){showerrormessage("Calculation stopped!");}
				else{
					// Works from the decimal values and height that the first step has just
					// normalised.
					convertlonglatwgs84cartesianwgs84();
					convertlonglatdecwgs84tolonglatwgs84();
					convertlatlongwgs84todbx();
					helmerttransformation(true);
					convertcartesianosgb36longlatosgb36();
					convertlonglatosgb36tonewbng();
					convertlonglatdecosgb36tolonglatosgb36();
					calcconvandscale();
					convertnewbngtooldbng();
					showresults();
				}
			}
		};
		buttonconvert8.addActionListener(alistener8);
		// Button 9 starts from the DBX pair plus the WGS84 height field, since DBX carries no
		// height. Decimal degrees come first, then cartesian, then the 1965 side.
		ActionListener alistener9=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deletestringbuffers();	
				parsetextfields();
				try{convertdbxtolatlongwgs84();}catch(NumberFormatException nfe){showerrormessage("Wrong number format: "+nfe.getMessage());}
				if(stopcalculating==true){showerrormessage("Calculation stopped!");}
				else{
					convertlonglatdecwgs84tolonglatwgs84();
					convertlonglatwgs84cartesianwgs84();
					helmerttransformation(true);
					convertcartesianosgb36longlatosgb36();
					convertlonglatosgb36tonewbng();
					convertlonglatdecosgb36tolonglatosgb36();
					calcconvandscale();
					convertnewbngtooldbng();
					showresults();
				}
			}
		};
		buttonconvert9.addActionListener(alistener9);
		// Fills every buffer with a fixed set of values for one point and shows them without
		// running any conversion. The reference O0077972692 in it decodes to the eastings 300779
		// and northings 272692 listed with it.
		ActionListener alistenerexample=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deletestringbuffers();	
				
				//Irish Grid
				bngoldcoordinatesstringbuffer.append("O0077972692");
				bngoldheightstringbuffer.append("0.0");
				bngeastingscoordinatesstringbuffer.append("300779.0");
				bngnorthingscoordinatesstringbuffer.append("272692.0");
				
				//Long,Lat 1965 datum
				longitudedecosgb36stringbuffer.append("-6.474124473992255");
				latitudedecosgb36stringbuffer.append("53.69418574155786");
				longitudedegosgb36stringbuffer.append("-6");
				longitudeminosgb36stringbuffer.append("28");
				longitudesecosgb36stringbuffer.append("26.84810637211794");
				latitudedegosgb36stringbuffer.append("53");
				latitudeminosgb36stringbuffer.append("41");
				latitudesecosgb36stringbuffer.append("39.068669608294556");
				
				//cartesian 1965
				cartesianxosgb36stringbuffer.append("3760064.1782074952");
				cartesianyosgb36stringbuffer.append("-426685.1499425368");
				cartesianzosgb36stringbuffer.append("5116107.323311044");
				
				//cartesian WGS84
				cartesianxwgs84stringbuffer.append("3760570.739458407");
				cartesianywgs84stringbuffer.append("-426804.8807793638");
				cartesianzwgs84stringbuffer.append("5116719.6331674745");
				
				//Long,Lat WGS84
				longitudedecwgs84stringbuffer.append("-6.475060808547634");
				latitudedecwgs84stringbuffer.append("53.694378537099446");
				heightdecwgs84stringbuffer.append("53.85242684278637");
				
				longitudedegwgs84stringbuffer.append("-6");
				longitudeminwgs84stringbuffer.append("28");
				longitudesecwgs84stringbuffer.append("30.218910771483152");
				latitudedegwgs84stringbuffer.append("53");
				latitudeminwgs84stringbuffer.append("41");
				latitudesecwgs84stringbuffer.append("39.76273355800623");
				
				//DBX
				longitudedbxstringbuffer.append("-77250484");
				latitudedbxstringbuffer.append("640598888");
				
				//extra data
				convergenceosgb36stringbuffer.append("1.229757202876758");
				localscalefactorosgb36stringbuffer.append("1.0001596119460952");
				showresults();
			}
		};
		buttonexample.addActionListener(alistenerexample);
		ActionListener alistenerclear=new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Empties every working buffer and the message text. showresults then writes the
				// empty buffers into the fields, blanking all of them, including the height field
				// that was preset to 0.0.
				deletestringbuffers();
				messagestextareastringbuffer.setLength(0);
				messagestextarea.setText(messagestextareastringbuffer.toString());
				showresults();
			}
		};
		buttonclear.addActionListener(alistenerclear);

		//graphic properties
		JFrame frame=new JFrame("The Java Irish Grid Converter version 0.04 - Alex Sample");
		// Widgets go on this frame, a window separate from the instance itself; closing it ends
		// the program.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container c=frame.getContentPane();
		// Column 0 holds the row names, and columns 1 to 7 the inputs; degree, minute and second
		// fields take one column each, while other fields span three. Column 8 holds the buttons,
		// and each input row sits below a row of field labels.
		GridBagLayout gridbag=new GridBagLayout();
		c.setLayout(gridbag);
		addComponent(c,gridbag,bngoldcoordinateslabel,1,0,3,1,0,0);
		addComponent(c,gridbag,bngoldaccuracycomboboxlabel,4,0,3,1,0,0);
		addComponent(c,gridbag,bngoldheightlabel,7,0,1,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel1,0,1,1,1,0,0);
		addComponent(c,gridbag,bngoldcoordinatestextfield,1,1,3,1,0,0);
		addComponent(c,gridbag,bngoldaccuracycombobox,4,1,3,1,0,0);
		addComponent(c,gridbag,bngoldheighttextfield,7,1,1,1,0,0);
		addComponent(c,gridbag,buttonconvert1,8,1,1,1,0,0);
		addComponent(c,gridbag,bngeastingscoordinateslabel,1,2,3,1,0,0);
		addComponent(c,gridbag,bngnorthingscoordinateslabel,4,2,3,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel2,0,3,1,1,0,0);
		addComponent(c,gridbag,bngeastingscoordinatestextfield,1,3,3,1,0,0);
		addComponent(c,gridbag,bngnorthingscoordinatestextfield,4,3,3,1,0,0);
		addComponent(c,gridbag,buttonconvert2,8,3,1,1,0,0);
		addComponent(c,gridbag,longitudedecosgb36label,1,4,3,1,0,0);
		addComponent(c,gridbag,latitudedecosgb36label,4,4,3,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel3,0,5,1,1,0,0);
		addComponent(c,gridbag,longitudedecosgb36textfield,1,5,3,1,0,0);
		addComponent(c,gridbag,latitudedecosgb36textfield,4,5,3,1,0,0);
		addComponent(c,gridbag,buttonconvert3,8,5,1,1,0,0);
		addComponent(c,gridbag,longitudeosgb36label,1,6,3,1,0,0);
		addComponent(c,gridbag,latitudeosgb36label,4,6,3,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel4,0,7,1,1,0,0);
		addComponent(c,gridbag,longitudedegosgb36textfield,1,7,1,1,0,0);
		addComponent(c,gridbag,longitudeminosgb36textfield,2,7,1,1,0,0);
		addComponent(c,gridbag,longitudesecosgb36textfield,3,7,1,1,0,0);
		addComponent(c,gridbag,latitudedegosgb36textfield,4,7,1,1,0,0);
		addComponent(c,gridbag,latitudeminosgb36textfield,5,7,1,1,0,0);
		addComponent(c,gridbag,latitudesecosgb36textfield,6,7,1,1,0,0);
		addComponent(c,gridbag,buttonconvert4,8,7,1,1,0,0);
		addComponent(c,gridbag,cartesianxosgb36label,1,8,3,1,0,0);
		addComponent(c,gridbag,cartesianyosgb36label,4,8,3,1,0,0);
		addComponent(c,gridbag,cartesianzosgb36label,7,8,1,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel5,0,9,1,1,0,0);
		addComponent(c,gridbag,cartesianxosgb36textfield,1,9,3,1,0,0);
		addComponent(c,gridbag,cartesianyosgb36textfield,4,9,3,1,0,0);
		addComponent(c,gridbag,cartesianzosgb36textfield,7,9,1,1,0,0);
		addComponent(c,gridbag,buttonconvert5,8,9,1,1,0,0);
		addComponent(c,gridbag,cartesianxwgs84label,1,10,3,1,0,0);
		addComponent(c,gridbag,cartesianywgs84label,4,10,3,1,0,0);
		addComponent(c,gridbag,cartesianzwgs84label,7,10,1,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel6,0,11,1,1,0,0);
		addComponent(c,gridbag,cartesianxwgs84textfield,1,11,3,1,0,0);
		addComponent(c,gridbag,cartesianywgs84textfield,4,11,3,1,0,0);
		addComponent(c,gridbag,cartesianzwgs84textfield,7,11,1,1,0,0);
		addComponent(c,gridbag,buttonconvert6,8,11,1,1,0,0);
		addComponent(c,gridbag,longitudedecwgs84label,1,12,3,1,0,0);
		addComponent(c,gridbag,latitudedecwgs84label,4,12,3,1,0,0);
		addComponent(c,gridbag,heightdecwgs84label,7,12,1,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel7,0,13,1,1,0,0);
		addComponent(c,gridbag,longitudedecwgs84textfield,1,13,3,1,0,0);
		addComponent(c,gridbag,latitudedecwgs84textfield,4,13,3,1,0,0);
		addComponent(c,gridbag,heightdecwgs84textfield,7,13,1,1,0,0);
		addComponent(c,gridbag,buttonconvert7,8,13,1,1,0,0);
		addComponent(c,gridbag,longitudewgs84label,1,14,3,1,0,0);
		addComponent(c,gridbag,latitudewgs84label,4,14,3,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel8,0,15,1,1,0,0);
		addComponent(c,gridbag,longitudedegwgs84textfield,1,15,1,1,0,0);
		addComponent(c,gridbag,longitudeminwgs84textfield,2,15,1,1,0,0);
		addComponent(c,gridbag,longitudesecwgs84textfield,3,15,1,1,0,0);
		addComponent(c,gridbag,latitudedegwgs84textfield,4,15,1,1,0,0);
		addComponent(c,gridbag,latitudeminwgs84textfield,5,15,1,1,0,0);
		addComponent(c,gridbag,latitudesecwgs84textfield,6,15,1,1,0,0);
		addComponent(c,gridbag,buttonconvert8,8,15,1,1,0,0);
		addComponent(c,gridbag,longitudedbxlabel,1,16,3,1,0,0);
		addComponent(c,gridbag,latitudedbxlabel,4,16,3,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel9,0,17,1,1,0,0);
		addComponent(c,gridbag,longitudedbxtextfield,1,17,3,1,0,0);
		addComponent(c,gridbag,latitudedbxtextfield,4,17,3,1,0,0);
		addComponent(c,gridbag,buttonconvert9,8,17,1,1,0,0);
		addComponent(c,gridbag,convergenceosgb36label,1,18,3,1,0,0);
		addComponent(c,gridbag,localscalefactorosgb36label,4,18,3,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel10,0,19,1,1,0,0);
		addComponent(c,gridbag,convergenceosgb36textfield,1,19,3,1,0,0);
		addComponent(c,gridbag,localscalefactorosgb36textfield,4,19,3,1,0,0);
		addComponent(c,gridbag,buttonexample,8,19,1,1,0,0);
		addComponent(c,gridbag,coordinatesystemlabel11,0,21,1,1,0,0);
		addComponent(c,gridbag,messageslabel,1,20,7,1,0,0);
		// Only the message scroll pane has a nonzero vertical weight, so it takes all extra
		// height. Every horizontal weight is 0.
		addComponent(c,gridbag,new JScrollPane(messagestextarea),1,21,7,1,0,1);
		addComponent(c,gridbag,buttonclear,8,21,1,1,0,0);
		frame.setSize(1024,768);
		frame.setVisible(true);
	}//end constructor
	
	//method for creating a GUI-component
	static void addComponent(Container c,GridBagLayout gbl,Component co,int x,int y,int w,int h,double s1,double s2) {
		// New constraints for each component. fill BOTH stretches the widget over its cell, and s1
		// and s2 become the horizontal and vertical weights.
		GridBagConstraints gbc=new GridBagConstraints();
		gbc.fill=GridBagConstraints.BOTH;
		gbc.gridx=x;
		gbc.gridy=y;
		gbc.gridwidth=w;
		gbc.gridheight=h;
		gbc.weightx=s1;
		gbc.weighty=s2;
		gbl.setConstraints(co,gbc);
		c.add(co);
	}//end method

	//cleans all stringbuffers used for calculations
	public void deletestringbuffers(){
		// Resets every working buffer so a run starts clean, including the split-out parts that
		// convertoldbngtonewbng appends to.
		bngoldcoordinatesnumbersstringbuffer.setLength(0);
		bngoldcoordinatesstringbuffer.setLength(0);
		bngoldmapsquarestringbuffer.setLength(0);
		bngoldheightstringbuffer.setLength(0);
		bngoldeastingsstringbuffer.setLength(0);
		bngoldnorthingsstringbuffer.setLength(0);
		bngeastingscoordinatesstringbuffer.setLength(0);
		bngnorthingscoordinatesstringbuffer.setLength(0);
		bngoldeastingscoordinatesstringbuffer.setLength(0);
		bngoldnorthingscoordinatesstringbuffer.setLength(0);
		longitudedecosgb36stringbuffer.setLength(0);
		latitudedecosgb36stringbuffer.setLength(0);
		longitudedegosgb36stringbuffer.setLength(0);
		longitudeminosgb36stringbuffer.setLength(0);
		longitudesecosgb36stringbuffer.setLength(0);
		latitudedegosgb36stringbuffer.setLength(0);
		latitudeminosgb36stringbuffer.setLength(0);
		latitudesecosgb36stringbuffer.setLength(0);
		cartesianxosgb36stringbuffer.setLength(0);
		cartesianyosgb36stringbuffer.setLength(0);
		cartesianzosgb36stringbuffer.setLength(0);
		cartesianxwgs84stringbuffer.setLength(0);
		cartesianywgs84stringbuffer.setLength(0);
		cartesianzwgs84stringbuffer.setLength(0);
		longitudedecwgs84stringbuffer.setLength(0);
		latitudedecwgs84stringbuffer.setLength(0);
		heightdecwgs84stringbuffer.setLength(0);
		longitudedegwgs84stringbuffer.setLength(0);
		longitudeminwgs84stringbuffer.setLength(0);
		longitudesecwgs84stringbuffer.setLength(0);
		latitudedegwgs84stringbuffer.setLength(0);
		latitudeminwgs84stringbuffer.setLength(0);
		latitudesecwgs84stringbuffer.setLength(0);
		longitudedbxstringbuffer.setLength(0);
		latitudedbxstringbuffer.setLength(0);
		convergenceosgb36stringbuffer.setLength(0);
		localscalefactorosgb36stringbuffer.setLength(0);
		zerofillstringbuffer.setLength(0);
		// Clearing the flag is what lets a new run proceed after an earlier error.
		stopcalculating=false;
	}//end method

	//gets the text from all fields and stores it in the stringbuffers
	public void parsetextfields(){
		// Copies every editable field, trimmed of surrounding whitespace, into its buffer, whether
		// or not the chain reads it. Buffers a chain does not overwrite are shown again unchanged.
		// The convergence and scale fields are not read.
		bngoldcoordinatesstringbuffer.append(bngoldcoordinatestextfield.getText().trim());
		bngoldheightstringbuffer.append(bngoldheighttextfield.getText().trim());
		bngeastingscoordinatesstringbuffer.append(bngeastingscoordinatestextfield.getText().trim());
		bngnorthingscoordinatesstringbuffer.append(bngnorthingscoordinatestextfield.getText().trim());
		longitudedecosgb36stringbuffer.append(longitudedecosgb36textfield.getText().trim());
		latitudedecosgb36stringbuffer.append(latitudedecosgb36textfield.getText().trim());
		longitudedegosgb36stringbuffer.append(longitudedegosgb36textfield.getText().trim());
		longitudeminosgb36stringbuffer.append(longitudeminosgb36textfield.getText().trim());
		longitudesecosgb36stringbuffer.append(longitudesecosgb36textfield.getText().trim());
		latitudedegosgb36stringbuffer.append(latitudedegosgb36textfield.getText().trim());
		latitudeminosgb36stringbuffer.append(latitudeminosgb36textfield.getText().trim());
		latitudesecosgb36stringbuffer.append(latitudesecosgb36textfield.getText().trim());
		cartesianxosgb36stringbuffer.append(cartesianxosgb36textfield.getText().trim());
		cartesianyosgb36stringbuffer.append(cartesianyosgb36textfield.getText().trim());
		cartesianzosgb36stringbuffer.append(cartesianzosgb36textfield.getText().trim());
		cartesianxwgs84stringbuffer.append(cartesianxwgs84textfield.getText().trim());
		cartesianywgs84stringbuffer.append(cartesianywgs84textfield.getText().trim());
		cartesianzwgs84stringbuffer.append(cartesianzwgs84textfield.getText().trim());
		longitudedecwgs84stringbuffer.append(longitudedecwgs84textfield.getText().trim());
		latitudedecwgs84stringbuffer.append(latitudedecwgs84textfield.getText().trim());
		heightdecwgs84stringbuffer.append(heightdecwgs84textfield.getText().trim());
		longitudedegwgs84stringbuffer.append(longitudedegwgs84textfield.getText().trim());
		longitudeminwgs84stringbuffer.append(longitudeminwgs84textfield.getText().trim());
		longitudesecwgs84stringbuffer.append(longitudesecwgs84textfield.getText().trim());
		latitudedegwgs84stringbuffer.append(latitudedegwgs84textfield.getText().trim());
		latitudeminwgs84stringbuffer.append(latitudeminwgs84textfield.getText().trim());
		latitudesecwgs84stringbuffer.append(latitudesecwgs84textfield.getText().trim());
		longitudedbxstringbuffer.append(longitudedbxtextfield.getText().trim());
		latitudedbxstringbuffer.append(latitudedbxtextfield.getText().trim());
	}//end method
	
	//writes all stringbuffers into their text fields
	public void showresults(){
		// Writes each buffer back to its field and sets the caret to 0, so the start of long
		// numbers stays visible. The message area is updated elsewhere, by showerrormessage.
		bngeastingscoordinatestextfield.setText(bngeastingscoordinatesstringbuffer.toString());
		bngeastingscoordinatestextfield.setCaretPosition(0);
		bngnorthingscoordinatestextfield.setText(bngnorthingscoordinatesstringbuffer.toString());
		bngnorthingscoordinatestextfield.setCaretPosition(0);
		bngoldcoordinatestextfield.setText(bngoldcoordinatesstringbuffer.toString());
		bngoldcoordinatestextfield.setCaretPosition(0);
		bngoldheighttextfield.setText(bngoldheightstringbuffer.toString());
		bngoldheighttextfield.setCaretPosition(0);
		longitudedecosgb36textfield.setText(longitudedecosgb36stringbuffer.toString());
		longitudedecosgb36textfield.setCaretPosition(0);
		latitudedecosgb36textfield.setText(latitudedecosgb36stringbuffer.toString());
		latitudedecosgb36textfield.setCaretPosition(0);
		longitudedegosgb36textfield.setText(longitudedegosgb36stringbuffer.toString());
		longitudedegosgb36textfield.setCaretPosition(0);
		longitudeminosgb36textfield.setText(longitudeminosgb36stringbuffer.toString());
		longitudeminosgb36textfield.setCaretPosition(0);
		longitudesecosgb36textfield.setText(longitudesecosgb36stringbuffer.toString());
		longitudesecosgb36textfield.setCaretPosition(0);
		latitudedegosgb36textfield.setText(latitudedegosgb36stringbuffer.toString());
		latitudedegosgb36textfield.setCaretPosition(0);
		latitudeminosgb36textfield.setText(latitudeminosgb36stringbuffer.toString());
		latitudeminosgb36textfield.setCaretPosition(0);
		latitudesecosgb36textfield.setText(latitudesecosgb36stringbuffer.toString());
		latitudesecosgb36textfield.setCaretPosition(0);
		cartesianxosgb36textfield.setText(cartesianxosgb36stringbuffer.toString());
		cartesianxosgb36textfield.setCaretPosition(0);
		cartesianyosgb36textfield.setText(cartesianyosgb36stringbuffer.toString());
		cartesianyosgb36textfield.setCaretPosition(0);
		cartesianzosgb36textfield.setText(cartesianzosgb36stringbuffer.toString());
		cartesianzosgb36textfield.setCaretPosition(0);
		cartesianxwgs84textfield.setText(cartesianxwgs84stringbuffer.toString());
		cartesianxwgs84textfield.setCaretPosition(0);
		cartesianywgs84textfield.setText(cartesianywgs84stringbuffer.toString());
		cartesianywgs84textfield.setCaretPosition(0);
		cartesianzwgs84textfield.setText(cartesianzwgs84stringbuffer.toString());
		cartesianzwgs84textfield.setCaretPosition(0);
		longitudedecwgs84textfield.setText(longitudedecwgs84stringbuffer.toString());
		longitudedecwgs84textfield.setCaretPosition(0);
		latitudedecwgs84textfield.setText(latitudedecwgs84stringbuffer.toString());
		latitudedecwgs84textfield.setCaretPosition(0);
		heightdecwgs84textfield.setText(heightdecwgs84stringbuffer.toString());
		heightdecwgs84textfield.setCaretPosition(0);
		longitudedegwgs84textfield.setText(longitudedegwgs84stringbuffer.toString());
		longitudedegwgs84textfield.setCaretPosition(0);
		longitudeminwgs84textfield.setText(longitudeminwgs84stringbuffer.toString());
		longitudeminwgs84textfield.setCaretPosition(0);
		longitudesecwgs84textfield.setText(longitudesecwgs84stringbuffer.toString());
		longitudesecwgs84textfield.setCaretPosition(0);
		latitudedegwgs84textfield.setText(latitudedegwgs84stringbuffer.toString());
		latitudedegwgs84textfield.setCaretPosition(0);
		latitudeminwgs84textfield.setText(latitudeminwgs84stringbuffer.toString());
		latitudeminwgs84textfield.setCaretPosition(0);
		latitudesecwgs84textfield.setText(latitudesecwgs84stringbuffer.toString());
		latitudesecwgs84textfield.setCaretPosition(0);
		convergenceosgb36textfield.setText(convergenceosgb36stringbuffer.toString());
		convergenceosgb36textfield.setCaretPosition(0);
		localscalefactorosgb36textfield.setText(localscalefactorosgb36stringbuffer.toString());
		localscalefactorosgb36textfield.setCaretPosition(0);
		longitudedbxtextfield.setText(longitudedbxstringbuffer.toString());
		longitudedbxtextfield.setCaretPosition(0);
		latitudedbxtextfield.setText(latitudedbxstringbuffer.toString());
		latitudedbxtextfield.setCaretPosition(0);
	}//end method
	
	//method to display an errormessage in the special field and stop the calculation
	public void showerrormessage(String errorcode){
		// Each message starts on a new line below the earlier text.
		messagestextareastringbuffer.append("\n");
		messagestextareastringbuffer.append(errorcode);
		messagestextarea.setText(messagestextareastringbuffer.toString());
		// The listeners test this flag only after the first step, so a call from a later step does
		// not halt the chain.
		stopcalculating=true;
	}//end method

	//method for correctly formatting the Irish Grid eastings and northings
	public String fillwithzeros(double coordinatevalue,int condition){
		// Builds a grid digit string of exactly condition characters. The int cast truncates
		// toward zero; shorter strings get leading zeros, and longer ones keep their first
		// condition characters. For example 779 with condition 5 gives "00779", and 7269 with
		// condition 4 gives "7269".
		zerofillstringbuffer.setLength(0);//deletes the stringbuffer
		zerofillstringbuffer.append(String.valueOf((int)coordinatevalue));
		zerofillstringbufferlength=zerofillstringbuffer.length();
		if(zerofillstringbufferlength==condition){return zerofillstringbuffer.toString();}
		else if(zerofillstringbufferlength<condition){
			// One zero goes in front per missing digit: 77 with condition 4 gets two, giving
			// "0077".
			for(int i=0;i<condition-zerofillstringbufferlength;++i){zerofillstringbuffer.insert(0,"0");}
			return zerofillstringbuffer.toString();
		}
		else if(zerofillstringbufferlength>condition){
			// Keeps the leading digits. convertnewbngtooldbng already divides the in-square
			// remainder by the accuracy step, so its values fit.
			zerofillstringbuffer.delete(condition,zerofillstringbufferlength);
			return zerofillstringbuffer.toString();
		}
		else{
			return zerofillstringbuffer.toString();
		}
	}//end method

	//converts the map square coordinates from the text field on the left
	//into the coordinates in meters
	public void convertoldbngtonewbng(){
		// The length includes the letter, so an odd total means an even number of digits, split
		// evenly between eastings and northings. "O0077972692" has 11 characters: one letter and
		// ten digits.
		bngoldcoordinatesstringbufferlength=bngoldcoordinatesstringbuffer.length();
		// Each failing check calls showerrormessage, which sets stopcalculating so the listener
		// skips the rest of the chain.
		if(bngoldcoordinatesstringbufferlength==0){showerrormessage("The textfield Irish Grid (1965) - coordinates must not be empty!");}
		else if(bngoldcoordinatesstringbufferlength%2==0){showerrormessage("Number of digits in Irish Grid-coordinates must be odd!");}
		else if(bngoldheightstringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - height (m) must not be empty!");}
		else{
			// The first character is the map-square letter and the rest are digits. "O0077972692"
			// gives O and 0077972692.
			bngoldmapsquarestringbuffer.append(bngoldcoordinatesstringbuffer.substring(0,1));
			bngoldcoordinatesnumbersstringbuffer.append(bngoldcoordinatesstringbuffer.substring(1));
			if(bngoldcoordinatesnumbersstringbuffer.length()!=0){
				// The first half of the digits are eastings and the second half northings: "00779"
				// and "72692".
				bngoldeastingsstringbuffer.append(bngoldcoordinatesnumbersstringbuffer.substring(0,bngoldcoordinatesnumbersstringbuffer.length()/2));
				bngoldnorthingsstringbuffer.append(bngoldcoordinatesnumbersstringbuffer.substring(bngoldcoordinatesnumbersstringbuffer.length()/2));
			}
			else{
				// A bare letter such as "O" gives 0 and 0, which is the square's south-west
				// corner: 300000 and 200000 for O.
				bngoldeastingsstringbuffer.append("0");//default 0 0
				bngoldnorthingsstringbuffer.append("0");
			}
			// index1 walks the four easting columns and index2 the five northing rows.
			index1=-1;
			index2=-1;
			msi1=-1;
			msi2=-1;
			msnf=true;
			//Map-Square identifier
			while(index1<3&&msnf==true){
				++index1;
				while(index2<4&&msnf==true){
					++index2;
					// The letter is upper-cased before comparing, so a lower-case letter also
					// matches.
					if(MapSquare[index2][index1].equals(bngoldmapsquarestringbuffer.toString().toUpperCase())){
						msnf=false;
						msi1=index1;
						msi2=index2;
					}
				}//end index2
				// Resetting lets the inner loop scan all five rows again for the next column.
				index2=-1;
			}//end index1
			// A letter absent from MapSquare, or a first character that is a digit, leaves both
			// indexes at -1.
			if(msi1==-1||msi2==-1){
				showerrormessage("Unknown Map-Square!");
			}
			else{
				// Turns column and row into the metres of the square's south-west corner: O gives
				// 300000 and 200000.
				msi1*=100000;
				msi2*=100000;
				//eastings
				bngeastingscoordinates=Double.parseDouble(bngoldeastingsstringbuffer.toString());
				// The digit count sets the precision, so pow(10, 5 - length) scales the digits to
				// metres within the 100 km square. "123" becomes 123 × 100 = 12300; five digits
				// are multiplied by 1. For O0077972692 the eastings come to 779 + 300000 = 300779.
				bngeastingscoordinates=StrictMath.pow(10,5-bngoldeastingsstringbuffer.length())*bngeastingscoordinates;//scales to five digits
				bngeastingscoordinates+=msi1;
				bngeastingscoordinatesstringbuffer.setLength(0);//deletes the stringbuffer
				bngeastingscoordinatesstringbuffer.append(String.valueOf(bngeastingscoordinates));
				//northings
				bngnorthingscoordinates=Double.parseDouble(bngoldnorthingsstringbuffer.toString());
				bngnorthingscoordinates=StrictMath.pow(10,5-bngoldnorthingsstringbuffer.length())*bngnorthingscoordinates;//scales to five digits
				bngnorthingscoordinates+=msi2;
				bngnorthingscoordinatesstringbuffer.setLength(0);//deletes the stringbuffer
				bngnorthingscoordinatesstringbuffer.append(String.valueOf(bngnorthingscoordinates));
				//oldheight
				bngoldheight=Double.parseDouble(bngoldheightstringbuffer.toString());
			}
		}
	}//end method

	//method for converting values into the old coordinates
	//into the coordinates in a predetermined accuracy
	public void convertnewbngtooldbng(){
		if(bngeastingscoordinatesstringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - eastings (m) must not be empty!");}
		else if(bngnorthingscoordinatesstringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - northings (m) must not be empty!");}
		else if(bngoldheightstringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - height (m) must not be empty!");}
		else{
			// Any fractional metres are dropped further down by the floor calls.
			bngeastingscoordinates=Double.parseDouble(bngeastingscoordinatesstringbuffer.toString());
			bngnorthingscoordinates=Double.parseDouble(bngnorthingscoordinatesstringbuffer.toString());
			// Four squares east-west and five north-south define the grid. Outside it no letter
			// exists, so the reference buffer is emptied.
			if(bngeastingscoordinates>=400000||bngeastingscoordinates<0){
				showerrormessage("Eastings not in defined grid!");
				bngoldcoordinatesstringbuffer.setLength(0);
			}
			else if(bngnorthingscoordinates>=500000||bngnorthingscoordinates<0){
				showerrormessage("Northings not in defined grid!");
				bngoldcoordinatesstringbuffer.setLength(0);
			}
			else{
				// The 100 km indexes: 300779.0 gives msi1 = 3, and 272692.0 gives msi2 = 2.
				msi1=(int)(StrictMath.floor(bngeastingscoordinates)/100000);//loss of digits because of cast
				msi2=(int)(StrictMath.floor(bngnorthingscoordinates)/100000);//units like 100.000
				// Remainders inside the square: 779.0 and 72692.0 for the example.
				bngoldeastingscoordinates=bngeastingscoordinates-msi1*100000;//the remaining values
				bngoldnorthingscoordinates=bngnorthingscoordinates-msi2*100000;//now only the last five digits
				// Each accuracy step divides by a further factor of 10 and floors. At 10 m, 779
				// becomes 77 and 72692 becomes 7269, written as "0077" and "7269", so the
				// reference reads O00777269.
				switch(accuracystringindex){
					case 0:
						bngoldeastingscoordinates=StrictMath.floor(bngoldeastingscoordinates);
						bngoldnorthingscoordinates=StrictMath.floor(bngoldnorthingscoordinates);
						bngoldeastingscoordinatesstringbuffer.append(fillwithzeros(bngoldeastingscoordinates,5));
						bngoldnorthingscoordinatesstringbuffer.append(fillwithzeros(bngoldnorthingscoordinates,5));
						break;
					case 1:
						bngoldeastingscoordinates=StrictMath.floor(bngoldeastingscoordinates/10);
						bngoldnorthingscoordinates=StrictMath.floor(bngoldnorthingscoordinates/10);
						bngoldeastingscoordinatesstringbuffer.append(fillwithzeros(bngoldeastingscoordinates,4));
						bngoldnorthingscoordinatesstringbuffer.append(fillwithzeros(bngoldnorthingscoordinates,4));
						break;
					case 2:
						bngoldeastingscoordinates=StrictMath.floor(bngoldeastingscoordinates/100);
						bngoldnorthingscoordinates=StrictMath.floor(bngoldnorthingscoordinates/100);
						bngoldeastingscoordinatesstringbuffer.append(fillwithzeros(bngoldeastingscoordinates,3));
						bngoldnorthingscoordinatesstringbuffer.append(fillwithzeros(bngoldnorthingscoordinates,3));
						break;
					case 3:
						bngoldeastingscoordinates=StrictMath.floor(bngoldeastingscoordinates/1000);
						bngoldnorthingscoordinates=StrictMath.floor(bngoldnorthingscoordinates/1000);
						bngoldeastingscoordinatesstringbuffer.append(fillwithzeros(bngoldeastingscoordinates,2));
						bngoldnorthingscoordinatesstringbuffer.append(fillwithzeros(bngoldnorthingscoordinates,2));
						break;
					case 4:
						bngoldeastingscoordinates=StrictMath.floor(bngoldeastingscoordinates/10000);
						bngoldnorthingscoordinates=StrictMath.floor(bngoldnorthingscoordinates/10000);
						// At 10 km the quotient is one digit from 0 to 9, so no padding is needed.
						// 779 gives "0" and 72692 gives "7", making O07.
						bngoldeastingscoordinatesstringbuffer.append(String.valueOf((int)bngoldeastingscoordinates));
						bngoldnorthingscoordinatesstringbuffer.append(String.valueOf((int)bngoldnorthingscoordinates));
						break;
					// At 100 km no digits are added, and the reference is the letter alone.
					case 5:
						break;
					default:
						break;
				}
				bngoldcoordinatesstringbuffer.setLength(0);//deletes the stringbuffer
				// MapSquare is indexed by the northing row first, then the easting column.
				bngoldcoordinatesstringbuffer.append(MapSquare[msi2][msi1]);
				bngoldcoordinatesstringbuffer.append(bngoldeastingscoordinatesstringbuffer.toString());
				bngoldcoordinatesstringbuffer.append(bngoldnorthingscoordinatesstringbuffer.toString());
				// The height is passed through Double only to normalise its text, so "0" shows as
				// "0.0".
				bngoldheight=Double.parseDouble(bngoldheightstringbuffer.toString());
				bngoldheightstringbuffer.setLength(0);//deletes the stringbuffer
				bngoldheightstringbuffer.append(String.valueOf(bngoldheight));
			}
		}
	}//end method

	//calculates the meridional arc
	public double calculatemeridionalarc(double irishairybfinterim,double n_ab_airy,double p2pp1,double p2mp1){
		// Series for the meridian arc from latitude phi1 to phi2, written in n and in p2mp1 = phi2
		// - phi1 and p2pp1 = phi2 + phi1, times the first argument. Callers pass bf and phi1 =
		// phi0rad. The n_ab_airy parameter shadows the field of the same name.
		return irishairybfinterim*((1+n_ab_airy+5.0/4*StrictMath.pow(n_ab_airy,2)+5.0/4*StrictMath.pow(n_ab_airy,3))*p2mp1
				-(3*n_ab_airy+3*StrictMath.pow(n_ab_airy,2)+21.0/8*StrictMath.pow(n_ab_airy,3))*StrictMath.sin(p2mp1)*StrictMath.cos(p2pp1)
				+(15.0/8*StrictMath.pow(n_ab_airy,2)+15.0/8*StrictMath.pow(n_ab_airy,3))*StrictMath.sin(2*p2mp1)*StrictMath.cos(2*p2pp1)
				-(35.0/24*StrictMath.pow(n_ab_airy,3))*StrictMath.sin(3*p2mp1)*StrictMath.cos(3*p2pp1));
	}//end method

	//calculates ny
	public double calculateny(double interimvalue,double interimphi,double interimeccentricity2){
		// Radius of curvature in the prime vertical, a / sqrt(1 - e² sin² phi). The first argument
		// is whichever semi-major axis the caller uses: af for the projection, a for the 1965
		// cartesian form, or the WGS84 axis.
		return interimvalue/StrictMath.sqrt(1-interimeccentricity2*StrictMath.pow(StrictMath.sin(interimphi),2));
	}//end method
		
	//calculates rho
	public double calculaterho(double interimny,double interimphi){
		// Meridional radius ny (1 - e²) / (1 - e² sin² phi). It always uses the 1965 eccentricity,
		// and only 1965 projection steps call it.
		return interimny*(1-eccentricity2_airy)/(1-eccentricity2_airy*StrictMath.pow(StrictMath.sin(interimphi),2));
	}//end method
		
	//calculates eta2
	public double calculateeta2(double interimny,double interimrho){
		// eta2 = ny / rho - 1, which simplifies to e² cos² phi / (1 - e²).
		return interimny/interimrho-1;
	}//end method

	//convert Irish Grid eastings and northings into longitude and latitude decimal degrees
	public void convertnewbngtolonglatosgb36(){
		if(bngeastingscoordinatesstringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - eastings (m) must not be empty!");}
		else if(bngnorthingscoordinatesstringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - northings (m) must not be empty!");}
		else if(bngoldheightstringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - height (m) must not be empty!");}
		else{
			// Inverse projection: first find the footpoint latitude whose arc from phi0rad matches
			// N - 250000, then correct it and derive the longitude with series in the easting
			// offset.
			bngeastingscoordinates=Double.parseDouble(bngeastingscoordinatesstringbuffer.toString());
			bngnorthingscoordinates=Double.parseDouble(bngnorthingscoordinatesstringbuffer.toString());
			// Starting from M = 0 and phi = phi0rad, the first pass moves phi by (N - 250000) / af
			// radians.
			meridionalarc=0;//initial value
			phiold=phi0rad;//initial value
			//begin iteration
			for(int i=0;i<=10000;++i){
				approx=bngnorthingscoordinates-trueorigin_N0-meridionalarc;
				phinew=approx/ellipsoid_airy1830_af+phiold;
				phi1=phi0rad;
				phi2=phinew;
				p2mp1=phi2-phi1;
				p2pp1=phi2+phi1;
				meridionalarc=calculatemeridionalarc(ellipsoid_airy1830_bf,n_ab_airy,p2pp1,p2mp1);
				phiold=phinew;
				if(StrictMath.abs(approx)<1.e-12){break;}
			}
			//calculation of ny, rho and eta2
			ny=calculateny(ellipsoid_airy1830_af,phinew,eccentricity2_airy);
			rho=calculaterho(ny,phinew);
			eta2=calculateeta2(ny,rho);
			//calculation of VII
			tanphinew=StrictMath.tan(phinew);
			// VII, VIII and IX are coefficients of the even powers of the easting offset, which
			// bring the latitude down from the footpoint.
			VII=tanphinew/2/rho/ny;
			//calculation of VIII
			VIII=tanphinew/24/rho/StrictMath.pow(ny,3)*(5+3*StrictMath.pow(tanphinew,2)+eta2-9*StrictMath.pow(StrictMath.tan(phinew),2)*eta2);
			//calculation of IX
			IX=tanphinew/720/rho/StrictMath.pow(ny,5)*(61+90*StrictMath.pow(tanphinew,2)+45*StrictMath.pow(tanphinew,4));
			//calculation of Phi
			bngtrueeastingscoordinates=bngeastingscoordinates-trueorigin_E0;
			phirad=phinew-StrictMath.pow(bngtrueeastingscoordinates,2)*VII+StrictMath.pow(bngtrueeastingscoordinates,4)*VIII-StrictMath.pow(bngtrueeastingscoordinates,6)*IX;
			phiosgb36=StrictMath.toDegrees(phirad);
			//write Phi to StringBuffer
			latitudedecosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			latitudedecosgb36stringbuffer.append(String.valueOf(phiosgb36));
			//calculation of X
			secphinew=1/StrictMath.cos(phinew);
			X=secphinew/ny;
			//calculation of XI
			XI=secphinew/6/StrictMath.pow(ny,3)*(ny/rho+2*StrictMath.pow(tanphinew,2));
			//calculation of XII
			XII=secphinew/120/StrictMath.pow(ny,5)*(5+28*StrictMath.pow(tanphinew,2)+24*StrictMath.pow(tanphinew,4));
			//calculation of XIIA
			XIIA=secphinew/5040/StrictMath.pow(ny,7)*(61+662*StrictMath.pow(tanphinew,2)+1320*StrictMath.pow(tanphinew,4)+720*StrictMath.pow(tanphinew,6));
			//Calculation of lamda and write it into the StringBuffer
			lambdarad=bngtrueeastingscoordinates*X-StrictMath.pow(bngtrueeastingscoordinates,3)*XI+StrictMath.pow(bngtrueeastingscoordinates,5)*XII-StrictMath.pow(bngtrueeastingscoordinates,7)*XIIA;
			// Adds the central meridian. A point east of easting 200000 gets a longitude east of
			// -8 degrees, such as -6.474 in the example.
			lambdaosgb36=lambda0+StrictMath.toDegrees(lambdarad);
			longitudedecosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			longitudedecosgb36stringbuffer.append(String.valueOf(lambdaosgb36));
			//oldheight
			bngoldheight=Double.parseDouble(bngoldheightstringbuffer.toString());
			bngoldheightstringbuffer.setLength(0);//deletes the stringbuffer
			bngoldheightstringbuffer.append(String.valueOf(bngoldheight));
		}
	}//end method
	
	//calculates from longitude and latitude (decimal degrees) to the Irish Grid eastings and northings
	public void convertlonglatosgb36tonewbng(){
		if(longitudedecosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - longitude "+'\u03BB'+" (deg) must not be empty!");}
		else if(latitudedecosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - latitude "+'\u03C6'+" (deg) must not be empty!");}
		else if(bngoldheightstringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - height (m) must not be empty!");}
		else{
			// Forward projection: the arc from phi0rad gives the northing on the central meridian.
			// Series in Ptruelambda, the longitude offset from lambda0 in radians, add the
			// remainder.
			longitudedecosgb36=Double.parseDouble(longitudedecosgb36stringbuffer.toString());
			latitudedecosgb36=Double.parseDouble(latitudedecosgb36stringbuffer.toString());
			//calculation of the meridional arc
			phi2rad=StrictMath.toRadians(latitudedecosgb36);
			phi1rad=phi0rad;
			p2mp1=phi2rad-phi1rad;
			p2pp1=phi2rad+phi1rad;
			// Same arc series as the inverse path, so the two directions agree with each other.
			meridionalarc=calculatemeridionalarc(ellipsoid_airy1830_bf,n_ab_airy,p2pp1,p2mp1);
			lambda1rad=lambda0rad;
			lambda2rad=StrictMath.toRadians(longitudedecosgb36);
			//calculation of I
			I=meridionalarc+trueorigin_N0;
			//calculation fo the ny,rho and eta2
			ny=calculateny(ellipsoid_airy1830_af,phi2rad,eccentricity2_airy);
			// Radii are taken at the point's own latitude, about which the forward series are
			// expanded.
			rho=calculaterho(ny,phi2rad);
			eta2=calculateeta2(ny,rho);
			//calculating of Ptruelambda
			Ptruelambda=lambda2rad-lambda1rad;
			//calculating of II
			II=ny/2*StrictMath.sin(phi2rad)*StrictMath.cos(phi2rad);
			//calculating of III
			III=ny/24*StrictMath.sin(phi2rad)*StrictMath.pow(StrictMath.cos(phi2rad),3)*(5-StrictMath.pow(StrictMath.tan(phi2rad),2)+9*eta2);
			//calculating of IIIA
			IIIA=ny/720*StrictMath.sin(phi2rad)*StrictMath.pow(StrictMath.cos(phi2rad),5)*(61-58*StrictMath.pow(StrictMath.tan(phi2rad),2)+StrictMath.pow(StrictMath.tan(phi2rad),4));
			//calculating of Northings
			bngnorthingscoordinates=I+StrictMath.pow(Ptruelambda,2)*II+StrictMath.pow(Ptruelambda,4)*III+StrictMath.pow(Ptruelambda,6)*IIIA;
			// Northing is I + P² II + P⁴ III + P⁶ IIIA. On the central meridian P is 0, so the
			// northing is just M + 250000.
			bngnorthingscoordinatesstringbuffer.setLength(0);//deletes the stringbuffer
			bngnorthingscoordinatesstringbuffer.append(String.valueOf(bngnorthingscoordinates));
			//calculating of IV
			IV=ny*StrictMath.cos(phi2rad);
			//calculating of V
			V=ny/6*StrictMath.pow(StrictMath.cos(phi2rad),3)*(ny/rho-StrictMath.pow(StrictMath.tan(phi2rad),2));
			//calculating of VI
			VI=ny/120*StrictMath.pow(StrictMath.cos(phi2rad),5)*(5-18*StrictMath.pow(StrictMath.tan(phi2rad),2)+StrictMath.pow(StrictMath.tan(phi2rad),4)+14*eta2-58*eta2*StrictMath.pow(StrictMath.tan(phi2rad),2));  
			//calculating of Eastings
			bngeastingscoordinates=trueorigin_E0+Ptruelambda*IV+StrictMath.pow(Ptruelambda,3)*V+StrictMath.pow(Ptruelambda,5)*VI;
			// Easting is 200000 + P IV + P³ V + P⁵ VI, so points west of -8 degrees get eastings
			// below 200000.
			bngeastingscoordinatesstringbuffer.setLength(0);//deletes the stringbuffer
			bngeastingscoordinatesstringbuffer.append(String.valueOf(bngeastingscoordinates));
			//oldheight
			bngoldheight=Double.parseDouble(bngoldheightstringbuffer.toString());
			bngoldheightstringbuffer.setLength(0);//deletes the stringbuffer
			bngoldheightstringbuffer.append(String.valueOf(bngoldheight));
		}
	}//end method

	//converts degrees, minutes and seconds to decimal degrees
	public double convertstringtodec(double degrees,double minutes,double seconds){
		// The sign comes from the degrees alone; minutes and seconds count as magnitudes. -6, 28,
		// 26.848 gives -6 - 0.46667 - 0.00746 = -6.47412.
		if(degrees<0){return degrees-minutes/60-seconds/3600;}
		else{return degrees+minutes/60+seconds/3600;}
	}//end method
	
	//dissects longitude and latitude deg min sec fields
	public void convertlonglatosgb36tolonglatdecosgb36(){
		if(longitudedegosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - longitude "+'\u03BB'+" (deg) must not be empty!");}
		else if(longitudeminosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - longitude "+'\u03BB'+" (min) must not be empty!");}
		else if(longitudesecosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - longitude "+'\u03BB'+" (sec) must not be empty!");}
		else if(latitudedegosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - latitude "+'\u03C6'+" (deg) must not be empty!");}
		else if(latitudeminosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - latitude "+'\u03C6'+" (min) must not be empty!");}
		else if(latitudesecosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - latitude "+'\u03C6'+" (sec) must not be empty!");}
		else if(bngoldheightstringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - height (m) must not be empty!");}
		else{
			//longitude
			lambda=convertstringtodec(Double.parseDouble(longitudedegosgb36stringbuffer.toString()),
										Double.parseDouble(longitudeminosgb36stringbuffer.toString()),
										Double.parseDouble(longitudesecosgb36stringbuffer.toString()));
			longitudedecosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			longitudedecosgb36stringbuffer.append(String.valueOf(lambda));
			//latitude
			phi=convertstringtodec(Double.parseDouble(latitudedegosgb36stringbuffer.toString()),
									Double.parseDouble(latitudeminosgb36stringbuffer.toString()),
									Double.parseDouble(latitudesecosgb36stringbuffer.toString()));
			latitudedecosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			latitudedecosgb36stringbuffer.append(String.valueOf(phi));
			//oldheight
			bngoldheight=Double.parseDouble(bngoldheightstringbuffer.toString());
			bngoldheightstringbuffer.setLength(0);//deletes the stringbuffer
			bngoldheightstringbuffer.append(String.valueOf(bngoldheight));
		}
	}//end method

	//calculates deg min sec field
	public void convertdectostring(double interimvalue){
		// Splits a decimal angle into the shared fields: degrees truncated toward zero, whole
		// minutes from the absolute fraction, and seconds from what is left. -6.474124473992255
		// gives -6, 28 (since 0.4741245 × 60 = 28.447) and 26.848.
		decdegreesdegrees=(int)interimvalue;
		decdegreesminutes=StrictMath.floor(StrictMath.abs(60*(StrictMath.abs(interimvalue)-StrictMath.abs(decdegreesdegrees))));
		decdegreesseconds=(StrictMath.abs(interimvalue)-StrictMath.abs(decdegreesdegrees)-decdegreesminutes/60)*3600;
	}//end method

	//splits longitude and latitude decimal degrees into deg min sec fields
	public void convertlonglatdecosgb36tolonglatosgb36(){
		if(longitudedecosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - longitude "+'\u03BB'+" (deg) must not be empty!");}
		else if(latitudedecosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - latitude "+'\u03C6'+" (deg) must not be empty!");}
		else{
			longitudedecosgb36=Double.parseDouble(longitudedecosgb36stringbuffer.toString());
			latitudedecosgb36=Double.parseDouble(latitudedecosgb36stringbuffer.toString());
			//longitude
			convertdectostring(longitudedecosgb36);
			longitudedegosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			if(longitudedecosgb36<0&&longitudedecosgb36>-1){longitudedegosgb36stringbuffer.append("-");}//keeps the sign when the degrees are 0
			longitudedegosgb36stringbuffer.append(String.valueOf((int)decdegreesdegrees));
			longitudeminosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			longitudeminosgb36stringbuffer.append(String.valueOf((int)decdegreesminutes));
			longitudesecosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			longitudesecosgb36stringbuffer.append(String.valueOf(decdegreesseconds));
			//latitude
			convertdectostring(latitudedecosgb36);
			latitudedegosgb36stringbuffer.setLength(0);//deletes the stringbuffer			
			latitudedegosgb36stringbuffer.append(String.valueOf((int)decdegreesdegrees));
			latitudeminosgb36stringbuffer.setLength(0);//deletes the stringbuffer			
			latitudeminosgb36stringbuffer.append(String.valueOf((int)decdegreesminutes));
			latitudesecosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			latitudesecosgb36stringbuffer.append(String.valueOf(decdegreesseconds));
		}
	}//end method

	//calculation of the cartesian coordinates
	public void convertlonglatosgb36cartesianosgb36(){
		if(longitudedecosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - longitude "+'\u03BB'+" (deg) must not be empty!");}
		else if(latitudedecosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - latitude "+'\u03C6'+" (deg) must not be empty!");}
		else if(bngoldheightstringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - height (m) must not be empty!");}
		else{
			longitudedecosgb36=Double.parseDouble(longitudedecosgb36stringbuffer.toString());
			lambda=longitudedecosgb36;
			latitudedecosgb36=Double.parseDouble(latitudedecosgb36stringbuffer.toString());
			phi=latitudedecosgb36;
			// Geographic to cartesian on the unscaled axis a, not af. The height from the Irish
			// Grid height field is added along the ellipsoid normal.
			phirad=StrictMath.toRadians(phi);
			lambdarad=StrictMath.toRadians(lambda);
			ny=calculateny(ellipsoid_airy1830_a,phirad,eccentricity2_airy);
			heightellipsoid=Double.parseDouble(bngoldheightstringbuffer.toString());
			bngoldheightstringbuffer.setLength(0);//deletes the stringbuffer
			bngoldheightstringbuffer.append(String.valueOf(heightellipsoid));
			//CartesianXOSGB36
			cartesianxosgb36=(ny+heightellipsoid)*StrictMath.cos(phirad)*StrictMath.cos(lambdarad);
			cartesianxosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			cartesianxosgb36stringbuffer.append(String.valueOf(cartesianxosgb36));
			//CartesianYOSGB36
			cartesianyosgb36=(ny+heightellipsoid)*StrictMath.cos(phirad)*StrictMath.sin(lambdarad);
			cartesianyosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			cartesianyosgb36stringbuffer.append(String.valueOf(cartesianyosgb36));
			//CartesianZOSGB36
			cartesianzosgb36=((1-eccentricity2_airy)*ny+heightellipsoid)*StrictMath.sin(phirad);
			cartesianzosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			cartesianzosgb36stringbuffer.append(String.valueOf(cartesianzosgb36));
		}
	}//end method

	//calculation of the longitude and latitude
	public void convertcartesianosgb36longlatosgb36(){
		if(cartesianxosgb36stringbuffer.length()==0){showerrormessage("The textfield Cartesian (OSGB36) - X (m) must not be empty!");}
		else if(cartesianyosgb36stringbuffer.length()==0){showerrormessage("The textfield Cartesian (OSGB36) - Y (m) must not be empty!");}
		else if(cartesianzosgb36stringbuffer.length()==0){showerrormessage("The textfield Cartesian (OSGB36) - Z (m) must not be empty!");}
		else{
			cartesianxosgb36=Double.parseDouble(cartesianxosgb36stringbuffer.toString());
			cartesianyosgb36=Double.parseDouble(cartesianyosgb36stringbuffer.toString());
			cartesianzosgb36=Double.parseDouble(cartesianzosgb36stringbuffer.toString());
			//LambdaOSGB36
			lambdarad=StrictMath.atan(cartesianyosgb36/cartesianxosgb36);
			lambda=StrictMath.toDegrees(lambdarad);
			longitudedecosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			longitudedecosgb36stringbuffer.append(String.valueOf(lambda));
			//auxiliary calculation pDiagXY
			pdiagxy=StrictMath.sqrt(StrictMath.pow(cartesianxosgb36,2)+StrictMath.pow(cartesianyosgb36,2));
			//calculation of the first value of Phi
			phirad=StrictMath.atan(cartesianzosgb36/pdiagxy/(1-eccentricity2_airy));
			//begin iteration
			phiold=phirad;
			// Fixed-point iteration phi = atan((Z + e² ny sin phi) / p), with ny taken at the
			// previous phi. It starts from atan(Z / (p (1 - e²))) and stops when successive values
			// differ by under 1e-12 rad, or after 10001 passes.
			for(int i=0;i<=10000;++i){
				ny=calculateny(ellipsoid_airy1830_a,phiold,eccentricity2_airy);
				phinew=StrictMath.atan((cartesianzosgb36+eccentricity2_airy*ny*StrictMath.sin(phiold))/pdiagxy);
				approx=StrictMath.abs(phiold-phinew);
				phiold=phinew;
				if(approx<1.e-12){break;}
			}
			phi=StrictMath.toDegrees(phinew);
			latitudedecosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			latitudedecosgb36stringbuffer.append(String.valueOf(phi));
			//calculation of the ellipsoidal height
			ny=calculateny(ellipsoid_airy1830_a,phinew,eccentricity2_airy);
			// Ellipsoidal height h = p / cos phi - ny. It overwrites the Irish Grid height buffer,
			// so later 1965 steps use the derived height.
			bngoldheight=(pdiagxy/StrictMath.cos(phinew))-ny;
			bngoldheightstringbuffer.setLength(0);//deletes the stringbuffer
			bngoldheightstringbuffer.append(String.valueOf(bngoldheight));
		}
	}//end method
	
	//Helmert-transformation
	//tonewcoordinatesystem: true -> from WGS84 to OSGB36
	//tonewcoordinatesystem: false -> from OSGB36 to WGS84
	public void helmerttransformation(boolean tonewcoordinatesystem){
		// Both branches parse their inputs back from string buffers, so an earlier step or
		// parsetextfields must have filled them.
		if(tonewcoordinatesystem==true){//WGS84 --> OSGB36
			if(cartesianxwgs84stringbuffer.length()==0){showerrormessage("The textfield Cartesian (WGS84) - X (m) must not be empty!");}
			else if(cartesianywgs84stringbuffer.length()==0){showerrormessage("The textfield Cartesian (WGS84) - Y (m) must not be empty!");}
			else if(cartesianzwgs84stringbuffer.length()==0){showerrormessage("The textfield Cartesian (WGS84) - Z (m) must not be empty!");}
			else{
				cartesianxwgs84=Double.parseDouble(cartesianxwgs84stringbuffer.toString());
				cartesianywgs84=Double.parseDouble(cartesianywgs84stringbuffer.toString());
				cartesianzwgs84=Double.parseDouble(cartesianzwgs84stringbuffer.toString());
				
				// Copying the source point into helmx..helmz lets each formula set read the same
				// names.
				helmx=cartesianxwgs84;
				helmy=cartesianywgs84;
				helmz=cartesianzwgs84;
				//Helmert Transformation
				cartesianxosgb36=-helmtx+(1-helms)*helmx-helmrz*helmy+helmry*helmz;
				cartesianyosgb36=-helmty+helmrz*helmx+(1-helms)*helmy-helmrx*helmz;
				cartesianzosgb36=-helmtz-helmry*helmx+helmrx*helmy+(1-helms)*helmz;
				cartesianxosgb36stringbuffer.setLength(0);//deletes the stringbuffer
				cartesianxosgb36stringbuffer.append(String.valueOf(cartesianxosgb36));
				cartesianyosgb36stringbuffer.setLength(0);//deletes the stringbuffer
				cartesianyosgb36stringbuffer.append(String.valueOf(cartesianyosgb36));
				cartesianzosgb36stringbuffer.setLength(0);//deletes the stringbuffer
				cartesianzosgb36stringbuffer.append(String.valueOf(cartesianzosgb36));
			}
		}
		else{//OSGB36 --> WGS84
			if(cartesianxosgb36stringbuffer.length()==0){showerrormessage("The textfield Cartesian (OSGB36) - X (m) must not be empty!");}
			else if(cartesianyosgb36stringbuffer.length()==0){showerrormessage("The textfield Cartesian (OSGB36) - Y (m) must not be empty!");}
			else if(cartesianzosgb36stringbuffer.length()==0){showerrormessage("The textfield Cartesian (OSGB36) - Z (m) must not be empty!");}
			else{
				cartesianxosgb36=Double.parseDouble(cartesianxosgb36stringbuffer.toString());
				cartesianyosgb36=Double.parseDouble(cartesianyosgb36stringbuffer.toString());
				cartesianzosgb36=Double.parseDouble(cartesianzosgb36stringbuffer.toString());
				
				helmx=cartesianxosgb36;
				helmy=cartesianyosgb36;
				helmz=cartesianzosgb36;
				//Helmert Transformation
				cartesianxwgs84=helmtx+(1+helms)*helmx+helmrz*helmy-helmry*helmz;
				cartesianywgs84=helmty-helmrz*helmx+(1+helms)*helmy+helmrx*helmz;
				cartesianzwgs84=helmtz+helmry*helmx-helmrx*helmy+(1+helms)*helmz;
				cartesianxwgs84stringbuffer.setLength(0);//deletes the stringbuffer
				cartesianxwgs84stringbuffer.append(String.valueOf(cartesianxwgs84));
				cartesianywgs84stringbuffer.setLength(0);//deletes the stringbuffer
				cartesianywgs84stringbuffer.append(String.valueOf(cartesianywgs84));
				cartesianzwgs84stringbuffer.setLength(0);//deletes the stringbuffer
				cartesianzwgs84stringbuffer.append(String.valueOf(cartesianzwgs84));
			}
		}
	}//end method

	//calculation of the longitude and latitude (decimal degrees) for the WGS84 ellipsoid
	public void convertcartesianwgs84longlatwgs84(){
		if(cartesianxwgs84stringbuffer.length()==0){showerrormessage("The textfield Cartesian (WGS84) - X (m) must not be empty!");}
		else if(cartesianywgs84stringbuffer.length()==0){showerrormessage("The textfield Cartesian (WGS84) - Y (m) must not be empty!");}
		else if(cartesianzwgs84stringbuffer.length()==0){showerrormessage("The textfield Cartesian (WGS84) - Z (m) must not be empty!");}
		else{
			cartesianxwgs84=Double.parseDouble(cartesianxwgs84stringbuffer.toString());
			cartesianywgs84=Double.parseDouble(cartesianywgs84stringbuffer.toString());
			cartesianzwgs84=Double.parseDouble(cartesianzwgs84stringbuffer.toString());
			//LambdaWGS84
			lambdarad=StrictMath.atan(cartesianywgs84/cartesianxwgs84);
			lambda=StrictMath.toDegrees(lambdarad);
			longitudedecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			longitudedecwgs84stringbuffer.append(String.valueOf(lambda));
			//auxiliary calculation pDiagXY
			pdiagxy=StrictMath.sqrt(StrictMath.pow(cartesianxwgs84,2)+StrictMath.pow(cartesianywgs84,2));
			//calculation of the first value of Phi
			phirad=StrictMath.atan(cartesianzwgs84/pdiagxy/(1-eccentricity2_wgs84));
			//begin iteration
			phiold=phirad;
			// Same iteration as the 1965 inverse, on the WGS84 axis and eccentricity.
			for(int i=0;i<=10000;++i){
				ny=calculateny(ellipsoid_wgs84_a,phiold,eccentricity2_wgs84);
				phinew=StrictMath.atan((cartesianzwgs84+eccentricity2_wgs84*ny*StrictMath.sin(phiold))/pdiagxy);
				approx=StrictMath.abs(phiold-phinew);
				phiold=phinew;
				if(approx<1.e-12){break;}
			}
			phi=StrictMath.toDegrees(phinew);
			//LatitudeWGS84 in StringBuffer
			latitudedecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			latitudedecwgs84stringbuffer.append(String.valueOf(phi));
			//WGS84 ellipsoidal height
			ny=calculateny(ellipsoid_wgs84_a,phinew,eccentricity2_wgs84);
			// WGS84 ellipsoidal height. In the example, the 1965 height of 0.0 comes out here as
			// about 53.85 m.
			heightdecwgs84=(pdiagxy/StrictMath.cos(phinew))-ny;
			heightdecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			heightdecwgs84stringbuffer.append(String.valueOf(heightdecwgs84));
		}
	}//end method

	//calculation of the cartesian coordinates (WGS84)
	public void convertlonglatwgs84cartesianwgs84(){//WGS84 ellipsoid
		if(longitudedecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - longitude "+'\u03BB'+" (deg) must not be empty!");}
		else if(latitudedecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - latitude "+'\u03C6'+" (deg) must not be empty!");}
		else if(heightdecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - height (m) must not be empty!");}
		else{
			longitudedecwgs84=Double.parseDouble(longitudedecwgs84stringbuffer.toString());
			lambda=longitudedecwgs84;
			latitudedecwgs84=Double.parseDouble(latitudedecwgs84stringbuffer.toString());
			phi=latitudedecwgs84;
			// Same geographic-to-cartesian formulas as for 1965, with the WGS84 axis and
			// eccentricity; h comes from the WGS84 height field.
			phirad=StrictMath.toRadians(phi);
			lambdarad=StrictMath.toRadians(lambda);
			ny=calculateny(ellipsoid_wgs84_a,phirad,eccentricity2_wgs84);
			heightdecwgs84=Double.parseDouble(heightdecwgs84stringbuffer.toString());
			heightdecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			heightdecwgs84stringbuffer.append(String.valueOf(heightdecwgs84));
			//CartesianXWGS84
			cartesianxwgs84=(ny+heightdecwgs84)*StrictMath.cos(phirad)*StrictMath.cos(lambdarad);
			//CartesianYWGS84
			cartesianywgs84=(ny+heightdecwgs84)*StrictMath.cos(phirad)*StrictMath.sin(lambdarad);
			//CartesianZWGS84
			cartesianzwgs84=((1-eccentricity2_wgs84)*ny+heightdecwgs84)*StrictMath.sin(phirad);
			//Values in StringBuffers
			cartesianxwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			cartesianxwgs84stringbuffer.append(String.valueOf(cartesianxwgs84));
			cartesianywgs84stringbuffer.setLength(0);//deletes the stringbuffer
			cartesianywgs84stringbuffer.append(String.valueOf(cartesianywgs84));
			cartesianzwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			cartesianzwgs84stringbuffer.append(String.valueOf(cartesianzwgs84));
		}
	}//end method

	//dissects WGS84 decimal degrees field
	public void convertlonglatdecwgs84tolonglatwgs84(){
		if(longitudedecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - longitude "+'\u03BB'+" (deg) must not be empty!");}
		else if(latitudedecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - latitude "+'\u03C6'+" (deg) must not be empty!");}
		else{
			longitudedecwgs84=Double.parseDouble(longitudedecwgs84stringbuffer.toString());
			latitudedecwgs84=Double.parseDouble(latitudedecwgs84stringbuffer.toString());
			//longitude
			convertdectostring(longitudedecwgs84);
			longitudedegwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			if(longitudedecwgs84<0&&longitudedecwgs84>-1){longitudedegwgs84stringbuffer.append("-");}//keeps the sign when the degrees are 0
			longitudedegwgs84stringbuffer.append(String.valueOf((int)decdegreesdegrees));
			longitudeminwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			longitudeminwgs84stringbuffer.append(String.valueOf((int)decdegreesminutes));
			longitudesecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			longitudesecwgs84stringbuffer.append(String.valueOf(decdegreesseconds));
			//latitude
			convertdectostring(latitudedecwgs84);
			latitudedegwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			latitudedegwgs84stringbuffer.append(String.valueOf((int)decdegreesdegrees));
			latitudeminwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			latitudeminwgs84stringbuffer.append(String.valueOf((int)decdegreesminutes));
			latitudesecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			latitudesecwgs84stringbuffer.append(String.valueOf(decdegreesseconds));
		}
	}//end method

	//converts WGS84 deg min sec to WGS84 longitude and latitude (decimal degrees)
	public void convertlonglatwgs84tolonglatdecwgs84(){
		if(longitudedegwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - longitude "+'\u03BB'+" (deg) must not be empty!");}
		else if(longitudeminwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - longitude "+'\u03BB'+" (min) must not be empty!");}
		else if(longitudesecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - longitude "+'\u03BB'+" (sec) must not be empty!");}
		else if(latitudedegwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - latitude "+'\u03C6'+" (deg) must not be empty!");}
		else if(latitudeminwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - latitude "+'\u03C6'+" (min) must not be empty!");}
		else if(latitudesecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - latitude "+'\u03C6'+" (sec) must not be empty!");}
		else if(heightdecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - height (m) must not be empty!");}
		else{
			//longitude
			lambda=convertstringtodec(Double.parseDouble(longitudedegwgs84stringbuffer.toString()),
										Double.parseDouble(longitudeminwgs84stringbuffer.toString()),
										Double.parseDouble(longitudesecwgs84stringbuffer.toString()));
			longitudedecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			longitudedecwgs84stringbuffer.append(String.valueOf(lambda));
			//latitude
			phi=convertstringtodec(Double.parseDouble(latitudedegwgs84stringbuffer.toString()),
									Double.parseDouble(latitudeminwgs84stringbuffer.toString()),
									Double.parseDouble(latitudesecwgs84stringbuffer.toString()));
			latitudedecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			latitudedecwgs84stringbuffer.append(String.valueOf(phi));
			//WGS84 height (m)
			heightdecwgs84=Double.parseDouble(heightdecwgs84stringbuffer.toString());
			heightdecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			heightdecwgs84stringbuffer.append(String.valueOf(heightdecwgs84));
		}
	}//end method

	//converts the WGS84 DBX formatted string to decimal degrees
	public void convertdbxtolatlongwgs84(){
		if(longitudedbxstringbuffer.length()==0){showerrormessage("The textfield DBX (WGS84) - longitude "+'\u03BB'+" must not be empty!");}
		else if(latitudedbxstringbuffer.length()==0){showerrormessage("The textfield DBX (WGS84) - latitude "+'\u03C6'+" must not be empty!");}
		else if(heightdecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - height (m) must not be empty!");}
		else{
			//longitude
			lambda=Double.parseDouble(longitudedbxstringbuffer.toString())/dbxconst;
			longitudedecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			longitudedecwgs84stringbuffer.append(String.valueOf(lambda));
			//latitude
			phi=Double.parseDouble(latitudedbxstringbuffer.toString())/dbxconst;
			latitudedecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			latitudedecwgs84stringbuffer.append(String.valueOf(phi));
			//heightdecwgs84
			heightdecwgs84=Double.parseDouble(heightdecwgs84stringbuffer.toString());
			heightdecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			heightdecwgs84stringbuffer.append(String.valueOf(heightdecwgs84));
		}
	}//end method

	//converts the longitude and latitude decimal degrees to WGS84 DBX format
	public void convertlatlongwgs84todbx(){
		if(longitudedecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - longitude "+'\u03BB'+" (deg) must not be empty!");}
		else if(latitudedecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - latitude "+'\u03C6'+" (deg) must not be empty!");}
		else if(heightdecwgs84stringbuffer.length()==0){showerrormessage("The textfield Long,Lat (WGS84) - height (m) must not be empty!");}
		else{
			//longitude
			longitudedecwgs84=Double.parseDouble(longitudedecwgs84stringbuffer.toString());
			// Rounds to the nearest whole DBX unit, which is 1 / 11930464.71 of a degree.
			longitudedbx=StrictMath.round(longitudedecwgs84*dbxconst);
			longitudedbxstringbuffer.setLength(0);//deletes the stringbuffer
			longitudedbxstringbuffer.append(String.valueOf(longitudedbx));
			//latitude
			latitudedecwgs84=Double.parseDouble(latitudedecwgs84stringbuffer.toString());
			latitudedbx=StrictMath.round(latitudedecwgs84*dbxconst);
			latitudedbxstringbuffer.setLength(0);//deletes the stringbuffer
			latitudedbxstringbuffer.append(String.valueOf(latitudedbx));
			//heightdecwgs84
			heightdecwgs84=Double.parseDouble(heightdecwgs84stringbuffer.toString());
			heightdecwgs84stringbuffer.setLength(0);//deletes the stringbuffer
			heightdecwgs84stringbuffer.append(String.valueOf(heightdecwgs84));
		}
	}//end method
	
	//convergence and local scale factor, alias maps grid convergence
	public void calcconvandscale(){
		if(longitudedecosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - longitude "+'\u03BB'+" (deg) must not be empty!");}
		else if(latitudedecosgb36stringbuffer.length()==0){showerrormessage("The textfield Irish Grid (1965) - latitude "+'\u03C6'+" (deg) must not be empty!");}
		else{
			// Convergence and local scale factor at the 1965 longitude and latitude, as series in
			// Ptruelambda, the longitude offset from -8 degrees in radians.
			longitudedecosgb36=Double.parseDouble(longitudedecosgb36stringbuffer.toString());
			latitudedecosgb36=Double.parseDouble(latitudedecosgb36stringbuffer.toString());
			longitudedecosgb36rad=StrictMath.toRadians(longitudedecosgb36);
			latitudedecosgb36rad=StrictMath.toRadians(latitudedecosgb36);
			//ny,rho,eta2
			ny=calculateny(ellipsoid_airy1830_af,latitudedecosgb36rad,eccentricity2_airy);
			rho=calculaterho(ny,latitudedecosgb36rad);
			eta2=calculateeta2(ny,rho);
			//XIII
			XIII=StrictMath.sin(latitudedecosgb36rad);
			//XIV
			XIV=StrictMath.sin(latitudedecosgb36rad)*StrictMath.pow(StrictMath.cos(latitudedecosgb36rad),2)/3*(1+3*eta2+2*StrictMath.pow(eta2,2));
			//XV
			XV=StrictMath.sin(latitudedecosgb36rad)*StrictMath.pow(StrictMath.cos(latitudedecosgb36rad),4)/15*(2-StrictMath.pow(StrictMath.tan(latitudedecosgb36rad),2));
			//Ptruelambda
			Ptruelambda=longitudedecosgb36rad-StrictMath.toRadians(lambda0);
			//convergenceosgb36
			convergenceosgb36=Ptruelambda*XIII+StrictMath.pow(Ptruelambda,3)*XIV+StrictMath.pow(Ptruelambda,5)*XV;
			// C = P sin phi + P³ XIV + P⁵ XV, converted from radians to degrees. In the example P
			// = 1.5259 degrees = 0.026631 rad and sin phi = 0.8059, so the first term gives 1.2297
			// degrees; the cubic term brings it to the shown 1.229757.
			convergenceosgb36=StrictMath.toDegrees(convergenceosgb36);//to degrees
			convergenceosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			convergenceosgb36stringbuffer.append(String.valueOf(convergenceosgb36));
			//XIX
			XIX=StrictMath.pow(StrictMath.cos(latitudedecosgb36rad),2)/2*(1+eta2);
			//XX
			XX=StrictMath.pow(StrictMath.cos(latitudedecosgb36rad),4)/24*(5-4*StrictMath.pow(StrictMath.tan(latitudedecosgb36rad),2)+14*eta2-28*StrictMath.pow(StrictMath.tan(latitudedecosgb36rad),2)*eta2);
			//scalefactorosgb36
			localscalefactorosgb36=projection_bng_f0*(1+StrictMath.pow(Ptruelambda,2)*XIX+StrictMath.pow(Ptruelambda,4)*XX);
			// k = F0 (1 + P² XIX + P⁴ XX). In the example P² ≈ 0.000709 and XIX ≈ 0.1757, so k ≈
			// 1.000035 + 0.0001246 ≈ 1.0001596.
			localscalefactorosgb36stringbuffer.setLength(0);//deletes the stringbuffer
			localscalefactorosgb36stringbuffer.append(String.valueOf(localscalefactorosgb36));
		}
	}//end method
}//end class
