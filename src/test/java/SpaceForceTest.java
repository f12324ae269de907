/*
 * Drives the SpaceForce MIDlet through JUnit tests by launching it in a headless MicroEmulator
 * with a memory or file record store, then firing its commands and key codes directly. Each test
 * calls launch first, which sets midlet; start or startStopped then sets canvas, which the key,
 * tick and show helpers all read. startStopped cancels the game's Timer so that a test advances
 * the game one frame at a time with tick; other tests let the timer run and poll with await or
 * awaitTicks. Game state is read and written straight through the canvas's fields, and private
 * commands are reached by reflection through field.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Each test runs SpaceForce as MicroEmulator hosts it, headless, and sends commands and the default
 * device's key codes the way the host does.
 */
public class SpaceForceTest {
    /**
     * The negative codes are the default device's arrow and select keys; 49 is the character code
     * of '1', which the smart bomb tests press.
     */
    static final int LEFT = -3, RIGHT = -4, FIRE = -5, GAME_A = 49;

    SpaceForce midlet;
    SFAnimationCanvas canvas;

    /**
     * The system class loader is requested so that the MIDlet shares this test's SpaceForce class;
     * under another loader the cast below would throw ClassCastException.
     */
    void launch(String rms) throws Exception {
        Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "SpaceForce"});
        midlet = (SpaceForce) MIDletBridge.getCurrentMIDlet();
        // Lets the first screen become current before a test reads current().
        settle();
    }

    /** Waits until the host's event thread has handled everything queued so far. */
    void settle() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(done::countDown);
        // Fails the test rather than hanging if the event thread does not reach the queued task
        // within ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    void command(Object owner, String name) throws Exception {
        // Canvas commands go to the canvas's own listener; all others go to the MIDlet together
        // with whatever screen is current.
        Command command = (Command) field(owner, name);
        if (owner == canvas) canvas.commandAction(command, canvas);
        else midlet.commandAction(command, current());
        // Skipped once the command has replaced the current MIDlet, as cmExit does.
        if (MIDletBridge.getCurrentMIDlet() == midlet) settle();
    }

    void start() throws Exception {
        command(midlet, "cmStart");
        // The cast fails the test if cmStart does not leave the game canvas current.
        canvas = (SFAnimationCanvas) current();
    }

    /** Starts a game, then stops its timer, so that the test steps the ticks itself. */
    void startStopped() throws Exception {
        start();
        Timer timer = (Timer) field(canvas, "tm");
        CountDownLatch stopped = new CountDownLatch(1);
        // Cancelled from a task of its own, the timer runs nothing more.
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                stopped.countDown();
            }
        }, 0);
        // Once this task has run, the timer is cancelled; the settle below then drains paints it
        // had already queued.
        assertTrue(stopped.await(10, TimeUnit.SECONDS));
        settle();
    }

    void tick() {
        // Each paint onto a fresh off-screen image advances the game one frame, as the scroll test
        // shows with the background moving one pixel.
        canvas.paint(Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics());
    }

    /** Waits up to five seconds for the game, run by its own timer, to reach a state. */
    static void await(String what, BooleanSupplier reached) throws Exception {
        // 500 tries of 10 ms give the five seconds; the state is checked again so that the failure
        // message reflects the final value.
        for (int i = 0; i < 500 && !reached.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(what, reached.getAsBoolean());
    }

    void awaitTicks(int ticks) throws Exception {
        // bckBottomY grows by one per painted frame, so it counts frames: from 120 with ticks 3,
        // this waits until it reaches 123.
        int target = canvas.bckBottomY + ticks;
        await("the timer paints", () -> canvas.bckBottomY >= target);
    }

    void showAsteroid1(int x, int y) {
        canvas.displayAsteriod1 = true;
        // Cleared so that the next tick moves asteroid 1 from the given spot instead of resetting
        // it.
        canvas.resetAsteriod1 = false;
        canvas.asteriodX1 = x;
        canvas.asteriodY1 = y;
    }

    void key(int code) {
        // A press followed by a release is one tap; a press alone keeps acting on each tick until
        // released.
        canvas.keyPressed(code);
        canvas.keyReleased(code);
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class, and setAccessible opens private
        // fields such as the commands and the timer.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static int[] storedScores() throws Exception {
        // false makes the open throw if the store does not exist yet.
        RecordStore store = RecordStore.openRecordStore(SpaceForce.REC_STORE, false);
        int[] scores = new int[store.getNumRecords()];
        for (int i = 0; i < scores.length; i++) {
            // Record IDs start at 1, so record i+1 fills slot i; each record's first four bytes
            // are read as one big-endian int.
            scores[i] = new DataInputStream(new ByteArrayInputStream(store.getRecord(i + 1))).readInt();
        }
        store.closeRecordStore();
        return scores;
    }

    @Test
    public void launchShowsTitleStartSeedsStoreAndExitEnds() throws Exception {
        // A memory store starts empty in each test, so scores begin from the game's seeding.
        launch("memory");
        Form form = (Form) current();
        assertEquals("SpaceForce", form.getTitle());
        assertTrue(form.get(0) instanceof ImageItem);
        String text = ((StringItem) form.get(1)).getText();
        assertTrue(text.contains("Copyright Starfield Studios 2003") && text.contains("Instructions"));

        start();
        assertNotNull(canvas);
        // Starting the first game seeds three records, each holding 1.
        assertArrayEquals(new int[] {1, 1, 1}, storedScores());
        assertEquals(1, form.size());
        assertTrue(((StringItem) form.get(0)).getText().contains("presents SpaceForce"));

        command(midlet, "cmExit");
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void timerPaintsTicksThatScrollAndDropAsteroids() throws Exception {
        launch("memory");
        start();
        // Three frames from the running timer come first, so stepping resumes from a game already
        // in motion.
        awaitTicks(3);
        startStopped();
        int backgroundY = canvas.bckBottomY, asteroidY = canvas.asteriodY1;
        showAsteroid1(canvas.asteriodX1, asteroidY);
        tick();
        assertEquals(backgroundY + 1, canvas.bckBottomY);
        // In the same frame the asteroid falls six pixels while the background scrolls one.
        assertEquals(asteroidY + 6, canvas.asteriodY1);
    }

    @Test
    public void asteroidSpawnsDrawTheChosenRock() throws Exception {
        launch("memory");
        startStopped();
        Image rockA = canvas.asteriodA, rockB = canvas.asteriodB;
        Set<Image> drawn1 = new HashSet<>(), drawn2 = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            // Forcing both resets on each of 40 frames makes the game choose a rock each time; the
            // shared rock images stay the same objects, and each slot ends up drawing both of
            // them.
            canvas.resetAsteriod1 = canvas.resetAsteriod2 = true;
            tick();
            drawn1.add(canvas.asteriod1);
            drawn2.add(canvas.asteriod2);
        }
        assertSame(rockA, canvas.asteriodA);
        assertSame(rockB, canvas.asteriodB);
        assertEquals(2, drawn1.size());
        assertEquals(2, drawn2.size());
    }

    @Test
    public void leftAndRightMoveFivePixelsWithinBounds() throws Exception {
        launch("memory");
        startStopped();
        int x = canvas.userX;
        key(LEFT);
        assertEquals(x - 5, canvas.userX);
        key(RIGHT);
        assertEquals(x, canvas.userX);
        // One pixel past the left limit, a LEFT press leaves the ship where it is.
        canvas.userX = canvas.leftLimitX - 1;
        key(LEFT);
        assertEquals(canvas.leftLimitX - 1, canvas.userX);
    }

    @Test
    public void fireLaunchesOneBulletThatScoresAHit() throws Exception {
        launch("memory");
        startStopped();
        key(FIRE);
        assertTrue(canvas.userFire);
        // The bullet starts ten pixels above the ship.
        assertEquals(canvas.userY - 10, canvas.userBulletY);
        tick();
        int bulletY = canvas.userBulletY;
        // A second FIRE while a bullet is in flight does not restart it.
        key(FIRE);
        assertEquals(bulletY, canvas.userBulletY);

        // An asteroid placed on the bullet is hit: 20 points, an explosion, the bullet is spent
        // and one asteroid is counted.
        showAsteroid1(canvas.userBulletX, canvas.userBulletY);
        tick();
        assertEquals(20, canvas.theScore);
        assertTrue(canvas.displayExplosion);
        assertFalse(canvas.userFire);
        assertEquals(1, canvas.countAsteriod);
    }

    @Test
    public void smartBombClearsBelowTheLineOncePerPress() throws Exception {
        launch("memory");
        startStopped();
        canvas.displayAsteriod1 = canvas.displayAsteriod2 = true;
        // Asteroid 1 sits one pixel below the line and asteroid 2 exactly on it; only the first is
        // cleared, scoring 20 and using one of the three bombs.
        canvas.asteriodY1 = canvas.smartBombLineY + 1;
        canvas.asteriodY2 = canvas.smartBombLineY;
        canvas.keyPressed(GAME_A);
        assertEquals(2, canvas.smartBombInt);
        assertFalse(canvas.displayAsteriod1);
        assertTrue(canvas.displayAsteriod2);
        assertEquals(20, canvas.theScore);

        // Pressing again without a release uses no bomb.
        canvas.keyPressed(GAME_A);
        assertEquals(2, canvas.smartBombInt);
        canvas.keyReleased(GAME_A);
        // With no bombs left, a full tap clears nothing and adds no score.
        canvas.smartBombInt = 0;
        key(GAME_A);
        assertEquals(0, canvas.smartBombInt);
        assertEquals(20, canvas.theScore);
    }

    @Test
    public void heldKeyRepeatsUntilReleased() throws Exception {
        launch("memory");
        start();
        int startX = canvas.userX;
        canvas.keyPressed(RIGHT);
        // One press without a release moves the ship at least three five-pixel steps.
        await("one press moves on every tick", () -> canvas.userX >= startX + 15);
        canvas.keyReleased(RIGHT);
        // Two frames let the release take effect before the position is sampled, then three more
        // show no drift.
        awaitTicks(2);
        int x = canvas.userX;
        awaitTicks(3);
        assertEquals(x, canvas.userX);
    }

    @Test
    public void wavesAlternateWithBonusesAndStopGrowingAt100() throws Exception {
        launch("memory");
        startStopped();
        // Counting every asteroid of the wave ends it on the next frame: a 100-point bonus, a
        // switch to enemy craft, and the asteroid wave growing from 10 to 20.
        canvas.countAsteriod = canvas.asteriodNumber;
        tick();
        assertTrue(canvas.enemyCraftWave && !canvas.asteriodWave && canvas.displayWaveComplete);
        assertEquals(100, canvas.theScore);
        assertEquals(20, canvas.asteriodNumber);

        canvas.displayEnemy1 = true;
        canvas.resetEnemy1 = false;
        // An enemy at the fire start height shoots on that frame.
        canvas.enemy1Y = canvas.enemyFireStartY;
        tick();
        assertTrue("craft shoot", canvas.displayEnemyBullet1);

        // Ending the craft wave likewise adds 100 and grows it from 10 to 20.
        canvas.countEnemyCraft = canvas.enemyWaveNumber;
        tick();
        assertTrue(canvas.asteriodWave && !canvas.enemyCraftWave);
        assertEquals(200, canvas.theScore);
        assertEquals(20, canvas.enemyWaveNumber);

        // At 100 the wave size no longer grows.
        canvas.asteriodNumber = canvas.countAsteriod = 100;
        tick();
        assertEquals(100, canvas.asteriodNumber);
    }

    void catchBonus(int which) {
        canvas.displayBonus = true;
        // With reset and downward movement off, the bonus stays on the ship and is caught on this
        // tick.
        canvas.resetBonus = canvas.moveBonusDown = false;
        canvas.whichBonus = which;
        canvas.bonusX = canvas.userX;
        canvas.bonusY = canvas.userY;
        tick();
    }

    @Test
    public void bonusesAddSmartBombsUnderSevenAndEveryFifthRestoresLife() throws Exception {
        launch("memory");
        startStopped();
        // Bonus 0 raises the bombs from 3 to 6, but from 7 it adds none.
        catchBonus(0);
        assertEquals(6, canvas.smartBombInt);
        canvas.smartBombInt = 7;
        catchBonus(0);
        assertEquals(7, canvas.smartBombInt);

        // Bonus 1 restores four lives and returns the life bar to full.
        canvas.theLife = 2;
        canvas.movingLifeBarImageX -= 10;
        catchBonus(1);
        assertEquals(4, canvas.theLife);
        assertEquals(canvas.fullLifeBarX, canvas.movingLifeBarImageX);

        // After four bonuses, the next reset forces the life bonus and restarts the count at 0.
        canvas.countBonus = 4;
        canvas.resetBonus = true;
        tick();
        assertEquals(1, canvas.whichBonus);
        assertEquals(0, canvas.countBonus);
    }

    @Test
    public void collisionsAndEnemyBulletsCostALife() throws Exception {
        launch("memory");
        startStopped();
        int barX = canvas.movingLifeBarImageX;
        // A collision costs one life and moves the life bar five pixels left.
        showAsteroid1(canvas.userX, canvas.userY);
        tick();
        assertEquals(3, canvas.theLife);
        assertEquals(barX - 5, canvas.movingLifeBarImageX);

        // Enemy bullets hit the ship during a craft wave.
        canvas.asteriodWave = false;
        canvas.enemyCraftWave = true;
        canvas.displayEnemyBullet1 = true;
        canvas.enemyBulletX = canvas.userX;
        canvas.enemyBulletY = canvas.userY;
        tick();
        assertEquals(2, canvas.theLife);
    }

    @Test
    public void noLifeShowsGameOverAndStopsTheTimer() throws Exception {
        launch("memory");
        start();
        awaitTicks(1);
        canvas.theLife = 0;
        await("game over", () -> canvas.gameOver);
        // Settle, sleep, settle drains the last frames; then half a second with no scroll shows
        // the timer stopped.
        settle();
        Thread.sleep(200);
        settle();
        int backgroundY = canvas.bckBottomY;
        Thread.sleep(500);
        assertEquals(backgroundY, canvas.bckBottomY);
    }

    @Test
    public void closeStoresScoresAndPlayAgainResets() throws Exception {
        launch("memory");
        startStopped();
        canvas.theScore = 90;
        command(canvas, "cmClose");
        // Records 1 and 2 take the new score and record 3 the best; the alert's last score is the
        // one stored before this close, here the seeded 1.
        assertEquals("\nScore:\n90\nLast Score:\n1\nBest Score\n90", ((Alert) current()).getString());
        assertArrayEquals(new int[] {90, 90, 90}, storedScores());

        start();
        // A new game after closing resets score, lives, bombs and both wave sizes.
        assertEquals(0, canvas.theScore);
        assertEquals(4, canvas.theLife);
        assertEquals(3, canvas.smartBombInt);
        assertEquals(10, canvas.asteriodNumber);
        assertEquals(10, canvas.enemyWaveNumber);
        awaitTicks(2);
        canvas.theScore = 50;
        command(canvas, "cmClose");
        assertEquals("\nScore:\n50\nLast Score:\n90\nBest Score\n90", ((Alert) current()).getString());
        assertArrayEquals(new int[] {50, 50, 90}, storedScores());
    }

    @Test
    public void bestScoreIsKeptFromOneRunToTheNext() throws Exception {
        // A file store outlives the launch, so any store from earlier runs is deleted, and the
        // exception when none exists is ignored.
        launch("file");
        try {
            RecordStore.deleteRecordStore(SpaceForce.REC_STORE);
        } catch (Exception noStoreYet) {
        }
        startStopped();
        canvas.theScore = 70;
        command(canvas, "cmClose");
        command(midlet, "cmExit");

        launch("file");
        start();
        // Starting in the new run keeps the stored 70s instead of seeding them with 1.
        assertArrayEquals(new int[] {70, 70, 70}, storedScores());
    }
}
