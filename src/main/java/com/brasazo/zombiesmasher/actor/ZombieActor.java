/*
 * Runs one scene2d zombie through three stages: walking, sliding around the board as "meat" while
 * avoiding other actors, and lying dead as a blood splat and corpse that fade out before the actor
 * removes itself. Death comes through changeDeadState or hitLight, which detach input listeners,
 * add score and set isDead. changeDeadState also sets bsetDead, so the next draw call plays the
 * hit sound, picks a random rotation and starts the dismiss timer that all fading measures from. A
 * pan on the zombie is read into dragrotation and dragscaley, which draw uses to stretch a
 * blood-drag streak. changeDeadState also updates smash counters and achievements, and it may drop
 * a clock or brain pickup depending on the game mode.
 */
package com.brasazo.zombiesmasher.actor;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.kingsky.animation.Fanimation;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

import java.util.Random;

public class ZombieActor extends ZActor {

	/**
	 * Kept as a field so changeDeadState can detach it once the zombie dies.
	 */
	ActorGestureListener gesturelistener;

	private TextureRegion deadtxt, touchdeadtxt, blooddragtxt;// 死亡图片

	/**
	 * Picked once at death and shared by the blood splat and the corpse, so both lie at the same
	 * angle.
	 */
	private float rotation;// 尸体的旋转角度
	private float dragrotation;
	private Random random = new Random();
	Random ramdom = new Random();
	/**
	 * Taken on the first draw after death; corpse_EXIST_TIME and blood_EXIST_TIME are both
	 * measured from it.
	 */
	private long dismissbegintime;// 消散开始时间
	/**
	 * Seconds of blood animation played so far. It is reset to 0 on the first draw after death and
	 * advanced by the frame delta on each later draw.
	 */
	private float bloodanitime;
	/**
	 * Size of the last blood frame, cached at death and used as the draw size and rotation origin
	 * of the finished splat.
	 */
	private float blood1w, blood1h;

	/**
	 * Meat velocity in pixels per 1/60 s frame. changeSpeedToward sets it, and moveMeat flips the
	 * x sign when the meat bounces off a boundary.
	 */
	float meatspeedx = 0, meatspeedy = 0;
	float meatx = 0, meaty = 0; // 僵尸变成肉之后所移动到的位置
	/**
	 * Streak length factor in 0..1, applied as the y scale of blooddragtxt.
	 */
	private float dragscaley;
	/**
	 * Pan position at the first pan event and the current offset from it, in listener coordinates.
	 */
	private float panbeginx, panbeginy, panx, pany;

	/**
	 * Takes the three walking animations plus the normal and touched corpse images. The atlas is
	 * loaded here if no other code has loaded it yet, because the blood-drag region and the clock
	 * pickup both come from it.
	 */
	public ZombieActor(Fanimation leftF, Fanimation frontF,
			Fanimation rightF, TextureRegion dtxt, TextureRegion touchdeadtxt) {
		super(leftF, frontF, rightF);
		deadtxt = dtxt;
		this.touchdeadtxt = touchdeadtxt;
		addTouchDownListener();
		addGestureListener();
		if (Assets.atlasTexture1 == null)
			Assets.atlasTexture1 = new TextureAtlas("images/texture1");

		blooddragtxt = Assets.atlasTexture1.findRegion("blooddrag");
	}

	public float getMeatSpeedX() {
		return meatspeedx;
	}

	public float getMeatSpeedY() {
		return meatspeedy;
	}

	/**
	 * @param mx
	 *            dt时间内移动的距离
	 * @param my
	 */
	@Override
	public boolean updatePosition(float mx, float my) {

		// Scales the per-frame meat speed by delta*60 so it is frame-rate independent; at 30 fps
		// (delta 0.0333) a speed of 3 becomes a step of about 6 px. Walking zombies use the step
		// the caller passes. Both paths return true.
		if (isMeat) {
			moveMeat(meatspeedx * Gdx.graphics.getDeltaTime() * 60, meatspeedy
					* Gdx.graphics.getDeltaTime() * 60);
		} else
			move(mx, my);
		return true;

	}

	/**
	 * Returns false only when checkMeatMove answers NOMOVE. A meat that was already outside a
	 * boundary is pushed back, and a step that would cross a boundary bounces by reversing
	 * meatspeedx.
	 */
	public boolean moveMeat(float mx, float my) {
		boolean result = true;// 是否可以继续向前移动
		// Meat is kept between -30 and 420 on x. Outside that range it is pushed back 2.1 px per
		// call. A step that would leave the range reverses meatspeedx and is applied backwards
		// instead.
		if (px > RIGHT_BOUNDARY) {
			setPosition(px - MOVESX, py);
			checkChangeFlash(-MOVESX);
			changeDirection(-MOVESX);
		} else {
			if (px < LEFT_BOUNDARY) {
				setPosition(px + MOVESX, py);
				checkChangeFlash(MOVESX);
				changeDirection(MOVESX);
			} else {
				if ((px + mx) < RIGHT_BOUNDARY)
					if ((px + mx) > LEFT_BOUNDARY) {
						switch (checkMeatMove(px, py, mx, my)) {
						case MOVELEFT:// 左移
							setPosition(px - Math.abs(mx), py);
							checkChangeFlash(-Math.abs(mx));
							changeDirection(-Math.abs(mx));
							break;
						case MOVERIGHT:// 右移
							setPosition(px + Math.abs(mx), py);
							checkChangeFlash(Math.abs(mx));
							changeDirection(Math.abs(mx));

							break;
						case MOVEFRONT:// 下移
							setPosition(px + 0, py + my);
							checkChangeFlash(0);
							changeDirection(0);
							break;
						case MOVEXY:
							setPosition(px + mx, py + my);
							checkChangeFlash(mx);
							changeDirection(mx);
							break;
						case NOMOVE:
							// The meat stays in place this call; checkMeatMove has already rotated
							// direction, so the next call tries another sidestep.
							result = false;
							break;

						default:
							break;
						}
					} else {
						meatspeedx = -meatspeedx;
						checkChangeFlash(-mx);
						changeDirection(-mx);
						setPosition(px - mx, py);
					}
				else {
					meatspeedx = -meatspeedx;
					checkChangeFlash(-mx);
					changeDirection(-mx);

					setPosition(px - mx, py);
				}
			}
		}
		return result;
	}

	// 判断肉移动
	// 101向左移动 102向右移动 103向下移动 104直接移动 105无法移动
	protected int checkMeatMove(float px, float py, float movex, float movey) {
		// Every branch below assigns a result, so the initial 100 is never returned.
		int result = 100;
		// 先用直接的方法进行判断
		// Y坐标比自己大得后面已经判断过
		// Y相等，在自己左边时按原速移动，重叠时按反方向移动
		// 在自己右边的时候按原方向移动
		// Y坐标比自己小的已经判断过
		sibling = ((ActorStage) getStage()).getSortChildren();
		// The stage's sorted children are treated as ordered by Y. This index splits the array
		// into the actors checked by the Before and After helpers.
		int mindex = sibling.indexOf(this, true);// 自己在僵尸数组中的位置
		// Tries the full diagonal step first: if nothing before the index blocks it and nothing
		// after does either, the meat moves by (movex, movey). If only the actors after the index
		// block it, the meat moves on y alone.
		if (checkMeatOverlapBeforeIndex((px + movex), (py + movey), sibling,
				mindex)) {
			if (checkOverlapAfterIndex((px + movex), (py + movey), sibling,
					mindex))
				result = MOVEXY;// 直接移动
			else
				result = MOVEFRONT;// 向下移动
		} else {
			// The full step is blocked, so the meat sidesteps only if its current spot is clear.
			// direction cycles 1 (right), then -1 (left), then 0 (down), then back to 1, advancing
			// each time its sidestep is blocked.
			if (checkMeatOverlapBeforeIndex(px, py, sibling, mindex)) {
				// 往右偏
				if (direction == 1) {
					if (checkMeatOverlapBeforeIndex((Math.abs(movex) + px), py,
							sibling, mindex))
						return MOVERIGHT;// 向右移动
					else
						direction = -1;
				}
				// 往左偏
				else if (direction == -1) {
					if (checkMeatOverlapBeforeIndex((px - Math.abs(movex)), py,
							sibling, mindex))
						return MOVELEFT;// 向左移动
					else
						direction = 0;
				}
				// 往下偏
				else if (direction == 0) {
					if (checkMeatOverlapBeforeIndex(px, (py - Math.abs(movey)),
							sibling, mindex))
						return MOVEFRONT;// 向下移动
					else
						direction = 1;
				}
				// Reached when the sidestep for the current direction was blocked; direction has
				// already advanced for the next call.
				result = NOMOVE;
			} else
				result = NOMOVE;
		}

		return result;
	}

	// 这里没有判断重叠的时候方向改向另一方向，还得补充
	@SuppressWarnings("unchecked")
	protected boolean checkMeatOverlapBeforeIndex(float px, float py,
			SnapshotArray<Actor> sibling, int mindex) {
		boolean result = false;

		// Any position below ZData.meatPosY counts as blocked, which keeps meat from sliding under
		// that line.
		if (py < ZData.meatPosY)
			return result;
		// 由mindex向前进行判断，找到与自己Y值不等的直接退出
		for (int i = mindex - 1; i >= 0; i--) {
			Actor actor = sibling.get(i);
			// 判断有无重叠
			if (actor.getY() + actor.getHeight() < py)
				break;// 因为已经按Y排序，所以不必再进行判断
			// Blocked if px lies strictly inside the other actor's span, or if this actor's own
			// span [px, px+width] reaches past the other's left edge. Example: own width 60 at px
			// 100 against an actor at x 140 is blocked, because 160 > 140.
			if ((px) > actor.getX())
				if ((px) < (actor.getX() + actor.getWidth()))// 重叠判定
					return result;
				else
					;
			else if ((px + getWidth()) > actor.getX())// 重叠判定
				return result;

		}
		result = true;
		return result;
	}

	/**
	 * 判断从某一索引到结束有无重叠，判断肉变向使用
	 */
	@SuppressWarnings("unchecked")
	protected boolean checkMeatOverlapAfterIndex(float px, float py,
			SnapshotArray<Actor> sibling, int mindex) {
		// Mirror of the Before check: it walks forward from mindex and stops at the first actor
		// whose bottom lies above py plus this actor's height.
		boolean result = false;
		int size = sibling.size;
		// 由mindex向后进行判断，找到与自己Y值不等的直接退出
		for (int i = mindex + 1; i < size; i++) {
			Actor actor = sibling.get(i);
			// 判断有无重叠
			if (actor.getY() > py + getHeight())
				break;// 因为已经按Y排序，所以不必再进行判断
			if ((px) > actor.getX())
				if ((px) < (actor.getX() + actor.getWidth()))
					return result;
				else
					;
			else if ((px + getWidth()) > actor.getX())
				return result;

		}
		result = true;
		return result;
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha) {
		// Forces the batch alpha to 1 so a fade left on the shared color by an earlier actor does
		// not carry into this one.
		Color spriteColor = batcher.getColor();
		spriteColor.a = 1;
		batcher.setColor(spriteColor);
		// The drag streak is drawn first so the corpse and blood splat land on top of it.
		if (bdrag) {
			if (System.currentTimeMillis() - dismissbegintime > corpse_EXIST_TIME) {
				Color color = batcher.getColor();
				float oldAlpha = color.a;
				// The alpha drops by 0.1 per 50 ms past corpse_EXIST_TIME and reaches 0 at 500 ms;
				// at 250 ms past, the factor is 0.5. The previous alpha is restored after drawing.
				float corpsescale = 1 - (System.currentTimeMillis()
						- dismissbegintime - corpse_EXIST_TIME) / 50 * 0.1f;

				if (corpsescale <= 0)
					corpsescale = 0;
				color.a = oldAlpha * corpsescale;
				batcher.setColor(color);
				// The origin is bottom-centre, so dragrotation swings the streak around its base,
				// and dragscaley stretches it away from the zombie.
				batcher.draw(blooddragtxt,
						px + (maxx - minx) * 0.5f,
						py + (maxy - miny) * 0.5f,
						blooddragtxt.getRegionWidth() * 0.5f,
						blooddragtxt.getRegionHeight() * 0.0f,
						blooddragtxt.getRegionWidth(),
						blooddragtxt.getRegionHeight(), 1, dragscaley,
						dragrotation);

				color.a = oldAlpha;
				batcher.setColor(color);
			} else
				batcher.draw(blooddragtxt,
						px + (maxx - minx) * 0.5f,
						py + (maxy - miny) * 0.5f,
						blooddragtxt.getRegionWidth() * 0.5f,
						blooddragtxt.getRegionHeight() * 0.0f,
						blooddragtxt.getRegionWidth(),
						blooddragtxt.getRegionHeight(), 1, dragscaley,
						dragrotation);
		}
		// 死亡开始出现血迹
		if (isDead) {
			// A zombie killed by lightning draws no splat or corpse here.
			if (!hitlight) {
				// One-time setup on the first draw after changeDeadState(true). Because the
				// dismiss timer starts here rather than at the moment of death, the timings count
				// from when the corpse is first rendered.
				if (bsetDead) {
					Assets.playHitZombieSound();
					bsetDead = false;
					// 重新计时
					bloodanitime = 0;
					// 设置血迹动画随机角度
					rotation = random.nextFloat() * 360;
					// The final frame is fetched by asking for the frame at the full animation
					// duration without looping.
					blood1w = Assets.blood1Anim.getKeyFrame(Assets.blood1Anim.animationDuration, false)
							.getRegionWidth();
					blood1h = Assets.blood1Anim.getKeyFrame(Assets.blood1Anim.animationDuration, false)
							.getRegionHeight();
					setName("dead");

					dismissbegintime = System.currentTimeMillis();
				}

				bloodanitime += Gdx.graphics.getDeltaTime();

				// 血迹动画已播放完毕
				if (Assets.blood1Anim.isAnimationFinished(bloodanitime)) {
					// Past corpse_EXIST_TIME the finished splat fades with the same 50 ms / 0.1
					// step used for the drag streak.
					if (System.currentTimeMillis() - dismissbegintime > corpse_EXIST_TIME) {
						Color color = batcher.getColor();
						float oldAlpha = color.a;
						float corpsescale = 1 - (System
								.currentTimeMillis()
								- dismissbegintime - corpse_EXIST_TIME) / 50 * 0.1f;
						if (corpsescale <= 0)
							corpsescale = 0;
						color.a = oldAlpha * corpsescale;
						batcher.setColor(color);

						batcher.draw(Assets.blood1Anim.getKeyFrame(Assets.blood1Anim.animationDuration, false), px - 10,
								py - 10, blood1w * .5f, blood1h * .5f,
								blood1w, blood1h, 1, 1, rotation);

						color.a = oldAlpha;
						batcher.setColor(color);
						// Past blood_EXIST_TIME the corpse is drawn with bloodscale, which follows
						// the same formula as corpsescale. When it reaches 0, the actor leaves the
						// stage.
						if (System.currentTimeMillis() - dismissbegintime > blood_EXIST_TIME) {
							Color bloodcolor = batcher.getColor();
							float bloodoldAlpha = color.a;
							float bloodscale = 1 - (System
									.currentTimeMillis()
									- dismissbegintime - corpse_EXIST_TIME) / 50 * 0.1f;
							if (bloodscale <= 0){
								remove();
								// Decremented alongside removal, because changeDeadState and
								// hitLight place each dead actor at ZData.deadindex in the
								// z-order.
								ZData.deadindex--;
							}
							else {
								bloodcolor.a = bloodoldAlpha * bloodscale;
								batcher.setColor(bloodcolor);
								batcher.draw(deadtxt, px, py,
										deadtxt.getRegionWidth() * .5f,
										deadtxt.getRegionHeight() * .5f,
										deadtxt.getRegionWidth(),
										deadtxt.getRegionHeight(), 1, 1,
										rotation);

								bloodcolor.a = bloodoldAlpha;
								batcher.setColor(bloodcolor);
							}
						}
					} else {
						// Before the fade starts, the full splat is held at its last frame with
						// the corpse on top.
						batcher.draw(Assets.blood1Anim.getKeyFrame(Assets.blood1Anim.animationDuration, false), px - 10,
								py - 10, blood1w * .5f, blood1h * .5f,
								blood1w, blood1h, 1, 1, rotation);
						// The touched corpse image is drawn with deadtxt's size and origin, so
						// both images share one footprint.
						if (istouch) {
							batcher.draw(touchdeadtxt, px, py,
									deadtxt.getRegionWidth() * .5f,
									deadtxt.getRegionHeight() * .5f,
									deadtxt.getRegionWidth(),
									deadtxt.getRegionHeight(), 1, 1, rotation);
						} else
							batcher.draw(deadtxt, px, py,
									deadtxt.getRegionWidth() * .5f,
									deadtxt.getRegionHeight() * .5f,
									deadtxt.getRegionWidth(),
									deadtxt.getRegionHeight(), 1, 1, rotation);
					}
				}
				// 血迹动画播放中
				else {
					// While the animation plays, each frame is drawn at its own size but rotated
					// around the origin cached from the last frame.
					batcher.draw(Assets.blood1Anim.getKeyFrame(bloodanitime),
							px - 10, py - 10, blood1w * .5f, blood1h * .5f,
							Assets.blood1Anim.getKeyFrame(bloodanitime)
									.getRegionWidth(), Assets.blood1Anim
									.getKeyFrame(bloodanitime)
									.getRegionHeight(), 1, 1, rotation);
					if (istouch) {
						batcher.draw(touchdeadtxt, px, py,
								deadtxt.getRegionWidth() * .5f,
								deadtxt.getRegionHeight() * .5f,
								deadtxt.getRegionWidth(),
								deadtxt.getRegionHeight(), 1, 1, rotation);
					} else
						batcher.draw(deadtxt, px, py,
								deadtxt.getRegionWidth() * .5f,
								deadtxt.getRegionHeight() * .5f,
								deadtxt.getRegionWidth(),
								deadtxt.getRegionHeight(), 1, 1, rotation);
				}

			}

		} else {
			// 如果僵尸还活着
			// 绘制移动僵尸前先绘制阴影

			// 绘制僵尸阴影
			batcher.draw(shadowtxt, px, py,
					shadowtxt.getRegionWidth() + 15,
					shadowtxt.getRegionHeight() - 20);

			// 绘制僵尸闪光
			if (currentFlash != null) {
				// The flash animation is paused while the game is over or paused, so it resumes
				// where it stopped.
				if (ZData.isGameOver() || ZData.isGamePause())
					currentFlash.pause();
				else
					currentFlash.play();
				currentFlash.drawFlash(batcher);
			}
			// Meat gets a marker 80 px above its position.
			if (isMeat)
				batcher.draw(Assets.atlasTexture2.findRegion("exclamation"),
						px, 80 + py, Assets.atlasTexture2
								.findRegion("exclamation").getRegionWidth(),
						Assets.atlasTexture2.findRegion("exclamation")
								.getRegionHeight());

		}
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}

	/**
	 * Called once per death from changeDeadState. It first bumps the colour's smash counter; the
	 * three variants of each colour share one counter, and dogs have their own.
	 */
	private void checkAchieve() {
		switch (getZType()) {
		case ZOMBIE_1:
		case ZOMBIE_2:
		case ZOMBIE_MONOEYE:
			ZData.smashBlueZombie++;
			break;

		case ZOMBIE_GREEN:
		case ZOMBIE_GREEN_2:
		case ZOMBIE_GREEN_MONOEYE:
			ZData.smashGreenZombie++;
			break;
		case ZOMBIE_PURPLE:
		case ZOMBIE_PURPLE_2:
		case ZOMBIE_PURPLE_MONOEYE:
			ZData.smashPurpleZombie++;
			break;
		case DOG:
			ZData.smashDog++;
			break;

		default:
			break;
		}

		boolean showAchieve = false;
		int achieveIndex = 0;
		// Scans achievements 0..12 and stops at the first unearned one whose condition holds, so
		// at most one is granted per kill. Index 0 has no threshold; indexes 1–3, 4–6, 7–9 and
		// 10–12 need 50, 200 and 1000 green, blue, purple and dog smashes.
		for (int i = 0; i < 13; i++) {
			achieveIndex = i;
			if (!GameSettings.getInstance().getAchieve(i)) {
				switch (i) {
				case 0:// 砸死第一个僵尸
					showAchieve = true;
					break;
				case 1:
					if (ZData.smashGreenZombie >= 50)
						showAchieve = true;
					break;
				case 2:
					if (ZData.smashGreenZombie >= 200)
						showAchieve = true;
					break;
				case 3:
					if (ZData.smashGreenZombie >= 1000)
						showAchieve = true;
					break;
				case 4:
					if (ZData.smashBlueZombie >= 50)
						showAchieve = true;
					break;

				case 5:
					if (ZData.smashBlueZombie >= 200)
						showAchieve = true;
					break;
				case 6:
					if (ZData.smashBlueZombie >= 1000)
						showAchieve = true;
					break;
				case 7:
					if (ZData.smashPurpleZombie >= 50)
						showAchieve = true;
					break;
				case 8:
					if (ZData.smashPurpleZombie >= 200)
						showAchieve = true;
					break;
				case 9:
					if (ZData.smashPurpleZombie >= 1000)
						showAchieve = true;
					break;
				case 10:
					if (ZData.smashDog >= 50)
						showAchieve = true;
					break;
				case 11:
					if (ZData.smashDog >= 200)
						showAchieve = true;
					break;
				case 12:
					if (ZData.smashDog >= 1000)
						showAchieve = true;
					break;
				default:
					break;
				}
				if (showAchieve)
					break;
			}
		}

		// Granting marks the achievement earned, adds ZData.Achieve_Brain_Num brains and shows its
		// popup.
		if (showAchieve) {
			GameSettings.getInstance().setAchieve(achieveIndex, true);
			GameSettings.getInstance().setBrainNum(
					GameSettings.getInstance().getBrainNum() + ZData.Achieve_Brain_Num);
			ZData.globalUIStage.addAchieveGroup(achieveIndex);
		}

	}

	BrainActor addbrain;
	Image addtime;

	/**
	 * Lightning kill: only the touch listener is removed, and isDead switches draw into its dead
	 * branch. With lit set to true, that branch draws nothing. The score added equals
	 * ZData.ComboCount - 1 plus ZOMBIE_SCORE; a combo of 3 adds 2.
	 */
	public void hitLight(boolean lit) {

		removeListener(inputlistener);

		hitlight = lit;
		// 设置闪电状态为“死亡”,所有的判断都会判断这个值是否为真
		isDead = true;
		setZIndex(ZData.deadindex);
		// 增加得分
		ZData.gamescore += (ZData.ComboCount - 1) * 10 / 10 + ZData.ZOMBIE_SCORE;

		setName("dead");
	}

	@Override
	public void changeDeadState(boolean bstate) {
		super.changeDeadState(bstate);

		// Both listeners are removed first so the corpse takes no more taps or drags. The score
		// rule matches hitLight, and bsetDead makes the next draw run the death setup.
		if (bstate) {

			removeListener(inputlistener);
			removeListener(gesturelistener);
			proCombo(false);
			setZIndex(ZData.deadindex);
			// 增加得分
			ZData.gamescore += (ZData.ComboCount - 1) * 10 / 10 + ZData.ZOMBIE_SCORE;

			isDead = bstate;
			bsetDead = bstate;

			checkAchieve();
			checkAchieveScore();
			// random.nextInt(n) == 0 gives a drop chance of 1 in n; nextInt throws if n is not
			// positive.
			if (ZData.gameMode == ZData.TIME_MODE) {
				// 随机掉落加时钟表
				if (random.nextInt(ZData.Probability_Time) == 0) {
					// The clock appears where the zombie died. Tapping it adds 5 seconds to
					// ZData.remaintime and removes it.
					addtime = new Image(
							Assets.atlasTexture1.findRegion("clock"));
					getParent().addActor(addtime);
					addtime.setPosition(getX(), getY());
					addtime.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {

							addtime.remove();
							Assets.playSound(Assets.getTimeSound);
							addTimeAnimation();
							ZData.remaintime += 5;

							return true;
						}

					});
					// No move amount is set, so this action only waits 1.2 s. The pickup then
					// fades out over 0.2 s and removes itself if it was not tapped.
					MoveByAction mb = new MoveByAction();
					mb.setDuration(1.2f);
					AlphaAction aa = new AlphaAction();

					aa.setAlpha(0);
					aa.setDuration(.2f);
					Color color = addtime.getColor();
					color.a = 1f;
					addtime.setColor(color);

					RunnableAction runaction = new RunnableAction();
					runaction.setRunnable(new Runnable() {
						@Override
						public void run() {
							// 自己移除自己
							addtime.remove();
						}
					});

					SequenceAction seqAction = new SequenceAction();
					seqAction.addAction(mb);
					seqAction.addAction(aa);
					seqAction.addAction(runaction);
					addtime.addAction(seqAction);

				}
			} else if (ZData.gameMode == ZData.SURVIVAL_MODE) {
				// 随机掉落脑子
				if (random.nextInt(ZData.Probability_Brain) == 0) {
					// Survival mode drops a brain instead. Tapping it adds one brain to the saved
					// count; untapped, it lingers 1.7 s before fading.
					addbrain = new BrainActor(Assets.brainFanimation, getX(),
							getY());

					addbrain.setPosition(getX(), getY());

					getParent().addActor(addbrain);
					addbrain.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {

							addbrain.remove();
							addBrainAnimation();
							GameSettings.getInstance().setBrainNum(
									GameSettings.getInstance().getBrainNum() + 1);
							return true;
						}

					});

					MoveByAction mb = new MoveByAction();
					mb.setDuration(1.7f);
					AlphaAction aa = new AlphaAction();

					aa.setAlpha(0);
					aa.setDuration(.2f);
					Color color = addbrain.getColor();
					color.a = 1f;
					addbrain.setColor(color);

					RunnableAction runaction = new RunnableAction();
					runaction.setRunnable(new Runnable() {
						@Override
						public void run() {
							// 自己移除自己
							addbrain.remove();
						}
					});

					SequenceAction seqAction = new SequenceAction();
					seqAction.addAction(mb);
					seqAction.addAction(aa);
					seqAction.addAction(runaction);
					addbrain.addAction(seqAction);

				}
			}
		}
	}

	private boolean bdrag = false;// 是否已拖出血迹
	private boolean hitlight = false;// 是否被闪电击中

	/**
	 * Keeps the speed magnitude and sets meat velocity along the line to (tx, ty), with the y
	 * component always negative. Example: speed (3,4) and a target 30 right and 40 below give a
	 * scale of -0.75, newspeedy 4 and a meat speed of (3,-4), heading to the target.
	 */
	public void changeSpeedToward(float tx, float ty) {

		float newspeedsquare = speedx * speedx + speedy * speedy;
		float scale = (tx - px) / (ty - py);

		float newspeedy = (float) Math.sqrt(newspeedsquare / (scale * scale + 1));
		float newspeedx = scale * newspeedy;
		meatspeedy = -newspeedy;
		meatspeedx = -newspeedx;
		Log.w("changeSpeedToward--------------", "tx: " + tx + "  ty:" + ty
				+ "  px:" + px + "  py:" + py + "  meatspeedx:" + meatspeedx);
		meatx = tx;
		meaty = ty;
		// Setting isMeat makes updatePosition use moveMeat with meatspeedx/meatspeedy and makes
		// draw add the marker.
		isMeat = true;

	}

	public void setUnMeat() {
		isMeat = false;
	}

	private boolean bfirstpan = true;
	final private float DRAG_DIS = 10000;// 拖动距离的平方达到此值时血迹拉伸到最长

	/**
	 * The pan handler feeds dragrotation and dragscaley, which draw reads for the blood-drag
	 * streak once bdrag is set.
	 */
	public void addGestureListener() {
		gesturelistener = new ActorGestureListener() {

			@Override
			public void fling(InputEvent event, float velocityX,
					float velocityY, int button) {
				super.fling(event, velocityX, velocityY, button);
				Log.w("addGestureListener-----------fling", "velocityX:"
						+ velocityX + " velocityY:" + velocityY);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				super.pan(event, x, y, deltaX, deltaY);

				// The first pan event only records the start point; later events measure from it.
				// bfirstpan is never set back: the touch that starts the drag kills the zombie,
				// which removes this listener, so only that one drag reaches it.
				if (bfirstpan) {
					bfirstpan = false;
					panbeginx = x;
					panbeginy = y;
				} else {
					panx = x - panbeginx;
					pany = y - panbeginy;
					// 拖动超过一定距离才拉出血迹
					if ((panx * panx + pany * pany) > 1000) {

						// The streak starts only once the squared offset passes 1000, about 32 px.
						// Its angle is fixed by the first offset past that point; later pans
						// change only its length.
						if (bdrag) {
							// Example: an offset of (30,40) gives 2500 / 10000 = 0.25; offsets of
							// 100 px or more are capped at 1.
							dragscaley = (panx * panx + pany * pany)
									/ DRAG_DIS;
							if (dragscaley > 1)
								dragscaley = 1;
							Log.w("addGestureListener-----------panelse", "panx:"
									+ panx + " pany:" + pany + " dragscaley:"
									+ dragscaley);
							return;
						}

						else {
							bdrag = true;
							// atan2(panx, pany) measures the angle from the +y axis. A drag
							// straight up gives 0, and a drag straight right gives 90, so the
							// streak is rotated by -90 to point right.
							double angle = (Math.atan2(panx, pany)) / Math.PI
									* 180;

							dragrotation = (float) (-angle);
							dragscaley = (panx * panx + pany * pany) / DRAG_DIS;
							if (dragscaley > 1)
								dragscaley = 1;
							Log.w("addGestureListener--------", "angel: "
									+ angle);
						}
						Log.w("addGestureListener-----------pan", "panx:"
								+ panx + " pany:" + pany + " dragscaley"
								+ dragscaley);
					}
				}
				Log.w("addGestureListener-----------pan", "X:" + x + " Y:" + y
						+ " deltaX:" + deltaX + " deltaY:" + deltaY);
			}
		};
		// The listener is attached to this actor, so only pans that start on the zombie reach it.
		this.addListener(gesturelistener);
	}

}
