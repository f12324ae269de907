public class SFAnimateTimerTask extends java.util.TimerTask{

	
	private SFAnimationCanvas canvas;
	int m_keyCode;
	// when set, each tick also repeats the action of the held key
	boolean repeatKey=false;
	
	public SFAnimateTimerTask(SFAnimationCanvas canvas) 
{    
	this.canvas=canvas;
}

	/**
	 * Each tick redraws the canvas, then resends m_keyCode while repeatKey is set.
	 */
	public final void run() 
	{
		canvas.repaint();
		if (repeatKey){canvas.keyPressed(m_keyCode);}
	}


}
