/*
 * Shows a submitting progress dialog for a score through a single static Handler instance. init
 * must run before submitScoreAndOpenLeaderBoards, which stores the score in a static field and
 * posts a message. handleMessage opens the dialog on the handler's thread. onSuccess or onFailed
 * then dismisses it and either shows a toast or calls the empty leaderboard hook.
 */
package com.brasazo.zombiesmasher.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brasazo.zombiesmasher.R;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;

public class DoodleHelper extends Handler {
	static final private boolean DISABLED = false;
	
	static final private int SUBMIT_SCORE = 4;
	static final private int SUBMIT_SCORE_WITHOUT_PROGRESS = 5;
	Activity activity;
	boolean bShowLeaderboardsAfterSubmit = false;
	static private long highScore;
	/**
	 * Holds one instance only. It stays null until init and again after destroy.
	 */
	static DoodleHelper handler = null;
	ProgressDialog progressDialog;
	
	private DoodleHelper(){
		
	}
	
	public static void init(Activity activity){
		// Later calls are ignored, so the first activity is kept until destroy.
		if(handler==null){
			handler = new DoodleHelper();
			handler.activity = activity;
		}
	}
	
	public static void destroy(){
		// Clearing the instance lets the next init bind a new activity.
		handler=null;
		System.gc();
	}
	
	public static void submitScoreAndOpenLeaderBoards(long score){
		highScore = score;
		// The flag is set after the message is posted; handleMessage does not read it, only
		// onSuccess does.
		handler.sendEmptyMessage(SUBMIT_SCORE);
		handler.bShowLeaderboardsAfterSubmit = true;

	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case SUBMIT_SCORE:
			// The null check keeps a second submit from opening another dialog while one is still
			// showing.
			if (progressDialog==null){
				progressDialog= new ProgressDialog(ZombieSmasherActivity.m_globalactivity);
				progressDialog.setMessage(ZombieSmasherActivity.m_globalactivity.getText(R.string.submitting));
				progressDialog.show();
			}
			break;
		default:
			break;
		}
	}

	private void _openLeaderBoards() {
	}
	
	public void onSuccess() {
		if (progressDialog!=null){
			progressDialog.dismiss();
			progressDialog=null;
		}
		if(bShowLeaderboardsAfterSubmit){
			_openLeaderBoards();
		}
		else{
			Toast.makeText(activity.getBaseContext(), "Submit Score Success."
					, Toast.LENGTH_SHORT).show();
		}
	}
	public void onFailed(int errorCode) {
		if (progressDialog!=null){
			progressDialog.dismiss();
			progressDialog=null;
		}
		Toast.makeText(activity.getBaseContext(),"Submit Score Failed.."
				 , Toast.LENGTH_SHORT).show();
	}
}
