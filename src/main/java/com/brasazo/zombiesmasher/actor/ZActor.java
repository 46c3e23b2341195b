/*
 * Base zombie actor that is drawn from one of three flash animations (left, front or right), walks
 * the stage between horizontal limits while stepping around its siblings, reacts to touch and,
 * once dead, plays a fading blood splash before it removes itself. Position is held in px/py and
 * pushed to every flash and to the scene2d Actor, and setBounding sizes the actor from the
 * animation's box. Movement runs move, then checkMove, then the two overlap scans over the stage's
 * sorted children, and then checkChangeFlash and changeDirection pick the animation and the
 * heading. The combo, time and brain popups are groups added to the parent that grow and fade over
 * half a second and then remove themselves. Game-wide state (combo count, score, mode, dead index,
 * achievements, brain count) lives in static ZData fields and the GameSettings singleton.
 */
package com.brasazo.zombiesmasher.actor;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;
import com.kingsky.animation.Fanimation;
import com.kingsky.flash.FlashElements;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;
import com.brasazo.zombiesmasher.stages.UIStage;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

import java.util.Random;

/**
 * Base class of the zombie actors.
 */
public abstract class ZActor extends Actor {
    /**
     * The flash drawn now, always one of frontFlash, leftFlash or rightFlash, chosen by
     * changeFlash or checkChangeFlash.
     */
    protected FlashElements currentFlash;
    protected ZActorInfo.ActorType ztype;
    /**
     * Milliseconds after death at which drawBlood starts fading the splash; with the defaults the
     * fade runs from 1000 to 1500 ms.
     */
    protected long corpse_EXIST_TIME = 1000;
    /**
     * Milliseconds after death at which actDead removes the actor.
     */
    protected long blood_EXIST_TIME = 1500;
    // -1 = left, 0 = front, 1 = right
    protected int direction = 0;
    /**
     * Corners of the collision box relative to the actor's position; the constructor takes them
     * from the front animation, and drawBounding offsets them by px and py.
     */
    protected float maxx, maxy;
    protected float minx, miny;
    /**
     * Position mirror kept by setPosition; move and checkMove read these rather than getX and
     * getY.
     */
    protected float px, py;
    public static final float SPEED_X_LIMIT = 10.0f;
    /**
     * Horizontal limits for px in move: beyond either one the actor is pushed back by MOVESX each
     * call until it is inside again.
     */
    public static final float LEFT_BOUNDARY = -30;
    public static final float RIGHT_BOUNDARY = 420;
    public static final float BOTTOM_BOUNDARY = -150;
    /**
     * MOVESX is that push-back step; threshold is the horizontal speed that checkChangeFlash must
     * exceed before it switches to a side flash.
     */
    protected final float MOVESX = 2.1f, MOVESY = -2.1f, threshold = 2.0f;
    /**
     * State codes for changeFlash; they differ from the -1/0/1 values stored in direction.
     */
    public static final int LEFT = 0, FRONT = 1, RIGHT = 2;
    float speedx = 0, speedy = 0;
    /**
     * A touch sets istouchbaby once haveChangeShape is true, and istouch before that; touchUp
     * clears istouch only.
     */
    boolean istouch = false, istouchbaby = false, haveChangeShape = false;
    /**
     * Lets drawBounding build its line mesh on its first call only.
     */
    boolean bfirst = true;
    Group comboGroup;
    Image comboImage;
    Label comboLabel;
    Group addtimeGroup;
    Group addBrainGroup;
    Mesh lineMesh;
    SnapshotArray<Actor> sibling;
    /**
     * Result codes returned by checkMove and handled by the switch in move.
     */
    public final int MOVELEFT = 101, MOVERIGHT = 102, MOVEFRONT = 103, MOVEXY = 104, NOMOVE = 105;
    Random random = new Random();
    boolean bcanmovexy, bshouldleft, bshouldfast;
    boolean isMeat = false;

    public void setZType(ZActorInfo.ActorType ztype) {
        this.ztype = ztype;
    }

    public ZActorInfo.ActorType getZType() {
        return this.ztype;
    }

    /**
     * frontAnim must be non-null, since its flash and its box are read here; leftAnim or rightAnim
     * may be null, and checkChangeFlash then keeps the current flash instead of switching to a
     * missing side.
     */
    public ZActor(Fanimation leftAnim, Fanimation frontAnim,
                  Fanimation rightAnim) {
        super();
        frontFlash = new FlashElements(frontAnim.flashElement, new Vector2(0,
                0), true);
        if (leftAnim != null)
            leftFlash = new FlashElements(leftAnim.flashElement, new Vector2(0,
                    0), true);
        if (rightAnim != null)
            rightFlash = new FlashElements(rightAnim.flashElement, new Vector2(
                    0, 0), true);
        isDead = false;
        bsetDead = false;

        // Each actor gets its own TextureRegion built from the shared shadow region.
        shadowtxt = new TextureRegion(Assets.shadowtr);
        // Runs while px and py are still 0, so the bounds start at the origin; setPosition below
        // moves them.
        this.setBounding(frontAnim.minx, frontAnim.miny, frontAnim.maxx,
                frontAnim.maxy);

        // Starts on the front flash with direction 0; setPosition then places all three flashes at
        // (0, 0).
        changeFlash(FRONT);
        this.setPosition(0, 0);
        this.setSpeed(0, 0);

        bfirstchangespeedx = false;
    }

    InputListener inputlistener;

    /**
     * Adds a listener that records a touch and calls changeDeadState(true); touchDown returns true
     * so that this actor also receives the matching touchUp.
     */
    public void addTouchDownListener() {
        inputlistener = new InputListener() {

            public void enter(InputEvent event, float x, float y, int pointer,
                              Actor fromActor) {
                super.enter(event, x, y, pointer, fromActor);
            }

            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {

                Log.w("TouchEvent--------********------------touchDown",
                        "x  " + x + "     " + toString());

                if (haveChangeShape) {
                    istouchbaby = true;
                } else {
                    istouch = true;
                }
                changeDeadState(true);

                return true;
            }

            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                istouch = false;
            }

        };
        this.addListener(inputlistener);
    }

    /**
     * Does nothing in this class; the touch listener calls it with true on every touchDown.
     */
    public void changeDeadState(boolean bstate) {

    }

    /**
     * Each call adds one to the shared ZData.ComboCount, but a popup shows only from the second
     * hit on: at a count of 3 the label reads "3". The image and label come from UIStage pools and
     * go back to them when the popup ends, and the actor must have a parent to add the popup to.
     */
    protected void proCombo(boolean isfat) {
        ZData.ComboCount++;
        if (ZData.ComboCount > 1) {
            comboGroup = new Group();
            comboImage = UIStage.comboImagePool.obtain();
            comboImage.setPosition(0, 0);
            comboImage.setTouchable(Touchable.disabled);
            comboLabel = UIStage.comboLabelPool.obtain();
            comboLabel.setText("" + ZData.ComboCount);
            comboLabel.setPosition(120, 25);
            comboLabel.setTouchable(Touchable.disabled);
            comboGroup.addActor(comboImage);
            comboGroup.addActor(comboLabel);

            comboGroup.setTouchable(Touchable.disabled);

            // Fat actors get the popup 185 units above their y, other actors 85, so it clears the
            // taller sprite.
            if (isfat) {
                comboGroup.setPosition(getX(), getY() + 185);
            } else {
                comboGroup.setPosition(getX(), getY() + 85);
            }
            this.getParent().addActor(comboGroup);

            // The popup grows from 0.7 to 1.0 while its alpha falls to 0, both over 0.5 s; the
            // runnable after them then removes it and frees the pooled pieces.
            ScaleToAction sToAction = new ScaleToAction();
            sToAction.setScale(1.0f);
            sToAction.setDuration(0.5f);

            AlphaAction aa = new AlphaAction();
            aa.setAlpha(0.0f);
            aa.setDuration(0.5f);

            final ParallelAction parallelAction = new ParallelAction();
            parallelAction.addAction(sToAction);
            parallelAction.addAction(aa);

            // The alpha is set back to 1 before the fade begins, so the popup starts opaque.
            Color color = comboGroup.getColor();
            color.a = 1.0f;
            comboGroup.setColor(color);
            comboGroup.setScale(0.7f);

            // The runnable keeps this popup's own group, image and label: a later hit replaces
            // the fields while this popup still fades.
            final Group group = comboGroup;
            final Image image = comboImage;
            final Label label = comboLabel;
            RunnableAction runaction = new RunnableAction();
            runaction.setRunnable(new Runnable() {

                public void run() {
                    group.remove();
                    UIStage.comboImagePool.free(image);
                    UIStage.comboLabelPool.free(label);
                }
            });

            SequenceAction seqAction = new SequenceAction();
            seqAction.addAction(parallelAction);
            seqAction.addAction(runaction);

            comboGroup.addAction(seqAction);
        }

    }

    /**
     * Shows a "+5" clock popup 15 units above the actor that grows and fades like the combo popup,
     * then removes itself; if the actor has no parent the group is built but never shown.
     */
    public void addTimeAnimation() {
        addtimeGroup = new Group();
        Image clockImage = new Image(Assets.atlasTexture1.findRegion("clock"));
        clockImage.setPosition(0, 0);

        Label timeLabel = new Label("+5", ZData.globalLabelStyle);
        timeLabel.setPosition(60, 0);

        addtimeGroup.addActor(clockImage);
        addtimeGroup.addActor(timeLabel);

        addtimeGroup.setPosition(getX(), getY() + 15);
        if (this.getParent() != null) {
            this.getParent().addActor(addtimeGroup);
        }

        ScaleToAction sToAction = new ScaleToAction();
        sToAction.setScale(1.0f);
        sToAction.setDuration(0.5f);

        AlphaAction aa = new AlphaAction();
        aa.setAlpha(0.0f);
        aa.setDuration(0.5f);

        final ParallelAction parallelAction = new ParallelAction();
        parallelAction.addAction(sToAction);
        parallelAction.addAction(aa);

        Color color = addtimeGroup.getColor();
        color.a = 1.0f;
        addtimeGroup.setColor(color);
        addtimeGroup.setScale(0.7f);

        RunnableAction runaction = new RunnableAction();
        runaction.setRunnable(new Runnable() {

            public void run() {
                addtimeGroup.remove();
            }
        });

        SequenceAction seqAction = new SequenceAction();
        seqAction.addAction(parallelAction);
        seqAction.addAction(runaction);

        addtimeGroup.addAction(seqAction);
    }

    /**
     * Shows a "+1" brain popup the same way, with the brain image scaled by 1.66 and the label
     * placed at x 85 to clear it. Each call loads the number48 font from its file and the atlas
     * region.
     */
    public void addBrainAnimation() {
        addBrainGroup = new Group();
        Image brainImage = new Image(Assets.atlasTexture2.findRegion("brain"));
        brainImage.setPosition(0, 0);
        brainImage.setScale(1.66f);
        Label.LabelStyle labelstyle = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"), Assets.atlasTexture1.findRegion("number48"), false), null);
        Label brainLabel = new Label("+1", labelstyle);
        brainLabel.setPosition(85, 0);

        addBrainGroup.addActor(brainImage);
        addBrainGroup.addActor(brainLabel);

        addBrainGroup.setPosition(getX(), getY() + 15);
        if (this.getParent() != null) {
            this.getParent().addActor(addBrainGroup);
        }

        ScaleToAction sToAction = new ScaleToAction();
        sToAction.setScale(1.0f);
        sToAction.setDuration(0.5f);

        AlphaAction aa = new AlphaAction();
        aa.setAlpha(0.0f);
        aa.setDuration(0.5f);

        final ParallelAction parallelAction = new ParallelAction();
        parallelAction.addAction(sToAction);
        parallelAction.addAction(aa);

        Color color = addBrainGroup.getColor();
        color.a = 1.0f;
        addBrainGroup.setColor(color);
        addBrainGroup.setScale(0.7f);

        RunnableAction runaction = new RunnableAction();
        runaction.setRunnable(new Runnable() {

            public void run() {
                addBrainGroup.remove();
            }
        });

        SequenceAction seqAction = new SequenceAction();
        seqAction.addAction(parallelAction);
        seqAction.addAction(runaction);

        addBrainGroup.addAction(seqAction);
    }

    /**
     * Left and right may be null (see the constructor); front is always set.
     */
    protected FlashElements frontFlash, leftFlash, rightFlash;
    /**
     * isDead is read through isDead(); bsetDead marks that the first-death steps in actDead are
     * still to run.
     */
    protected boolean isDead;
    protected boolean bsetDead;
    protected TextureRegion shadowtxt;

    public FlashElements getFlash() {
        return this.currentFlash;
    }

    /**
     * Draws nothing in this class; drawAlive and drawBlood supply the drawing steps for a live and
     * a dead actor.
     */
    @Override
    public void draw(SpriteBatch batcher, float parentAlpha) {
    }

    /**
     * Wall-clock milliseconds when the death handling started; bloodanitime is the sum of frame
     * deltas in seconds, used to pick the blood key frame.
     */
    protected long dismissbegintime;
    protected float bloodanitime;

    /**
     * Advances a dead actor's blood: the first dead frame plays the hit sound and starts the
     * clock. Returns false once it has removed the actor, after blood_EXIST_TIME.
     */
    protected boolean actDead() {
        if (bsetDead) {
            bsetDead = false;
            Assets.playHitZombieSound();
            // The name "dead" marks this actor as dead for anything that looks actors up by name.
            setName("dead");
            bloodanitime = 0;
            dismissbegintime = System.currentTimeMillis();
        }
        // Uses the global frame delta, so the blood animation advances once per call.
        bloodanitime += Gdx.graphics.getDeltaTime();
        if (System.currentTimeMillis() - dismissbegintime > blood_EXIST_TIME) {
            remove();
            // The shared dead index drops once, on the call that removes the actor.
            ZData.deadindex--;
            return false;
        }
        return true;
    }

    /**
     * Draws a dead actor as the second blood splash, fading out after corpse_EXIST_TIME. Returns
     * false once it has removed the actor, after blood_EXIST_TIME.
     */
    protected boolean drawBlood(SpriteBatch batcher) {
        // The batch's own Color is changed and set back, so the last lines must put the alpha back
        // for later draws.
        Color spriteColor = batcher.getColor();
        if (!actDead())
            return false;
        long time = System.currentTimeMillis() - dismissbegintime;
        if (time > corpse_EXIST_TIME) {
            // The alpha falls linearly over the fade window; with 1500 and 1000 ms and time 1250,
            // alpha is (1500 - 1250) / 500 = 0.5.
            spriteColor.a = (blood_EXIST_TIME - time) / (float) (blood_EXIST_TIME - corpse_EXIST_TIME);
            batcher.setColor(spriteColor);
        }
        batcher.draw(Assets.blood2Anim.getKeyFrame(bloodanitime), px, py);
        // Alpha is set back to 1, not to the value the batch had before the call.
        spriteColor.a = 1;
        batcher.setColor(spriteColor);
        return true;
    }

    /** Draws a living actor: its shadow, then its current flash. */
    protected void drawAlive(SpriteBatch batcher) {
        // The shadow is stretched 15 units wider and 20 shorter than its region and is drawn at
        // the actor's position under the flash.
        batcher.draw(shadowtxt, px, py, shadowtxt.getRegionWidth() + 15, shadowtxt.getRegionHeight() - 20);
        drawFlash(batcher, currentFlash);
    }

    /** Draws a flash, which stands still while the game is paused or over. */
    protected void drawFlash(SpriteBatch batcher, FlashElements flash) {
        // play() is called on every unpaused frame, so a flash resumes by itself once the game
        // goes on.
        if (ZData.isGameOver() || ZData.isGamePause())
            flash.pause();
        else
            flash.play();
        flash.drawFlash(batcher);
    }

    // update the collision bounding
    public void setBounding(float minx, float miny, float maxx, float maxy) {
        this.minx = minx;
        this.maxx = maxx;
        this.miny = miny;
        this.maxy = maxy;
        // Width and height are the box's extent placed at px and py; for min (10, 5) and max (70,
        // 95) the actor is 60 by 90.
        super.setBounds(px, py, maxx - minx, maxy - miny);
    }

    // draw collision bounding, for debug
    public void drawBounding() {
        // Meant to be called during rendering with a GL10 context; the mesh, line width, color and
        // indices are set up on the first call only.
        if (bfirst) {
            // usage 0: position attribute
            lineMesh = new Mesh(true, 4, 4, new VertexAttribute(
                    0, 3, "line_position"));
            Gdx.gl10.glLineWidth(2);
            Gdx.gl10.glColor4f(255, 0, 0, 1);
            lineMesh.setIndices(new short[]{0, 1, 2, 3});
            bfirst = false;
        }
        // Corners go bottom-left, bottom-right, top-right, top-left at z 0, rebuilt each call from
        // the current position, so the line loop traces the box.
        lineMesh.setVertices(new float[]{minx + px, miny + py, 0, maxx
                + px, miny + py, 0, maxx + px, maxy + py, 0, minx + px,
                maxy + py, 0});
        lineMesh.render(GL10.GL_LINE_LOOP, 0, 4);
    }

    @Override
    public void setPosition(float x, float y) {
        // Keeps px and py, every flash and the Actor's own x and y in step; each flash gets its
        // own new Vector2.
        this.px = x;
        this.py = y;
        if (leftFlash != null) {
            leftFlash.setPosition(new Vector2(x, y));
        }
        if (frontFlash != null) {
            frontFlash.setPosition(new Vector2(x, y));
        }
        if (rightFlash != null) {
            rightFlash.setPosition(new Vector2(x, y));
        }
        super.setPosition(x, y);
    }

    @Override
    public void act(float delta) {

    }

    /**
     * Chooses a step from the stage's sorted children, with this actor found by identity. The
     * first actor only checks the ones after it: clear gives MOVEXY, blocked gives MOVEFRONT. Any
     * other actor checks the ones before it at the target; if that is clear, it checks the ones
     * after it in the same way. If the target is blocked but the current spot is clear, it tries
     * the side in direction. A blocked side rotates direction right to left to front to right and
     * returns NOMOVE, so the next call tries the next side.
     */
    protected int checkMove(float px, float py, float movex, float movey) {
        sibling = ((ActorStage) this.getStage()).getSortChildren();
        int index = sibling.indexOf(this, true);
        if (index == 0) {
            if (checkOverlapAfterIndex(px + movex, py + movey, sibling, index)) {
                return MOVEXY;
            }
            return MOVEFRONT;
        } else if (checkOverlapBeforeIndex(px + movex, py + movey, sibling, index)) {
            if (checkOverlapAfterIndex(px + movex, py + movey, sibling, index)) {
                return MOVEXY;
            }
            return MOVEFRONT;
        } else if (checkOverlapBeforeIndex(px, py, sibling, index)) {
            // blocked ahead: try right, left and front in turn
            if (direction == 1) {
                // Example: with direction 1 and the right side blocked, direction becomes -1 and
                // this call returns NOMOVE; the next blocked call tests a step to the left.
                if (checkOverlapBeforeIndex(px + Math.abs(movex), py, sibling, index)) {
                    return MOVERIGHT;
                }
                direction = -1;
            } else if (direction == -1) {
                if (checkOverlapBeforeIndex(px - Math.abs(movex), py, sibling, index)) {
                    return MOVELEFT;
                }
                direction = 0;
            } else if (direction == 0) {
                if (checkOverlapBeforeIndex(px, py - Math.abs(movey), sibling, index)) {
                    return MOVEFRONT;
                }
                direction = 1;
            }
            return NOMOVE;
        } else {
            return NOMOVE;
        }
    }

    /*
     * 判断即将行动的位置是否有障碍物
     */
    protected boolean checkOverlapAfterIndex(float posx, float posy, SnapshotArray<Actor> sibling,
                                             int index) {
        // Returns true when the spot is clear. It scans the later siblings and returns true at the
        // first one whose y is above posy plus this actor's height, without looking further. A
        // sibling blocks when posx lies inside its span, or when posx is left of it and posx plus
        // this width passes its x. For a sibling at x 100 and width 50, posx 120 or posx 60 with
        // width 50 is blocked, but posx 40 reaches only 90 and the scan goes on.
        int size = sibling.size;
        for (int i = index + 1; i < size; i++) {
            Actor actor = sibling.get(i);
            if (actor.getY() > getHeight() + posy) {
                return true;
            }
            if (posx > actor.getX()) {
                if (posx < (actor.getX() + actor.getWidth())) {
                    return false;
                }
            } else {
                if ((getWidth() + posx) > actor.getX()) {
                    return false;
                }
            }
        }
        return true;
    }

    protected boolean checkOverlapBeforeIndex(float posx, float posy,
                                              SnapshotArray<Actor> sibling, int index) {
        // Same test over the earlier siblings, walking backward; it returns true at the first one
        // whose top (y plus height) is below posy.
        for (int i = index - 1; i >= 0; i--) {
            Actor actor = sibling.get(i);
            if ((actor.getY() + actor.getHeight()) < posy) {
                return true;
            }
            if (posx > actor.getX()) {
                if (posx < (actor.getX() + actor.getWidth())) {
                    return false;
                }
            } else {
                if ((getWidth() + posx) > actor.getX()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false only when checkMove answers NOMOVE; every other branch moves the actor and
     * updates its flash and direction.
     */
    public boolean move(float mx, float my) {
        boolean can_move = true;
        // An actor already beyond a boundary ignores mx and is pushed back by MOVESX, which is
        // above threshold, so it turns to the matching side flash.
        if (px > RIGHT_BOUNDARY) {
            setPosition(px - MOVESX, py);
            checkChangeFlash(-MOVESX);
            changeDirection(-MOVESX);
        } else if (px < LEFT_BOUNDARY) {
            setPosition(px + MOVESX, py);
            checkChangeFlash(MOVESX);
            changeDirection(MOVESX);
        } else if (px + mx < RIGHT_BOUNDARY && px + mx > LEFT_BOUNDARY) {
            switch (checkMove(px, py, mx, my)) {
                case MOVELEFT:
                    setPosition(px - Math.abs(mx), py);
                    checkChangeFlash(-Math.abs(mx));
                    changeDirection(-Math.abs(mx));
                    break;
                case MOVERIGHT:
                    setPosition(px + Math.abs(mx), py);
                    checkChangeFlash(Math.abs(mx));
                    changeDirection(Math.abs(mx));
                    break;
                case MOVEFRONT:
                    // A front step keeps x and uses checkChangeFlash(0), which always picks the
                    // front flash.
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
                    can_move = false;
                    break;
            }
        } else {
            // the step would cross a boundary: bounce back
            speedx = -speedx;
            checkChangeFlash(-mx);
            changeDirection(-mx);
            setPosition(px - mx, py);
        }
        return can_move;
    }

    /**
     * Always returns true, whatever move reports.
     */
    public boolean updatePosition(float mx, float my) {
        move(mx, my);
        return true;
    }

    private void randomSpeedX() {
        // The magnitude lies in [0.1, 3.1) and a coin flip sets the sign, so the result is never
        // zero.
        this.speedx = random.nextBoolean() ? -(random.nextFloat() * 3 + 0.1f)
                : random.nextFloat() * 3 + 0.1f;
    }

    public void changeDirection(float speedx) {
        // Maps the sign of the step to direction -1, 0 or 1; checkMove reads this value when it
        // has to sidestep.
        if (speedx < 0) {
            direction = -1;
        } else if (speedx > 0) {
            direction = 1;
        } else {
            direction = 0;
        }
    }

    public void checkChangeFlash(float speedx) {
        // Only steps above 2.0 in size switch to a side flash: MOVESX (2.1) gives right, 1.5 gives
        // front. play() runs only when the flash changes, so a running animation is not restarted.
        if (speedx > threshold) {
            if (currentFlash != rightFlash && rightFlash != null) {
                currentFlash = rightFlash;
                currentFlash.play();
            }
        } else if (speedx < (-threshold)) {
            if (currentFlash != leftFlash && leftFlash != null) {
                currentFlash = leftFlash;
                currentFlash.play();
            }
        } else {
            if (currentFlash != frontFlash) {
                currentFlash = frontFlash;
                currentFlash.play();
            }
        }

    }

    public void setSpeed(float sx, float sy) {
        this.speedx = sx;
        this.speedy = sy;
    }

    public void changeFlash(int state) {
        // Values other than LEFT, FRONT and RIGHT change nothing; the chosen flash must exist,
        // since play() is called on it.
        switch (state) {
            case LEFT:
                currentFlash = leftFlash;
                currentFlash.play();
                direction = -1;
                break;
            case FRONT:
                currentFlash = frontFlash;
                currentFlash.play();
                direction = 0;
                break;
            case RIGHT:
                currentFlash = rightFlash;
                currentFlash.play();
                direction = 1;
                break;
        }
    }

    public boolean isDead() {
        return isDead;
    }

    public float getSpeedX() {
        return speedx;
    }

    public void setSpeedX(float sx) {
        speedx = sx;
    }

    public void setSpeedY(float sy) {
        speedy = sy;
    }

    public float getSpeedY() {
        return speedy;
    }

    public float getPositionY() {
        return this.py;
    }

    /**
     * Cleared by the constructor; otherwise only set and read through the two accessors below.
     */
    boolean bfirstchangespeedx = false;

    public boolean getFirstChangeSpeedX() {
        return bfirstchangespeedx;
    }

    public void setFirstChangeSpeedX(boolean b) {
        bfirstchangespeedx = b;
    }

    /**
     * Checks achievements 16 to 19 in order and grants the first one not yet earned whose score
     * threshold is met in the current game mode. At most one is granted per call.
     */
    public void checkAchieveScore() {
        int achieveIndex=0;
        boolean showAchieve=false;
        for (int i = 16; i < 20; i++) {
            // achieveIndex follows the loop so that, after the break, it names the achievement to
            // grant; if no case matches, showAchieve stays false and the index is not used.
            achieveIndex=i;
            if (!GameSettings.getInstance().getAchieve(i)) {
                switch (i) {
                    case 16:
                        if(ZData.gamescore>=2000&&ZData.gameMode==ZData.SURVIVAL_MODE){
                            showAchieve=true;
                        }
                        break;
                    case 17:
                        if(ZData.gamescore>=20000&&ZData.gameMode==ZData.SURVIVAL_MODE){
                            showAchieve=true;
                        }
                        break;
                    case 18:
                        if(ZData.gamescore>=3000&&ZData.gameMode==ZData.TIME_MODE){
                            showAchieve=true;
                        }
                        break;
                    case 19:
                        if(ZData.gamescore>=9000&&ZData.gameMode==ZData.TIME_MODE){
                            showAchieve=true;
                        }
                        break;
                }
            }
            if(showAchieve){
                break;
            }
        }

        if (showAchieve) {
            GameSettings.getInstance().setAchieve(achieveIndex, true);
            // Each granted achievement adds ZData.Achieve_Brain_Num to the stored brain count and
            // then shows its popup on the global UI stage.
            GameSettings.getInstance().setBrainNum(GameSettings.getInstance().getBrainNum()+ZData.Achieve_Brain_Num);
            ZData.globalUIStage.addAchieveGroup(achieveIndex);
        }
    }
}
