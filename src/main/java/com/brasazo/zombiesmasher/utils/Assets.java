/*
 * Central asset store for the game, built on a shared libGDX AssetManager. load() only queues
 * textures, atlases, music and sounds on that manager; once the manager has finished loading,
 * post_load() fetches them into static fields, cuts regions, builds frame animations and creates
 * the Fanimation character rigs. Until post_load runs, those fields are null. The play helpers
 * route every sound through a 300 ms throttle and honour the GameSettings switches. The dispose
 * methods release atlases, sounds, rigs and finally the manager. Two parallel arrays hold the
 * achievement titles and their descriptions.
 */
package com.brasazo.zombiesmasher.utils;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.kingsky.animation.Fanimation;
import com.brasazo.zombiesmasher.R;

import java.util.Random;

/**
 * Every member is static, so the whole program shares one copy of each field. Fields filled by
 * post_load remain null before it runs, and the dispose methods release them again at shutdown.
 */
public class Assets {

	/**
	 * Shared AssetManager that every load method queues into and that post_load reads from.
	 * Nothing in this class creates it, so it must be assigned before load() is called, or the
	 * first manager.load throws a NullPointerException. dispose() disposes it after everything
	 * else.
	 */
	public static AssetManager manager;

	/**
	 * Music streams are fetched from the manager in post_loadSound and stay null until then, which
	 * is why playMusic, stopMusic and pauseMusic each check for null before using one.
	 */
	public static Music mainmenubgmusic;
	public static Music gamebgmusic;
	public static Music gameoverbgmusic;
	public static Sound clickSound;
	public static Sound hitzombieSound;
	public static Sound hitzombie2Sound;
	public static Sound hitzombie3Sound;
	public static Sound hitsurvivor;
	public static Sound bombSound;
	public static Sound chainSound;
	public static Sound dogSound;
	public static Sound lightSound;
	public static Sound lostbloodSound;
	public static Sound meatSound;
	public static Sound sparkSound;
	public static Sound survivorSound;
	public static Sound zombieSound;
	public static Sound babybornSound;
	public static Sound teleportSound;
	public static Sound countdownSound;
	public static Sound bossexploreSound;
	public static Sound star1Sound;
	public static Sound star2Sound;
	public static Sound star3Sound;
	public static Sound diggerSound;
	public static Sound getTimeSound;
	
	
	/**
	 * Equals the length of both achieveTitles and achieveDescribes, 33 entries each. When an
	 * achievement is added or removed, all three must change together.
	 */
	public static final int ACHI_NUM = 33;

	/**
	 * Wall-clock time in milliseconds of the last call that got past playSound's throttle. Because
	 * it starts at 0, the first call always passes: the current time minus 0 is far above 300.
	 */
	public static long lastsoundtime = 0L;
	
	/**
	 * Three 480x800 crops taken from the top-left of the main menu JPEG textures in post_load.
	 * initBGTextureRegion copies one of them into bgTextureRegion.
	 */
	public static TextureRegion mainmenubg1Region;
	public static TextureRegion mainmenubg2Region;
	public static TextureRegion mainmenubg3Region;

	/**
	 * Background in current use, chosen at random from the three regions above by
	 * initBGTextureRegion. It is null until post_load has run.
	 */
	public static TextureRegion bgTextureRegion;
	
	/**
	 * These atlases are fetched from the manager in post_load. atlasTexture1 backs the plain
	 * zombie, dog and survivor rigs, the blood frames, the corpses and the game-over buttons.
	 * atlasTexture2 backs the green rigs, the brain and the bomb, lightning and meat frames.
	 * atlasTexture4 backs the purple rigs and the mom, baby, digger and teleport rigs.
	 * atlasTexture3 supplies only the level-fail frames.
	 */
	public static TextureAtlas atlasTexture1;
	public static TextureAtlas atlasTexture2;
	public static TextureAtlas atlasTexture3;
	public static TextureAtlas atlasTexture4;
	/**
	 * Fetched from images/video.pack in post_load and released, like the others, by disposeAtlas.
	 */
	public static TextureAtlas videoTextureAtlas;
	
	/**
	 * Game-over regions cut from atlasTexture1 in post_load. Each button has a normal region and a
	 * pressed one (retry and retry1, menu and menu1).
	 */
	public static TextureRegion gameoverretry;
	public static TextureRegion gameoverretrypress;
	public static TextureRegion gameovermenu;
	public static TextureRegion gameovermenupress;
	public static TextureRegion gameoverframe;
	public static TextureRegion gameovertitle;
	
	/**
	 * Main menu regions read from atlasMenu in post_load. helppress uses the region named
	 * helppush, and titlelight uses title1.
	 */
	public static TextureRegion help;
	public static TextureRegion helppress;
	public static TextureRegion title;
	public static TextureRegion titlelight;
	public static TextureRegion rate;
	public static TextureRegion chain;

	
	/**
	 * These three come from the zombie.pack atlas held in atlasZombieAdd rather than from
	 * atlasMenu; morePressed reads the region moregames1.
	 */
	public static TextureRegion highscore;
	public static TextureRegion more;
	public static TextureRegion morePressed;
	
	/**
	 * Level-fail animation of 15 frames at 1/15 s each, assembled in post_load from atlasTexture3.
	 */
	public static Animation levelfailAnim;
	
	/**
	 * Effect animations built in postloadanimation from numbered atlasTexture2 regions, all at
	 * 1/15 s per frame: 11 explosion frames, 4 lightning frames and 4 meat frames.
	 */
	public static Animation bombAnim;
	public static Animation lightningAnim;
	public static Animation meatAnim;
	
	/**
	 * Three-frame splatter animations from atlasTexture1, each lasting 3 x 1/15 = 0.2 s.
	 */
	public static Animation blood1Anim;
	public static Animation blood2Anim;
	
	/**
	 * Corpse regions for plain zombies. The green and purple sets below use the same names with a
	 * colour suffix.
	 */
	public static TextureRegion zombiedead1;
	public static TextureRegion zombiedead2;
	public static TextureRegion zombiedead3;
	
	/**
	 * Coloured corpse regions for green and purple zombies, read from atlasTexture1 names such as
	 * zombiedead2green.
	 */
	public static TextureRegion zombiedead1green;
	public static TextureRegion zombiedead2green;
	public static TextureRegion zombiedead3green;
	public static TextureRegion zombiedead1purple;
	public static TextureRegion zombiedead2purple;
	public static TextureRegion zombiedead3purple;
	
	/**
	 * Single regions from atlasTexture1, read from the names deaddog, shadow, surdead and nooo.
	 */
	public static TextureRegion deaddogtr;
	public static TextureRegion shadowtr;
	public static TextureRegion surdeadtr;
	public static TextureRegion noootr;
	
	/**
	 * Alternative corpse regions read from the same names with a trailing p, for example
	 * zombiedead1p and zombiedead3purplep.
	 */
	public static TextureRegion pushzombiedead1;
	public static TextureRegion pushzombiedead2;
	public static TextureRegion pushzombiedead3;
	
	public static TextureRegion pushzombiedead1green;
	public static TextureRegion pushzombiedead2green;
	public static TextureRegion pushzombiedead3green;
	public static TextureRegion pushzombiedead1purple;
	public static TextureRegion pushzombiedead2purple;
	public static TextureRegion pushzombiedead3purple;
	
	/**
	 * Read from the region named dogdeadpush rather than from deaddog with a p suffix.
	 */
	public static TextureRegion pushdeaddogtr;
	
	public static TextureRegion backgroundRegion;
	
	/**
	 * Five-frame star animation and a twin whose frames are flipped on both axes. post_load builds
	 * the twin from separate region copies.
	 */
	public static Animation starAnim;
	public static Animation starflipAnim;
	
	//fonts
	public static TextureAtlas fontTextureAtlas;

	
	//shop atlas
	public static TextureAtlas shopTextureAtlas;

	//help
	public static TextureAtlas atlasHelp;

	//menu
	public static TextureAtlas atlasMenu;
	
	//zombieadd
	public static TextureAtlas atlasZombieAdd;

	//Fanimations
	public static Fanimation greenzombieFrontFA;
	/**
	 * Character rigs created in postloadanimation from Android drawable resources. Each family has
	 * front, left and right facings that reuse one resource per facing and differ only by atlas
	 * and by renamed head regions.
	 */
	public static Fanimation greenzombieLeftFA;
	public static Fanimation greenzombieRightFA;
	
	public static Fanimation purplezombieFrontFA;
	public static Fanimation purplezombieLeftFA;
	public static Fanimation purplezombieRightFA;
	
	/**
	 * Looping rig built from the brain resource and textured from atlasTexture2.
	 */
	public static Fanimation brainFanimation;
	
	/**
	 * Fat zombie explosion rigs. fatexploFA, from the headexplo resource, plays once; fatlargenFA,
	 * from the fatzombieexplo resource, loops.
	 */
	public static Fanimation fatexploFA;
	public static Fanimation fatlargenFA;
	
	/**
	 * These rigs all use atlasTexture4. diggerDigFA, diggerUpFA and teleAniFA are set not to loop,
	 * and the rest loop.
	 */
	public static Fanimation momFA;
	public static Fanimation diggerWalkFA;
	public static Fanimation diggerDigFA;
	public static Fanimation diggerUpFA;
	public static Fanimation diggerHatFA;
	
	public static Fanimation babyFA;
	public static Fanimation teleportFA;
	public static Fanimation teleAniFA;
	
	/**
	 * Second-type heads: the same body resources as the base rigs, with head elements renamed to
	 * the 2-numbered regions in postloadanimation.
	 */
	public static Fanimation greenzombie2FrontFA;
	public static Fanimation greenzombie2LeftFA;
	public static Fanimation greenzombie2RightFA;
	
	public static Fanimation purplezombie2FrontFA;
	public static Fanimation purplezombie2LeftFA;
	public static Fanimation purplezombie2RightFA;
	
	/**
	 * One-eyed variants: heads are renamed to the 3-numbered regions, and every lefteye element is
	 * deleted in postloadanimation.
	 */
	public static Fanimation monoeyegreenzombieFrontFA;
	public static Fanimation monoeyegreenzombieLeftFA;
	public static Fanimation monoeyegreenzombieRightFA;
	
	public static Fanimation monoeyepurplezombieFrontFA;
	public static Fanimation monoeyepurplezombieLeftFA;
	public static Fanimation monoeyepurplezombieRightFA;
	
	/**
	 * Built from the fatzombie resource and textured from atlasTexture1.
	 */
	public static Fanimation fatzombieFA;
	
	public static Fanimation zombieFrontFA;
	public static Fanimation zombieLeftFA;
	public static Fanimation zombieRightFA;
	
	public static Fanimation monoeyezombieFrontFA;
	public static Fanimation monoeyezombieLeftFA;
	public static Fanimation monoeyezombieRightFA;
	
	public static Fanimation zombie2FrontFA;
	public static Fanimation zombie2LeftFA;
	public static Fanimation zombie2RightFA;
	
	public static Fanimation dogFrontFA;
	public static Fanimation dogLeftFA;
	public static Fanimation dogRightFA;
	
	public static Fanimation survivorFrontFA;
	public static Fanimation survivorLeftFA;
	public static Fanimation survivorRightFA;
	
	

	/**
	 * Shared generator for the background pick and the hit-sound pick. It is created with the
	 * default constructor, so the choices differ from run to run.
	 */
	private static Random random = new Random();

	// 成就内容
	public static String[] achieveTitles = new String[] { // 成就标题
	"First blood",// 1
			"Green killer", "Green slayer", "Green massacre", "Blue killer",// 5
			"Blue slayer", "Blue massacre", "Purple killer", "Purple slayer",// 9
			"Pureple massacre", "Dog killer", "Dog slayer", "Dog massacre",// 13
			"Fat killer", "Fat slayer", "Fat massacre", "Survival Fans",// 17
			"Survival Master", "Time rush Fans", "Time rush Master",
			"MEAT Freshman",// 21
			"MEAT Expert", "MEAT Master", "LIGHTGING Freshman",
			"LIGHTGING Expert",// 25
			"LIGHTGING Master", "BOMB Freshman", "BOMB Expert", "BOMB Master",// 29
			"Build Wealth", "Super Saving", "Chip in", "Spender"// 33
	};
	/**
	 * Parallel to achieveTitles: entry i describes title i. For example, index 1 pairs "Green
	 * killer" with "smash 50 green zombies", and index 32 pairs "Spender" with "spend 2000 brains
	 * in total".
	 */
	public static String[] achieveDescribes = new String[] {
	"smash the first zombie",
			"smash 50 green zombies", "smash 250 green zombies",
			"smash 1000 green zombies", "smash 50 blue zombies",
			"smash 250 blue zombies", "smash 1000 blue zombies",
			"smash 50 purple zombies", "smash 250 purple zombies",
			"smash 1000 purple zombies", "smash 50 zombie dogs",
			"smash 250 zombie dogs", "smash 1000 zombie dogs",
			"smash 20 fat zombies", "smash 100 fat zombies",
			"smash 500 fat zombies", "score over 2000 in survial mode",
			"score over 20000 in survial mode", "score over 3000 in time rush mode",
			"score over 9000 in time rush mode", "use the meat 1 time",
			"use the meat 20 times", "use the meat 500 times",
			"use the lighting 1 time", "use the lighting 20 times",
			"use the lighting 500 times", "use the bomb 1 time",
			"use the bomb 20 times", "use the bomb 500 times",
			"own 100 brains", "own 1000 brians", "spend 200 brains in total",
			"spend 2000 brains in total" };

	/**
	 * Must run after the three menu regions exist, otherwise it stores null. post_load calls it
	 * right after creating them. nextInt(3) yields 0, 1 or 2, giving each background a
	 * one-in-three chance; 2 falls to the default branch.
	 */
	public static void initBGTextureRegion() {
		switch (random.nextInt(3)) {
		case 0:
			bgTextureRegion = mainmenubg1Region;
			break;
		case 1:
			bgTextureRegion = mainmenubg2Region;
			break;
		default:
			bgTextureRegion = mainmenubg3Region;
			break;
		}
	}

	/**
	 * Only queues the three menu JPEGs. The manager loads them later, and post_load cuts 480x800
	 * regions from them with manager.get.
	 */
	public static void loadTexture() {

		manager.load("images/mainmenubg1.jpg", Texture.class);
		manager.load("images/mainmenubg2.jpg", Texture.class);
		manager.load("images/mainmenubg3.jpg", Texture.class);
	}

	/**
	 * Queues every atlas that post_load fetches. Each path here must match the manager.get call
	 * there exactly; otherwise post_load fails on an asset that was never queued.
	 */
	public static void loadTextureAtlas() {

		manager.load("images/mainmenumenu", TextureAtlas.class);
		manager.load("images/texture1", TextureAtlas.class);
		manager.load("images/texture2", TextureAtlas.class);
		manager.load("images/texture3", TextureAtlas.class);
		manager.load("images/texture4", TextureAtlas.class);
		
		manager.load("images/shop", TextureAtlas.class);
		manager.load("images/help", TextureAtlas.class);
	
		//zombieadd
		manager.load("zombie.pack", TextureAtlas.class);
		
		manager.load("images/video.pack", TextureAtlas.class);
			
	}

	
	
	/**
	 * Builds every frame animation and Fanimation rig from atlasTexture1, 2 and 4, so it must run
	 * after post_load has fetched those atlases; post_load calls it as its last step. Calling
	 * post_load again rebuilds everything here, and each rig's old instance is disposed first.
	 */
	private static void postloadanimation() {
		Array<TextureRegion> bombTR = new Array<TextureRegion>();
		// i runs from 1 to 11, giving the frames explo1 to explo11. At 1/15 s each, the explosion
		// lasts 11/15 s, about 0.73 s.
		for (int i = 1; i < 12; i++) {
			bombTR.add(new TextureRegion(atlasTexture2.findRegion("explo" + i)));
		}
		bombAnim = new Animation(1 / 15f, bombTR);

		Array<TextureRegion> lightningTR = new Array<TextureRegion>();
		// Reads the frames lighting1 to lighting4 (i < 5), 4/15 s in total. The meat loop below
		// reads meat1 to meat4 the same way.
		for (int i = 1; i < 5; i++) {
			lightningTR.add(new TextureRegion(atlasTexture2.findRegion("lighting" + i)));
		}
		lightningAnim = new Animation(1 / 15f, lightningTR);

		Array<TextureRegion> meatTR = new Array<TextureRegion>();
		for (int i = 1; i < 5; i++) {
			meatTR.add(new TextureRegion(atlasTexture2.findRegion("meat" + i)));
		}
		meatAnim = new Animation(1 / 15f, meatTR);

		// Each blood frame is wrapped in a new TextureRegion. A later flip or scroll on these
		// copies therefore leaves the atlas's own region objects unchanged.
		TextureRegion b11 = new TextureRegion(atlasTexture1.findRegion("blood11Anim"));
		TextureRegion b12 = new TextureRegion(atlasTexture1.findRegion("blood12Anim"));
		TextureRegion b13 = new TextureRegion(atlasTexture1.findRegion("blood13Anim"));

		TextureRegion b21 = new TextureRegion(atlasTexture1.findRegion("blood21Anim"));
		TextureRegion b22 = new TextureRegion(atlasTexture1.findRegion("blood22Anim"));
		TextureRegion b23 = new TextureRegion(atlasTexture1.findRegion("blood23Anim"));
		
		blood1Anim = new Animation(1 / 15f, b11, b12, b13);
		blood2Anim = new Animation(1 / 15f, b21, b22, b23);

		zombiedead1 = new TextureRegion(atlasTexture1.findRegion("zombiedead1"));
		zombiedead2 = new TextureRegion(atlasTexture1.findRegion("zombiedead2"));
		zombiedead3 = new TextureRegion(atlasTexture1.findRegion("zombiedead3"));
		
		zombiedead1green = new TextureRegion(atlasTexture1.findRegion("zombiedead1green"));
		zombiedead2green = new TextureRegion(atlasTexture1.findRegion("zombiedead2green"));
		zombiedead3green = new TextureRegion(atlasTexture1.findRegion("zombiedead3green"));
		
		zombiedead1purple = new TextureRegion(atlasTexture1.findRegion("zombiedead1purple"));
		zombiedead2purple = new TextureRegion(atlasTexture1.findRegion("zombiedead2purple"));
		zombiedead3purple = new TextureRegion(atlasTexture1.findRegion("zombiedead3purple"));

		deaddogtr = new TextureRegion(atlasTexture1.findRegion("deaddog"));

		pushzombiedead1 = new TextureRegion(atlasTexture1.findRegion("zombiedead1p"));
		pushzombiedead2 = new TextureRegion(atlasTexture1.findRegion("zombiedead2p"));
		pushzombiedead3 = new TextureRegion(atlasTexture1.findRegion("zombiedead3p"));
		
		pushzombiedead1green = new TextureRegion(atlasTexture1.findRegion("zombiedead1greenp"));
		pushzombiedead2green = new TextureRegion(atlasTexture1.findRegion("zombiedead2greenp"));
		pushzombiedead3green = new TextureRegion(atlasTexture1.findRegion("zombiedead3greenp"));
		
		pushzombiedead1purple = new TextureRegion(atlasTexture1.findRegion("zombiedead1purplep"));
		pushzombiedead2purple = new TextureRegion(atlasTexture1.findRegion("zombiedead2purplep"));
		pushzombiedead3purple = new TextureRegion(atlasTexture1.findRegion("zombiedead3purplep"));
		
		pushdeaddogtr = new TextureRegion(atlasTexture1.findRegion("dogdeadpush"));

		shadowtr = new TextureRegion(atlasTexture1.findRegion("shadow"));
		surdeadtr = new TextureRegion(atlasTexture1.findRegion("surdead"));
		noootr = new TextureRegion(atlasTexture1.findRegion("nooo"));

		
		// Every rig follows the same four steps. First, dispose the instance left by an earlier
		// post_load. Second, build a new one from a drawable resource, passing the Android Context
		// obtained by casting Gdx.app. Third, bind it to an atlas with setTexture. Fourth, set
		// looping on its flashElement. The cast succeeds only when the libGDX application is
		// itself an Android Context.
		if (dogFrontFA != null)
			dogFrontFA.dispose();
		dogFrontFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouce(R.drawable.frontdog, (Context) Gdx.app);
		dogFrontFA.setTexture(atlasTexture1);
		dogFrontFA.flashElement.setLooping(true);

		if (momFA != null)
			momFA.dispose();
		momFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.mom, (Context) Gdx.app);
		momFA.setTexture(atlasTexture4);
		momFA.flashElement.setLooping(true);

		if (babyFA != null)
			babyFA.dispose();
		babyFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.baby,
				(Context) Gdx.app);
		babyFA.setTexture(atlasTexture4);
		babyFA.flashElement.setLooping(true);

		if (diggerWalkFA != null)
			diggerWalkFA.dispose();
		diggerWalkFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.digerwalk,
				(Context) Gdx.app);
		diggerWalkFA.setTexture(atlasTexture4);
		diggerWalkFA.flashElement.setLooping(true);

		if (diggerDigFA != null)
			diggerDigFA.dispose();
		diggerDigFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.digerdig,
				(Context) Gdx.app);
		diggerDigFA.setTexture(atlasTexture4);
		// Digging plays once instead of looping; diggerUpFA, teleAniFA and fatexploFA below do the
		// same.
		diggerDigFA.flashElement.setLooping(false);

		if (diggerUpFA != null)
			diggerUpFA.dispose();
		diggerUpFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.digerup,
				(Context) Gdx.app);
		diggerUpFA.setTexture(atlasTexture4);
		diggerUpFA.flashElement.setLooping(false);

		if (diggerHatFA != null)
			diggerHatFA.dispose();
		diggerHatFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.digerhat,
				(Context) Gdx.app);
		diggerHatFA.setTexture(atlasTexture4);
		diggerHatFA.flashElement.setLooping(true);

		if (teleportFA != null)
			teleportFA.dispose();
		teleportFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.teleport,
				(Context) Gdx.app);
		teleportFA.setTexture(atlasTexture4);
		teleportFA.flashElement.setLooping(true);

		if (teleAniFA != null)
			teleAniFA.dispose();
		teleAniFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.teleani,
				(Context) Gdx.app);
		teleAniFA.setTexture(atlasTexture4);
		teleAniFA.flashElement.setLooping(false);

		if (dogLeftFA != null)
			dogLeftFA.dispose();
		dogLeftFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouce(R.drawable.leftdog, (Context) Gdx.app);
		dogLeftFA.setTexture(atlasTexture1);
		dogLeftFA.flashElement.setLooping(true);

		if (dogRightFA != null)
			dogRightFA.dispose();
		dogRightFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.rightdog,
				(Context) Gdx.app);
		dogRightFA.setTexture(atlasTexture1);
		dogRightFA.flashElement.setLooping(true);

		if (zombieFrontFA != null)
			zombieFrontFA.dispose();
		zombieFrontFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.zombiefront,
				(Context) Gdx.app);
		zombieFrontFA.setTexture(atlasTexture1);
		zombieFrontFA.flashElement.setLooping(true);

		// Throughout this method, the left-facing fields are built from the zombieright resource
		// and the right-facing fields from zombieleft. Keep that pairing when adding a variant so
		// it matches the existing rigs.
		if (zombieLeftFA != null)
			zombieLeftFA.dispose();
		zombieLeftFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.zombieright,
				(Context) Gdx.app);
		zombieLeftFA.setTexture(atlasTexture1);
		zombieLeftFA.flashElement.setLooping(true);

		if (zombieRightFA != null)
			zombieRightFA.dispose();
		zombieRightFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouce(R.drawable.zombieleft,
				(Context) Gdx.app);
		zombieRightFA.setTexture(atlasTexture1);
		zombieRightFA.flashElement.setLooping(true);

		// From here on, the zombie variants use createAnimationFromResouceNotUnique, and the
		// zombiefront, zombieright and zombieleft resources are each built again by several fields
		// below.
		if (greenzombieFrontFA != null)
			greenzombieFrontFA.dispose();
		greenzombieFrontFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombiefront, (Context) Gdx.app);
		greenzombieFrontFA.setTexture(atlasTexture2);
		greenzombieFrontFA.flashElement.setLooping(true);

		if (brainFanimation != null)
			brainFanimation.dispose();
		brainFanimation = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouceNotUnique(R.drawable.brain,
				(Context) Gdx.app);
		brainFanimation.setTexture(atlasTexture2);
		brainFanimation.flashElement.setLooping(true);

		if (greenzombieLeftFA != null)
			greenzombieLeftFA.dispose();
		greenzombieLeftFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieright, (Context) Gdx.app);
		greenzombieLeftFA.setTexture(atlasTexture2);
		greenzombieLeftFA.flashElement.setLooping(true);

		if (greenzombieRightFA != null)
			greenzombieRightFA.dispose();
		greenzombieRightFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieleft, (Context) Gdx.app);
		greenzombieRightFA.setTexture(atlasTexture2);
		greenzombieRightFA.flashElement.setLooping(true);

		if (fatzombieFA != null)
			fatzombieFA.dispose();
		fatzombieFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouceNotUnique(R.drawable.fatzombie,
				(Context) Gdx.app);
		fatzombieFA.setTexture(atlasTexture1);
		fatzombieFA.flashElement.setLooping(true);

		if (fatexploFA != null)
			fatexploFA.dispose();
		fatexploFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouceNotUnique(R.drawable.headexplo,
				(Context) Gdx.app);
		fatexploFA.setTexture(atlasTexture1);
		fatexploFA.flashElement.setLooping(false);

		if (fatlargenFA != null)
			fatlargenFA.dispose();
		fatlargenFA = (Fanimation) com.kingsky.animation.Animation.createAnimationFromResouceNotUnique(R.drawable.fatzombieexplo,
				(Context) Gdx.app);
		fatlargenFA.setTexture(atlasTexture1);
		fatlargenFA.flashElement.setLooping(true);

		if (greenzombie2FrontFA != null)
			greenzombie2FrontFA.dispose();
		greenzombie2FrontFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombiefront, (Context) Gdx.app);
		greenzombie2FrontFA.setTexture(atlasTexture2);
		greenzombie2FrontFA.flashElement.setLooping(true);

		if (greenzombie2LeftFA != null)
			greenzombie2LeftFA.dispose();
		greenzombie2LeftFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieright, (Context) Gdx.app);
		greenzombie2LeftFA.setTexture(atlasTexture2);
		greenzombie2LeftFA.flashElement.setLooping(true);

		if (greenzombie2RightFA != null)
			greenzombie2RightFA.dispose();
		greenzombie2RightFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieleft, (Context) Gdx.app);
		greenzombie2RightFA.setTexture(atlasTexture2);
		greenzombie2RightFA.flashElement.setLooping(true);

		// The renames come after setTexture. Each swaps one head element's region name on its own
		// facing; for example, the left-facing green rig turns righthead1 into righthead2green,
		// and the front rig turns fronthead1 into fronthead2green.
		greenzombie2LeftFA.changeElementsTextName("righthead1", "righthead2green");
		greenzombie2RightFA.changeElementsTextName("lefthead1", "lefthead2green");
		greenzombie2FrontFA.changeElementsTextName("fronthead1", "fronthead2green");
		
		if (purplezombieFrontFA != null)
			purplezombieFrontFA.dispose();
		purplezombieFrontFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombiefront, (Context) Gdx.app);
		// Purple rigs share the body resources with the green and plain ones, but bind to
		// atlasTexture4.
		purplezombieFrontFA.setTexture(atlasTexture4);
		purplezombieFrontFA.flashElement.setLooping(true);

		if (purplezombieLeftFA != null)
			purplezombieLeftFA.dispose(); 
		purplezombieLeftFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieright, (Context) Gdx.app);
		purplezombieLeftFA.setTexture(atlasTexture4);
		purplezombieLeftFA.flashElement.setLooping(true);

		if (purplezombieRightFA != null)
			purplezombieRightFA.dispose();
		purplezombieRightFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieleft, (Context) Gdx.app);
		purplezombieRightFA.setTexture(atlasTexture4);
		purplezombieRightFA.flashElement.setLooping(true);

		if (zombie2FrontFA != null)
			zombie2FrontFA.dispose();
		zombie2FrontFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombiefront, (Context) Gdx.app);
		zombie2FrontFA.setTexture(atlasTexture1);
		zombie2FrontFA.flashElement.setLooping(true);

		if (zombie2LeftFA != null)
			zombie2LeftFA.dispose();
		zombie2LeftFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieright, (Context) Gdx.app);
		zombie2LeftFA.setTexture(atlasTexture1);
		zombie2LeftFA.flashElement.setLooping(true);

		if (zombie2RightFA != null)
			zombie2RightFA.dispose();
		zombie2RightFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieleft, (Context) Gdx.app);
		zombie2RightFA.setTexture(atlasTexture1);
		zombie2RightFA.flashElement.setLooping(true);

		// The plain second-type heads use the 2-numbered names with no colour suffix, matching the
		// atlasTexture1 rigs they belong to.
		zombie2LeftFA.changeElementsTextName("righthead1", "righthead2");
		zombie2RightFA.changeElementsTextName("lefthead1", "lefthead2");
		zombie2FrontFA.changeElementsTextName("fronthead1", "fronthead2");

		if (purplezombie2FrontFA != null)
			purplezombie2FrontFA.dispose();
		purplezombie2FrontFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombiefront, (Context) Gdx.app);
		purplezombie2FrontFA.setTexture(atlasTexture4);
		purplezombie2FrontFA.flashElement.setLooping(true);

		if (purplezombie2LeftFA != null)
			purplezombie2LeftFA.dispose();
		purplezombie2LeftFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieright, (Context) Gdx.app);
		purplezombie2LeftFA.setTexture(atlasTexture4);
		purplezombie2LeftFA.flashElement.setLooping(true);

		if (purplezombie2RightFA != null)
			purplezombie2RightFA.dispose();
		purplezombie2RightFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieleft, (Context) Gdx.app);
		purplezombie2RightFA.setTexture(atlasTexture4);
		purplezombie2RightFA.flashElement.setLooping(true);

		// The purple second-type rigs rename their heads to the 2purple names, following the same
		// facing pattern as the green and plain sets.
		purplezombie2LeftFA.changeElementsTextName("righthead1", "righthead2purple");
		purplezombie2RightFA.changeElementsTextName("lefthead1", "lefthead2purple");
		purplezombie2FrontFA.changeElementsTextName("fronthead1", "fronthead2purple");

		if (monoeyepurplezombieFrontFA != null)
			monoeyepurplezombieFrontFA.dispose();
		monoeyepurplezombieFrontFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombiefront, (Context) Gdx.app);
		monoeyepurplezombieFrontFA.setTexture(atlasTexture4);
		monoeyepurplezombieFrontFA.flashElement.setLooping(true);

		if (monoeyepurplezombieLeftFA != null)
			monoeyepurplezombieLeftFA.dispose();
		monoeyepurplezombieLeftFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieright, (Context) Gdx.app);
		monoeyepurplezombieLeftFA.setTexture(atlasTexture4);
		monoeyepurplezombieLeftFA.flashElement.setLooping(true);

		if (monoeyepurplezombieRightFA != null)
			monoeyepurplezombieRightFA.dispose();
		monoeyepurplezombieRightFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieleft, (Context) Gdx.app);
		monoeyepurplezombieRightFA.setTexture(atlasTexture4);
		monoeyepurplezombieRightFA.flashElement.setLooping(true);

		// One-eyed purple rigs: heads are renamed to the 3purple names, and every element named
		// lefteye is deleted from all three facings.
		monoeyepurplezombieLeftFA.changeElementsTextName("righthead1", "righthead3purple");
		monoeyepurplezombieRightFA.changeElementsTextName("lefthead1", "lefthead3purple");
		monoeyepurplezombieFrontFA.changeElementsTextName("fronthead1", "fronthead3purple");
		monoeyepurplezombieFrontFA.deleteElements("lefteye");
		monoeyepurplezombieLeftFA.deleteElements("lefteye");
		monoeyepurplezombieRightFA.deleteElements("lefteye");

		if (monoeyegreenzombieFrontFA != null)
			monoeyegreenzombieFrontFA.dispose();
		monoeyegreenzombieFrontFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombiefront, (Context) Gdx.app);
		monoeyegreenzombieFrontFA.setTexture(atlasTexture2);
		monoeyegreenzombieFrontFA.flashElement.setLooping(true);

		if (monoeyegreenzombieLeftFA != null)
			monoeyegreenzombieLeftFA.dispose();
		monoeyegreenzombieLeftFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieright, (Context) Gdx.app);
		monoeyegreenzombieLeftFA.setTexture(atlasTexture2);
		monoeyegreenzombieLeftFA.flashElement.setLooping(true);

		if (monoeyegreenzombieRightFA != null)
			monoeyegreenzombieRightFA.dispose();
		monoeyegreenzombieRightFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieleft, (Context) Gdx.app);
		monoeyegreenzombieRightFA.setTexture(atlasTexture2);
		monoeyegreenzombieRightFA.flashElement.setLooping(true);

		// One-eyed green rigs repeat the purple steps with the 3green head names and the same
		// lefteye removal.
		monoeyegreenzombieLeftFA.changeElementsTextName("righthead1", "righthead3green");
		monoeyegreenzombieRightFA.changeElementsTextName("lefthead1", "lefthead3green");
		monoeyegreenzombieFrontFA.changeElementsTextName("fronthead1", "fronthead3green");
		monoeyegreenzombieFrontFA.deleteElements("lefteye");
		monoeyegreenzombieLeftFA.deleteElements("lefteye");
		monoeyegreenzombieRightFA.deleteElements("lefteye");

		if (monoeyezombieFrontFA != null)
			monoeyezombieFrontFA.dispose();
		monoeyezombieFrontFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombiefront, (Context) Gdx.app);
		monoeyezombieFrontFA.setTexture(atlasTexture1);
		monoeyezombieFrontFA.flashElement.setLooping(true);

		if (monoeyezombieLeftFA != null)
			monoeyezombieLeftFA.dispose();
		monoeyezombieLeftFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieright, (Context) Gdx.app);
		monoeyezombieLeftFA.setTexture(atlasTexture1);
		monoeyezombieLeftFA.flashElement.setLooping(true);

		if (monoeyezombieRightFA != null)
			monoeyezombieRightFA.dispose();
		monoeyezombieRightFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouceNotUnique(R.drawable.zombieleft, (Context) Gdx.app);
		monoeyezombieRightFA.setTexture(atlasTexture1);
		monoeyezombieRightFA.flashElement.setLooping(true);

		// One-eyed plain rigs use the 3-numbered names without a colour suffix and drop lefteye in
		// the same way.
		monoeyezombieLeftFA.changeElementsTextName("righthead1", "righthead3");
		monoeyezombieRightFA.changeElementsTextName("lefthead1", "lefthead3");
		monoeyezombieFrontFA.changeElementsTextName("fronthead1", "fronthead3");
		monoeyezombieFrontFA.deleteElements("lefteye");
		monoeyezombieLeftFA.deleteElements("lefteye");
		monoeyezombieRightFA.deleteElements("lefteye");

		// Survivors go back to createAnimationFromResouce and have their own resources, surfront,
		// surleft and surright; here each left field is built from the left resource.
		if (survivorFrontFA != null)
			survivorFrontFA.dispose();
		survivorFrontFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouce(R.drawable.surfront, (Context) Gdx.app);
		survivorFrontFA.setTexture(atlasTexture1);
		survivorFrontFA.flashElement.setLooping(true);

		if (survivorLeftFA != null)
			survivorLeftFA.dispose();
		survivorLeftFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouce(R.drawable.surleft, (Context) Gdx.app);
		survivorLeftFA.setTexture(atlasTexture1);
		survivorLeftFA.flashElement.setLooping(true);

		if (survivorRightFA != null)
			survivorRightFA.dispose();
		survivorRightFA = (Fanimation) com.kingsky.animation.Animation
				.createAnimationFromResouce(R.drawable.surright, (Context) Gdx.app);
		survivorRightFA.setTexture(atlasTexture1);
		survivorRightFA.flashElement.setLooping(true);

	}

	/**
	 * Unlike the other loaders, this bypasses the manager. The Texture is created at once from an
	 * internal file, the manager does not track it, and the caller must dispose it.
	 */
	public static Texture loadTexture(String file) {

		return new Texture(Gdx.files.internal(file));
	}

	/**
	 * Only queues assets. Nothing is usable until the manager has finished loading, for example
	 * through repeated update() calls or finishLoading(), and then post_load must be called.
	 */
	public static void load() {
		loadTexture();
		loadTextureAtlas();
		loadSound();
	}

	/**
	 * Must run after the manager has finished loading, because manager.get throws for an asset
	 * that is not loaded yet. The order is: sounds first, then stale atlases are released, atlases
	 * are fetched, regions and animations are built, and postloadanimation runs last because it
	 * reads the atlases assigned here.
	 */
	public static void post_load() {
		
		post_loadSound();
		// dispose old atlases that the manager no longer holds
		if (atlasTexture1 != null && !manager.containsAsset(atlasTexture1))
			atlasTexture1.dispose(); // TODO check if other views reference
										// atlas
		if (atlasTexture2 != null && !manager.containsAsset(atlasTexture2))
			atlasTexture2.dispose();
		// An atlas the manager still holds is left alone, because the manager owns it and disposes
		// it itself. Only an atlas the manager no longer contains is disposed before its field is
		// replaced.
		if (atlasTexture3 != null && !manager.containsAsset(atlasTexture3))
			atlasTexture3.dispose();
		if (atlasTexture4 != null && !manager.containsAsset(atlasTexture4))
			atlasTexture4.dispose();
		
		// The same ownership rule applies to the shop, menu, help and zombie.pack atlases.
		// disposeAtlas sets these fields to null, so after it has run these checks are skipped.
		if (shopTextureAtlas != null && !manager.containsAsset(shopTextureAtlas))
			shopTextureAtlas.dispose();

		if (atlasMenu != null && !manager.containsAsset(atlasMenu))
			atlasMenu.dispose();

		if (atlasHelp != null && !manager.containsAsset(atlasHelp))
			atlasHelp.dispose();

		if (atlasZombieAdd != null && !manager.containsAsset(atlasZombieAdd))
			atlasZombieAdd.dispose();

		// Fetched by the exact paths queued in loadTextureAtlas. These assignments must come
		// before everything below that calls findRegion on them.
		atlasTexture1 = manager.get("images/texture1", TextureAtlas.class);
		atlasTexture2 = manager.get("images/texture2", TextureAtlas.class);
		atlasTexture3 = manager.get("images/texture3", TextureAtlas.class);
		atlasTexture4 = manager.get("images/texture4", TextureAtlas.class);
		
		shopTextureAtlas = manager.get("images/shop", TextureAtlas.class);

		atlasMenu = manager.get("images/mainmenumenu", TextureAtlas.class);
	
		atlasHelp = manager.get("images/help", TextureAtlas.class);

		atlasZombieAdd = manager.get("zombie.pack", TextureAtlas.class);
		
		videoTextureAtlas = manager.get("images/video.pack", TextureAtlas.class);
		
		// level fail animation frames
		Array<TextureRegion> fani = new Array<TextureRegion>();
		// i from 0 to 12 reads fani1 to fani13. The two adds after the loop append fani13 again
		// and then fani14, so the animation has 15 frames and lasts 15 x 1/15 = 1 s.
		for (int i = 0; i < 13; i++) {
			fani.add(new TextureRegion(atlasTexture3.findRegion("fani" + (i + 1))));
		}
		fani.add(new TextureRegion(atlasTexture3.findRegion("fani13")));
		fani.add(new TextureRegion(atlasTexture3.findRegion("fani14")));
		
		levelfailAnim = new Animation(1 / 15f, fani);
			
		// Menu buttons and title pieces come from atlasMenu, while highscore and the more-games
		// pair come from atlasZombieAdd.
		help = new TextureRegion(atlasMenu.findRegion("help"));
		helppress = new TextureRegion(atlasMenu.findRegion("helppush"));
		highscore = new TextureRegion(atlasZombieAdd.findRegion("highscoren"));
		morePressed = new TextureRegion(atlasZombieAdd.findRegion("moregames1"));
		more = new TextureRegion(atlasZombieAdd.findRegion("moregames"));
		
		rate = new TextureRegion(atlasMenu.findRegion("rate"));
		title = new TextureRegion(atlasMenu.findRegion("title"));
		titlelight = new TextureRegion(atlasMenu.findRegion("title1"));
		chain = new TextureRegion(atlasMenu.findRegion("chain"));
		
		gameoverretry = new TextureRegion(atlasTexture1.findRegion("retry"));
		gameoverretrypress = new TextureRegion(atlasTexture1.findRegion("retry1"));
		gameovermenu = new TextureRegion(atlasTexture1.findRegion("menu"));
		gameovermenupress = new TextureRegion(atlasTexture1.findRegion("menu1"));
		gameoverframe = new TextureRegion(atlasTexture1.findRegion("gameoverframe"));
		gameovertitle = new TextureRegion(atlasTexture1.findRegion("gameover"));
		
		// The t and tf regions are separate copies of the same five atlas regions because flip
		// changes a region in place. Flipping t1 to t5 would also flip the frames that starAnim
		// holds.
		TextureRegion t1 = new TextureRegion(atlasMenu.findRegion("t1"));
		TextureRegion t2 = new TextureRegion(atlasMenu.findRegion("t2"));
		TextureRegion t3 = new TextureRegion(atlasMenu.findRegion("t3"));
		TextureRegion t4 = new TextureRegion(atlasMenu.findRegion("t4"));
		TextureRegion t5 = new TextureRegion(atlasMenu.findRegion("t5"));

		TextureRegion tf1 = new TextureRegion(atlasMenu.findRegion("t1"));
		TextureRegion tf2 = new TextureRegion(atlasMenu.findRegion("t2"));
		TextureRegion tf3 = new TextureRegion(atlasMenu.findRegion("t3"));
		TextureRegion tf4 = new TextureRegion(atlasMenu.findRegion("t4"));
		TextureRegion tf5 = new TextureRegion(atlasMenu.findRegion("t5"));
			
		starAnim = new Animation(1 / 15f, t1, t2, t3, t4, t5);

		// Flipping both axes turns each tf frame by 180 degrees, while starAnim's frames stay
		// upright.
		tf1.flip(true, true);
		tf2.flip(true, true);
		tf3.flip(true, true);
		tf4.flip(true, true);
		tf5.flip(true, true);

		starflipAnim = new Animation(1 / 15f, tf1, tf2, tf3, tf4, tf5);
	
		// Each background region is the 480x800 rectangle at the texture's top-left corner (x 0, y
		// 0).
		mainmenubg1Region = new TextureRegion(manager.get("images/mainmenubg1.jpg",
				Texture.class), 0, 0, 480, 800);
		mainmenubg2Region = new TextureRegion(manager.get("images/mainmenubg2.jpg",
				Texture.class), 0, 0, 480, 800);
		mainmenubg3Region = new TextureRegion(manager.get("images/mainmenubg3.jpg",
				Texture.class), 0, 0, 480, 800);
		// Runs only now because it copies one of the three regions created just above.
		initBGTextureRegion();
		
		// Runs last because it needs atlasTexture1, 2 and 4 assigned above, and it replaces any
		// rigs left from an earlier call.
		postloadanimation();
		
	} 

	/**
	 * Queues three music streams and 23 sound effects. Each path must match the one post_loadSound
	 * reads back, or that manager.get fails.
	 */
	public static void loadSound() {
		manager.load("sound/mainmenubg.ogg", Music.class);
		manager.load("sound/gamebg.ogg", Music.class);
		manager.load("sound/gameoverbg.ogg", Music.class);
		manager.load("sound/button.ogg", Sound.class);
		manager.load("sound/hitzombie.ogg", Sound.class);
		manager.load("sound/hitzombie2.ogg", Sound.class);
		manager.load("sound/hitzombie3.ogg", Sound.class);
		manager.load("sound/hitsurvivor.ogg", Sound.class);
		manager.load("sound/bomb.ogg", Sound.class);
		manager.load("sound/chain.ogg", Sound.class);
		manager.load("sound/dog.ogg", Sound.class);
		manager.load("sound/light.ogg", Sound.class);
		manager.load("sound/lostblood.ogg", Sound.class);
		manager.load("sound/meat.ogg", Sound.class);
		manager.load("sound/spark.ogg", Sound.class);
		manager.load("sound/survivor.ogg", Sound.class);
		manager.load("sound/zombie.ogg", Sound.class);
		manager.load("sound/babyborn.ogg", Sound.class);
		manager.load("sound/teleport.ogg", Sound.class);
		manager.load("sound/countdown.ogg", Sound.class);
		manager.load("sound/bossexplore.ogg", Sound.class);
		manager.load("sound/star1.ogg", Sound.class);
		manager.load("sound/star2.ogg", Sound.class);
		manager.load("sound/star3.ogg", Sound.class);
		manager.load("sound/digger.ogg", Sound.class);
		manager.load("sound/gettime.ogg", Sound.class);
	}

	/**
	 * Called first in post_load. manager.get returns the instance the manager already loaded, so
	 * these fields refer to objects the manager also holds.
	 */
	private static void post_loadSound() {
		mainmenubgmusic = manager.get("sound/mainmenubg.ogg", Music.class);
		gamebgmusic = manager.get("sound/gamebg.ogg", Music.class);
		gameoverbgmusic = manager.get("sound/gameoverbg.ogg", Music.class);
		clickSound = manager.get("sound/button.ogg", Sound.class);
		hitzombieSound = manager.get("sound/hitzombie.ogg", Sound.class);
		getTimeSound = manager.get("sound/gettime.ogg", Sound.class);
		hitzombie2Sound = manager.get("sound/hitzombie2.ogg", Sound.class);
		hitzombie3Sound = manager.get("sound/hitzombie3.ogg", Sound.class);
		hitsurvivor = manager.get("sound/hitsurvivor.ogg", Sound.class);
		bombSound = manager.get("sound/bomb.ogg", Sound.class);
		babybornSound = manager.get("sound/babyborn.ogg", Sound.class);
        chainSound = manager.get("sound/chain.ogg", Sound.class);
		dogSound = manager.get("sound/dog.ogg", Sound.class);
		lightSound = manager.get("sound/light.ogg", Sound.class);
		lostbloodSound = manager.get("sound/lostblood.ogg", Sound.class);
		meatSound = manager.get("sound/meat.ogg", Sound.class);
		sparkSound = manager.get("sound/spark.ogg", Sound.class);
		survivorSound = manager.get("sound/survivor.ogg", Sound.class);
		zombieSound = manager.get("sound/zombie.ogg", Sound.class);
		teleportSound = manager.get("sound/teleport.ogg", Sound.class);
		countdownSound = manager.get("sound/countdown.ogg", Sound.class);
		bossexploreSound = manager.get("sound/bossexplore.ogg", Sound.class);
		star1Sound = manager.get("sound/star1.ogg", Sound.class);
		star2Sound = manager.get("sound/star2.ogg", Sound.class);
		star3Sound = manager.get("sound/star3.ogg", Sound.class);
		diggerSound = manager.get("sound/digger.ogg", Sound.class);
	}

	// for playing random hit zombie sound
	public static void playHitZombieSound() {
		// nextInt(3) picks each of the three hit sounds with a one-in-three chance. Playback still
		// goes through playSound, so a hit within 300 ms of the previous accepted sound is
		// dropped.
		switch (random.nextInt(3)) {
		case 0:
			playSound(hitzombieSound);
			break;
		case 1:
			playSound(hitzombie2Sound);
			break;
		case 2:
			playSound(hitzombie3Sound);
			break;
		}
	}

	/**
	 * A sound plays only if at least 300 ms have passed since the last accepted call;
	 * countdownSound and bombSound always pass, compared by reference. For example, after an
	 * accepted hit at t=1000, a hit at 1200 is silent (200 < 300) and one at 1300 plays. The
	 * timestamp updates even when sound is disabled, and a bomb also resets it, so a hit 100 ms
	 * after a bomb is dropped.
	 */
	public static void playSound(Sound sound) {
		if (sound == countdownSound || sound == bombSound || System.currentTimeMillis() - lastsoundtime >= 300L) {
			lastsoundtime = System.currentTimeMillis();
			if (GameSettings.getInstance().soundEnabled) {
				// Volume 1 is full volume on libGDX's 0-to-1 scale.
				sound.play(1);
			}
		}
	}

	/**
	 * Does nothing when music is switched off in GameSettings or when the stream is null. Looping
	 * is set before play so that it applies from the first pass.
	 */
	public static void playMusic(Music music, boolean isLoop) {
		if (GameSettings.getInstance().musicEnabled && music != null) {
			music.setLooping(isLoop);
			music.play();
		}
	}

	/**
	 * The null check lets callers stop a stream even before post_load has assigned it; pauseMusic
	 * below follows the same rule.
	 */
	public static void stopMusic(Music music) {
		if (music != null)
			music.stop();
	}

	public static void pauseMusic(Music music) {
		if (music != null)
			music.pause();
	}

	/**
	 * Releases atlases, sounds and rigs first, then the manager, then the static
	 * Fanimation.dispose. The manager field is disposed but not cleared.
	 */
	public static void dispose() {
		disposeAtlas();
		disposeSound();
		disposeFanimation();
		manager.dispose();
		Fanimation.dispose();
	}

	/**
	 * Disposes each atlas and sets its field to null. A later post_load then skips the stale-atlas
	 * step for these fields, and a second call here does nothing.
	 */
	public static void disposeAtlas() {
		if (videoTextureAtlas != null) {
			videoTextureAtlas.dispose();
			videoTextureAtlas = null;
		}

		if (atlasTexture1 != null) {
			atlasTexture1.dispose();
			atlasTexture1 = null;
		}

		if (atlasTexture2 != null) {
			atlasTexture2.dispose();
			atlasTexture2 = null;
		}

		if (atlasTexture3 != null) {
			atlasTexture3.dispose();
			atlasTexture3 = null;
		}

		if (atlasTexture4 != null) {
			atlasTexture4.dispose();
			atlasTexture4 = null;
		}

		if (atlasHelp != null) {
			atlasHelp.dispose();
			atlasHelp = null;
		}

		if (fontTextureAtlas != null) {
			fontTextureAtlas.dispose();
			fontTextureAtlas = null;
		}

		if (shopTextureAtlas != null) {
			shopTextureAtlas.dispose();
			shopTextureAtlas = null;
		}

		if (atlasMenu != null) {
			atlasMenu.dispose();
			atlasMenu = null;
		}

		if (atlasZombieAdd != null) {
			atlasZombieAdd.dispose();
			atlasZombieAdd = null;
		}

	}

	/**
	 * Each sound or stream is disposed if it is non-null, but its field keeps the reference.
	 */
	public static void disposeSound() {
		if (mainmenubgmusic != null)
			mainmenubgmusic.dispose();
		if (gamebgmusic != null)
			gamebgmusic.dispose();
		if (gameoverbgmusic != null)
			gameoverbgmusic.dispose();
		if (clickSound != null)
			clickSound.dispose();
		if (hitzombieSound != null)
			hitzombieSound.dispose();
		if (hitzombie2Sound != null)
			hitzombie2Sound.dispose();
		if (hitzombie3Sound != null)
			hitzombie3Sound.dispose();
		if (babybornSound != null)
			babybornSound.dispose();
		if (bombSound != null)
			bombSound.dispose();
        if (chainSound != null)
			chainSound.dispose();
		if (lightSound != null)
			lightSound.dispose();
		if (lostbloodSound != null)
			lostbloodSound.dispose();
		if (meatSound != null)
			meatSound.dispose();
		if (sparkSound != null)
			sparkSound.dispose();
		if (survivorSound != null)
			survivorSound.dispose();
		if (zombieSound != null)
			zombieSound.dispose();
		if (bossexploreSound != null)
			bossexploreSound.dispose();
		if (countdownSound != null)
			countdownSound.dispose();
		if (teleportSound != null)
			teleportSound.dispose();
		if (star1Sound != null)
			star1Sound.dispose();
		if (star2Sound != null)
			star2Sound.dispose();
		if (star3Sound != null)
			star3Sound.dispose();
		if (diggerSound != null)
			diggerSound.dispose();
		if (getTimeSound != null)
			getTimeSound.dispose();
	}

	/**
	 * Disposes each rig built by postloadanimation, each behind a null check. The fields keep
	 * their references afterwards.
	 */
	public static void disposeFanimation() {

		if (brainFanimation != null)
			brainFanimation.dispose();

		if (zombieFrontFA != null)
			zombieFrontFA.dispose();

		if (zombieLeftFA != null)
			zombieLeftFA.dispose();

		if (zombieRightFA != null)
			zombieRightFA.dispose();

		if (zombie2FrontFA != null)
			zombie2FrontFA.dispose();

		if (zombie2LeftFA != null)
			zombie2LeftFA.dispose();

		if (zombie2RightFA != null)
			zombie2RightFA.dispose();

		if (fatzombieFA != null)
			fatzombieFA.dispose();

		if (fatlargenFA != null)
			fatlargenFA.dispose();

		if (fatexploFA != null)
			fatexploFA.dispose();

		if (greenzombieFrontFA != null)
			greenzombieFrontFA.dispose();

		if (greenzombieLeftFA != null)
			greenzombieLeftFA.dispose();

		if (greenzombieRightFA != null)
			greenzombieRightFA.dispose();

		if (purplezombieFrontFA != null)
			purplezombieFrontFA.dispose();

		if (purplezombieLeftFA != null)
			purplezombieLeftFA.dispose();

		if (purplezombieRightFA != null)
			purplezombieRightFA.dispose();

		if (greenzombie2FrontFA != null)
			greenzombie2FrontFA.dispose();

		if (greenzombie2LeftFA != null)
			greenzombie2LeftFA.dispose();

		if (greenzombie2RightFA != null)
			greenzombie2RightFA.dispose();

		if (purplezombie2FrontFA != null)
			purplezombie2FrontFA.dispose();

		if (purplezombie2LeftFA != null)
			purplezombie2LeftFA.dispose();

		if (purplezombie2RightFA != null)
			purplezombie2RightFA.dispose();

		if (monoeyezombieFrontFA != null)
			monoeyezombieFrontFA.dispose();

		if (monoeyezombieLeftFA != null)
			monoeyezombieLeftFA.dispose();

		if (monoeyezombieRightFA != null)
			monoeyezombieRightFA.dispose();

		if (monoeyegreenzombieFrontFA != null)
			monoeyegreenzombieFrontFA.dispose();

		if (monoeyegreenzombieLeftFA != null)
			monoeyegreenzombieLeftFA.dispose();

		if (monoeyegreenzombieRightFA != null)
			monoeyegreenzombieRightFA.dispose();

		if (monoeyepurplezombieFrontFA != null)
			monoeyepurplezombieFrontFA.dispose();

		if (monoeyepurplezombieLeftFA != null)
			monoeyepurplezombieLeftFA.dispose();

		if (monoeyepurplezombieRightFA != null)
			monoeyepurplezombieRightFA.dispose();

		if (survivorFrontFA != null)
			survivorFrontFA.dispose();

		if (survivorLeftFA != null)
			survivorLeftFA.dispose();

		if (survivorRightFA != null)
			survivorRightFA.dispose();

		if (dogFrontFA != null)
			dogFrontFA.dispose();

		if (dogLeftFA != null)
			dogLeftFA.dispose();

		if (dogRightFA != null)
			dogRightFA.dispose();

		if (momFA != null)
			momFA.dispose();

		if (babyFA != null)
			babyFA.dispose();

		if (diggerWalkFA != null)
			diggerWalkFA.dispose();

		if (diggerDigFA != null)
			diggerDigFA.dispose();

		if (diggerUpFA != null)
			diggerUpFA.dispose();

		if (diggerHatFA != null)
			diggerHatFA.dispose();

		if (teleportFA != null)
			teleportFA.dispose();

		if (teleAniFA != null)
			teleAniFA.dispose();

	}
}
