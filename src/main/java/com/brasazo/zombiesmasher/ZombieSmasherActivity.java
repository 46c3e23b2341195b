/*
 * Hosts the game as an Android activity and links it to in-app billing, ad SDKs, vibration and a
 * loading overlay. onCreate stores static references to itself and its base context, starts the ad
 * SDKs, builds the billing helper and its listeners, reads the API level, and then starts the
 * game. Game code reaches the activity by posting message codes: billingHandler turns a code into
 * a purchase for the matching SKU, and mHandler forwards ad and UI requests, skipping most ad
 * requests once ad-free is set. A finished purchase is consumed first, and only a successful
 * consume adds that SKU's brain count to GameSettings and turns ad-free on.
 */
package com.brasazo.zombiesmasher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.Platform;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.screen.AchievementScreen;
import com.brasazo.zombiesmasher.screen.CashScreen;
import com.brasazo.zombiesmasher.screen.ChooseLevelScreen;
import com.brasazo.zombiesmasher.screen.ChooseModeScreen;
import com.brasazo.zombiesmasher.screen.GameScreen;
import com.brasazo.zombiesmasher.screen.HelpScreen;
import com.brasazo.zombiesmasher.screen.MainMenuScreen;
import com.brasazo.zombiesmasher.screen.ShopScreen;
import com.brasazo.zombiesmasher.util.IabHelper;
import com.brasazo.zombiesmasher.util.IabResult;
import com.brasazo.zombiesmasher.util.Inventory;
import com.brasazo.zombiesmasher.util.Purchase;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.DoodleHelper;
import com.brasazo.zombiesmasher.utils.GameSettings;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.lang.reflect.Field;

/**
 * Also serves as the video-ad listener and the AppLovin ad-load listener; most of those callbacks
 * only log or do nothing.
 */
public class ZombieSmasherActivity extends DoodleGame implements IUnityAdsListener, AppLovinAdLoadListener
{
	/**
	 * Created in onCreate before LoadAppLovinVideo runs, which calls preload on it, so that call
	 * needs onCreate to have run first.
	 */
	public static AppLovinIncentivizedInterstitial myIncent;
	private static final int REQUESTCODE = 1001;
	public static boolean shouldHaveVideo = false; 
	public static Game m_globalGame = null;
	public static Context m_globalcontext = null;
	public static ZombieSmasherActivity m_globalactivity = null;
	/**
	 * SKU_ID, SKU_PRICE and SKU_COIN are parallel arrays: index i of each describes one product.
	 * For example, index 2 is sku_999 at 9.99 and adds 81 brains, so reordering one array without
	 * the others changes what a purchase grants.
	 */
	private static final String[] SKU_ID = { "sku_199", "sku_499", "sku_999", "sku_1999", "sku_4999", "sku_9999" };
	private static final float[] SKU_PRICE = { 1.99f, 4.99f, 9.99f, 19.99f, 49.99f, 99.99f };
	private static final int[] SKU_COIN = { 15, 40, 81, 162, 404, 808 };
	
	/**
	 * Set by loadData from the stored brain count when billing is created; crediting reads and
	 * writes GameSettings directly rather than this field.
	 */
	public static int goldCount = 0;
	/**
	 * Codes for billingHandler; 256 through 261 map in order to SKU_ID[0] through SKU_ID[5].
	 */
	public final static int MSG_199 = 256;
	public final static int MSG_499 = 257;
	public final static int MSG_999 = 258;
	public final static int MSG_1999 = 259;
	public final static int MSG_4999 = 260;
	public final static int MSG_9999 = 261;
	
	/**
	 * Codes for mHandler; each case in its switch matches one of these values, so they must stay
	 * distinct.
	 */
	public static final int SET_FEATURE_VIS = 101;
	public static final int SET_FEATURE_INVIS = 102;
	public static final int SHOW_FULL_SCREEN = 103;
	public static final int INACTIVETHISTIME = 106;
	public static final int UPPER_LIMIT = 107;
	public static final int SET_LOADING_INVIS = 108;
	public static final int SHOW_FEATURE_EXIT = 109;
	
	private IabHelper mHelper;
	
	private IabHelper.OnIabSetupFinishedListener mSetupFinishedListener;
	private IabHelper.QueryInventoryFinishedListener mGotInventoryListener;
	private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
	
	/**
	 * Set only by the setup callback and cleared in onDestroy; callBilling launches a purchase
	 * only while it is true.
	 */
	boolean supportBilling;
	/**
	 * Replaced in onCreate by the device's SDK_INT, or by 5 if reflection fails.
	 */
	public static int API_LEVEL = 8;
	View loading_view;
	Vibrator vibrator;
	View adsView;
	public static boolean bHasFocus = true;
	/**
	 * Passed to IabHelper together with this package's context when billing is created.
	 */
	String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyeFMVK32H+GtL92iY7hgqbZ3nqEuFuwKFPy5bsTeUHKVFXy3NHE0Na2pjY1k2imTxtru7rem1iMkOeG2ZRTqa5LXs967C0DJTUYMsS216MnU6Jfyi7VUdNNTPrk67xp27fegqT28wgvDY9cjwPufyQ4beXO7M0+PaTrPqBLO4d7C2j5fMDnzGAOYImQhYlLEBnSOp5Pf5HIPkisfNn4G/zrUndR4MOuKYYZfpQyOwFkDckQIimfM+/CXs1WOO93HarrA/4EWncpkg/Osiqf64iAejr596CtSmKCpyvLrYsR+oiMUsNl+UqoFlPcNXW7tPz7RzrsD3FlpaTJRl6dAkQIDAQAB";
	private void loadData()
	{
		goldCount = GameSettings.getInstance().getBrainNum();
	}
	/**
	 * Persists the new total first, then notifies the cash screen through updateUI with argument
	 * 0.
	 */
	private void saveData(int value)
	{
		GameSettings.getInstance().setBrainNum(value);
		updateUI(0);
	}
	/**
	 * Loads the stored brain count, creates the helper, starts its asynchronous setup and then
	 * assigns the listeners that later callbacks use. An exception while creating the helper is
	 * logged, which leaves mHelper null and supportBilling false, but the listeners below are
	 * still assigned.
	 */
	private void createBilling()
	{
		loadData();
		
		try
		{
			// createPackageContext can throw for a missing package; the catch below absorbs that.
			mHelper = new IabHelper(this.createPackageContext("com.brasazo.zombiesmasher",Context.CONTEXT_INCLUDE_CODE), base64EncodedPublicKey);
			Log.w("IAB--------------mHelper", "mHelper:" + mHelper);
			
			if (mHelper != null) 
			{
				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() 
						{
			                public void onIabSetupFinished(IabResult result) 
			                {
			                    Log.w("IAB--------------onIabSetupFinished","result:"+result);
			                    // Billing is enabled only on success, and it then queries owned
			                    // items so that purchases still held get consumed and credited.
			                    if (result.isSuccess())
			                    {
			                    	supportBilling = true;
			                    	// mGotInventoryListener is read at the moment this callback
			                    	// runs, not when the callback was registered.
			                    	mHelper.queryInventoryAsync(mGotInventoryListener);
			                    	Log.e("IAB----DoodleInAppBilling", "In-app Billing set up successfu! result : " + result);
			                    } else
			                    {
			                    	supportBilling = false;
			                    	Log.e("IAB----DoodleInAppBilling", "In-app Billing set up fail..., result : " + result);
			                    }
			                }
			            });
		    }
		}catch(Exception e) {
			Log.d("IAB----DoodleInAppBilling", "IabHelper create error:" + e.toString());
			e.printStackTrace();
		}
			
	    //mGotInventoryListener
		mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
		{
		   public void onQueryInventoryFinished(IabResult result, Inventory inventory)
			{  
		   		if (result.isFailure())
		   		{
		   			Log.d("IAB----DoodleInAppBilling", "In-app Billing query failed..., result : " + result.getMessage());
		   		} else 
		   		{
		   			Log.w("IAB--------------onQueryInventoryFinished","result:"+result);
		   			
		   			// The else-if chain consumes at most one owned SKU per query and checks the
		   			// cheapest first. For example, if sku_199 and sku_999 are both owned, only
		   			// sku_199 is consumed here.
		   			if( inventory.hasPurchase(SKU_ID[0]) )
		   			{
		   				Log.w("IAB--------------query", "inventory.hasPurchase("+SKU_ID[0] );
		   				mHelper.consumeAsync(inventory.getPurchase(SKU_ID[0]), mConsumeFinishedListener);
		   			} else if( inventory.hasPurchase(SKU_ID[1]) )
		   			{
		   				Log.w("IAB--------------query", "inventory.hasPurchase("+SKU_ID[1] );
		   				mHelper.consumeAsync(inventory.getPurchase(SKU_ID[1]), mConsumeFinishedListener);
		   			}else if( inventory.hasPurchase(SKU_ID[2]) )
		   			{
		   				Log.w("IAB--------------query", "inventory.hasPurchase("+SKU_ID[2] );
		   				mHelper.consumeAsync(inventory.getPurchase(SKU_ID[2]), mConsumeFinishedListener);
		   			}else if( inventory.hasPurchase(SKU_ID[3]) )
		   			{
		   				Log.w("IAB--------------query", "inventory.hasPurchase("+SKU_ID[3] );
		   				mHelper.consumeAsync(inventory.getPurchase(SKU_ID[3]), mConsumeFinishedListener);
		   			}else if( inventory.hasPurchase(SKU_ID[4]) )
		   			{
		   				Log.w("IAB--------------query", "inventory.hasPurchase("+SKU_ID[4] );
		   				mHelper.consumeAsync(inventory.getPurchase(SKU_ID[4]), mConsumeFinishedListener);
		   			}else if( inventory.hasPurchase(SKU_ID[5]) )
		   			{
		   				Log.w("IAB--------------query", "inventory.hasPurchase("+SKU_ID[5] );
		   				mHelper.consumeAsync(inventory.getPurchase(SKU_ID[5]), mConsumeFinishedListener);
		   			}
		   		}
		   	}
		};
			
		//mConsumeFinishedListener
		mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
		{
			public void onConsumeFinished(Purchase purchase, IabResult result) 
			{
				// A failed consume credits nothing and does not set ad-free.
				if (result.isFailure()) 
				{
					Log.e("DoodleInAppBilling", "In-app Billing consume fail..., result : " + result);
				} else
				{
					// The matching index adds SKU_COIN to the stored count. For example, a stored
					// 10 plus sku_499 saves 10 + 40 = 50.
					String sku_id = purchase.getSku();
					if( sku_id != null )
					{
						if( sku_id.equals(SKU_ID[0]))
						{
							saveData(GameSettings.getInstance().getBrainNum() + SKU_COIN[0]);
						} else if( sku_id.equals(SKU_ID[1]))
		        		{
							saveData(GameSettings.getInstance().getBrainNum() + SKU_COIN[1]);
		        		}else if( sku_id.equals(SKU_ID[2]))
		        		{
							saveData(GameSettings.getInstance().getBrainNum() + SKU_COIN[2]);
		        		}else if( sku_id.equals(SKU_ID[3]))
		        		{
							saveData(GameSettings.getInstance().getBrainNum() + SKU_COIN[3]);
		        		}else if( sku_id.equals(SKU_ID[4]))
		        		{
							saveData(GameSettings.getInstance().getBrainNum() + SKU_COIN[4]);
		        		}else if( sku_id.equals(SKU_ID[5]))
		        		{
							saveData(GameSettings.getInstance().getBrainNum() + SKU_COIN[5]);
		        		}
						// Any non-null SKU turns on ad-free, which mHandler checks before showing
						// banners or full-screen ads.
						GameSettings.getInstance().setAdFree(true);
					}
					
					// Analytics errors are caught here, so they cannot interrupt a credit that has
					// already been saved.
					try
			   		{
						FlurryAgent.onEvent("ZombieSmasher1.2 In-App Billing Event: " + sku_id);
					} catch (Exception e) 
					{
	            		Log.e("DoodleInAppBilling", "Flurry on Event Error: " + e.toString());
	            	}
				}
			}
		};
			
	 	//mPurchaseFinishedListener
		mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
		{
				public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
				{
				            // A successful purchase is not credited here; it is consumed, and
				            // mConsumeFinishedListener grants the brains.
				            if (result.isFailure()) 
				            {
				            	Log.e("DoodleInAppBilling", "In-app Billing purchase fail..., result : " + result);
				            } else
				            {
			            		mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				            }
				        }
		    };
		   
	}
	/**
	 * Created during activity construction, so it handles messages on the main thread; it maps
	 * MSG_199..MSG_9999 to purchase launches and ignores any other code.
	 */
	public Handler billingHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case MSG_199:
					callBilling(SKU_ID[0]);
					Log.w("IAB------------", "after callBillingclick 199");
					break;
				case MSG_499:
					callBilling(SKU_ID[1]);
					break;
				case MSG_999:
					callBilling(SKU_ID[2]);
					break;
				case MSG_1999:
					callBilling(SKU_ID[3]);
					break;
				case MSG_4999:
					callBilling(SKU_ID[4]);	
					break;
				case MSG_9999:
					callBilling(SKU_ID[5]);
					break;
			}
		}
	};
	/**
	 * Lets game code, which may run on another thread, request UI and ad actions on the activity's
	 * thread. Showing the banner or a full-screen ad is skipped when ad-free is on, while hiding
	 * the banner and the exit request always go through.
	 */
	public Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case SET_FEATURE_VIS:
				{
					if(GameSettings.getInstance().getAdFree() != true)
					{
						
						Handler bannerHandler = Platform.getHandler(m_globalactivity);
						bannerHandler.sendEmptyMessage(5);
					}
					break;
				}
				case SET_FEATURE_INVIS:
				{
				
					Handler bannerHandler = Platform.getHandler(m_globalactivity);
					bannerHandler.sendEmptyMessage(6);
			
					break;
				}
				case SHOW_FULL_SCREEN:
				{
					if(GameSettings.getInstance().getAdFree() != true)
					{
						
						Message show_full_msg = 
								Platform.getHandler(m_globalactivity).obtainMessage(9, Boolean.valueOf(false));
						Platform.getHandler(m_globalactivity).sendMessage(show_full_msg);
					}
					break;
				}
				case INACTIVETHISTIME:
				{
					if(GameSettings.getInstance().getAdFree() != true)
					{
					}
					break;
				}
				case UPPER_LIMIT:
				{
					// Uses the stored base context; a vertical margin of 0.5 places the toast half
					// the container height away from its default gravity position.
					Toast toast = Toast.makeText(ZombieSmasherActivity.getContext(), "Item limit is reached!", Toast.LENGTH_SHORT);
					toast.setMargin(0, 0.5f);
					toast.show();
					break;
				}
				case SET_LOADING_INVIS:
				{
					// The overlay exists only after createLoadinView has run in onCreate, so the
					// view is checked for null before it is hidden.
					if (loading_view != null)
					{
						loading_view.setVisibility(View.GONE);
					}
					break;
				}
				case SHOW_FEATURE_EXIT:
				{
					Message show_full_msg = 
							Platform.getHandler(m_globalactivity).obtainMessage(17, Boolean.valueOf(false));
					Platform.getHandler(m_globalactivity).sendMessage(show_full_msg);
					
					break;
				}
			}
		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The helper sees every result first, and only results it does not handle reach the
		// superclass; mHelper must be non-null here.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) 
		{    
        	super.onActivityResult(requestCode, resultCode, data);
        }
        else 
        {
            Log.d("IAB-------ZombieSmasher------", "onActivityResult handled by IABUtil.");
        }
		
	}
	/**
	 * Does nothing until a cash screen has registered itself in ZData.
	 */
	public void updateUI(int num) 
	{
		if( ZData.globalCashScreen != null )
		{
			ZData.globalCashScreen.setCashScreenBrainNum(num);
		}
	}
	

    /**
     * Launches the store purchase flow with REQUESTCODE, so the result comes back through
     * onActivityResult to mHelper. When setup has not succeeded, it logs the event and shows a
     * short toast instead, and any exception from the launch is printed and swallowed.
     */
    private void callBilling(String id)
    {
    	if( supportBilling )
		{
    		FlurryAgent.logEvent("ZombieSmasher1.2---------------purchase  support");
	        try
	        {
	        	mHelper.launchPurchaseFlow(this, id, REQUESTCODE, mPurchaseFinishedListener, null);
	        } catch(Exception e)
	        {
	        	e.printStackTrace();
	        }
		}else
		{
			FlurryAgent.logEvent("ZombieSmasher1.2---------------purchase  not support");
			Toast toast = Toast.makeText(this, "Not support.", Toast.LENGTH_SHORT);
			toast.show();
		}
    }
    public void LoadAppLovinVideo()
    {
    	
    	 myIncent.preload(this);
    	
    }
    /**
     * Static references are set first so that code created later can reach the activity. The game
     * starts only after billing and the ad SDKs are set up, and the overlay is added last so it
     * sits above the game view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        m_globalcontext = getBaseContext();
    	m_globalactivity = this;
    	
    	// Initialize the AppLovin SDK
    	AppLovinSdk.initializeSdk(this);
    	myIncent = AppLovinIncentivizedInterstitial.create(this);
    	
        LoadAppLovinVideo();
            
        
    	// Billing failures are caught so the game still starts without purchases.
    	try {
    		createBilling();
		} catch(Exception e) {
			Log.e("ZombieSmasher--------", "creatBilling error:" + e.toString());
		}
        // Reads Build.VERSION.SDK_INT through reflection and falls back to 5 on failure. For
        // example, API 8 leaves shouldHaveVideo false, while API 9 or higher sets it true.
        final int SDK_VERSION = 5;
	  	try{
	  	    Field f = android.os.Build.VERSION.class.getField("SDK_INT");
	  	    API_LEVEL = (Integer)f.get(new android.os.Build.VERSION());
	  	} catch( Exception e){
	  		e.printStackTrace();
	  		API_LEVEL = SDK_VERSION;
	  	}
	  	shouldHaveVideo = false;
	  	if (API_LEVEL >= 9)
	  		shouldHaveVideo =true;
	  	UnityAds.init(this, "YOUR_UNITY_GAME_ID", this);
	  	UnityAds.changeActivity(this);
	  	
        // Accelerometer and compass are off, and useGL20 false keeps the game on OpenGL ES 1.x.
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        cfg.useGL20 = false;
        
        initialize(new ZombieSmasher(this,this), cfg);
        
        DoodleHelper.init(this);
        initFeaturedView();

        
    	vibrator =(Vibrator) this.getSystemService(VIBRATOR_SERVICE);        
        createLoadinView();
    }
    /**
     * Full-screen image overlay that is visible at creation. onResume hides it on the first resume
     * and shows it on later ones, and SET_LOADING_INVIS through mHandler hides it again.
     */
    void createLoadinView() {

		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		loading_view = new ImageView(this);
		((ImageView) loading_view).setBackgroundResource(R.drawable.loading);
		loading_view.setVisibility(View.VISIBLE);

		addContentView(loading_view, layout);
	}
    /**
     * Vibrates only when the vibration setting is on; the vibrator itself is obtained in onCreate.
     */
    public void Vibrator(long milliseconds)
    {
    	if(GameSettings.getInstance().getVibrator() == true)
    	{
    		vibrator.vibrate(milliseconds);
    	}
    }
    
	
	private void initFeaturedView()
	{
	}
	
		
    @Override
    protected void onStart() 
    {		
		super.onStart();  
		
		Log.w("ZombieSmasher--------------------", "onStart");

    }
    
    @Override
    protected void onRestart() 
    {
		super.onRestart();
		
		Log.w("ZombieSmasher--------------------", "onRestart");
    }
    
    
    /**
     * Ends the analytics sessions each time the activity stops.
     */
    @Override
    protected void onStop() 
    {
		super.onStop();
		FlurryAgent.onEndSession(this);
		
		DoodleMobileAnaylise.onStop(this);

		Log.w("ZombieSmasher--------------------", "onStop");
    }
    /**
     * On regaining focus, only the menu-type screens listed below restart the main-menu music, and
     * a GameScreen gets no music from here. Losing focus stops both tracks.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) 
    {
    	super.onWindowFocusChanged(hasFocus);
    	
    	bHasFocus = hasFocus;
    	
    	
    	if( hasFocus )
    	{
    		if( m_globalGame != null  && m_globalGame.getScreen() != null )
    		{
    			if( (m_globalGame.getScreen()) instanceof MainMenuScreen
    					|| m_globalGame.getScreen() instanceof AchievementScreen
    					|| m_globalGame.getScreen() instanceof CashScreen
    					|| m_globalGame.getScreen() instanceof ChooseLevelScreen
    					|| m_globalGame.getScreen() instanceof ChooseModeScreen
    					|| m_globalGame.getScreen() instanceof HelpScreen
    					|| m_globalGame.getScreen() instanceof ShopScreen)
    			{
    				
    				Assets.playMusic(Assets.mainmenubgmusic, true);
    			}
    		}
    	} else
    	{
    		Assets.stopMusic(Assets.gamebgmusic);
    		Assets.stopMusic(Assets.mainmenubgmusic);
    		
    	}
    	
        Log.w("ZombieSmasher--------------------onSurfaceCreated onWindowFocusChanged", "hasFocus: " + hasFocus);

    }
    
    /**
     * Disposes the helper and drops the listener references before calling super.onDestroy; with
     * supportBilling false, callBilling would only show the toast.
     */
    @Override
    protected void onDestroy() 
    {
        supportBilling = false;
        
        if (mHelper != null) 
        {
        	mHelper.dispose();
            mHelper = null;
        }
        
        mSetupFinishedListener = null;
        mGotInventoryListener = null;
        mPurchaseFinishedListener = null;
        mConsumeFinishedListener = null;
        
        super.onDestroy();
		Log.w("ZombieSmasher--------------------", "onDestroy");
    }
    
    
    /**
     * Pauses a running GameScreen so play does not continue in the background; other screens are
     * left unchanged.
     */
    @Override
    protected void onPause()
    {
    	super.onPause();
    	if( m_globalGame != null )
    	{
			Screen screen = m_globalGame.getScreen();
			if( screen != null && screen instanceof GameScreen )
			{
				((GameScreen)screen).setGamePause(true);
			}
		}
        
        Log.w("ZombieSmasher--------------------onSurfaceCreated", "onPause");
    }
    
    /**
     * Tells the first resume, which follows onCreate and hides the overlay, apart from later
     * resumes, which show the overlay until SET_LOADING_INVIS arrives.
     */
    boolean bfirstloading = true;
    @Override
	protected void onResume() {
		super.onResume();

        if( bfirstloading )
        {
        	bfirstloading = false;
        	loading_view.setVisibility(View.GONE);
        	
        } else
        {
        	loading_view.setVisibility(View.VISIBLE);
        }
        
        Log.w("ZombieSmasher--------------------onSurfaceCreated", "onResume");
	}
    
    public static Game getGlobalGame()
	{
		return m_globalGame;
		
	}
    /**
     * getContext and getActivity return null until onCreate has set their fields.
     */
    public static Context getContext()
    {
    	return m_globalcontext;
    }
    public static ZombieSmasherActivity getActivity()
    {
    	return m_globalactivity;
    }

 
    
	@Override
	public void onFetchCompleted() {
	}
	@Override
	public void onFetchFailed() {
	}
	
	@Override
	public void onHide() {
	}
	
	@Override
	public void onShow() {
	}
	
	

	@Override
	public void onVideoStarted() {

	}
	/**
	 * Only an unskipped video is counted; a skipped video gives nothing.
	 */
	@Override
	public void onVideoCompleted(String id, boolean isSkipped) {
		if (!isSkipped)
			GameSettings.getInstance().PlayVideoSuccess();
	}
	/**
	 * Ad-load results are only logged; neither callback retries or changes state.
	 */
	@Override
	public void adReceived(AppLovinAd ad) {
		Log.e(" adReceived adReceived adReceived", " AppLovinAd = " + ad);
	}
	@Override
	public void failedToReceiveAd(int errorCode) {
		Log.e( " failed To ReceiveAd",  " failed To ReceiveAd" + errorCode);
	}
}
