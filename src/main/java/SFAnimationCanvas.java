import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game screen and game loop in one. Each call to paint moves, spawns, tests hits, switches waves
 * and then draws, so every repaint is one game tick. The constructor schedules the animation task
 * every 100 ms, which is ten ticks per second. Positions are laid out inside a 110 x 110 play area
 * centred on the screen.
 */
public class SFAnimationCanvas extends Canvas implements CommandListener
{

    private Random random;
    private SpaceForce midlet;
    private Command cmClose;
    Image bck = null;//background image
    Image points = null;//score number
    Image gameover = null;//gameover sign
    Image life = null;//heart image
    Image upperBar = null;//upper life bar
    Image lowerBar = null;//lower life bar
    Image blackout = null;//cover up behind life bars
    Image user1 = null;//user craft cycle 1
    Image user2 = null;//user craft cycle 2
    Image userBullet = null;//user bullet
    Image enemy1 = null;//type of enemy 1
    Image enemy2 = null;//type of enemy 2
    Image enemyA = null;//enemy craft A
    Image enemyB = null;//enemy craft B
    Image enemyC = null;//enemy craft C
    Image enemyD = null;//enemy craft D
    Image ex1 = null;//explosion1
    Image ex2 = null;//explosion 2
    Image ex3 = null;
    Image ex4 = null;
    Image ex5 = null;
    Image enemyBullet = null;
    Image asteriod1 = null;//type of asteriod 
    Image asteriod2 = null;//type of asteroid 2
    Image asteriodA = null;
    Image asteriodB = null;
    Image levelComplete = null;
    Image smartBomb = null;
    Image smartBombBonus = null;
    private Timer tm;//timers of game velocity
    private Timer m_scheduler;
    private SFAnimateTimerTask tt;
    private int width;
    private int height;
    int keyTest;//game key event
    private int heightDiff;//how much of the 110 pixel area is cut off on each side vertically
    private int widthDiff;
    int upperY; //for middle play area x and y coords
    int lowerY;
    int rightX;
    int leftX;
    int bckgrndX;//bckground x and y pos
    int bckgrndY;
    int actualSizeX;//for the game area sizes
    int actualSizeY;
    int startClipX = 0;//clip start x
    int xSize = 0;//for sizes
    int startClipY = 0;//for clip coords
    int ySize = 0;
    Font theFont;//font
    int theLife;
    String stringTheLife;//players life
    int scorePosX;
    int scorePosY;
    int heartX;
    int heartY;
    int pointsX;
    int pointsY;
    int theScore;
    String stringTheScore;
    boolean changeDisplay = false;
    int userX;//user craft x coord
    int userY;// xy user
    int gameOverX;
    int gameOverY;
    boolean gameOver = false;
    int bckMiddleY;//starting position for scrolling background
    int bckTopY;//commencing position in scrolling background 
    int bckEndY;//ending position in scrolling background
    int leftLimitX;//left side of playing area check
    int rightLimitX;//right side of playing area
    int offscreenTopY;//offscreen top
    int spawnY;//upper of screen for starting enemy
    int leftSpawnX;//left base for spawn positions
    int offscreenBottomY;//offscreen bottom
    int enemyFireStartY;//will activate an enemy to shoot
    int enemyBulletEndY;//checks if enemy bullet offscreen and can be reset
    int enemyBulletCheckY;//where enemy bullets start being checked against the user
    int enemyFireEndY;//helps issue the enemy bullet signal
    int enemyAWidth;//width specifics for collision ships
    int enemyBWidth;
    int enemyCWidth;
    int enemyDWidth;
    int collisionCheckY;//will signal for collisions for enemies
    int rightSpawnX;//right enemy position calc
    int smartBombLineY;//checks whether bomb should kill asteriod or ship
    int bonusStartY;//starting y of a bonus item
    int fullLifeBarX;//life bar x when full
    int bckBottomX; //use X coord for two parts of bckground
    int bckBottomY; //upper bottom
    int bckBottomY2;
    int bckBottomX2;//lower bottom
    boolean displayBckBottom2 = false;
    boolean displayBckBottom1 = true;
    int lifeBarImageX;//defining shared life bar x and y coords
    int lifeBarImageY;
    int movingLifeBarImageX;//real image lifebar
    int cycleUserImage;//will cycle through pictures
                       //user initial x and y coords dealt with above
    int userBulletX;
    int userBulletY;
    boolean userFire = false;//check to avoid bullet overlap
    int enemy1X;//enemy x and y coords
    int enemy1Y;
    boolean displayEnemy1 = false;//is it on screen
    boolean resetEnemy1 = true;//can set it up
    int prox1X;//proximity x/y
    int prox1Y;
    int exploCycle;//goes through explosions
    boolean displayExplosion = false;//will explode
    int exX;//explosion x and y
    int exY;
    boolean displayEnemyBullet1 = false;//for bullets
    int enemyBulletX;//for bullet coords
    int enemyBulletY;
    int whichEnemy;//which type of enemy
    boolean userExplosion = false; // for initial destroying of user
    int cycleUserExplosion;//should also use explosion cycle
    int userExX;//user explosion locations
    int userExY;
    int shipWidth;//ship width for hit detection
    int shipWidth2;
    boolean displayCollEx = false;//collision explosions
    int collExX;//collision explosion coords
    int collExY;
    int collExCycle;//cycle for change of images
    int enemy2X;//enemy2 coords
    int enemy2Y;
    boolean displayEnemy2 = false;//is it on screen
    boolean resetEnemy2 = true;//can it be set up
    int prox2X;//for enemy2 prox calcs
    int prox2Y;
    boolean displayEnemyBullet2 = false;//for enemy2 bullets
    int enemyBullet2X;//coords of second enemy bullet
    int enemyBullet2Y;
    boolean enemyCraftWave = false;//is a wave of enemy craft running
    int countEnemyCraft;//counter for setting up enemy craft
    int enemyWaveNumber;//will say how many enemies in wave
    boolean asteriodWave = true;//check for asteriods in wave
    int asteriodNumber;//number of asteriods in a wave
    int countAsteriod;//will carry out same process as enemy craft
    boolean displayAsteriod1 = false;//displays asteriod 1 and will go through whole rigmarole
    boolean resetAsteriod1 = true;//can set it up
    int asteriodX1;//coords of asteriod 1
    int asteriodY1;
    boolean displayAsteriod2 = false;//for second asteriod
    boolean resetAsteriod2 = true;
    int asteriodX2;
    int asteriodY2;
    int whichAsteriod;
    boolean displayWaveComplete = false;//if it should be displayed
    int counterWaveComplete;//counter for how long displaying
    int levelCompX;
    int levelCompY;
    boolean gameStart = true;
    int smartBombX;
    int smartBombY;
    String smartBombString;
    int smartBombInt;
    int smartBombIntX;
    int smartBombIntY;
    boolean displayExplosion2 = false;//second explosion, used by the smart bomb
    int exploCycle2;//cycle for the second explosion
    int exX2;
    int exY2;
    boolean useSmartBomb = false;
    boolean displayBonus = false;//is a bonus image on screen
    int countBonus;//count to make only one life bonus falls every 5
    int bonusX;//coords of bonuses
    int bonusY;
    boolean resetBonus = true;//can it be set up
    int whichBonus;//which image is it
    boolean moveBonusDown = false;//should bonus start dropping

    public SFAnimationCanvas(SpaceForce midlet) {
        this.midlet = midlet;
        width = getWidth();
        height = getHeight();
        random = new Random();

        cmClose = new Command("Close", Command.SCREEN, 1);
        addCommand(cmClose);
        setCommandListener(this);
        initialiseItems();
        tm = new Timer();//project speed
        tt = new SFAnimateTimerTask(this);
        // First run immediately, then every 100 ms.
        tm.schedule(tt, 0L, 100L);
    }

    /**
     * Runs each time the canvas is shown. It resets score to 0, life to 4, smart bombs to 3 and
     * both wave sizes to 10, and lays everything out for the current screen size.
     */
    protected void showNotify() {
        theFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // On screens shorter than 110, half the shortfall is cut from each side; height 100 gives
        // 10/2 = 5. The layout values below add or subtract this so that items stay in the visible
        // part of the 110 area.
        if (height < 110) {// playable area area
            heightDiff = 110 - height;//to know how much will be cut
            heightDiff = heightDiff / 2;//both sides
        } else {
            heightDiff = 0;
        }
        if (width < 110) {
            widthDiff = 110 - width;
            widthDiff = widthDiff / 2;
        } else {
            widthDiff = 0;
        }//how much will be cut of width and height

        // Offset of the 110-pixel play area from the screen edge; it is negative on screens
        // smaller than 110. Java division truncates toward zero. A 176-wide screen gives
        // (176-110)/2 = 33 and xSize 176-66 = 110. A 99-wide screen gives -11/2 = -5 and xSize
        // 109. An odd surplus such as 177 gives 33 and xSize 111.
        actualSizeX = (width - 110) / 2;//pos of 110
        startClipX = 0 + actualSizeX;
        xSize = width - (actualSizeX * 2);//actually available playable area
        actualSizeY = (height - 110) / 2;//pos of 110
        startClipY = 0 + actualSizeY;
        ySize = height - (actualSizeY * 2);//actually available playable area
        upperY = startClipY;
        lowerY = startClipY + ySize;
        leftX = startClipX;
        rightX = startClipX + xSize;
        bckgrndX = (width / 2) + widthDiff;//this to center it, it is the centre of the clip
        bckgrndY = (height / 2) - heightDiff;
        scorePosY = upperY + (10 + heightDiff);//defining scores
        scorePosX = leftX + (80 - widthDiff);
        pointsX = leftX + (95 - widthDiff);
        pointsY = upperY + (5 + heightDiff);
        gameOverX = (width / 2);
        gameOverY = (height / 2);

        stringTheScore = "0";
        theScore = 0;
        theLife = 4;
        stringTheLife = "4";
        userX = leftX + (55 + widthDiff);//X/Y coords for user and prerequisites
        userY = upperY + (97 - heightDiff);
        bckBottomY = upperY + (55 + heightDiff);//bckound measurements
        bckBottomX = width / 2;
        bckBottomY2 = upperY + (165 + heightDiff);
        //NEXT SEVERAL DEAL WITH BACKGROUND LOCATIONS

        bckMiddleY = upperY + (55 + heightDiff);
        // The background is two copies of one image running down one pixel per tick. bckTopY is 110
        // above bckMiddleY and bckEndY is 110 below it. When one copy's centre reaches bckMiddleY, the other
        // restarts at bckTopY. A copy is hidden once it reaches bckEndY. bckBottomY starts at bckMiddleY, so
        // the second copy starts on the very first tick.
        bckEndY = upperY + (165 + heightDiff);
        bckTopY = upperY - (55 - heightDiff);
        lifeBarImageX = leftX + (13 + widthDiff);
        lifeBarImageY = upperY + (5 + heightDiff);
        movingLifeBarImageX = leftX + (13 + widthDiff);
        cycleUserImage = 0;

        leftLimitX = leftX + (15 + widthDiff);
        rightLimitX = rightX - (15 + widthDiff);
        offscreenTopY = upperY - (10 + heightDiff);
        spawnY = upperY - (20 + heightDiff);
        leftSpawnX = leftX + (10 + widthDiff);
        offscreenBottomY = upperY + (115 - heightDiff);

        whichEnemy = 0;
        enemyFireStartY = upperY + (15 + heightDiff);
        enemyBulletEndY = upperY + (110 - heightDiff);
        // enemyBulletCheckY, enemyFireEndY and collisionCheckY are measured from the ship's starting y. The keys only change
        // userX, so these values stay valid.
        enemyBulletCheckY = userY - 10;
        cycleUserExplosion = 0;
        exploCycle = 0;

        enemyFireEndY = userY - 30;
        shipWidth = 0;
        // Horizontal hit tolerances in pixels for enemyA, enemyB, enemyC and enemyD, in that
        // order.
        enemyAWidth = 16;
        enemyBWidth = 12;
        enemyCWidth = 19;
        enemyDWidth = 13;
        collisionCheckY = userY - 20;
        collExCycle = 0;

        rightSpawnX = leftSpawnX + 60;
        countEnemyCraft = 0;
        // Both wave targets start at 10 and grow by 10 each time their wave ends.
        enemyWaveNumber = 10;
        asteriodNumber = 10;
        countAsteriod = 0;

        countEnemyCraft = 0;
        counterWaveComplete = 5;
        levelCompX = width / 2;
        levelCompY = height / 2;
        smartBombString = "3";
        smartBombInt = 3;

        smartBombIntX = leftX + (55 + widthDiff);
        smartBombIntY = upperY + (2 + heightDiff);
        smartBombX = leftX + (40 + widthDiff);
        smartBombY = upperY + (7 + heightDiff);
        smartBombLineY = upperY + (10 + heightDiff);

        bonusStartY = upperY - (80 + heightDiff);
        countBonus = 0;
        fullLifeBarX = leftX + (13 + widthDiff);
    }

    /**
     * Builds the 23 x 4 black strip shown behind the life bars, then loads the images. A failed
     * load is printed and construction carries on.
     */
    public void initialiseItems() {
        blackout = Image.createImage(23, 4);

        Graphics g = blackout.getGraphics();//blackout part of lifebar
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 23, 4);

        //init png's
        try {
            bck = Image.createImage("/bck.png");
            gameover = Image.createImage("/gameover.png");
            life = Image.createImage("/life.png");
            upperBar = Image.createImage("/upperBar.png");
            lowerBar = Image.createImage("/lowerBar.png");

            user1 = Image.createImage("/userShip1.png");
            user2 = Image.createImage("/userShip2.png");
            userBullet = Image.createImage("/user_Bullet.png");

            enemyA = Image.createImage("/enemy1.png");//set type of spaceship
            enemyB = Image.createImage("/enemy2.png");
            enemyC = Image.createImage("/enemy3.png");
            enemyD = Image.createImage("/enemy4.png");

            ex1 = Image.createImage("/ex1B.png");
            ex2 = Image.createImage("/ex2B.png");
            ex3 = Image.createImage("/ex3B.png");
            ex4 = Image.createImage("/ex4B.png");
            ex5 = Image.createImage("/ex5B.png");
            enemyBullet = Image.createImage("/enemyBullet.png");

            asteriodA = Image.createImage("/rock2A.png");//set type of asteroid
            asteriodB = Image.createImage("/rock3A.png");
            levelComplete = Image.createImage("/nextWave.png");
            smartBomb = Image.createImage("/ammoAmt.png");
            smartBombBonus = Image.createImage("/smartBomb.png");


        } catch (Exception e) {
            System.out.println("error with image load: " + e);
        }

        // The active enemy and asteroid images start as the A and B images.
        enemy1 = enemyA;//set type of enemy 1
        enemy2 = enemyB;
        asteriod1 = asteriodA;
        asteriod2 = asteriodB;

    }

    public void paint(Graphics g)
    {
        // The whole screen is filled before the clip is set, so the margin outside the 110 area
        // stays white. Everything drawn afterwards is clipped to the play area.
        g.setColor(255, 255, 255); //background colour
        g.fillRect(0, 0, width, height);//draw background
        g.setClip(startClipX, startClipY, xSize, ySize);//superimpose clipping area on formely defined rectangle and set bckgrnd

//Backgrounds first:

        if (bckBottomY == bckMiddleY)
        {
            displayBckBottom2 = true;//once the first background is far enough down, start the second one at the top
            bckBottomY2 = bckTopY;
        } else if (bckBottomY == bckEndY) {
            displayBckBottom1 = false;//first background has left the area
        }

        if (bckBottomY2 == bckMiddleY) {

            displayBckBottom1 = true;//same procedure for the other background
            bckBottomY = bckTopY;
        } else if (bckBottomY2 == bckEndY) {
            displayBckBottom2 = false;//as above
        }



        if (displayBckBottom1) //draw both backgrounds while they are on screen and move them down
        {
            g.drawImage(bck, bckBottomX, bckBottomY, Graphics.HCENTER | Graphics.VCENTER);//display background and increase its y pos
            // This must stay exactly one pixel per tick. The bckMiddleY and bckEndY switches above are
            // equality tests, and a larger step would jump past them and stop the loop.
            bckBottomY++;
        }

        if (displayBckBottom2) {
            g.drawImage(bck, bckBottomX, bckBottomY2, Graphics.HCENTER | Graphics.VCENTER);//as above for the other background
            bckBottomY2++;
        }


        // paint calls gameOver() on every tick while theLife is 0 or less, and each call replaces
        // the timer again.
        if (theLife <= 0) { //if no life left the game is over

            gameOver = true;
            gameOver();
        }


/*bonuses:*/

        if (resetBonus) {
            resetBonus = false;
            displayBonus = false;
            moveBonusDown = true;

            // random.nextInt() >>> 1 clears the sign bit so the remainder is 0..9. Multiplying by
            // 10 gives one of ten lanes: leftSpawnX + 0, 10, ..., 90.
            bonusX = ((random.nextInt() >>> 1) % 10) * 10 + leftSpawnX;//from a set position on left, if ten and when multiplied by ten becomes hundred
            // A new bonus starts at bonusStartY, 70 pixels above offscreenTopY, and falls 1 pixel per tick while
            // hidden. It therefore appears about 70 ticks (roughly 7 seconds) after the previous
            // one was taken or lost.
            bonusY = bonusStartY;
            // countBonus runs 0, 1, 2, 3 for four smart-bomb bonuses. At 4 it gives a life bonus
            // and wraps to 0, so every fifth bonus is a life.
            if (countBonus <= 3)
            {
                whichBonus = 0;//which bonus (smart bomb or life)
                countBonus++;
            } else if (countBonus == 4) {
                whichBonus = 1;//life
                countBonus = 0;//set to zero when it gets to max
            }
        }

        if (moveBonusDown) {

            // Hidden until it passes offscreenTopY, then shown and handed to the displayBonus block, which
            // keeps it falling.
            if (bonusY > offscreenTopY) {
                moveBonusDown = false;
                displayBonus = true;
            } else {
                bonusY++;
            }
        }

        if (displayBonus) { // allow the user to intercept the bonus
            prox1X = Math.abs(bonusX - userX);
            prox1Y = Math.abs(bonusY - userY);

            // The pickup box is 13 pixels either side of the ship's centre horizontally and 15
            // vertically.
            if ((prox1X <= 13) & (prox1Y <= 15)) {
                moveBonusDown = false;
                displayBonus = false;
                resetBonus = true;

                if (whichBonus == 0) {
                    resetBonus = true;
                    displayBonus = false;

                    // Adds 3 only while the count is below 7, so it tops out at 9 (6 + 3).
                    if (smartBombInt < 7) {
                        smartBombInt += 3;
                        changeDisplay = true;
                    }
                } else if (whichBonus == 1) {
                    // A life pickup restores full life and moves the lower bar back to its
                    // starting x, undoing all the 5-pixel shifts.
                    movingLifeBarImageX = fullLifeBarX;
                    theLife = 4;


                }

            }
            if (bonusY > offscreenBottomY) {
                resetBonus = true;
                displayBonus = false;//if it goes off screen had to signal it can be reset
            } else {
                bonusY++;
            }
        }


/*--------------------------------------------------ASTEROID WAVE--------------------------------------*/
        if (asteriodWave) {

            // A wave ends once countAsteriod reaches its target. The count rises for every
            // asteroid shot down, collided with or passed off screen, so a wave always finishes.
            // The next asteroid wave is 10 larger, and play switches to an enemy-craft wave with a
            // 100-point bonus.
            if (countAsteriod >= asteriodNumber) 
            {
                if  (asteriodNumber < 100) 
                {
                    asteriodNumber += 10;
                
                }
                else
                {
                    asteriodNumber = 100;//asteroids per wave limited to 100
                }
                
                theScore+=100;
                changeDisplay=true;
                asteriodWave = false;
                displayAsteriod1 = false;
                displayAsteriod2 = false;
                enemyCraftWave = true;
                resetEnemy2 = true;
                resetEnemy1 = true;
                countEnemyCraft = 0;
                gameStart = false;
    
              if (!gameStart)
            {
                displayWaveComplete = true;
                counterWaveComplete = 0;
            }
            }

            if (resetAsteriod1) {
                resetAsteriod1 = false;
                displayAsteriod1 = true;
                // Asteroid 1 spawns in one of five lanes, leftSpawnX + 0..40. Asteroid 2 uses rightSpawnX
                // (leftSpawnX + 60) + 0..30, so the two spawn ranges never overlap.
                asteriodX1 = ((random.nextInt() >>> 1) % 5) * 10 + leftSpawnX;//from a set position on left, if ten and when multiplied by ten becomes hundred
                asteriodY1 = spawnY;
                // Result is 0 or 1.
                whichAsteriod = (random.nextInt() >>> 1) % 2;//determines which asteroid goes

                if (whichAsteriod == 0) {
                    asteriod1 = asteriodA;//one 
                } else if (whichAsteriod == 1) {
                    asteriod1 = asteriodB;//or the other
                }
            }

            if (displayAsteriod1) {
                if (userFire) {//allow the user to intercept the asteriod
                    prox1X = Math.abs(asteriodX1 - userBulletX); //prox is proximity
                    prox1Y = Math.abs(asteriodY1 - userBulletY);//range planes

                    // All objects share one bullet. userFire is cleared on the first hit, so a
                    // bullet destroys at most one object per tick, and asteroid 1 is tested before
                    // asteroid 2.
                    if ((prox1X <= 13) & (prox1Y < 10)) {
                        displayAsteriod1 = false;//if bullet goes through itgone
                        userFire = false;//allow fireagain
                        resetAsteriod1 = true;

                        displayExplosion = true;
                        exploCycle = 0;

                        exX = asteriodX1;
                        exY = asteriodY1;
                        countAsteriod++;
                        theScore += 20;
                        changeDisplay = true;
                    }
                }


                // Collision with the ship is tested only once the object is within 20 pixels above
                // userY (collisionCheckY). It is also skipped while a collision explosion is still playing,
                // so at most one collision counts per five-tick explosion.
                if ((asteriodY1 >= collisionCheckY) & (!displayCollEx)) // if collision
                {
                    prox1X = Math.abs(asteriodX1 - userX);
                    prox1Y = Math.abs(asteriodY1 - userY);

                    if ((prox1X <= 15) & (prox1Y <= 10)) {
                        collExCycle = 0;//display col ex
                        displayCollEx = true;//display cycle
                        displayAsteriod1 = false;//not display the asteroid
                        resetAsteriod1 = true;//reset

                        collExX = asteriodX1;
                        collExY = asteriodY1;



                        countAsteriod++;

                        // Each hit shifts the lower life bar 5 pixels left. Four lives means up to
                        // 20 pixels, within the 23-pixel black strip behind the bar.
                        movingLifeBarImageX -= 5;
                        theLife--;
                        //drop a level and display col sign
                    }
                }

                if (asteriodY1 > offscreenBottomY) {
                    resetAsteriod1 = true;//if it goes off screen
                    displayAsteriod1 = false;
                    countAsteriod++;
                } else {

                    // Asteroids fall 6 pixels per tick and drift 1 pixel toward the ship's x while
                    // still above it. Enemy craft fall 3 per tick with the same drift.
                    asteriodY1 = asteriodY1 + 6;
                    if (asteriodY1 < userY)//if not in line y coord with user
                    {
                        if (asteriodX1 > userX) {
                            asteriodX1 = asteriodX1 - 1;
                        } else if (asteriodX1 < userX) {
                            asteriodX1 = asteriodX1 + 1;
                        }
                    }
                }
            }

            if (resetAsteriod2) {
                resetAsteriod2 = false;
                displayAsteriod2 = true;
                asteriodX2 = ((random.nextInt() >>> 1) % 4) * 10 + rightSpawnX;//from a set position on left, if ten and when multiplied by ten becomes hundred
                asteriodY2 = spawnY;
                whichAsteriod = (random.nextInt() >>> 1) % 2;//determines which asteroid goes

                if (whichAsteriod == 0) {
                    asteriod2 = asteriodA;//one 
                } else if (whichAsteriod == 1) {
                    asteriod2 = asteriodB;//or the other
                }
            }

            if (displayAsteriod2) {
                if (userFire) {//allow the user to intercept the asteriod
                    prox2X = Math.abs(asteriodX2 - userBulletX);
                    prox2Y = Math.abs(asteriodY2 - userBulletY);

                    if ((prox2X <= 13) & (prox2Y < 10)) {
                        displayAsteriod2 = false;
                        userFire = false;//if bullet goes through itgone
                        resetAsteriod2 = true;

                        displayExplosion = true;
                        exploCycle = 0;

                        exX = asteriodX2;
                        exY = asteriodY2;
                        countAsteriod++;
                        theScore += 20;
                        changeDisplay = true;
                    }
                }


                if ((asteriodY2 >= collisionCheckY) & (!displayCollEx)) // if collision
                {
                    prox2X = Math.abs(asteriodX2 - userX);
                    prox2Y = Math.abs(asteriodY2 - userY);

                    if ((prox2X <= 15) & (prox2Y <= 10)) {
                        collExCycle = 0;
                        displayCollEx = true;
                        displayAsteriod2 = false;
                        resetAsteriod2 = true;

                        collExX = asteriodX2;
                        collExY = asteriodY2;



                        countAsteriod++;

                        movingLifeBarImageX -= 5;
                        theLife--;
                        //drop a level
                    }
                }

                if (asteriodY2 > offscreenBottomY) {
                    resetAsteriod2 = true;//if it goes off screen
                    displayAsteriod2 = false;
                    countAsteriod++;
                } else {

                    asteriodY2 = asteriodY2 + 6;
                    if (asteriodY2 < userY)//if not in line y coord with user
                    {
                        if (asteriodX2 > userX) {
                            asteriodX2 = asteriodX2 - 1;
                        } else if (asteriodX2 < userX) {
                            asteriodX2 = asteriodX2 + 1;
                        }
                    }
                }
            }

        }
 //------------------------------------ENEMY CRAFT WAVE---------------------------------------
        if (enemyCraftWave) {

            if (countEnemyCraft >= enemyWaveNumber) 
            {
                if (enemyWaveNumber < 100) {
                    enemyWaveNumber += 10;
                
            }
            else
            {
                enemyWaveNumber = 100;
            }
                
                enemyCraftWave = false;
                displayEnemy1 = false;
                displayEnemy2 = false;
                displayEnemyBullet1 = false;
                displayEnemyBullet2 = false;
                asteriodWave = true;
                resetAsteriod2 = true;
                resetAsteriod1 = true;
                countAsteriod = 0;
                gameStart = false;
                theScore+=100;
                changeDisplay = true;
                if (!gameStart)
                {
                    displayWaveComplete = true;
                    counterWaveComplete = 0;
                }
            }

            if (resetEnemy1) {
                resetEnemy1 = false;
                displayEnemy1 = true;
                // Same lanes as asteroid 1: leftSpawnX + 0..40.
                enemy1X = ((random.nextInt() >>> 1) % 5) * 10 + leftSpawnX;//from a set position on left, if ten and when multiplied by ten becomes hundred
                enemy1Y = spawnY;
                // Result is 0, 1 or 2.
                whichEnemy = (random.nextInt() >>> 1) % 3;//determines which enemy goes

                {
                    if (whichEnemy == 0) {
                        enemy1 = enemyA;
                        // shipWidth is the horizontal tolerance for the user's bullet against this
                        // craft, and it follows the image chosen.
                        shipWidth = enemyAWidth;
                    } else if (whichEnemy == 1) {
                        enemy1 = enemyB;
                        shipWidth = enemyBWidth;
                    } else if (whichEnemy == 2) {
                        enemy1 = enemyC;
                        shipWidth = enemyCWidth;
                    } else if (whichEnemy == 3) {
                        enemy1 = enemyD;
                        shipWidth = enemyDWidth;
                    }
                }

            }

            if (displayEnemy1) {
                if (userFire) //allow the user to intercept the craft
                {
                    prox1X = Math.abs(enemy1X - userBulletX);
                    prox1Y = Math.abs(enemy1Y - userBulletY);

                    // The hit box is shipWidth either side horizontally and 10 vertically.
                    if ((prox1X <= shipWidth) & (prox1Y <= 10)) {
                        displayEnemy1 = false;//if bullet goes through itgone
                        userFire = false;
                        resetEnemy1 = true;

                        displayExplosion = true;
                        exploCycle = 0;

                        exX = enemy1X;
                        exY = enemy1Y;
                        countEnemyCraft++;
                        theScore += 20;
                        changeDisplay = true;
                    }
                }


                // A craft fires once it is between enemyFireStartY and enemyFireEndY (30 pixels above the ship). It
                // fires only when its previous bullet is gone, so each craft has at most one
                // bullet in flight.
                if ((!displayEnemyBullet1) & (enemy1Y >= enemyFireStartY) & (enemy1Y < enemyFireEndY)) //enemy 1 bullet start from val where it wont block the user
                {
                    displayEnemyBullet1 = true;
                    enemyBulletX = enemy1X;
                    // The bullet starts 10 pixels below the craft centre and falls 6 per tick.
                    enemyBulletY = enemy1Y + 10;
                }

                if ((enemy1Y >= collisionCheckY) & (!displayCollEx)) {
                    prox1X = Math.abs(enemy1X - userX);
                    prox1Y = Math.abs(enemy1Y - userY);

                    if ((prox1X <= 15) & (prox1Y <= 15)) {
                        collExCycle = 0;
                        displayCollEx = true;
                        displayEnemy1 = false;
                        resetEnemy1 = true;

                        collExX = enemy1X;
                        collExY = enemy1Y;



                        countEnemyCraft++;

                        movingLifeBarImageX -= 5;
                        theLife--;
                        //drop a level

                    }
                }

                // Passing the bottom counts toward the wave total just like a kill, so a wave ends
                // even if no craft is shot.
                if (enemy1Y > offscreenBottomY) {
                    resetEnemy1 = true;
                    countEnemyCraft++;
                } else {
                    enemy1Y += 3;
                    if (enemy1Y < userY)//if not in line y-coord
                    {
                        if (enemy1X > userX) {
                            enemy1X = enemy1X - 1;
                        } else if (enemy1X < userX) {
                            enemy1X = enemy1X + 1;
                        }
                    }
                }
            }

            if (displayEnemyBullet1) {
                // The ship is tested only once the bullet is within 10 pixels above userY. The hit
                // box is 10 pixels each way around the ship's centre.
                if (enemyBulletY >= enemyBulletCheckY) //only start calculating proximity when bullet reaches an point where user could avoid it
                {

                    prox1X = Math.abs(enemyBulletX - userX);//check range
                    prox1Y = Math.abs(enemyBulletY - userY);

                    if ((prox1X <= 10) & (prox1Y <= 10)) {
                        displayEnemyBullet1 = false;
                        userExplosion = true;
                        cycleUserExplosion = 0;

                        userExX = enemyBulletX;
                        userExY = enemyBulletY;

                        movingLifeBarImageX -= 5;
                        theLife--;
                    }
                }

                // enemyBulletEndY is the bottom of the 110 area, less the vertical cut.
                if (enemyBulletY > enemyBulletEndY) {
                    displayEnemyBullet1 = false;//if it goes off screen
                } else {

                    enemyBulletY = enemyBulletY + 6;
                }

            }

            if (resetEnemy2) {
                resetEnemy2 = false;
                displayEnemy2 = true;
                enemy2X = ((random.nextInt() >>> 1) % 4) * 10 + rightSpawnX;//from a set position on left, if ten and when multiplied by ten becomes hundred
                enemy2Y = spawnY;
                whichEnemy = (random.nextInt() >>> 1) % 3;//determines which enemy goes

                {
                    if (whichEnemy == 0) {
                        enemy2 = enemyA;
                        shipWidth2 = enemyAWidth;
                    } else if (whichEnemy == 1) {
                        enemy2 = enemyB;
                        shipWidth2 = enemyBWidth;
                    } else if (whichEnemy == 2) {
                        enemy2 = enemyC;
                        shipWidth2 = enemyCWidth;
                    } else if (whichEnemy == 3) {
                        enemy2 = enemyD;
                        shipWidth2 = enemyDWidth;
                    }
                }

            }

            if (displayEnemy2) {
                if (userFire) //allow the user to intercept the craft
                {
                    prox2X = Math.abs(enemy2X - userBulletX); //prox is proximity
                    prox2Y = Math.abs(enemy2Y - userBulletY);
                    if ((prox2X <= shipWidth2) & (prox2Y <= 10)) {
                        displayEnemy2 = false;//if bullet goes through itgone
                        userFire = false;
                        resetEnemy2 = true;

                        displayExplosion = true;
                        exploCycle = 0;

                        exX = enemy2X;
                        exY = enemy2Y;
                        countEnemyCraft++;
                        theScore += 20;
                        changeDisplay = true;
                    }
                }


                if ((!displayEnemyBullet2) & (enemy2Y >= enemyFireStartY) & (enemy2Y < enemyFireEndY)) //enemy 2 bullet start at val where it wont block the user
                {
                    displayEnemyBullet2 = true;
                    enemyBullet2X = enemy2X;//different enemy bullet2 x/y coords
                    enemyBullet2Y = enemy2Y + 10;
                }

                if ((enemy2Y >= collisionCheckY) & (!displayCollEx)) {
                    prox2X = Math.abs(enemy2X - userX);
                    prox2Y = Math.abs(enemy2Y - userY);

                    if ((prox2X <= 15) & (prox2Y <= 15)) {
                        collExCycle = 0;
                        displayCollEx = true;
                        displayEnemy2 = false;
                        resetEnemy2 = true;

                        collExX = enemy2X;
                        collExY = enemy2Y;



                        countEnemyCraft++;

                        movingLifeBarImageX -= 5;
                        theLife--;
                        //drop a level
                    }
                }

                if (enemy2Y > offscreenBottomY) {
                    resetEnemy2 = true;
                    countEnemyCraft++;
                } else {
                    enemy2Y += 3;
                    if (enemy2Y < userY)//if not in line y-coord
                    {
                        if (enemy2X > userX) {
                            enemy2X = enemy2X - 1;
                        } else if (enemy2X < userX) {
                            enemy2X = enemy2X + 1;
                        }
                    }
                }
            }

            if (displayEnemyBullet2) {
                if (enemyBullet2Y >= enemyBulletCheckY) //only start calculating proximity when bullet reaches an point where user could avoid it
                {
                    prox2X = Math.abs(enemyBullet2X - userX);//check range
                    prox2Y = Math.abs(enemyBullet2Y - userY);

                    if ((prox2X <= 10) & (prox2Y <= 10)) {
                        displayEnemyBullet2 = false;
                        userExplosion = true;
                        cycleUserExplosion = 0;

                        userExX = enemyBullet2X;
                        userExY = enemyBullet2Y;

                        movingLifeBarImageX -= 5;
                        theLife--;
                    }
                }

                if (enemyBullet2Y > enemyBulletEndY) {
                    displayEnemyBullet2 = false;//if it goes off screen
                } else {

                    enemyBullet2Y = enemyBullet2Y + 6;

                }

            }

        }


        if (userFire == true) {
            // The bullet climbs 8 pixels per tick and is freed once above offscreenTopY, which lets FIRE
            // launch a new one.
            if (userBulletY < offscreenTopY) // if bullet goes offscree it resetes
            {
                userFire = false;
            } else {
                userBulletY = userBulletY - 8;//speed
            }

        }

        if (displayAsteriod1)
        {
            g.drawImage(asteriod1, asteriodX1, asteriodY1, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (displayAsteriod2) {
            g.drawImage(asteriod2, asteriodX2, asteriodY2, Graphics.HCENTER | Graphics.VCENTER);
        }

        
        if (displayEnemyBullet1)//like user bullet but cant be shot down
        {
            g.drawImage(enemyBullet, enemyBulletX, enemyBulletY, Graphics.HCENTER | Graphics.VCENTER);
        }

        if (displayEnemy1) {
            g.drawImage(enemy1, enemy1X, enemy1Y, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (displayEnemyBullet2) //like user bullet but cant be shot down
        {
            g.drawImage(enemyBullet, enemyBullet2X, enemyBullet2Y, Graphics.HCENTER | Graphics.VCENTER);
        }

        if (displayEnemy2) {
            g.drawImage(enemy2, enemy2X, enemy2Y, Graphics.HCENTER | Graphics.VCENTER);
        }
        
        
        if (displayBonus) { 

        
        if (whichBonus==0)
        {
             g.drawImage(smartBombBonus, bonusX, bonusY, Graphics.HCENTER | Graphics.VCENTER);
        }
        else if (whichBonus==1) 
        {
            g.drawImage(life, bonusX, bonusY, Graphics.HCENTER | Graphics.VCENTER);
        }
        }

        if (userFire) {
            g.drawImage(userBullet, userBulletX, userBulletY, Graphics.HCENTER | Graphics.VCENTER);
        }

        // Five-tick explosion showing ex1 to ex5, one per tick. A new kill resets exploCycle to 0
        // and moves exX/exY, which restarts the animation at the new spot.
        if (displayExplosion) {
            if (exploCycle == 0) {
                g.drawImage(ex1, exX, exY, Graphics.HCENTER | Graphics.VCENTER);
                exploCycle++;
            } else if (exploCycle == 1) {
                g.drawImage(ex2, exX, exY, Graphics.HCENTER | Graphics.VCENTER);
                exploCycle++;
            } else if (exploCycle == 2) {
                g.drawImage(ex3, exX, exY, Graphics.HCENTER | Graphics.VCENTER);
                exploCycle++;
            } else if (exploCycle == 3) //for each explosion display next one
            {
                g.drawImage(ex4, exX, exY, Graphics.HCENTER | Graphics.VCENTER);
                exploCycle++;
            } else if (exploCycle == 4) {
                g.drawImage(ex5, exX, exY, Graphics.HCENTER | Graphics.VCENTER);//and zero to start again next time
                exploCycle = 0;
                displayExplosion = false;

                if (useSmartBomb) {
                    useSmartBomb = false;
                }

            }
        }
        
        // Second explosion slot, so that a smart bomb can show two explosions at once (asteroid 2
        // or enemy 2). Like the first slot, it clears useSmartBomb when it ends.
        if (displayExplosion2) {
            if (exploCycle2 == 0) {
                g.drawImage(ex1, exX2, exY2, Graphics.HCENTER | Graphics.VCENTER);
                exploCycle2++;
            } else if (exploCycle2 == 1) {
                g.drawImage(ex2, exX2, exY2, Graphics.HCENTER | Graphics.VCENTER);
                exploCycle2++;
            } else if (exploCycle2 == 2) {
                g.drawImage(ex3, exX2, exY2, Graphics.HCENTER | Graphics.VCENTER);
                exploCycle2++;
            } else if (exploCycle2 == 3) //for each explosion display next one
            {
                g.drawImage(ex4, exX2, exY2, Graphics.HCENTER | Graphics.VCENTER);
                exploCycle2++;
            } else if (exploCycle2 == 4) {
                g.drawImage(ex5, exX2, exY2, Graphics.HCENTER | Graphics.VCENTER);//and zero to start again next time
                exploCycle2 = 0;
                displayExplosion2 = false;
                
                if (useSmartBomb) {
                    useSmartBomb = false;
                }

            }
        }

        if (displayCollEx) {
            if (collExCycle == 0) {
                g.drawImage(ex1, collExX, collExY, Graphics.HCENTER | Graphics.VCENTER);
                collExCycle++;
            } else if (collExCycle == 1) {
                g.drawImage(ex2, collExX, collExY, Graphics.HCENTER | Graphics.VCENTER);
                collExCycle++;
            } else if (collExCycle == 2) {
                g.drawImage(ex3, collExX, collExY, Graphics.HCENTER | Graphics.VCENTER);
                collExCycle++;
            } else if (collExCycle == 3) //for each explosion display next one
            {
                g.drawImage(ex4, collExX, collExY, Graphics.HCENTER | Graphics.VCENTER);
                collExCycle++;
            } else if (collExCycle == 4) {
                g.drawImage(ex5, collExX, collExY, Graphics.HCENTER | Graphics.VCENTER);//and zero to start again next time
                collExCycle = 0;
                displayCollEx = false;
            }
        }

        // Alternates user1 and user2 on every tick.
        if (cycleUserImage == 0) {
            g.drawImage(user1, userX, userY, Graphics.HCENTER | Graphics.VCENTER);
            cycleUserImage = 1;

        } else if (cycleUserImage == 1) {
            g.drawImage(user2, userX, userY, Graphics.HCENTER | Graphics.VCENTER);
            cycleUserImage = 0;

        }


//START OF USER EXPLOSION//
        if (userExplosion) {
            if (cycleUserExplosion == 0) {
                g.drawImage(ex1, userExX, userExY, Graphics.HCENTER | Graphics.VCENTER);
                cycleUserExplosion++;
            } else if (cycleUserExplosion == 1) {
                g.drawImage(ex2, userExX, userExY, Graphics.HCENTER | Graphics.VCENTER);
                cycleUserExplosion++;
            } else if (cycleUserExplosion == 2) {
                g.drawImage(ex3, userExX, userExY, Graphics.HCENTER | Graphics.VCENTER);
                cycleUserExplosion++;
            } else if (cycleUserExplosion == 3) //for each explosion display next one
            {
                g.drawImage(ex4, userExX, userExY, Graphics.HCENTER | Graphics.VCENTER);
                cycleUserExplosion++;
            } else if (cycleUserExplosion == 4) {
                g.drawImage(ex5, userExX, userExY, Graphics.HCENTER | Graphics.VCENTER);//and zero to start again next time
                cycleUserExplosion = 0;
                userExplosion = false;
            }
        }

//show next level if start of a new level

        if (displayWaveComplete) {
            // The wave sign stays up for six ticks. The counter steps 0 to 5 while drawing; on the
            // next tick it is drawn once more and then cleared.
            if (counterWaveComplete >= 5) {
                counterWaveComplete = 0;
                displayWaveComplete = false;
            } else {
                counterWaveComplete++;
            }
            g.drawImage(levelComplete, levelCompX, levelCompY, Graphics.HCENTER | Graphics.VCENTER);
        }


        // The strings are rebuilt only when this flag is set. Any change to theScore or
        // smartBombInt that should appear on screen must also set changeDisplay.
        if (changeDisplay) {
            stringTheScore = Integer.toString(theScore);
            stringTheLife = Integer.toString(theLife);
            smartBombString = Integer.toString(smartBombInt);
            changeDisplay = false;
        }//integer to string conversion


        g.setColor(255, 255, 255);//colour of text
        g.setFont(theFont);//stock font
        //showing score
        g.drawString(stringTheScore, scorePosX, scorePosY, Graphics.BASELINE | Graphics.LEFT);


        //SHOW MOVING LIFE BAR 

        g.drawImage(blackout, lifeBarImageX, lifeBarImageY, Graphics.HCENTER | Graphics.VCENTER);
        // Drawn in this order so that the fixed upper bar lies over the shifted lower bar, and
        // both lie over the black strip.
        g.drawImage(lowerBar, movingLifeBarImageX, lifeBarImageY, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(upperBar, lifeBarImageX, lifeBarImageY, Graphics.HCENTER | Graphics.VCENTER);

        g.drawImage(smartBomb, smartBombX, smartBombY, Graphics.HCENTER | Graphics.VCENTER);
        g.drawString(smartBombString, smartBombIntX, smartBombIntY, Graphics.TOP | Graphics.LEFT);

        if (gameOver) {
            g.drawImage(gameover, gameOverX, gameOverY, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * Stops the 100 ms repeating schedule. A cancelled java.util.Timer cannot take new tasks, so a
     * fresh Timer is built. The new task runs once, after 100,000 ms (100 s), instead of
     * repeating.
     */
    public void gameOver() {
        tt.cancel();
        tm.cancel();
        tm = new Timer();

        tt = new SFAnimateTimerTask(this);
        tm.schedule(tt, 100000L);
    }

    /**
     * Restarts the 100 ms schedule and puts every display and spawn flag back to the start of an
     * asteroid wave. Score, life, smart bombs, wave sizes and positions are not reset here;
     * showNotify sets those.
     */
    public void reStartSA() {
        tm = new Timer();//adjusting the timer
        tt = new SFAnimateTimerTask(this);
        tm.schedule(tt, 0L, 100L);

        changeDisplay = false;
        gameOver = false;
        displayBckBottom2 = false;//background starts with only one part

        displayBckBottom1 = true;
        userFire = false;
        displayEnemy1 = false;//enemy not displayed
        resetEnemy1 = true; //can be reset
        displayExplosion = false;
        displayEnemyBullet1 = false;
        userExplosion = false;
        displayCollEx = false;
        displayEnemy2 = false;
        resetEnemy2 = true;
        displayEnemyBullet2 = false;
        enemyCraftWave = false;
        asteriodWave = true;//check for asteriods in wave 
        displayAsteriod1 = false;//displays asteriod 1 and will go through whole rigmarole
        resetAsteriod1 = true;//can set it up
        displayAsteriod2 = false;//for second asteriod
        resetAsteriod2 = true;

        displayWaveComplete = false;
        gameStart = true;
        displayExplosion2 = false;
        useSmartBomb = false;
        displayBonus = false;//is a bonus image on screen
        resetBonus = true;//can it be set up
        moveBonusDown = false;//should bonus start dropping

        enemy1 = enemyA;//set type of enemy 1
        enemy2 = enemyB;
        asteriod1 = asteriodA;//set type of asteroid 
        asteriod2 = asteriodB;

    }

    protected void hideNotify() {
    }

    /**
     * The animation timer is stopped before the final score is handed to the midlet.
     */
    public void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable d) // cmClose
    {
        if (c == cmClose) // this section is executed when the user uses the menu screen to Quit the project.
        {
            tt.cancel();  // cancel the timer that animates the graphics
            tm.cancel();
            hideNotify();
            midlet.setGameScore(theScore);
            midlet.RMSScore();
        }
    }

    protected void keyRepeated(int keyCode) {
        // Only on devices that report repeat events. Sets the same two fields as keyPressed.
        if (hasRepeatEvents()) {
            tt.repeatKey = true; // we don't know the exact repeat rate of the keyboard but we can force a fast rate
            tt.m_keyCode = keyCode; // use the same key code as last time
        }
    }

    protected void keyPressed(int keyCode) {
        // Movement is 5 pixels per press. The bound is checked before moving, so userX can end up
        // to 5 pixels past leftLimitX or rightLimitX.
        keyTest = getGameAction(keyCode);
        switch (keyTest) {
            case Canvas.LEFT:
                if (userX < leftLimitX) {
                } else {
                    userX = userX - 5;
                }
                break;

            case Canvas.RIGHT:
                if (userX > rightLimitX) {
                } else {
                    userX = userX + 5;
                }
                break;

            case Canvas.FIRE:
                if (!userFire)//only one user bullet at a time
                {
                    userFire = true;
                    userBulletX = userX;
                    userBulletY = userY - 10;
                }
                break;


            case Canvas.GAME_A://smart bomb
                // useSmartBomb blocks a second bomb until a key is released or an explosion
                // finishes. Each bomb costs one count. It destroys every displayed object below
                // smartBombLineY: asteroids strictly below, craft at or below. Each scores 20 and counts
                // toward the wave total.
                if (!useSmartBomb) {
                    if (smartBombInt > 0) {
                        smartBombInt--;
                        changeDisplay=true;
                        useSmartBomb=true;
                        
                        if (displayAsteriod1 & (asteriodY1> smartBombLineY))
                        {
                            displayAsteriod1 = false;
                            resetAsteriod1 = true;

                            displayExplosion = true;
                            exploCycle = 0;

                            exX = asteriodX1;
                            exY = asteriodY1;
                            countAsteriod++;
                            theScore += 20;
                            changeDisplay = true;
                        }
                        if (displayAsteriod2 & (asteriodY2> smartBombLineY))
                        {
                            displayAsteriod2 = false;
                            resetAsteriod2 = true;

                            displayExplosion2 = true;
                            exploCycle2 = 0;

                            exX2 = asteriodX2;
                            exY2 = asteriodY2;
                            countAsteriod++;
                            theScore += 20;
                            changeDisplay = true;
                        }
                        if (displayEnemy1 & (enemy1Y>= smartBombLineY))
                        {
                          
                            displayEnemy1 = false;
                            resetEnemy1 = true;

                            displayExplosion = true;
                            exploCycle = 0;

                            exX = enemy1X;
                            exY = enemy1Y;
                            countEnemyCraft++;
                            theScore += 20;
                            changeDisplay = true;

                        }
                        if (displayEnemy2 & (enemy2Y >= smartBombLineY))
                        {
                            displayEnemy2 = false;
                            resetEnemy2 = true;

                            displayExplosion2 = true;
                            exploCycle2 = 0;

                            exX2 = enemy2X;
                            exY2 = enemy2Y;
                            countEnemyCraft++;
                            theScore += 20;
                            changeDisplay = true;
                        }
                    }
                }
                break;

            default:
        }


        // Every key press, including unhandled ones, marks a key as held for the timer task and
        // stores the raw key code, not the game action. keyReleased clears the held mark.
        tt.repeatKey = true;
        tt.m_keyCode = keyCode;
    }

    /**
     * Releasing any key also clears useSmartBomb, which allows the next smart bomb.
     */
    protected void keyReleased(int keyCode) {
        tt.repeatKey = false;
        if (useSmartBomb)
        {
        useSmartBomb=false;
        }
        
    }
}
