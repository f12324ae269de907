import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class SpaceForce extends MIDlet implements CommandListener{
    private Display display;
    private Form fmMain;
    private Command cmExit;
    private Command cmStart;
    private Command cmBack;
    private   SFAnimationCanvas canvas;
    
    
    private RecordStore SF_rs = null;
    /**
     * The store holds three four-byte records with ids 1 to 3: present, last and best score.
     */
    static final String REC_STORE = "SpaceForceScores";
    private int[] scoreArray;
    private int[] TheScore;
        private int bestScore;
    private int lastScore;
    private int presentScore;
    private int gameScore;
    private Alert alAlert; 
    private boolean storeExists=true;
    int gameCounter=0;
    Image im =null;
    
 //Construct the MIDlet's UI.
 public SpaceForce() {
    display = Display.getDisplay(this);
	canvas = new SFAnimationCanvas(this);

    fmMain = new Form( "SpaceForce" );
    
    // Create Command objects
    cmStart = new Command( "Start", Command.SCREEN, 1 );
    cmExit = new Command( "Exit", Command.EXIT, 1 );
    //append image
    
    try{
    im = 
    Image.createImage("/smallLogo2.png");
     fmMain.append(new ImageItem(null, im, ImageItem.LAYOUT_CENTER, null));
    }catch(Exception e){       System.out.println("error with image load: "+e);    }
    
    
    // Append a string to the form
    fmMain.append( "\nSpace Force." +
    "\nCopyright Starfield Studios 2003.\n" +
    "**Instructions**\n4-Left\n6-Right\n5-Fire\n7-SmartBomb");
    
    // Add exit and display commands
    fmMain.addCommand( cmStart );
    fmMain.addCommand( cmExit );
    
    // CommandListener will supply the command events
    fmMain.setCommandListener( this );
    
//store scores
    scoreArray = new int[3];
    TheScore = new int[3];
}

 //Called by the system to indicate that the application
 //has been started.
 public void startApp() {
    display.setCurrent( fmMain );
 }
 public void CloseApp() {
	display.setCurrent( fmMain );

 }
 //Called by the system to indicate that the application
 //has transitioned from the active to the paused state.
 public void pauseApp() {
 }
 
 //Called by the system to indicate that the application
 //is about to be destroyed.
 //@param unconditional If true then the MIDlet must cleanup
 //and release all resources.
 public void destroyApp( boolean unconditional ) {
 }
 
 //Called by the system to indicate that a command has
 //been invoked.
  
 public void commandAction( Command c, Displayable d ) {
    if ( c == cmExit ) {
       destroyApp( false );
       notifyDestroyed();
    } else if ( c == cmStart ){
       
      
       display.setCurrent(canvas);
	canvas.repaint();
       
		      // If the store is missing, storeExists is cleared, and the store is then created and
		      // seeded with three scores of 1.
		      openRecStore();
       //store a specified number of scores
       if (!storeExists)
       {
        for (int i=0;i<3;++i)
    	{
 	TheScore[i] = 1;
    	}
    	//create the store and write the initial scores
    	openRecStoreCreate();
    	// Records added to a new store get ids 1, 2 and 3, which writeStream and readStream both
    	// rely on.
    	writeFirstData(TheScore);
    	closeRecStore();
       }else{
        closeRecStore();}
   //total number of unique scores is three and they are in the RMS in order:
   //presentscore,lastscore,bestscore.
  //on the first start, replace the logo and instructions with a banner.
  
    if (gameCounter==0)
    {
    // Delete the higher index first, because removing index 0 first would shift the text down and
    // delete(1) would miss it.
    fmMain.delete(1);
    fmMain.delete(0);
      fmMain.append("www.mobile-arcade.example presents SpaceForce. Copyright Starfield Studios 2003");
 im=null;
}
    gameCounter++;
    // The first start uses the canvas as built, and only later starts reset it.
    if (gameCounter >1)
   {
   canvas.reStartSA();//reset support variables.
   canvas.showNotify();}
	}
}

public void displayScore(){
// lastScore was read before this game's scores were written, so it shows the previous game.
alAlert = new Alert("Score","\nScore:\n" 
		+gameScore+"\nLast Score:\n"
		+lastScore
		+"\nBest Score\n"
		+TheScore[2]
		, null, null);
alAlert.setTimeout(Alert.FOREVER);
// With FOREVER the alert stays until dismissed, and then the form returns.
display.setCurrent(alAlert,fmMain);
}

public void openRecStoreCreate(){
       try{
       SF_rs = RecordStore.openRecordStore( REC_STORE, true );
       storeExists =true;
       }catch (Exception e){storeExists =false;
       System.out.println(" there is an error in openRecStoreCreate:  "+e);}
       }
       
 public void writeFirstData(int[] array){

 try{
 ByteArrayOutputStream bout = new ByteArrayOutputStream();
    DataOutputStream dout = new DataOutputStream(bout);
    byte [] writeBuffer;
    int sourceDataLength=array.length;
     // Loop for each score to write
    for (int i = 0; i < sourceDataLength; i++) {
         // Place one score to write in out buffer.
        dout.writeInt(array[i]);
        // Resetting after each score keeps every record to only its own four bytes.
        dout.flush();
        writeBuffer = bout.toByteArray();
         // Add record to the record store.
        SF_rs.addRecord( writeBuffer, 0, writeBuffer.length );      
        // Reset buffer.
        bout.reset();
}       
                                                                                  
      // close objects
      bout.close();
      dout.close();
   }catch (Exception e){System.out.println(" there is an error in write streams1:  "+e);}
}
public void setGameScore(int score){
	gameScore = score;
}
	
public void RMSScore(){
       // Order matters: reading fills bestScore before calculateScore compares and writes, and the
       // store must stay open until after that write.
       openRecStore();
       readStream();
       calculateScore();
       writeScores();
       closeRecStore();
       displayScore();
       }

public void openRecStore(){
      try{
       // Opening with create false throws when the store is missing, and that is recorded as
       // storeExists false.
       SF_rs = RecordStore.openRecordStore( REC_STORE, false );
       }catch (Exception e){storeExists =false;}
       }
       
public void closeRecStore(){
      try{

       SF_rs.closeRecordStore();
       }catch (Exception e){System.out.println(" there is an error closing  the RMS:  "+e);}
       }
       
public void writeScores(){

	// This changes only the in-memory copy, because the store was already written.
	TheScore[0] = gameScore;
}

public void writeStream(int[] array)
{
   try{
    ByteArrayOutputStream bout = new ByteArrayOutputStream();
    DataOutputStream dout = new DataOutputStream(bout);
    byte [] writeBuffer;
    int sourceDataLength=array.length;
     // Loop for each score to write
    for (int i = 0; i < sourceDataLength; i++) {
         // Place one score to write in out buffer.
        dout.writeInt(array[i]);
        dout.flush();
        writeBuffer = bout.toByteArray();
         // Overwrite the matching record in the record store.
         SF_rs.setRecord(i+1,writeBuffer, 0, writeBuffer.length);      
         // Reset buffer.
        bout.reset();
    }       
      // close objects
      bout.close();
      dout.close();
       }catch (Exception e){System.out.println(" there is an error in write streams:  "+e);
}
}

public void readStream(){
   
   // Each record is four bytes, so one buffer of 50 bytes fits any of them.
   int counterRead=50;
   byte [] readBuffer;
                      // Create input buffer and input stream.
   try{
      readBuffer=new byte[counterRead];
      ByteArrayInputStream bin = new ByteArrayInputStream(readBuffer);
      DataInputStream din = new DataInputStream(bin);
      // Loop for each record to read
      int numberRecords=SF_rs.getNumRecords();
      // scoreArray has three slots, so this expects exactly three records.
      for (int i = 1; i <= numberRecords; ++i) {
             // Get this data from the record store.
         SF_rs.getRecord(i, readBuffer, 0 );
             // Read the score back from the byte array.
         scoreArray[i-1] =	din.readInt();
         // Reset buffer.
         bin.reset();
    	}
    	presentScore = scoreArray[0];
    	lastScore = scoreArray[1];
    	bestScore = scoreArray[2];

         
         // close objects
       bin.close();
       din.close();
   }catch (Exception e){System.out.println(" there is an error in read streams1:  "+e);
   }
}

public void calculateScore(){
presentScore = gameScore;
TheScore[0] = gameScore;
// The last score is set to this game as well, so the next read reports it as last.
TheScore[1] = gameScore;
  // keep the higher of this score and the stored best score.
   if(gameScore>bestScore)
   {
     TheScore[2] = gameScore;
   }else{
   TheScore[2] = bestScore;}
	
   // For gameScore 90 and a stored best of 120, this writes 90, 90, 120.
   writeStream(TheScore);
}

  }
