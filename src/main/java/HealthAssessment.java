/*
 * Body-assessment screen that collects age, height and weight as three-digit entries, then shows
 * BMI, an optimum weight and an energy figure. state selects the mode: 0 edits the data, 1 shows
 * the results, and 2 calls engine.setScreen with 3 on the next update. In state 0, page picks the
 * field being edited; each field keeps its digits in an array plus a cursor, and every edit is
 * clamped to that field's range. The compute keys rebuild the three numbers from the digits,
 * switch to state 1 and call computeResults, which turns them into the strings drawHealthResults
 * prints.
 */
import javax.microedition.lcdui.Canvas;

public final class HealthAssessment
{
	private ScreenManager engine;
	private boolean skipNextKey = false;
	private byte state;
    private int page;
    private int ageValue = 0;
    private int[] ageDigits = new int[3];
    private int ageCursor = 0;
    private int heightValue = 0;
    private int[] heightDigits = new int[3];
    private int heightCursor = 0;
    private int weightValue = 0;
    private int[] weightDigits = new int[3];
    private int weightCursor = 0;
    private int bmiScaled = 0;
    private int optimumWeight = 0;
    private int beeTenths = 0;
    private String bmiText, optimumText, beeText;
	private int blinkTimer = 0;

    public HealthAssessment(final ScreenManager engine, final FitnessScreen fitnessScreen, final byte state)
    {
        this.engine = engine;
        this.state = state;
        this.page = 0;
        // These fonts are shared statics, so the spacing set here stays in force for every other
        // screen that draws with them.
        Fonts.bodyFont.setSpacing(1);
        Fonts.headingFont.setSpacing(1);
        Fonts.largeFont.setSpacing(2);
        // The starting digits 001, 090 and 020 are the lowest values the clamps in the key
        // handlers allow.
        this.ageDigits[0] = 0;
        this.ageDigits[1] = 0;
        this.ageDigits[2] = 1;
        this.heightDigits[0] = 0;
        this.heightDigits[1] = 9;
        this.heightDigits[2] = 0;
        this.weightDigits[0] = 0;
        this.weightDigits[1] = 2;
        this.weightDigits[2] = 0;
    }
    
    public final void update()
    {
    	switch(this.state)
    	{
        	// blinkTimer cycles from 0 to 9, one step per update, to drive the cursor blink.
        	case 0: ++this.blinkTimer; this.blinkTimer %= 10; break;
        	case 2: this.engine.setScreen((byte)3); break;
        }
    }
    
    public final void render(final SpriteSheet g)
    {
        this.drawFrame(g);
    	Fonts.largeFont.drawString(g, 5, 2, "Body Assessment");
    	
        switch (this.state)
        {
        	case 0: this.drawPersonalData(g); break;
        	case 1: this.drawHealthResults(g); break;
        }
    }

    public final void handleKey(final int key)
    {
    	switch (this.state)
        {
    	    case 0: 
    	    	if(!this.skipNextKey)
    	    	{
    	    		this.handlePageKey(key);
    	    	}
    	    	else
    	    	{    	    		
    	    		this.skipNextKey = false;
    	    	}
    	    	break;
    	    // Results stay up until key 22 returns to state 0; the digit arrays, page and cursors
    	    // are unchanged, so the earlier entries reappear for editing.
    	    case 1: 
    	    	switch (key)
	            {
	    		    case 22: this.setState((byte)0); break;    	
	            }
    	    	break;
        }
    }
    
    public final void setState(final byte state)
    {
    	this.engine.getRenderer().clearImages();
    	this.state = state;
    }
    
    private void drawFrame(final SpriteSheet g)
    {
    	g.drawImage(18, 0, 0);
    }
    
    private void drawPersonalData(final SpriteSheet g)
    {
        Fonts.smallFont.drawAligned(g, 67, 34, "Personal Data", (byte)1);
        switch (this.page)
        {
            case 0: 
            	g.drawImage(19, 40, 89);
            	g.drawImage(20, 118, 86);
            	// The cursor shows while blinkTimer is 0 to 6, which is 7 of every 10 updates.
            	if(this.blinkTimer <= 6)
                {
                	// The cursor moves in 8-pixel steps, matching the 8-pixel spacing of the digit
                	// columns below, so it sits under the digit at ageCursor.
                	g.drawImage(25, this.ageCursor * 8 + 120, 89 + 11);
                }
            	break;
            case 1:
            	g.drawImage(19, 40, 128); 
            	g.drawImage(20, 118, 125);
            	if(this.blinkTimer <= 6)
                {
            	    g.drawImage(25, this.heightCursor * 8 + 120, 128 + 11);
                }
                break;
            case 2: 
            	g.drawImage(19, 40, 167);
            	g.drawImage(20, 118, 164);
            	if(this.blinkTimer <= 6)
                {            	    
            	    g.drawImage(25, this.weightCursor * 8 + 120, 167 + 11);
            	}
            	break;
        }
        Fonts.bodyFont.drawString(g, 55, 89, "Age"); Fonts.bodyFont.drawString(g, 105, 89, ":");
        Fonts.labelFont.drawAligned(g, 125, 89, "" + this.ageDigits[0], (byte)1);
        Fonts.labelFont.drawAligned(g, 125 + 8, 89, "" + this.ageDigits[1], (byte)1);
        Fonts.labelFont.drawAligned(g, 125 + 16, 89, "" + this.ageDigits[2], (byte)1);
        Fonts.labelFont.drawString(g, 147, 89, " years old");
        Fonts.bodyFont.drawString(g, 55, 128, "Height"); Fonts.bodyFont.drawString(g, 105, 128, ":");
        Fonts.labelFont.drawAligned(g, 125, 128, "" + this.heightDigits[0], (byte)1);
        Fonts.labelFont.drawAligned(g, 125 + 8, 128, "" + this.heightDigits[1], (byte)1);
        Fonts.labelFont.drawAligned(g, 125 + 16, 128, "" + this.heightDigits[2], (byte)1);
        Fonts.labelFont.drawString(g, 147, 128, " cm");
        Fonts.bodyFont.drawString(g, 55, 167, "Weight"); Fonts.bodyFont.drawString(g, 105, 167, ":");
        Fonts.labelFont.drawAligned(g, 125, 167, "" + this.weightDigits[0], (byte)1);
        Fonts.labelFont.drawAligned(g, 125 + 8, 167, "" + this.weightDigits[1], (byte)1);
        Fonts.labelFont.drawAligned(g, 125 + 16, 167, "" + this.weightDigits[2], (byte)1);
        Fonts.labelFont.drawString(g, 147, 167, " kg");
        
        this.drawSoftKeys(g, "ENTER", "MENU");
    }
    
    private void drawHealthResults(final SpriteSheet g)
    {
        Fonts.smallFont.drawAligned(g, 67, 34, "Health Evaluation", (byte)1);
        String optString = "Optimum Weight";
        Fonts.bodyFont.drawString(g, 28, 89, "BMI");
        // substring(0, 7) is "Optimum" and substring(8, 14) is "Weight", printed on two lines.
        Fonts.bodyFont.drawString(g, 28, 120, optString.substring(0,7));
        Fonts.bodyFont.drawString(g, 28, 120 + 16, optString.substring(8,14));
        Fonts.bodyFont.drawString(g, 28, 167, "BEE");
        Fonts.bodyFont.drawString(g, 90, 89, ":");Fonts.bodyFont.drawString(g, 90, 128, ":");Fonts.bodyFont.drawString(g, 90, 167, ":");
        // These strings are filled by computeResults, so state 1 must not be drawn before it has
        // run.
        Fonts.labelFont.drawString(g, 100, 89, this.bmiText);
        Fonts.labelFont.drawString(g, 100, 128, this.optimumText + " " + " kg");
        Fonts.labelFont.drawString(g, 100, 167, this.beeText + " " + " kcal");
        this.drawSoftKeys(g, null, "BACK");
    }
    
    private void drawSoftKeys(final SpriteSheet g, final String left, final String right)
    {
        if (left != null) Fonts.headingFont.drawAligned(g, 47, 227, left, (byte)1);
        if (right != null) Fonts.headingFont.drawAligned(g, 193, 227, right, (byte)1);
    }
    
    private void handlePageKey(final int key)
    {
        switch (key)
        {
            // Keys 1 and 6 step the page back or forward, wrapping between 0 and 2, and put every
            // cursor back on the first digit.
            case 1: if (--this.page < 0) this.page = 2; this.ageCursor = (this.heightCursor = (this.weightCursor = 0)); break;
            case 6: if (++this.page > 2) this.page = 0; this.ageCursor = (this.heightCursor = (this.weightCursor = 0)); break;
            case 20: case 21:
            {            	
            	// The values are rebuilt from the digits here, before the state change, because
            	// computeResults reads only these fields.
            	this.ageValue = (this.ageDigits[0] * 100) + (this.ageDigits[1] * 10) + this.ageDigits[2];
            	this.heightValue = (this.heightDigits[0] * 100) + (this.heightDigits[1] * 10) + this.heightDigits[2];
            	this.weightValue = (this.weightDigits[0] * 100) + (this.weightDigits[1] * 10) + this.weightDigits[2];
            	this.setState((byte)1);
            	this.computeResults();            	
            	break;
            }
            case 22: this.setState((byte)2); break; //menu
            default: 
            {
            	// Any other key, including one that is not a digit, goes to the handler of the
            	// current page's field.
            	switch(this.page)
                {
                    case 0: this.handleAgeKey(key); break;
                    case 1: this.handleHeightKey(key); break;
                    case 2: this.handleWeightKey(key); break;
                }
            }
        }
    }
    
    private void handleAgeKey(final int key)
    {
        switch (key)
        {
        	// Keys 2 and 5 move the cursor left or right; at either end nothing happens.
        	case 2: if (this.ageCursor != 0) {--this.ageCursor; return;} break;
        	case 5: if (this.ageCursor < this.ageDigits.length - 1) {++this.ageCursor; return;} break;
        	default: 
        	{
        		// A digit key writes at the cursor and moves it right; after the last digit the
        		// cursor wraps back to 0.
        		if(this.digitValue(key) >= 0 && this.ageCursor < this.ageDigits.length - 1)
        		{
        			this.ageDigits[this.ageCursor] = this.digitValue(key);
        			++this.ageCursor;
        		}
        		else if(this.digitValue(key) >= 0 && this.ageCursor == this.ageDigits.length - 1)
        		{
        			this.ageDigits[this.ageCursor] = this.digitValue(key);
        			this.ageCursor = 0;
        		}
        		// Clamping runs after every edit: typing 9 into the first digit of 030 gives 930,
        		// which becomes 110 with the cursor back at 0. An all-zero entry becomes 001.
        		if((this.ageDigits[0] * 100) + (this.ageDigits[1] * 10) + this.ageDigits[2] > 110)
        		{
        			ageDigits[0] = 1; ageDigits[1] = 1; ageDigits[2] = 0; ageCursor = 0;
        		}
        		if((this.ageDigits[0] * 100) + (this.ageDigits[1] * 10) + this.ageDigits[2] <= 0)
        		{
        			ageDigits[0] = 0; ageDigits[1] = 0; ageDigits[2] = 1; ageCursor = 0;
        		}
        	}
        }
    }
    
    private void handleHeightKey(final int key)
    {
        switch (key)
        {
        	case 2: if (this.heightCursor != 0) {--this.heightCursor; return;} break;
        	case 5: if (this.heightCursor < this.heightDigits.length - 1) {++this.heightCursor; return;} break;
        	default: 
        	{
        		if(this.digitValue(key) >= 0 && this.heightCursor < this.heightDigits.length - 1)
        		{
        			this.heightDigits[this.heightCursor] = this.digitValue(key);
        			++this.heightCursor;
        		}
        		else if(this.digitValue(key) >= 0 && this.heightCursor == this.heightDigits.length - 1)
        		{
        			this.heightDigits[this.heightCursor] = this.digitValue(key);
        			this.heightCursor = 0;
        		}
        		// Height is kept within 90 to 245.
        		if((this.heightDigits[0] * 100) + (this.heightDigits[1] * 10) + this.heightDigits[2] > 245)
        		{
        			heightDigits[0] = 2; heightDigits[1] = 4; heightDigits[2] = 5; heightCursor = 0;
        		}
        		if((this.heightDigits[0] * 100) + (this.heightDigits[1] * 10) + this.heightDigits[2] < 90)
        		{
        			heightDigits[0] = 0; heightDigits[1] = 9; heightDigits[2] = 0; heightCursor = 0;
        		}
        	}
        }
    }
    
    private void handleWeightKey(final int key)
    {
        switch (key)
        {
        	case 2: if (this.weightCursor != 0) {--this.weightCursor; return;} break;
        	case 5: if (this.weightCursor < this.weightDigits.length - 1) {++this.weightCursor; return;} break;
        	default: 
        	{
        		if(this.digitValue(key) >= 0 && this.weightCursor < this.weightDigits.length - 1)
        		{
        			this.weightDigits[this.weightCursor] = this.digitValue(key);
        			++this.weightCursor;
        		}
        		else if(this.digitValue(key) >= 0 && this.weightCursor == this.weightDigits.length - 1)
        		{
        			this.weightDigits[this.weightCursor] = this.digitValue(key);
        			this.weightCursor = 0;
        		}
        		// Weight is kept within 20 to 245, which also bounds the BMI product in
        		// computeResults.
        		if((this.weightDigits[0] * 100) + (this.weightDigits[1] * 10) + this.weightDigits[2] > 245)
        		{
        			weightDigits[0] = 2; weightDigits[1] = 4; weightDigits[2] = 5; weightCursor = 0;
        		}
        		if((this.weightDigits[0] * 100) + (this.weightDigits[1] * 10) + this.weightDigits[2] < 20)
        		{
        			weightDigits[0] = 0; weightDigits[1] = 2; weightDigits[2] = 0; weightCursor = 0;
        		}
        	}
        }
    }
    
    /**
     * Maps the number-key codes to 0..9 and any other key to -1, which the field handlers treat as
     * no digit.
     */
    private int digitValue(final int keyPressed)
    {
    	int digit;
    	switch (keyPressed)
        {
            case Canvas.KEY_NUM0: digit = 0; break;
            case Canvas.KEY_NUM1: digit = 1; break;
            case Canvas.KEY_NUM2: digit = 2; break;
            case Canvas.KEY_NUM3: digit = 3; break;
            case Canvas.KEY_NUM4: digit = 4; break;
            case Canvas.KEY_NUM5: digit = 5; break;
            case Canvas.KEY_NUM6: digit = 6; break;
            case Canvas.KEY_NUM7: digit = 7; break;
            case Canvas.KEY_NUM8: digit = 8; break;
            case Canvas.KEY_NUM9: digit = 9; break;
            default: digit = -1; break;
        }
    	return digit;
    }
    private void computeResults() 
    {    	
    	// energy expenditure in tenths of kcal
    	this.beeTenths = 6550 + (96 * this.weightValue) + (18 * this.heightValue) - (47 * this.ageValue);
    	// Example: weight 70, height 175 and age 30 give 6550 + 6720 + 3150 - 1410 = 15010, shown
    	// as "1501.0". Within the clamped ranges the smallest result is 4920 (weight 20, height
    	// 90, age 110), so the split into whole and tenth never meets a negative value.
    	this.beeText = Integer.toString(this.beeTenths / 10) + "." + Integer.toString(this.beeTenths % 10);
    	
    	// In tenths of a kilogram: height 175 gives 6 * 105 = 630, shown as "63.0"; heights of 90
    	// and up keep it positive.
    	this.optimumWeight = 6 * (this.heightValue - 70);
    	this.optimumText = Integer.toString(this.optimumWeight / 10) + "." + Integer.toString(this.optimumWeight % 10);
    	
    	// BMI times 100, height given in cm
    	this.bmiScaled = this.weightValue * 10000 * 100 / (this.heightValue * this.heightValue);
    	// Weight 70 and height 175 give 70000000 / 30625 = 2285 after truncation, shown as
    	// "22.85". The numerator peaks at 245000000 for weight 245, inside the int range.
    	this.bmiText = Integer.toString(this.bmiScaled / 100) + "." ;
    	
    	// A one-digit remainder gets a leading zero, so 2205 shows as "22.05" rather than "22.5".
    	if(Integer.toString(this.bmiScaled % 100).length() == 1)
    	{
    		this.bmiText += "0" + Integer.toString(this.bmiScaled % 100);
    	}
    	else
    	{
    		this.bmiText += Integer.toString(this.bmiScaled % 100);
    	}
    	
    	// The thresholds are in hundredths: 1850 is 18.50, 2500 is 25.00 and 3000 is 30.00, so
    	// 2285 is labelled Normal.
    	if(this.bmiScaled < 1850)
    	{
    		this.bmiText += "/Underweight";
    	}
    	else if(this.bmiScaled >= 1850 && this.bmiScaled < 2500)
    	{
    		this.bmiText += "/Normal";
    	}
    	else if(this.bmiScaled >= 2500 && this.bmiScaled < 3000)
    	{
    		this.bmiText += "/Overweight";
    	}
    	else if(this.bmiScaled >= 3000) 
    	{
    		this.bmiText += "/Obese";
    	}
    	
    	// Clearing these loses nothing, since the compute keys rebuild them from the digits each
    	// time.
    	this.ageValue = 0; this.heightValue = 0; this.weightValue = 0;
   	}
}
