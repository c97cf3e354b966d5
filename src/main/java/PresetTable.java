/**
 * Turns a preset number into a freshly built array of Segment objects and a matching table of
 * ascending int offsets, and publishes both through the two public static fields for other code to
 * read. selectPreset alone allocates segments here. It nulls every per-preset array, allocates and
 * fills the one for the requested preset, points the active fields at it, then hands off to
 * applyPreset, which calls setPart on each new segment with hard-coded arguments. All state is
 * static and shared, so a later selection replaces the previous one for every reader of the active
 * fields. Twenty preset values are recognised, and any other value builds nothing.
 */
public final class PresetTable {
	// Segment layouts per preset: selectPreset builds the segments and offset table,
	// applyPreset then configures the parts of every segment.

	public static Segment[] activeSegments;
	/**
	 * Assigned in the same branch as activeSegments, so activeOffsets[i] pairs with
	 * activeSegments[i]. Every offset table has exactly as many entries as its preset's segment
	 * array, for example 14 for preset 3. The field refers to the private table itself rather than
	 * a copy, so writing into it changes what later selections of that preset hand out.
	 */
	public static int[] activeOffsets;

	/**
	 * Each table is strictly ascending and mostly steps by 2, with a jump of 5 between runs: {5,
	 * 7, 9, 14, 16, 18} is two runs of three. Several presets have identical contents, such as 1,
	 * 11, 22, 24 and 44, yet each keeps its own array.
	 */
	private static final int[] offsetsCase11 = {5, 7, 9, 14, 16, 18};
	private static final int[] offsetsCase12 = {5, 7, 9, 11, 16, 18, 20, 22};
	private static final int[] offsetsCase13 = {5, 7, 12, 14};
	private static final int[] offsetsCase14 = {5, 7, 9, 11, 13, 18, 20, 22, 24, 26};
	private static final int[] offsetsCase1	= {5, 7, 9, 14, 16, 18};
	private static final int[] offsetsCase2	= {5, 7, 9, 11, 16, 18, 20, 22};
	private static final int[] offsetsCase3 = {5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25, 27, 32, 34};
	private static final int[] offsetsCase21 = {5, 7, 12, 14, 19, 21, 26, 28};
	private static final int[] offsetsCase22 = {5, 7, 9, 14, 16, 18};
	private static final int[] offsetsCase23 = {5, 7, 9, 11, 16, 18, 20, 22};
	private static final int[] offsetsCase24 = {5, 7, 9, 14, 16, 18};
	private static final int[] offsetsCase31 = {5, 7, 9, 11, 16, 18, 20, 22};
	private static final int[] offsetsCase32 = {5, 7, 9, 11, 16, 18, 20, 22};
	private static final int[] offsetsCase33 = {5, 7, 9, 11, 16, 18, 20, 22, 27, 29, 31, 33, 38, 40, 42, 44};
	private static final int[] offsetsCase34 = {5, 7, 12, 14};
	private static final int[] offsetsCase35 = {5, 7, 12, 14};

	private static final int[] offsetsCase41 = {5, 7, 9, 11, 13, 18, 20, 22, 24, 26};
	private static final int[] offsetsCase42 = {5, 7, 9, 11, 13, 18, 20, 22, 24, 26};
	/**
	 * This is the only table that starts at 2 rather than 5; otherwise it follows the same 2, 2,
	 * then 5 step pattern.
	 */
	private static final int[] offsetsCase43 = {2, 4, 6, 11};
	private static final int[] offsetsCase44 = {5, 7, 9, 14, 16, 18};

	/**
	 * Holds the array built for its preset by the matching selectPreset branch. clearSegments runs
	 * first on every selection, so at most one of these fields is non-null afterwards, and
	 * applyPreset reads only the field of the preset just built.
	 */
	private static Segment[] segmentsCase11;
	private static Segment[] segmentsCase12;
	private static Segment[] segmentsCase13;
	private static Segment[] segmentsCase14;
	private static Segment[] segmentsCase1;	
	private static Segment[] segmentsCase2;
	private static Segment[] segmentsCase3;
	private static Segment[] segmentsCase21;
	private static Segment[] segmentsCase22;
	private static Segment[] segmentsCase23;
	private static Segment[] segmentsCase24;
	private static Segment[] segmentsCase31;
	private static Segment[] segmentsCase32;
	private static Segment[] segmentsCase33;
	private static Segment[] segmentsCase34;
	private static Segment[] segmentsCase35;
	private static Segment[] segmentsCase41;
	private static Segment[] segmentsCase42;
	private static Segment[] segmentsCase43;
	private static Segment[] segmentsCase44;
	
	
	
	/**
	 * Rebuilds state for one preset in a fixed order: clear all per-preset arrays, allocate the
	 * requested one and its Segment objects, point activeSegments and activeOffsets at the new
	 * array and its offset table, then apply per-part settings. Each call creates new Segment
	 * objects, even for the preset already active, so references taken from activeSegments earlier
	 * keep the old objects and never see the new ones.
	 */
	public static final void selectPreset(int preset) {
		// Nulling first leaves only the new preset's array referenced by a per-preset field. It
		// does not touch the active fields, which each branch below reassigns.
		clearSegments();	// clear them all
		// A value with no case here, such as 0 or 5, matches nothing: no array is allocated,
		// applyPreset also matches nothing, and activeSegments and activeOffsets keep whatever
		// they held before, even though every per-preset field is now null.
		switch(preset) {
			case 1:
				// Arrays are sized to the length of the paired offset table, six here for
				// offsetsCase1. The first Segment constructor argument is the same within a preset
				// and differs between presets, 30 here. The second is 1 wherever applyPreset
				// configures part 1 only.
				segmentsCase1	= new Segment[6]; 
				activeSegments = segmentsCase1; 
				activeOffsets = offsetsCase1;
	
				segmentsCase1[0] = new Segment(30, 1);
				segmentsCase1[1] = new Segment(30, 1);
				segmentsCase1[2] = new Segment(30, 1);
				segmentsCase1[3] = new Segment(30, 1);				
				segmentsCase1[4] = new Segment(30, 1);							
				segmentsCase1[5] = new Segment(30, 1);
				break;
			case 2:
				segmentsCase2	= new Segment[8]; 
				activeSegments = segmentsCase2; 
				activeOffsets = offsetsCase2;
				
				segmentsCase2[0] = new Segment(28, 1);
				segmentsCase2[1] = new Segment(28, 1);
				segmentsCase2[2] = new Segment(28, 1);
				segmentsCase2[3] = new Segment(28, 1);	
				segmentsCase2[4] = new Segment(28, 1);
				segmentsCase2[5] = new Segment(28, 1);
				segmentsCase2[6] = new Segment(28, 1);
				segmentsCase2[7] = new Segment(28, 1);
				break;
			case 3:
				// This is the only preset built with 3 as the second Segment argument, and the
				// only one whose segments applyPreset configures with parts 1, 2 and 3.
				segmentsCase3 = new Segment[14];
				activeSegments = segmentsCase3; 
				activeOffsets = offsetsCase3;
				
				segmentsCase3[0] = new Segment(45, 3);
				segmentsCase3[1] = new Segment(45, 3);
				segmentsCase3[2] = new Segment(45, 3);
				segmentsCase3[3] = new Segment(45, 3);
				segmentsCase3[4] = new Segment(45, 3);
				segmentsCase3[5] = new Segment(45, 3);
				segmentsCase3[6] = new Segment(45, 3);
				segmentsCase3[7] = new Segment(45, 3);
				segmentsCase3[8] = new Segment(45, 3);
				segmentsCase3[9] = new Segment(45, 3);
				segmentsCase3[10] = new Segment(45, 3);
				segmentsCase3[11] = new Segment(45, 3);
				segmentsCase3[12] = new Segment(45, 3);
				segmentsCase3[13] = new Segment(45, 3);
				break;
			case 11:
				segmentsCase11	= new Segment[6]; 
				activeSegments = segmentsCase11; 
				activeOffsets = offsetsCase11;
	
				segmentsCase11[0] = new Segment(29, 1);
				segmentsCase11[1] = new Segment(29, 1);
				segmentsCase11[2] = new Segment(29, 1);
				segmentsCase11[3] = new Segment(29, 1);				
				segmentsCase11[4] = new Segment(29, 1);							
				segmentsCase11[5] = new Segment(29, 1);
				break;
			case 12: 
				segmentsCase12 = new Segment[8];
				activeSegments = segmentsCase12; 
				activeOffsets = offsetsCase12;
	
				segmentsCase12[0] = new Segment(41, 1);
				segmentsCase12[1] = new Segment(41, 1);
				segmentsCase12[2] = new Segment(41, 1);
				segmentsCase12[3] = new Segment(41, 1);				
				segmentsCase12[4] = new Segment(41, 1);							
				segmentsCase12[5] = new Segment(41, 1);				
				segmentsCase12[6] = new Segment(41, 1);							
				segmentsCase12[7] = new Segment(41, 1);
				break;				
			case 13:
				segmentsCase13	= new Segment[4]; 
				activeSegments = segmentsCase13; 
				activeOffsets = offsetsCase13;
				
				segmentsCase13[0] = new Segment(43, 1);
				segmentsCase13[1] = new Segment(43, 1);
				segmentsCase13[2] = new Segment(43, 1);
				segmentsCase13[3] = new Segment(43, 1);
				break;
			case 14:
				segmentsCase14 = new Segment[10];
				activeSegments = segmentsCase14; 
				activeOffsets = offsetsCase14;
	
				segmentsCase14[0] = new Segment(44, 1);
				segmentsCase14[1] = new Segment(44, 1);
				segmentsCase14[2] = new Segment(44, 1);
				segmentsCase14[3] = new Segment(44, 1);				
				segmentsCase14[4] = new Segment(44, 1);							
				segmentsCase14[5] = new Segment(44, 1);				
				segmentsCase14[6] = new Segment(44, 1);							
				segmentsCase14[7] = new Segment(44, 1);
				segmentsCase14[8] = new Segment(44, 1);				
				segmentsCase14[9] = new Segment(44, 1);										
				break;
			case 21:
				segmentsCase21	= new Segment[8]; 
				activeSegments = segmentsCase21; 
				activeOffsets = offsetsCase21;
	
				segmentsCase21[0] = new Segment(31, 1);
				segmentsCase21[1] = new Segment(31, 1);
				segmentsCase21[2] = new Segment(31, 1);
				segmentsCase21[3] = new Segment(31, 1);				
				segmentsCase21[4] = new Segment(31, 1);							
				segmentsCase21[5] = new Segment(31, 1);								
				segmentsCase21[6] = new Segment(31, 1);							
				segmentsCase21[7] = new Segment(31, 1);					
				break;
			case 22: 
				segmentsCase22	= new Segment[6]; 
				activeSegments = segmentsCase22; 
				activeOffsets = offsetsCase22;
				
				segmentsCase22[0] = new Segment(32, 1);
				segmentsCase22[1] = new Segment(32, 1);
				segmentsCase22[2] = new Segment(32, 1);
				segmentsCase22[3] = new Segment(32, 1);			
				segmentsCase22[4] = new Segment(32, 1);							
				segmentsCase22[5] = new Segment(32, 1);				
				break;
			case 23:
				segmentsCase23	= new Segment[8]; 
				activeSegments = segmentsCase23; 
				activeOffsets = offsetsCase23;
				
				segmentsCase23[0] = new Segment(33, 1);
				segmentsCase23[1] = new Segment(33, 1);
				segmentsCase23[2] = new Segment(33, 1);
				segmentsCase23[3] = new Segment(33, 1);				
				segmentsCase23[4] = new Segment(33, 1);							
				segmentsCase23[5] = new Segment(33, 1);								
				segmentsCase23[6] = new Segment(33, 1);							
				segmentsCase23[7] = new Segment(33, 1);	
				break;
			case 24:
				segmentsCase24	= new Segment[6]; 
				activeSegments = segmentsCase24; 
				activeOffsets = offsetsCase24;
				
				segmentsCase24[0] = new Segment(34, 1);
				segmentsCase24[1] = new Segment(34, 1);
				segmentsCase24[2] = new Segment(34, 1);
				segmentsCase24[3] = new Segment(34, 1);				
				segmentsCase24[4] = new Segment(34, 1);							
				segmentsCase24[5] = new Segment(34, 1);								
				break;
			case 31:
				segmentsCase31	= new Segment[8]; 
				activeSegments = segmentsCase31; 
				activeOffsets = offsetsCase31;
				
				segmentsCase31[0] = new Segment(35, 1);
				segmentsCase31[1] = new Segment(35, 1);
				segmentsCase31[2] = new Segment(35, 1);
				segmentsCase31[3] = new Segment(35, 1);				
				segmentsCase31[4] = new Segment(35, 1);							
				segmentsCase31[5] = new Segment(35, 1);					
				segmentsCase31[6] = new Segment(35, 1);							
				segmentsCase31[7] = new Segment(35, 1);						
				break;
			case 32:
				segmentsCase32	= new Segment[8]; 
				activeSegments = segmentsCase32; 
				activeOffsets = offsetsCase32;
				
				segmentsCase32[0] = new Segment(36, 1);
				segmentsCase32[1] = new Segment(36, 1);
				segmentsCase32[2] = new Segment(36, 1);
				segmentsCase32[3] = new Segment(36, 1);				
				segmentsCase32[4] = new Segment(36, 1);							
				segmentsCase32[5] = new Segment(36, 1);					
				segmentsCase32[6] = new Segment(36, 1);							
				segmentsCase32[7] = new Segment(36, 1);	
				break;
			case 33:
				// With sixteen segments this is the largest array, paired with the sixteen-entry
				// offsetsCase33.
				segmentsCase33	= new Segment[16]; 
				activeSegments = segmentsCase33; 
				activeOffsets = offsetsCase33;
				
				segmentsCase33[0] = new Segment(37, 1);
				segmentsCase33[1] = new Segment(37, 1);
				segmentsCase33[2] = new Segment(37, 1);
				segmentsCase33[3] = new Segment(37, 1);				
				segmentsCase33[4] = new Segment(37, 1);							
				segmentsCase33[5] = new Segment(37, 1);					
				segmentsCase33[6] = new Segment(37, 1);							
				segmentsCase33[7] = new Segment(37, 1);	
				segmentsCase33[8] = new Segment(37, 1);
				segmentsCase33[9] = new Segment(37, 1);
				segmentsCase33[10] = new Segment(37, 1);
				segmentsCase33[11] = new Segment(37, 1);				
				segmentsCase33[12] = new Segment(37, 1);							
				segmentsCase33[13] = new Segment(37, 1);					
				segmentsCase33[14] = new Segment(37, 1);							
				segmentsCase33[15] = new Segment(37, 1);					
				break;
			case 34:
				segmentsCase34	= new Segment[4]; 
				activeSegments = segmentsCase34; 
				activeOffsets = offsetsCase34;
				
				segmentsCase34[0] = new Segment(46, 1);
				segmentsCase34[1] = new Segment(46, 1);
				segmentsCase34[2] = new Segment(46, 1);
				segmentsCase34[3] = new Segment(46, 1);				
				break;
				
			case 35:
				segmentsCase35	= new Segment[4]; 
				activeSegments = segmentsCase35; 
				activeOffsets = offsetsCase35;
				
				segmentsCase35[0] = new Segment(47, 1);
				segmentsCase35[1] = new Segment(47, 1);
				segmentsCase35[2] = new Segment(47, 1);
				segmentsCase35[3] = new Segment(47, 1);								
				break;
			case 41: 
				segmentsCase41	= new Segment[10]; 
				activeSegments = segmentsCase41; 
				activeOffsets = offsetsCase41;
				
				segmentsCase41[0] = new Segment(38, 1);
				segmentsCase41[1] = new Segment(38, 1);
				segmentsCase41[2] = new Segment(38, 1);
				segmentsCase41[3] = new Segment(38, 1);				
				segmentsCase41[4] = new Segment(38, 1);							
				segmentsCase41[5] = new Segment(38, 1);					
				segmentsCase41[6] = new Segment(38, 1);							
				segmentsCase41[7] = new Segment(38, 1);	
				segmentsCase41[8] = new Segment(38, 1);
				segmentsCase41[9] = new Segment(38, 1);
				break;								
			case 42:
				segmentsCase42	= new Segment[10]; 
				activeSegments = segmentsCase42; 
				activeOffsets = offsetsCase42;
				
				segmentsCase42[0] = new Segment(39, 1);
				segmentsCase42[1] = new Segment(39, 1);
				segmentsCase42[2] = new Segment(39, 1);
				segmentsCase42[3] = new Segment(39, 1);				
				segmentsCase42[4] = new Segment(39, 1);							
				segmentsCase42[5] = new Segment(39, 1);					
				segmentsCase42[6] = new Segment(39, 1);							
				segmentsCase42[7] = new Segment(39, 1);	
				segmentsCase42[8] = new Segment(39, 1);
				segmentsCase42[9] = new Segment(39, 1);				
				break;
			case 43:
				segmentsCase43	= new Segment[4]; 
				activeSegments = segmentsCase43; 
				activeOffsets = offsetsCase43;
				
				segmentsCase43[0] = new Segment(40, 1);
				segmentsCase43[1] = new Segment(40, 1);
				segmentsCase43[2] = new Segment(40, 1);
				segmentsCase43[3] = new Segment(40, 1);				
				break;
			case 44:
				segmentsCase44	= new Segment[6]; 
				activeSegments = segmentsCase44; 
				activeOffsets = offsetsCase44;
				
				segmentsCase44[0] = new Segment(42, 1);
				segmentsCase44[1] = new Segment(42, 1);
				segmentsCase44[2] = new Segment(42, 1);
				segmentsCase44[3] = new Segment(42, 1);				
				segmentsCase44[4] = new Segment(42, 1);				
				segmentsCase44[5] = new Segment(42, 1);				
				break;
		}
		// This call must come after the switch, because applyPreset dereferences the elements just
		// stored in the per-preset array; calling it before they exist would throw
		// NullPointerException. For an unmatched preset it does nothing.
		applyPreset(preset);
	}

	
	/**
	 * Drops every per-preset reference. The order differs from the declarations but has no effect,
	 * since each line is an independent assignment. The method is public and can be called on its
	 * own; activeSegments and activeOffsets are left untouched, so the last built array stays
	 * reachable through activeSegments.
	 */
	public static final void clearSegments() {		
		segmentsCase11 = null;
		segmentsCase12 = null;
		segmentsCase44 = null;
		segmentsCase13 = null;
		segmentsCase14 = null;
		segmentsCase1 = null;
		segmentsCase2 = null;
		segmentsCase3 = null;
		segmentsCase21 = null;
		segmentsCase22 = null;
		segmentsCase23 = null;
		segmentsCase24 = null;
		segmentsCase31 = null;
		segmentsCase32 = null;
		segmentsCase33 = null;
		segmentsCase34 = null;
		segmentsCase35 = null;
		segmentsCase41 = null;
		segmentsCase42 = null;
		segmentsCase43 = null;		
	}
	
	/**
	 * Configures the segments just built by selectPreset with fixed setPart arguments, one call
	 * per segment and part. It reads the per-preset field directly, so it depends on selectPreset
	 * having run the same preset's branch in this call; it is private and invoked only from there.
	 * Several presets list arguments that rise to a middle segment and then repeat in reverse, so
	 * segment k and segment n minus k get the same values.
	 */
	private static void applyPreset(int preset) {		
		switch(preset) {
			case 1:
				// The sixth argument is minus the sum of the fourth arguments of the segments
				// before it: 0, then -50, then -50 - 50 = -100, then -100 - 54 = -154 at segment
				// 3. After that, segments 4 and 5 repeat segments 2 and 1.
				segmentsCase1[0].setPart(1, 103, 76, 50, 117, 0, 0, 0);		
				segmentsCase1[1].setPart(1, 103, 76, 50, 117, -50, 0, 0);
				segmentsCase1[2].setPart(1, 99, 76, 54, 117, -100, 0, 0);
				segmentsCase1[3].setPart(1, 99, 77, 54, 116, -154, 0, 0);
				segmentsCase1[4].setPart(1, 99, 76, 54, 117, -100, 0, 0);								
				segmentsCase1[5].setPart(1, 103, 76, 50, 117, -50, 0, 0);				
				break;
			case 2:
				// The same running total with a constant fourth argument of 68 gives 0, -68, -136,
				// -204, -272, and segments 5 to 7 repeat 3 to 1. Segment 0 alone has 108 as its
				// third argument where the others have 105.
				segmentsCase2[0].setPart(1, 84, 108, 68, 79, 0, 0, 0);		
				segmentsCase2[1].setPart(1, 84, 105, 68, 79, -68, 0, 0);			
				segmentsCase2[2].setPart(1, 84, 105, 68, 79, -136, 0, 0);		
				segmentsCase2[3].setPart(1, 84, 105, 68, 79, -204, 0, 0);		
				segmentsCase2[4].setPart(1, 84, 105, 68, 79, -272, 0, 0);	
				segmentsCase2[5].setPart(1, 84, 105, 68, 79, -204, 0, 0);
				segmentsCase2[6].setPart(1, 84, 105, 68, 79, -136, 0, 0);
				segmentsCase2[7].setPart(1, 84, 105, 68, 79, -68, 0, 0);					
				break;
			case 3:
				// Each preset 3 segment gets one setPart call per part the constructor was given.
				// Part 2 is identical in all fourteen segments. For segments 0 to 12, part 1
				// alternates between a sixth argument of 0 on even segments and -41, minus its own
				// fourth argument, on odd ones.
				segmentsCase3[0].setPart(1, 97, 75, 41, 48, 0, 0, 0);		
				segmentsCase3[0].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[0].setPart(3, 107, 127, 18, 66, -114, 0, 0);
		/*# 1*/	segmentsCase3[1].setPart(1, 97, 75, 41, 48, -41, 0, 0);
				segmentsCase3[1].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[1].setPart(3, 107, 127, 18, 61, -114, -5, 0);						
		/*# 2*/	segmentsCase3[2].setPart(1, 97, 75, 41, 48, 0, 0, 0);		
				segmentsCase3[2].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				// From segment 0 to 12, part 3's fifth argument falls from 66 to 10 while its
				// seventh falls from 0 to -59. The fifth minus the seventh stays 66 through
				// segment 9 (56 + 10 here) and is 69 for segments 10 to 12.
				segmentsCase3[2].setPart(3, 107, 127, 18, 56, -114, -10, 0);		
		/*# 3*/	segmentsCase3[3].setPart(1, 97, 75, 41, 48, -41, 0, 0);
				segmentsCase3[3].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[3].setPart(3, 107, 127, 18, 52, -114, -14, 0);						
		/*# 4*/	segmentsCase3[4].setPart(1, 97, 75, 41, 48, 0, 0, 0);		
				segmentsCase3[4].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[4].setPart(3, 107, 127, 18, 47, -114, -19, 0);				
		/*# 5*/	segmentsCase3[5].setPart(1, 97, 75, 41, 48, -41, 0, 0);
				segmentsCase3[5].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[5].setPart(3, 107, 127, 18, 42, -114, -24, 0);						
		/*# 6*/	segmentsCase3[6].setPart(1, 97, 75, 41, 48, 0, 0, 0);		
				segmentsCase3[6].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[6].setPart(3, 107, 127, 18, 37, -114, -29, 0);						
		/*# 7*/	segmentsCase3[7].setPart(1, 97, 75, 41, 48, -41, 0, 0);
				segmentsCase3[7].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[7].setPart(3, 107, 127, 18, 33, -114, -33, 0);						
		/*# 8*/	segmentsCase3[8].setPart(1, 97, 75, 41, 48, 0, 0, 0);		
				segmentsCase3[8].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[8].setPart(3, 107, 127, 18, 28, -114, -38, 0);						
		/*# 9*/	segmentsCase3[9].setPart(1, 97, 75, 41, 48, -41, 0, 0);
				segmentsCase3[9].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[9].setPart(3, 107, 127, 18, 23, -114, -43, 0);						
		/*# 10*/	segmentsCase3[10].setPart(1, 97, 75, 41, 48, 0, 0, 0);		
				segmentsCase3[10].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[10].setPart(3, 107, 127, 18, 18, -114, -51, 0);															
		/*# 1 1*/	segmentsCase3[11].setPart(1, 97, 75, 41, 48, -41, 0, 0);
				segmentsCase3[11].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[11].setPart(3, 107, 127, 18, 14, -114, -55, 0);						
		/*# 1 2*/	segmentsCase3[12].setPart(1, 97, 75, 41, 48, 0, 0, 0);		
				segmentsCase3[12].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				segmentsCase3[12].setPart(3, 107, 127, 18, 10, -114, -59, 0);						
		/*# 1 3*/	segmentsCase3[13].setPart(1, 95, 75, 41, 48, 0, -48, 0);		
				segmentsCase3[13].setPart(2, 102, 122, 30, 80, -84, 0, 0);
				// Segment 13 reuses segment 7's part 3 arguments exactly (33 and -33). Its part 1
				// is the only one with 95 as second argument and a nonzero seventh argument, -48,
				// which is minus its fifth.
				segmentsCase3[13].setPart(3, 107, 127, 18, 33, -114, -33, 0);
				break;
			case 11:
				// With a constant fourth argument of 84, the sixth runs 0, -84, -168, -252 at
				// segment 3 and then back through -168 and -84.
				segmentsCase11[0].setPart(1, 76, 106, 84, 76, 0, 0, 0);			
				segmentsCase11[1].setPart(1, 76, 106, 84, 76, -84,  0, 0);						
				segmentsCase11[2].setPart(1, 76, 106, 84, 76, -168,  0, 0);					
				segmentsCase11[3].setPart(1, 76, 106, 84, 76, -252,  0, 0);					
				segmentsCase11[4].setPart(1, 76, 106, 84, 76, -168,  0, 0);					
				segmentsCase11[5].setPart(1, 76, 106, 84, 76, -84,  0, 0);
				break;
			case 12:
				// Here both the sixth and seventh arguments carry totals. The seventh is minus
				// fifth arguments of earlier segments: segment 1 has -51 from segment 0's 51, and
				// segment 4 has -76 = -(42 + 34) from segments 2 and 3. From segment 2 on, the
				// sixth is -100, minus segment 1's fourth argument.
				segmentsCase12[0].setPart(1, 73, 119, 99, 51, 0, 0, 0);								
				segmentsCase12[1].setPart(1, 74, 122, 100, 48, 0, -51, 0);									
				segmentsCase12[2].setPart(1, 73, 128, 105, 42, -100, 0, 0);									
				segmentsCase12[3].setPart(1, 72, 136, 108, 34, -100, -42, 0);									
				segmentsCase12[4].setPart(1, 72, 142, 110, 28, -100, -76, 0);								
				segmentsCase12[5].setPart(1, 72, 136, 108, 34, -100, -42, 0);																	
				segmentsCase12[6].setPart(1, 73, 128, 105, 42, -100, 0, 0);																					
				segmentsCase12[7].setPart(1, 74, 122, 100, 48, 0, -51, 0);																   	  				
				break;
			case 13:
				segmentsCase13[0].setPart(1, 84, 87, 68, 114, 0, 0, 0);					
				segmentsCase13[1].setPart(1, 84, 87, 68, 114, -68, 0, 0);									
				segmentsCase13[2].setPart(1, 84, 87, 68, 114, -136, 0, 0);									
				segmentsCase13[3].setPart(1, 84, 87, 68, 114, -68, 0, 0);									
				break;
			case 14:
				// Segments alternate between a sixth argument of 0 and minus the previous
				// segment's fourth argument (-89, -90, -96). The seventh accumulates fifth
				// arguments: segment 4 has -112 = -(50 + 62) from segments 0 and 2, and segment 5
				// has -113 = -(59 + 54) from segments 1 and 3. Segments 6 to 9 repeat 4 to 1.
				segmentsCase14[0].setPart(1, 74, 119, 89, 50, 0, 0, 0);
				segmentsCase14[1].setPart(1, 74, 110, 89, 59, -89, 0, 0);									
				segmentsCase14[2].setPart(1, 73, 107, 90, 62, 0, -50, 0);									
				segmentsCase14[3].setPart(1, 72, 115, 91, 54, -90, -59, 0);									
				segmentsCase14[4].setPart(1, 67, 122, 96, 47, 0, -112, 0);									
				segmentsCase14[5].setPart(1, 71, 128, 91, 41, -96, -113, 0);									
				segmentsCase14[6].setPart(1, 67, 122, 96, 47, 0, -112, 0);									
				segmentsCase14[7].setPart(1, 72, 115, 91, 54, -90, -59, 0);									
				segmentsCase14[8].setPart(1, 73, 107, 90, 62, 0, -50, 0);								
				segmentsCase14[9].setPart(1, 74, 110, 89, 59, -89, 0, 0);																				
				break;
			case 21:
				// Segments 0 and 4 match, as do 1 and 3. Segments 5 to 7 end with 1 instead of 0
				// and otherwise repeat segments 1, 2 and 1, but with second arguments of 99, 103
				// and 99, and segment 6 has 129 as its fifth argument.
				segmentsCase21[0].setPart(1, 89, 78, 59, 128, -77, 0, 0);
				segmentsCase21[1].setPart(1, 98, 78, 39, 128, -37, 0, 0);
				segmentsCase21[2].setPart(1, 96, 78, 37, 128, 0, 0, 0);
				segmentsCase21[3].setPart(1, 98, 78, 39, 128, -37, 0, 0);
				segmentsCase21[4].setPart(1, 89, 78, 59, 128, -77, 0, 0);
				segmentsCase21[5].setPart(1, 99, 78, 39, 128, -37, 0, 1);
				segmentsCase21[6].setPart(1, 103, 78, 37, 129, 0, 0, 1);
				segmentsCase21[7].setPart(1, 99, 78, 39, 128, -37, 0, 1);								
				break;
			case 22:
				// Segments 0 to 3 climb, and 4 and 5 repeat 2 and 1. Segment 2's sixth argument
				// -124 is minus segment 0's fourth, and segment 3's -217 is -(124 + 93), adding
				// segment 2's fourth.
				segmentsCase22[0].setPart(1, 60, 148, 124, 18, 0, -45, 0);								
				segmentsCase22[1].setPart(1, 81, 125, 101, 41, 0, -4, 0);									
				segmentsCase22[2].setPart(1, 85, 116, 93, 50, -124, -13, 0);									
				segmentsCase22[3].setPart(1, 101, 103, 60, 63, -217, 0, 0);									
				segmentsCase22[4].setPart(1, 85, 116, 93, 50, -124, -13, 0);									
				segmentsCase22[5].setPart(1, 81, 125, 101, 41, 0, -4, 0);																				
				break;
			case 23:
				// Segments 5 to 7 repeat 3 to 1 around segment 4. Sixth arguments accumulate
				// fourth ones: segment 2 has -110 from segment 0's 110, segment 3 has -(110 + 82)
				// = -192, and segment 4 has -(192 + 57) = -249.
				segmentsCase23[0].setPart(1, 73, 146, 110, 20, 0, -26, 0);								
				segmentsCase23[1].setPart(1, 79, 138, 99, 26, -8, 0, 0);									
				segmentsCase23[2].setPart(1, 87, 131, 82, 33, -110, -13, 0);									
				segmentsCase23[3].setPart(1, 100, 125, 57, 39, -192, -7, 0);									
				segmentsCase23[4].setPart(1, 105, 124, 47, 40, -249, -6, 0);									
				segmentsCase23[5].setPart(1, 100, 125, 57, 39, -192, -7, 0);									
				segmentsCase23[6].setPart(1, 87, 131, 82, 33, -110, -13, 0);
				segmentsCase23[7].setPart(1, 79, 138, 99, 26, -8, 0, 0);					
				break;
			case 24:
				// With a constant fourth argument of 90, the sixth goes 0, -90, -180, -270 and
				// back. All other arguments are the same in every segment.
				segmentsCase24[0].setPart(1, 83, 123, 90, 43, 0, 0, 0);
				segmentsCase24[1].setPart(1, 83, 123, 90, 43, -90, 0, 0);
				segmentsCase24[2].setPart(1, 83, 123, 90, 43, -180, 0, 0);
				segmentsCase24[3].setPart(1, 83, 123, 90, 43, -270, 0, 0);
				segmentsCase24[4].setPart(1, 83, 123, 90, 43, -180, 0, 0);
				segmentsCase24[5].setPart(1, 83, 123, 90, 43, -90, 0, 0);
				break;
			case 31:
				// The running total here uses varying fourth arguments. The sixth is 0, -52, -(52
				// + 73) = -125, -(125 + 84) = -209 and -(209 + 94) = -303 at segment 4; segments 5
				// to 7 repeat 3 to 1.
				segmentsCase31[0].setPart(1, 113, 70, 52, 125, 0, 0, 0);								
				segmentsCase31[1].setPart(1, 92, 70, 73, 125, -52, 0, 0);									
				segmentsCase31[2].setPart(1, 81, 70, 84, 125, -125, 0, 0);									
				segmentsCase31[3].setPart(1, 71, 70, 94, 125, -209, 0, 0);									
				segmentsCase31[4].setPart(1, 70, 70, 95, 125, -303, 0, 0);									
				segmentsCase31[5].setPart(1, 71, 70, 94, 125, -209, 0, 0);									
				segmentsCase31[6].setPart(1, 81, 70, 84, 125, -125, 0, 0);									
				segmentsCase31[7].setPart(1, 92, 70, 73, 125, -52, 0, 0);									
				break;
			case 32:
				// The same rule applies here: fourth arguments 24, 34, 71 and 71 give sixth
				// arguments 0, -24, -58, -129 and -200.
				segmentsCase32[0].setPart(1, 77, 79, 24, 127, 0, 0, 0);								
				segmentsCase32[1].setPart(1, 82, 76, 34, 127, -24, 0, 0);									
				segmentsCase32[2].setPart(1, 80, 76, 71, 127, -58, 0, 0);									
				segmentsCase32[3].setPart(1, 81, 76, 71, 127, -129, 0, 0);								
				segmentsCase32[4].setPart(1, 82, 76, 67, 127, -200, 0, 0);								
				segmentsCase32[5].setPart(1, 81, 76, 71, 127, -129, 0, 0);									
				segmentsCase32[6].setPart(1, 80, 76, 71, 127, -58, 0, 0);									
				segmentsCase32[7].setPart(1, 82, 76, 34, 127, -24, 0, 0);				
				break;
			case 33:
				// Segment 8 repeats segment 0, and segments 1 to 7 rise to segment 4 and fall
				// back. Segments 9 to 15 reuse the third to seventh arguments of segments 1 to 7
				// in order, but with 106 as second argument and 1 as the last.
				segmentsCase33[0].setPart(1, 98, 75, 38, 128, 0, -90, 0);			 	// x0
				segmentsCase33[1].setPart(1, 84, 77, 44, 126, -38, -92, 0);			 	// x1
				segmentsCase33[2].setPart(1, 50, 90, 78, 113, -82, -105, 0);			// x2
				segmentsCase33[3].setPart(1, 51, 101, 77, 102, -84, -3, 0);			// x3
				segmentsCase33[4].setPart(1, 44, 113, 84, 90, 0, 0, 0);				// x4
				segmentsCase33[5].setPart(1, 51, 101, 77, 102, -84, -3, 0);			// x5
				segmentsCase33[6].setPart(1, 50, 90, 78, 113, -82, -105, 0);			// x6
				segmentsCase33[7].setPart(1, 84, 77, 44, 126, -38, -92, 0);				// x7
				segmentsCase33[8].setPart(1, 98, 75, 38, 128, 0, -90, 0);				// x8
				segmentsCase33[9].setPart(1, 106, 77, 44, 126, -38, -92, 1);			// x9
				segmentsCase33[10].setPart(1, 106, 90, 78, 113, -82, -105, 1);		// x10
				segmentsCase33[11].setPart(1, 106, 101, 77, 102, -84, -3, 1);			// x11
				segmentsCase33[12].setPart(1, 106, 113, 84, 90, 0, 0, 1);				// x12
				segmentsCase33[13].setPart(1, 106, 101, 77, 102, -84, -3, 1);			// x13
				segmentsCase33[14].setPart(1, 106, 90, 78, 113, -82, -105, 1);			// x14
				segmentsCase33[15].setPart(1, 106, 77, 44, 126, -38, -92, 1);			// x15
				break;	
			case 34:
				// Only the seventh argument varies among the offsets here. Segment 2 has 0 with
				// fifth argument 54, segments 1 and 3 have -54, and segment 0 has -99 = -(54 +
				// 45), adding their fifth argument 45.
				segmentsCase34[0].setPart(1, 63, 133, 120, 42, 0, -99, 0);
				segmentsCase34[1].setPart(1, 63, 130, 120, 45, 0, -54, 0);
				segmentsCase34[2].setPart(1, 63, 121, 120, 54, 0, 0, 0);
				segmentsCase34[3].setPart(1, 63, 130, 120, 45, 0, -54, 0);
				break;	
			case 35:
				// Fourth arguments 85 and 108 give sixth arguments 0, -85 and -(85 + 108) = -193;
				// segment 3 repeats segment 1.
				segmentsCase35[0].setPart(1, 86, 118, 85, 53, 0, 0, 0);								
				segmentsCase35[1].setPart(1, 72, 118, 108, 53, -85, 0, 0);									
				segmentsCase35[2].setPart(1, 60, 118, 133, 53, -193, 0, 0);									
				segmentsCase35[3].setPart(1, 72, 118, 108, 53, -85, 0, 0);				
				break;
			case 41:
				// Segments 6 to 9 repeat 4 to 1. For segments 0 to 3 the sixth argument is a
				// running total of fourth arguments: 0, -23, -(23 + 26) = -49, -(49 + 37) = -86.
				// Segments 4 and 5 have a seventh argument of 0.
				segmentsCase41[0].setPart(1, 107, 76, 23, 127, 0, -39, 0);
				segmentsCase41[1].setPart(1, 108, 82, 26, 121, -23, -45, 0);
				segmentsCase41[2].setPart(1, 103, 99, 37, 104, -49, -62, 0);
				segmentsCase41[3].setPart(1, 102, 112, 38, 91, -86, -75, 0);
				segmentsCase41[4].setPart(1, 100, 132, 40, 71, -86, 0, 0);
				segmentsCase41[5].setPart(1, 100, 142, 36, 62, -49, 0, 0);
				segmentsCase41[6].setPart(1, 100, 132, 40, 71, -86, 0, 0);
				segmentsCase41[7].setPart(1, 102, 112, 38, 91, -86, -75, 0);
				segmentsCase41[8].setPart(1, 103, 99, 37, 104, -49, -62, 0);
				segmentsCase41[9].setPart(1, 108, 82, 26, 121, -23, -45, 0);
				break;
			case 42:
				// The second, third and fifth arguments stay fixed. Fourth arguments 24, 29, 42,
				// 47, 56 give sixth arguments 0, -24, -53, -95, -142 and -198, then segments 6 to
				// 9 repeat 4 to 1.
				segmentsCase42[0].setPart(1, 86, 80, 24, 127, 0, 0, 0);
				segmentsCase42[1].setPart(1, 86, 80, 29, 127, -24, 0, 0);
				segmentsCase42[2].setPart(1, 86, 80, 42, 127, -53, 0, 0);
				segmentsCase42[3].setPart(1, 86, 80, 47, 127, -95, 0, 0);
				segmentsCase42[4].setPart(1, 86, 80, 56, 127, -142, 0, 0);
				segmentsCase42[5].setPart(1, 86, 80, 54, 127, -198, 0, 0);
				segmentsCase42[6].setPart(1, 86, 80, 56, 127, -142, 0, 0);
				segmentsCase42[7].setPart(1, 86, 80, 47, 127, -95, 0, 0);
				segmentsCase42[8].setPart(1, 86, 80, 42, 127, -53, 0, 0);
				segmentsCase42[9].setPart(1, 86, 80, 29, 127, -24, 0, 0);
				break;
			case 43:
				// Segments 0 and 2 are identical. Segment 1's sixth argument -54 is minus segment
				// 0's fourth, and segment 3's -110 is -(54 + 56), adding segment 1's fourth.
				segmentsCase43[0].setPart(1, 83, 70, 54, 139, 0, 0, 0);
				segmentsCase43[1].setPart(1, 81, 70, 56, 139, -54, 0, 0);
				segmentsCase43[2].setPart(1, 83, 70, 54, 139, 0, 0, 0);
				segmentsCase43[3].setPart(1, 87, 70, 50, 139, -110, 0, 0);				
				break;
			case 44:
				// Segments 4 and 5 repeat 2 and 1. Segment 1's seventh argument -44 is minus
				// segment 0's fifth, segment 3's sixth -74 is minus segment 0's fourth, and
				// segment 2's sixth -88 is minus segment 1's fourth.
				segmentsCase44[0].setPart(1, 71, 122, 74, 44, 0, 0, 0);
				segmentsCase44[1].setPart(1, 71, 128, 88, 38, 0, -44, 0);
				segmentsCase44[2].setPart(1, 71, 127, 103, 39, -88, -43, 0);
				segmentsCase44[3].setPart(1, 71, 127, 110, 39, -74, 0, 0);
				segmentsCase44[4].setPart(1, 71, 127, 103, 39, -88, -43, 0);
				segmentsCase44[5].setPart(1, 71, 128, 88, 38, 0, -44, 0);
				break;
		}
		
	}
}
