/*
 * Runs one game session as a single shared instance. getController creates it, startNewGame builds
 * the world and runner, and draw is called once per frame to advance and paint everything. As the
 * world's listener it records game-over and adds score for defeated enemies. The static accessors
 * read the shared instance, so they need getController to have run first.
 */
package in.veltafen.jpride.objects;

import in.veltafen.jpride.common.Config;

import javax.microedition.lcdui.Graphics;

public class Controller implements WorldListener {

    public static int DIS_W;
    public static int DIS_H;
    public static int MIN_JUMP_H;
    public static int MAX_JUMP_H;
    private static int BEGIN_CYCLE_RATE;
    private static int SCORE_BONUS_FOR_ENEMY_DEFEAT;
    private static Controller controller;
    private Runner runner;
    private World world;
    private boolean isGameOver;
    private int cycleRate;
    private int cycleCounter;
    private int score;
    private int duration;
    private boolean isPaused;
    private PowerSprite coin;
    private StringBuffer strHighScore = new StringBuffer("High Score: ");
    //gameOverType determines the reason for the game's over
    private int gameOverType;
    public boolean isKeepPropelling;

    static {
        DIS_W = Config.SCREEN_WIDTH;
        DIS_H = Config.SCREEN_HEIGHT;
        MIN_JUMP_H = (int) (0.04 * DIS_H);
        MAX_JUMP_H = (int) (0.09 * DIS_H);
        BEGIN_CYCLE_RATE = 60;
        SCORE_BONUS_FOR_ENEMY_DEFEAT = 1000;
    }

    private Controller() {
        cycleRate = BEGIN_CYCLE_RATE;
        int gap = 2;
        coin = new PowerSprite(Config.COIN, gap, gap);
    }

    /**
     * While unpaused, each frame adds one to score and cycleRate to duration before the world
     * moves. getDurationInSeconds reads duration as milliseconds, so 50 frames at 60 give 3000, or
     * 3 seconds.
     */
    public void draw(Graphics g) {
        if (!isPaused) {
            score++;
            duration += cycleRate;
            world.tick();
        }
        // Propelling repeats the small jump each frame while the flag is set; jump ignores it
        // after game over.
        if (isKeepPropelling) {
            jump();
        }
        world.draw(g);
        coin.draw(g, " " + runner.getCoins());
        g.setColor(0xFFFFFF);
        // Both lines are right-aligned: the best score on the top row, the current score one font
        // height below.
        g.drawString(strHighScore.toString(), DIS_W - g.getFont().stringWidth(strHighScore.toString()), 0, 0);
        g.drawString("" + score, DIS_W - g.getFont().stringWidth("" + score), g.getFont().getHeight(), 0);
    }

    public static Controller getController() {
        if (controller == null) {
            controller = new Controller();
        }
        return controller;
    }

    public static int getWorldSpeed() {
        return controller.world.getSpeed();
    }

    public static int getDurationInSeconds() {
        return controller.duration / 1000;
    }

    /**
     * Builds a new world and runner; draw must not run before this, because world and runner start
     * out null.
     */
    public void startNewGame() {
        isGameOver = false;
        isPaused = false;
        score = 0;
        duration = 0;
        cycleRate = BEGIN_CYCLE_RATE;
        // The runner starts a seventh of the way across, e.g. x = 34 on a 240-wide screen.
        int x = DIS_W / 7;

        world = new World(new XYRect(0, 0, DIS_W, DIS_H));
        // The listener is set before initEnvironment fills the world.
        world.addListener(this);
        runner = new Runner(x, 0, Config.RUNNER_FRAMES, world);
        runner.setCanConsume(true);
        world.setRunner(runner);
        world.initEnvironment();
    }

    public void resumeGame() {
        runner.resume();
        world.setShouldStop(false);
        isGameOver = false;
    }

    public void setPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public int getScore() {
        return score;
    }

    public int getDuration() {
        return duration;
    }

    public void setKeepPropelling(boolean keepPropelling) {
        this.isKeepPropelling = keepPropelling;
    }

    public void jump() {
        if (!isGameOver) {
            runner.jumpWithVelocity(0, MIN_JUMP_H);
        }
    }

    public boolean isGameOver() {
        return isGameOver;
    }

    public void gameOver(int type) {
        gameOverType = type;
        isGameOver = true;
    }

    public void taskAchieved(int taskType) {
        // ENEMY_DEFEATED comes from WorldListener; other task types leave the score unchanged.
        if (taskType == ENEMY_DEFEATED) {
            score += SCORE_BONUS_FOR_ENEMY_DEFEAT;
        }
    }

    public static boolean isOutOfWorld(Sprite sprite) {
        // True when the sprite's rectangle no longer overlaps the world's.
        return !controller.world.intersectWith(sprite.rect);
    }

    public static int getCycleRate() {
        return controller.cycleRate;
    }

    public static void setCycleRate(int cycleRate) {
        controller.cycleRate = cycleRate;
    }

    public int getCoins() {
        return runner.getCoins();
    }

    public void setCoins(int coins) {
        runner.setCoins(coins);
    }

    public void setHighscore(long highscore) {
        // Replaces the initial "High Score: " label with "Best: " followed by the value.
        strHighScore = new StringBuffer("Best: ");
        strHighScore.append(highscore);
    }

    public int getGameOverType() {
        return gameOverType;
    }
}
